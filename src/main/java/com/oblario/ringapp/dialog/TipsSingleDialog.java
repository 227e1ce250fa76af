package com.oblario.ringapp.dialog;

import android.content.Context;
import android.view.View;

/**
 * A tips dialog with one button, the positive one.
 */
public class TipsSingleDialog extends CartTipsDialog {

    public TipsSingleDialog(Context context) {
        super(context);
        tv_negtive.setVisibility(View.GONE);
    }
}
