// Stand-in for the GPrinter SDK's EscCommand (com.gprinter.command): collects ESC/POS printer commands
// for a receipt printer as bytes; text goes out in the printer's Chinese code page (GB18030), pictures as
// a GS v 0 raster image.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    private static final Charset PRINTER_CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<>();

    public enum ENABLE {
        OFF(0), ON(1);

        private final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);

        private final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.value);
    }

    /** ESC ! n: bit 0 font B, bit 3 emphasized, bit 4 double height, bit 5 double width, bit 7 underline. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int mode = font.value | emphasized.value << 3 | doubleHeight.value << 4 | doubleWidth.value << 5 | underline.value << 7;
        add(0x1B, 0x21, mode);
    }

    /** ESC E n */
    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(0x1B, 0x45, enable.value);
    }

    /** GS P x y */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(0x1D, 0x50, x, y);
    }

    /** ESC $ nL nH: the position in motion units from the start of the line. */
    public void addSetAbsolutePrintPosition(short position) {
        add(0x1B, 0x24, position & 0xFF, (position >> 8) & 0xFF);
    }

    public void addText(String text) {
        for (byte b : text.getBytes(PRINTER_CHARSET)) {
            command.add(b);
        }
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte lines) {
        add(0x1B, 0x64, lines);
    }

    /**
     * GS v 0 m xL xH yL yH d...: the bitmap scaled to width dots (height in proportion), one bit a dot, a dot
     * black where the pixel is opaque and darker than mid grey; mode is m (0 normal, 1 double width, 2 double
     * height, 3 both).
     */
    public void addRastBitImage(Bitmap bitmap, int width, int mode) {
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        add(0x1D, 0x76, 0x30, mode, rowBytes & 0xFF, rowBytes >> 8, height & 0xFF, height >> 8);
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < rowBytes; xByte++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width && isBlack(scaled.getPixel(x, y))) {
                        b |= 0x80 >> bit;
                    }
                }
                add(b);
            }
        }
    }

    private static boolean isBlack(int pixel) {
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return Color.alpha(pixel) >= 128 && luminance < 128;
    }
}
