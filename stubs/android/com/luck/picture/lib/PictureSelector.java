/*
 * Stand-in for the PictureSelector library (2.x API), which no registry serves: only what this app
 * calls, written from its callers. Instead of the library's own picker it asks the system for one
 * picture for result (ACTION_GET_CONTENT for the gallery, ACTION_IMAGE_CAPTURE for the camera), and
 * obtainMultipleResult hands back that picture's file path: a file Uri as it is, a content Uri or a
 * camera thumbnail first copied into the app's cache.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    private final Activity activity;
    private Intent intent;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only pictures are asked for (PictureMimeType.ofImage()). */
    public PictureSelector openGallery(int mimeType) {
        intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        return this;
    }

    public PictureSelector openCamera(int mimeType) {
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return this;
    }

    /** The system picker hands back one picture: the counts, the grid and the mode go unused. */
    public PictureSelector maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelector minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelector imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picture of a result, as a file path; an empty list when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        Bitmap thumbnail = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
        } else if (uri != null || thumbnail != null) {
            File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                if (uri != null) {
                    try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                } else {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getPath()));
            } catch (IOException e) {
                file.delete();
            }
        }
        return result;
    }
}
