/*
 * Finds the views of a SelectAddressActivity in a view tree and stores them in the activity's
 * fields. rl_back and tv_add_address also get debouncing listeners that forward to the activity's
 * onClick, and those two views are kept in view2131296677 and view2131296818 so unbind can detach
 * the listeners again.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private SelectAddressActivity target;

  private View view2131296677;

  private View view2131296818;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Binds against the window's decor view, so ids are searched in the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_back is missing from source; the string names the field and method in that
    // error.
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
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The swipe layout and list are bound as well, because initWidget uses them right after
    // binding.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails fast instead of touching released views.
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_add_address = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The listeners keep a reference to the activity, so they are removed before the views are let
    // go.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
