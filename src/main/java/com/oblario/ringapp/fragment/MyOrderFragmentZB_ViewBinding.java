/*
 * Connects MyOrderFragmentZB's list, refresh layout and no-data view to views found by id in its
 * layout, using required, typed lookups that fail during binding if an id is missing or has the
 * wrong class. unbind works once: it drops the target reference first, so a second call throws
 * IllegalStateException, and then nulls the three fields.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class MyOrderFragmentZB_ViewBinding implements Unbinder {
  private MyOrderFragmentZB target;

  @UiThread
  public MyOrderFragmentZB_ViewBinding(MyOrderFragmentZB target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragmentZB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.ll_no_data = null;
  }
}
