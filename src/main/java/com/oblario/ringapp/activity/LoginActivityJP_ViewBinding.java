/*
 * Binds the JP login screen's views to their fields and routes clicks on four of them to
 * LoginActivityJP.onClick. The constructor finds each view by id and keeps a reference to every
 * clickable one. unbind clears those fields and detaches the listeners through the saved
 * references, and it may run only once per binding.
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

public class LoginActivityJP_ViewBinding implements Unbinder {
  private LoginActivityJP target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View view2131297081;

  private View view2131297032;

  private View view2131296677;

  private View view2131297027;

  /**
   * Uses the window's decor view as the search root, so it has to run after the content view has
   * been set.
   */
  @UiThread
  public LoginActivityJP_ViewBinding(LoginActivityJP target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityJP_ViewBinding(final LoginActivityJP target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change that drops one of these ids makes binding fail at once rather than later.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131297081 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one fast double tap can't start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'tv_go_register' and method 'onClick'");
    target.tv_go_register = Utils.castView(view, R.id.tv_go_register, "field 'tv_go_register'", TextView.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_the_password, "field 'tv_forget_the_password' and method 'onClick'");
    target.tv_forget_the_password = Utils.castView(view, R.id.tv_forget_the_password, "field 'tv_forget_the_password'", TextView.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws instead of doing nothing, because target is cleared at the start of the
   * first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivityJP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_password = null;
    target.tv_login = null;
    target.tv_go_register = null;
    target.rl_back = null;
    target.tv_title = null;
    target.tv_forget_the_password = null;

    // Listener removal goes through the saved views, not the activity fields, because those fields
    // were nulled just above.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
  }
}
