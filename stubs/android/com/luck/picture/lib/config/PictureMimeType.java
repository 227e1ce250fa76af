/*
 * Stand-in for the PictureSelector library (2.x API): the media type the app asks for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
