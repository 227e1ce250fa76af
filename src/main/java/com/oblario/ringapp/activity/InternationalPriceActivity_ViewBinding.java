/*
 * Connects InternationalPriceActivity's annotated fields to views found by id, and routes taps on
 * rl_back and tv_right through DebouncingOnClickListener to the activity's onClick. The
 * constructor does every lookup against one source view and needs each id to be present. unbind
 * reverses this: it clears the fields and detaches the two click listeners, whose views are kept
 * in fields for that step.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class InternationalPriceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it marks the binding as cleared.
   */
  private InternationalPriceActivity target;

  private View view2131296677;

  private View view2131297179;

  @UiThread
  public InternationalPriceActivity_ViewBinding(InternationalPriceActivity target) {
    // Uses the window's decor view as the source, so the lookups only succeed once the activity's
    // layout is in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternationalPriceActivity_ViewBinding(final InternationalPriceActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup both fills the field and is kept in view2131296677 so unbind can remove the
    // listener.
    target.rl_back = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'"), R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'"), R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tv_shape'", TextView.class);
    target.tv_carat = Utils.findRequiredViewAsType(source, R.id.tv_carat, "field 'tv_carat'", TextView.class);
    target.ll_price_vertical = Utils.findRequiredViewAsType(source, R.id.ll_price_vertical, "field 'll_price_vertical'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalPriceActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_right = null;
    target.tv_shape = null;
    target.tv_carat = null;
    target.ll_price_vertical = null;

    // Listeners are removed through the kept view references, because the target's fields are
    // already null by this point.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
