/*
 * Connects ForgetPwdActivity's annotated fields to the views in its layout and sends clicks on
 * three of them to its onClick. The constructor finds each view by id and fails if any view is
 * missing or of the wrong type. It keeps the clickable views so that unbind can later detach their
 * listeners and null every field. unbind may run only once, and a second call throws.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    /**
     * These three fields hold the tv_get_code, tv_register and rl_back views, in that order, so
     * unbind can remove their click listeners.
     */
    private View view2131297030;
    private View view2131297166;
    private View view2131296677;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
      // Uses the window's decor view as the search root, so the content view must already be set.
      this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
      this.target = target;

      View view;
      target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
      target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
      target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
      target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
      view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
      target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
      view2131297030 = view;
      // The debouncing listener drops a second click that arrives before the first has been
      // handled. It then forwards the clicked view to onClick, where its id selects the branch.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
      target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
      view2131297166 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
      target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
      view2131296677 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      ForgetPwdActivity target = this.target;
      // Guards against a second unbind after target has been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.et_username = null;
      target.et_password = null;
      target.et_confirm_password = null;
      target.et_verify_code = null;
      target.tv_get_code = null;
      target.tv_register = null;
      target.rl_back = null;
      target.tv_title = null;

      // Removing the listeners means the views no longer hold a reference back to the activity
      // through the anonymous listeners.
      view2131297030.setOnClickListener(null);
      view2131297030 = null;
      view2131297166.setOnClickListener(null);
      view2131297166 = null;
      view2131296677.setOnClickListener(null);
      view2131296677 = null;
    }
  }
