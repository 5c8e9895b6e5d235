package com.dormelix.utils;

import android.content.Context;

import com.dormelix.app.Constants;

import java.io.File;

/**
 * The file the text recognition camera writes its photo to.
 */
public class FileUtil {

    /**
     * The shared photo file Constants.picPath, which the screens read back after the camera returns;
     * its folder is made if missing.
     */
    public static File getSaveFile(Context context) {
        File file = new File(Constants.picPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return file;
    }
}
