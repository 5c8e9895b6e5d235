package com.dormelix.printer.utils;

/**
 * The command language of the printer: receipts (ESC/POS).
 */
public enum PrinterCommand {
    ESC
}
