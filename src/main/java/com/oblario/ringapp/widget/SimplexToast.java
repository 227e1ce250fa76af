/*
 * Shows short toasts through one shared static Toast, cancelling the one on screen before each new
 * one so messages never queue up. The work always runs on the main thread: at once if the caller
 * is already there, otherwise posted to the main looper, so the field is touched only on that
 * thread.
 */
package com.oblario.ringapp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One toast for the whole app: a new message replaces the one showing.
 */
public class SimplexToast {
    private static Toast toast;

    public static void show(final Context context, final String msg) {
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                // The application context keeps the toast from holding the caller's activity, and
                // a null message shows as an empty toast.
                toast = Toast.makeText(context.getApplicationContext(), msg == null ? "" : msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showIt);
        }
    }
}
