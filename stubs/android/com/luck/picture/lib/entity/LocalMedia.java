/*
 * Stand-in for the PictureSelector library (2.x API): one picked picture, by its file path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
