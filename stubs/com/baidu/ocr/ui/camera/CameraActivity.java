// Stand-in for the Baidu OCR UI's CameraActivity (com.baidu.ocr.ui.camera), the camera screen that photographs
// a document. The camera is a device: this stand-in "takes" a plain placeholder photo (a small solid grey JPEG),
// writes it to the output path it is given, and returns RESULT_OK with the content type it was started with.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    /** Extra: where the photo is written. */
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    /** Extra: what is photographed ("general", "IDCardFront", "IDCardBack"); handed back in the result. */
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputPath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        try {
            takePhoto(new File(outputPath));
            Intent result = new Intent();
            result.putExtra(KEY_CONTENT_TYPE, contentType);
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void takePhoto(File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap photo = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 200, 200));
        FileOutputStream out = new FileOutputStream(file);
        try {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }
}
