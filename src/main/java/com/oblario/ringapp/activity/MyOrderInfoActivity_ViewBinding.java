/*
 * Connects the @BindView fields of MyOrderInfoActivity to the views of its layout and releases
 * them later. The constructor looks up each of the thirteen ids in the source view and stores the
 * view, cast to the field's type. unbind() nulls the same thirteen fields and may be called only
 * once per binding. Both constructors are marked to run on the UI thread.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class MyOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value afterwards marks this binding as already
   * released.
   */
  private MyOrderInfoActivity target;

  @UiThread
  public MyOrderInfoActivity_ViewBinding(MyOrderInfoActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderInfoActivity_ViewBinding(MyOrderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // source or the view has another type. A mismatch between layout and fields therefore surfaces
    // here, at bind time.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_job_title = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tv_job_title'", TextView.class);
    target.tv_hourly_wage = Utils.findRequiredViewAsType(source, R.id.tv_hourly_wage, "field 'tv_hourly_wage'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_corporate_name = Utils.findRequiredViewAsType(source, R.id.tv_corporate_name, "field 'tv_corporate_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tv_line1'", TextView.class);
    target.tv_yly_big = Utils.findRequiredViewAsType(source, R.id.tv_yly_big, "field 'tv_yly_big'", TextView.class);
    target.tv_yly = Utils.findRequiredViewAsType(source, R.id.tv_yly, "field 'tv_yly'", TextView.class);
    target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tv_line2'", TextView.class);
    target.tv_ydg_big = Utils.findRequiredViewAsType(source, R.id.tv_ydg_big, "field 'tv_ydg_big'", TextView.class);
    target.tv_ydg = Utils.findRequiredViewAsType(source, R.id.tv_ydg, "field 'tv_ydg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and then clears the field, so the fields below can still be
    // reached while any second unbind() throws.
    MyOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held in the activity's bound fields.
    target.rl_back = null;
    target.tv_title = null;
    target.tv_job_title = null;
    target.tv_hourly_wage = null;
    target.tv_address = null;
    target.tv_corporate_name = null;
    target.tv_time = null;
    target.tv_line1 = null;
    target.tv_yly_big = null;
    target.tv_yly = null;
    target.tv_line2 = null;
    target.tv_ydg_big = null;
    target.tv_ydg = null;
  }
}
