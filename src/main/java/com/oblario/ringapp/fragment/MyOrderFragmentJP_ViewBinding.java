/*
 * Connects MyOrderFragmentJP's five view fields to views found by id in its inflated layout, and
 * clears them on unbind. Each lookup is required and typed, so a missing id or a wrong view class
 * fails during binding rather than later, when the field is used. unbind drops the target
 * reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class MyOrderFragmentJP_ViewBinding implements Unbinder {
  private MyOrderFragmentJP target;

  @UiThread
  public MyOrderFragmentJP_ViewBinding(MyOrderFragmentJP target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_total_price = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'll_total_price'", LinearLayout.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragmentJP target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.ll_no_data = null;
    target.ll_total_price = null;
    target.tv_total_price = null;
  }
}
