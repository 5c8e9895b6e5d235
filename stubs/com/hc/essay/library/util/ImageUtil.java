// Stand-in for the ImageUtil class of the com.hc.essay library: writes a bitmap to a file as a JPEG.
package com.hc.essay.library.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /** Writes the bitmap to destPath as a JPEG of the given quality (0 to 100). */
    public static void compressBitmap(Bitmap bitmap, int quality, String destPath) throws IOException {
        FileOutputStream out = new FileOutputStream(destPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
