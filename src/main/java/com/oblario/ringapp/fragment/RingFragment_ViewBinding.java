/*
 * Connects a RingFragment's views to its fields and click handler, following ButterKnife's
 * Unbinder pattern. The constructor looks up six TextViews plus a SwipeRefreshLayout and a
 * RecyclerView under the given root view and stores them on the fragment. Clicks on all six
 * TextViews go to the single target.onClick, which must tell them apart by the clicked view's id.
 * The binding keeps its own references to the clickable views so that unbind can detach their
 * listeners later. unbind may run only once after construction, and it leaves every bound field on
 * the fragment null.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class RingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RingFragment target;

  /**
   * Each view* field holds a clickable view only so unbind can remove the listener it was given;
   * the fragment's own field for that view is cleared separately.
   */
  private View viewRightText;

  private View viewNewStyle;

  private View viewSeiko;

  private View viewBestSeller;

  private View viewPlus;

  private View viewPrice;

  @UiThread
  public RingFragment_ViewBinding(final RingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is absent under source, so every
    // bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    // castView checks that the found view really is a TextView before it is assigned to the
    // fragment.
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once;
    // the raw view is forwarded unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_style, "field 'tv_new_style' and method 'onClick'");
    target.tv_new_style = Utils.castView(view, R.id.tv_new_style, "field 'tv_new_style'", TextView.class);
    viewNewStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seiko, "field 'tv_seiko' and method 'onClick'");
    target.tv_seiko = Utils.castView(view, R.id.tv_seiko, "field 'tv_seiko'", TextView.class);
    viewSeiko = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_best_seller, "field 'tv_best_seller' and method 'onClick'");
    target.tv_best_seller = Utils.castView(view, R.id.tv_best_seller, "field 'tv_best_seller'", TextView.class);
    viewBestSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tv_plus' and method 'onClick'");
    target.tv_plus = Utils.castView(view, R.id.tv_plus, "field 'tv_plus'", TextView.class);
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onClick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views take no clicks, so they are found and type-checked in one step and no
    // listener reference is kept.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the guard above trips on every later call, even if one of
    // the steps below fails.
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment object
    // itself lives on.
    target.tv_right_text = null;
    target.tv_new_style = null;
    target.tv_seiko = null;
    target.tv_best_seller = null;
    target.tv_plus = null;
    target.tv_price = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing each listener detaches the anonymous class, which holds the fragment, from the
    // view.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewNewStyle.setOnClickListener(null);
    viewNewStyle = null;
    viewSeiko.setOnClickListener(null);
    viewSeiko = null;
    viewBestSeller.setOnClickListener(null);
    viewBestSeller = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
  }
}
