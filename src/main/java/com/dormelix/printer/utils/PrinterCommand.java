package com.dormelix.printer.utils;

/**
 * The command languages of GPrinter printers: receipts (ESC/POS), labels (TSC) and CPCL.
 */
public enum PrinterCommand {
    ESC, TSC, CPCL
}
