/*
 * A two-button confirm dialog built from the dialog_cart_tips layout. The constructor wires each
 * bottom button to the matching method of one optional OnClickBottomListener. The four text views
 * are protected so subclasses can restyle them or hide one; CartExplainDialog and TipsSingleDialog
 * hide the negative button. The buttons never dismiss the dialog themselves, so the listener must
 * call dismiss().
 */
package com.oblario.ringapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.oblario.ringapp.R;

/**
 * A dialog with a title, a message and two buttons: the negative one on the left and the positive
 * one on the right, each reported to the OnClickBottomListener.
 */
public class CartTipsDialog extends Dialog {

    /**
     * Callback for the two bottom buttons. The Negtive spelling must be kept when implementing it.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    protected TextView tv_title;
    protected TextView tv_message;
    protected TextView tv_negtive;
    protected TextView tv_positive;
    /**
     * When no listener is set, taps on either button do nothing and the dialog stays open.
     */
    private OnClickBottomListener onClickBottomListener;

    public CartTipsDialog(Context context) {
        super(context, R.style.ConfirmDialogStyle);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cart_tips);
        // The lookups work only after setContentView, because the views come from that layout.
        tv_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_message = (TextView) findViewById(R.id.tv_dialog_message);
        tv_negtive = (TextView) findViewById(R.id.tv_dialog_negtive);
        tv_positive = (TextView) findViewById(R.id.tv_dialog_positive);
        tv_negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    /**
     * An overload of Dialog.setTitle for String arguments, so string text goes into tv_title and
     * not into the window title.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    public void setNegtive(String negtive) {
        tv_negtive.setText(negtive);
    }

    public void setPositive(String positive) {
        tv_positive.setText(positive);
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public CartTipsDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
