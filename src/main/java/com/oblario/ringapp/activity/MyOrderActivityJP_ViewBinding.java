/*
 * Links MyOrderActivityJP's annotated fields to views in its window and routes taps on the back
 * button and the four tabs to the activity's onClick. The constructor finds each view by id,
 * checks its type and stores it in the activity. For the five clickable views it also keeps the
 * view in a local field, so unbind can later detach its listener. unbind clears the activity's
 * fields and every listener, and it works only once.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class MyOrderActivityJP_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private MyOrderActivityJP target;

  /**
   * This field and the four like it each hold one clickable view, kept only so unbind can remove
   * that view's listener.
   */
  private View view2131296677;

  private View view2131296617;

  private View view2131296620;

  private View view2131296621;

  private View view2131296608;

  @UiThread
  public MyOrderActivityJP_ViewBinding(MyOrderActivityJP target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivityJP_ViewBinding(final MyOrderActivityJP target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. Its message names the field
    // and onClick, so a missing id points back to the annotation.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131296677 = view;
    // DebouncingOnClickListener ignores a tap that comes right after one it passed on, so fast
    // repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are read but not tapped are found and cast in one step and need no local field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wddq, "field 'll_wddq' and method 'onClick'");
    target.ll_wddq = Utils.castView(view, R.id.ll_wddq, "field 'll_wddq'", LinearLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wddq_line = Utils.findRequiredViewAsType(source, R.id.tv_wddq_line, "field 'tv_wddq_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yddq, "field 'll_yddq' and method 'onClick'");
    target.ll_yddq = Utils.castView(view, R.id.ll_yddq, "field 'll_yddq'", LinearLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yddq_line = Utils.findRequiredViewAsType(source, R.id.tv_yddq_line, "field 'tv_yddq_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ywc, "field 'll_ywc' and method 'onClick'");
    target.ll_ywc = Utils.castView(view, R.id.ll_ywc, "field 'll_ywc'", LinearLayout.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ywc_line = Utils.findRequiredViewAsType(source, R.id.tv_ywc_line, "field 'tv_ywc_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qbdd, "field 'll_qbdd' and method 'onClick'");
    target.ll_qbdd = Utils.castView(view, R.id.ll_qbdd, "field 'll_qbdd'", LinearLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_qbdd_line = Utils.findRequiredViewAsType(source, R.id.tv_qbdd_line, "field 'tv_qbdd_line'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_book_mall, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivityJP target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null and must not be used.
    target.rl_back = null;
    target.tv_title = null;
    target.ll_wddq = null;
    target.tv_wddq_line = null;
    target.ll_yddq = null;
    target.tv_yddq_line = null;
    target.ll_ywc = null;
    target.tv_ywc_line = null;
    target.ll_qbdd = null;
    target.tv_qbdd_line = null;
    target.viewPager = null;

    // Removing each listener drops the click handler's reference back to target, so the views no
    // longer hold the activity.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
