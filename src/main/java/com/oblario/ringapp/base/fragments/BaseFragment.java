/*
 * Base for screen fragments. It inflates the layout from getLayoutId(), binds the views with
 * ButterKnife, then calls initWidget() and loadData() in that order. Subclasses can therefore use
 * bound views in initWidget(), and views set up there in loadData(). The wait dialog is shown and
 * hidden through posts on a main-looper Handler. Because both calls go through the same queue, a
 * show followed by a hide always runs in that order.
 */
package com.oblario.ringapp.base.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Every tab of the app: inflates its layout, binds its views, then runs initWidget() and
 * loadData(). The wait dialog may be shown and hidden from any thread.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView before initWidget() runs, so it is null before that point.
     */
    protected Context mContext;
    private View root;
    /**
     * Created on the first show and reused afterwards, so the first activity it was built with
     * stays its owner.
     */
    private ProgressDialog waitDialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        root = inflater.inflate(getLayoutId(), container, false);
        mContext = getActivity();
        // Binding must happen before initWidget() and loadData(), which may read the bound fields.
        ButterKnife.bind(this, root);
        initWidget(root);
        loadData();
        return root;
    }

    protected void initWidget(View root) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is used. root is null before onCreateView, so this cannot be called earlier.
        return (T) root.findViewById(id);
    }

    protected void showWaitDialog() {
        showWaitDialog("加载中...");
    }

    protected void showWaitDialog(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The check runs when the post executes, not when show was called, so a show
                // queued just before the activity finishes is dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (waitDialog == null) {
                    waitDialog = new ProgressDialog(getActivity());
                    waitDialog.setCanceledOnTouchOutside(false);
                }
                waitDialog.setMessage(msg);
                waitDialog.show();
            }
        });
    }

    protected void hideWaitDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Hiding when nothing is showing does nothing, so extra hide calls are harmless.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }
        });
    }
}
