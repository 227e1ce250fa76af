/*
 * Stand-in for the PictureSelector library (2.x API): the selection mode the app passes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
