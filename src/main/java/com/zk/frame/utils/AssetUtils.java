/*
 * Reads a whole asset into a String in one call and turns any read failure into an empty result.
 */
package com.zk.frame.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files shipped in assets/.
 */
public class AssetUtils {
    /**
     * The whole asset as UTF-8 text, or "" when it cannot be read.
     */
    public static String getAssetsFile(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks; read returns -1 only at the end of the stream.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps multi-byte UTF-8 characters whole even when they
            // straddle two chunks.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing file and an empty file both yield "", so callers cannot tell them apart.
            return "";
        } finally {
            // in is still null if open threw, so close is skipped; the byte array stream needs no
            // closing.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
