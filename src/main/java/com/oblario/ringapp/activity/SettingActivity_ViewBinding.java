/*
 * Finds the views of a SettingActivity in a view tree and stores them in the activity's fields.
 * The three clickable views (rl_back, tv_jcgx, tv_tcdl) each get a debouncing listener that
 * forwards to the activity's onClick. They are also kept in view2131296677, view2131297068 and
 * view2131297263 so unbind can detach those listeners.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private SettingActivity target;

  private View view2131296677;

  private View view2131297068;

  private View view2131297263;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_back is not in source; the string names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131296677 = view;
    // The debouncing listener stops a quick double tap from calling onClick twice, which matters
    // for tv_tcdl's logout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jcgx, "field 'tv_jcgx' and method 'onClick'");
    target.tv_jcgx = Utils.castView(view, R.id.tv_jcgx, "field 'tv_jcgx'", TextView.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tcdl, "field 'tv_tcdl' and method 'onClick'");
    target.tv_tcdl = Utils.castView(view, R.id.tv_tcdl, "field 'tv_tcdl'", TextView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call throws instead of working on views already released.
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_jcgx = null;
    target.tv_tcdl = null;

    // The listeners reach the activity through target, so they are removed before the view
    // references are dropped.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
  }
}
