/*
 * Base for the app's screens. Each subclass supplies a layout id. onCreate also registers the
 * activity in ActivityCollectorUtil, and onDestroy first dismisses any open wait dialog, then
 * removes that registration and unbinds the views, and only then runs the framework teardown. One
 * ProgressDialog is built lazily and reused for every message.
 */
package com.oblario.ringapp.base.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.oblario.ringapp.utils.ActivityCollectorUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen of the app: sets its content view, binds its views, then runs initWidget().
 * The wait dialog may be shown and hidden from any thread.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    private ProgressDialog waitDialog;
    private Unbinder unbinder;

    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityCollectorUtil.addActivity(this);
        setContentView(getContentView());
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    protected void initWidget() {
    }

    protected void showWaitDialog() {
        showWaitDialog("加载中...");
    }

    protected void showWaitDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A runnable posted while the activity is closing returns early instead of showing
                // a dialog on a finishing window.
                if (isFinishing()) {
                    return;
                }
                if (waitDialog == null) {
                    waitDialog = new ProgressDialog(BaseActivity.this);
                    // Touches outside the dialog do not cancel it, but the back key still can,
                    // since the dialog stays cancelable.
                    waitDialog.setCanceledOnTouchOutside(false);
                }
                // The message is set on every call, so a reused dialog shows the latest text;
                // show() on a dialog that is already open just keeps it up.
                waitDialog.setMessage(msg);
                waitDialog.show();
            }
        });
    }

    protected void hideWaitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not stay attached to
        // the destroyed activity.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        ActivityCollectorUtil.removeActivity(this);
        // Guarded for the case where binding never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
