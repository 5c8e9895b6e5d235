/*
 * Resolves a picked picture's Uri to a file path. A file Uri gives its own path, a content Uri is
 * looked up in the content resolver's DATA column, and any other scheme falls back to the Uri's
 * own path.
 */
package com.zk.frame.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File helpers.
 */
public class FileUtils {
    /**
     * The file path behind a picked picture: a file Uri gives its path, a content Uri the path the
     * media store records for it (null when it records none).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the DATA column is requested; a provider without it leaves index at -1, so
                // the method returns null.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // A failing query, such as a provider refusing access, is logged and ends in the
                // null return below; the finally block still closes the cursor.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }
}
