/*
 * Holds helpers with one piece of shared state: lastClickTime, which canClick reads and updates
 * for every caller in the process. getZoomRotatePic decodes a picture in two passes, first the
 * bounds and then a sampled decode. It finishes with one matrix for exact scaling and for the EXIF
 * rotation it gets from readPictureDegree. calculateZipPercent picks a JPEG quality from a
 * bitmap's size. The remaining helpers log under one tag, dial after a runtime permission request,
 * resolve picked Uris through FileUtils and draw detached views.
 */
package com.zk.frame.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zk.toast.ToastMaster;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Static helpers with no state of their own (logging, dialing, tap debounce, pictures).
 */
public class Utils {
    private static final String TAG = "zuoyuan";

    /**
     * Shortest time between two accepted taps, in milliseconds.
     */
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Time of the last accepted tap, shared by every caller; it starts at 0, so the first tap is
     * accepted.
     */
    private static long lastClickTime;

    /**
     * Debug output.
     */
    public static void s(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Asks for the call permission, then dials phone; without the permission only a message is
     * shown. context must be the hosting activity. The caller keeps the returned Disposable.
     */
    public static Disposable call(final Context context, final String phone) {
        // The cast requires the context to be a FragmentActivity; any other context throws
        // ClassCastException before the permission is requested.
        return new RxPermissions((FragmentActivity) context).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // ACTION_CALL dials immediately, which is why the call permission must be
                    // granted first.
                    context.startActivity(intent);
                } else {
                    ToastMaster.showUniversalToast(context, "请允许拨打电话权限");
                }
            }
        });
    }

    /**
     * False for a tap that comes within CLICK_INTERVAL of the last accepted one.
     */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        // Example: a tap accepted at 10000 ms blocks one at 10600; one at 11000 passes, since a
        // difference of 1000 is not less than the interval.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        // Only accepted taps move the window, so rapid repeated taps do not extend the block.
        lastClickTime = now;
        return true;
    }

    /**
     * The picture at path, scaled down so its longer side is at most maxSide and turned upright
     * by its EXIF orientation; null when the file is not a readable picture.
     */
    public static Bitmap getZoomRotatePic(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // When the file is not a decodable picture the bounds stay non-positive, so this returns
        // before the real decode.
        if (longSide <= 0) {
            return null;
        }
        // Decodes at the largest power-of-two reduction that still keeps the long side >= maxSide,
        // then scales the rest of the way exactly.
        int sampleSize = 1;
        // Example: with a long side of 3000 and maxSide 1000, 3000/2 = 1500 passes, so sampleSize
        // becomes 2; 3000/4 = 750 fails, leaving 2. A maxSide of 0 or less keeps sampleSize at 1
        // and turns scaling off.
        while (maxSide > 0 && longSide / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        int decodedLongSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && decodedLongSide > maxSide) {
            // Continuing the example, the sampled long side of about 1500 is scaled by 1000/1500,
            // about 0.67, down to 1000. A long side of 4000 samples down by 4 to exactly 1000 and
            // needs no scale here.
            float scale = (float) maxSide / decodedLongSide;
            matrix.postScale(scale, scale);
        }
        int degree = readPictureDegree(path);
        if (degree != 0) {
            // postRotate comes after the scale, so the picture is scaled and then turned; for 90
            // or 270 the result's width and height swap.
            matrix.postRotate(degree);
        }
        if (matrix.isIdentity()) {
            // With nothing to scale or turn, the decoded bitmap is returned without a copy.
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            // createBitmap may hand back the same bitmap, so the source is recycled only when a
            // new one was made; otherwise the returned bitmap would be unusable.
            bitmap.recycle();
        }
        return result;
    }

    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle; flipped or transposed orientations
            // and a missing tag give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable EXIF block gives 0, so the picture is used as decoded instead of
            // failing.
            return 0;
        }
    }

    /**
     * JPEG quality for the bitmap: the more pixels, the stronger the compression.
     */
    public static int calculateZipPercent(Bitmap bitmap) {
        // The long product keeps width times height from overflowing int. Example: 4000x3000 is
        // 12,000,000 pixels and gets 60; 1280x960 is 1,228,800 and gets 80; 800x600 is 480,000 and
        // gets 90.
        long pixels = (long) bitmap.getWidth() * bitmap.getHeight();
        if (pixels > 3000000) {
            return 60;
        } else if (pixels > 1500000) {
            return 70;
        } else if (pixels > 500000) {
            return 80;
        }
        return 90;
    }

    /**
     * The file path behind a picked picture's Uri; see FileUtils.getPath.
     */
    public static String getPath(Uri uri, Context context) {
        return FileUtils.getPath(context, uri);
    }

    /**
     * Draws a view that is not attached to a window (e.g. freshly inflated) into a bitmap of its
     * own measured size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take the size it wants, since a detached view has no parent to
        // size it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A detached view has never been laid out, and it must be before it can draw.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero width or height, so an empty view yields a 1x1 bitmap
        // instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
