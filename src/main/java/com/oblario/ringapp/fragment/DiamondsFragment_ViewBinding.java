/*
 * Attaches fourteen views of the DiamondsFragment layout to that fragment's fields. Taps on five
 * of them (ll_appearance, tv_add, tv_reduce, tv_carat_segment and tv_search) go through debouncing
 * listeners to the fragment's one onClick. Each lookup throws at once on a missing or mistyped
 * view, so a layout that lacks any of them fails during construction rather than at first use.
 * unbind must be called exactly once; it nulls every field and detaches the five listeners it
 * stored.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class DiamondsFragment_ViewBinding implements Unbinder {
  private DiamondsFragment target;

  /**
   * Only the five clickable views are kept here. Views without listeners need no reference,
   * because clearing the fragment field is all unbind does for them.
   */
  private View appearanceClickView;

  private View addClickView;

  private View reduceClickView;

  private View caratSegmentClickView;

  private View searchClickView;

  @UiThread
  public DiamondsFragment_ViewBinding(final DiamondsFragment target, View source) {
    this.target = target;

    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    View view;
    // ll_appearance is bound as a LinearLayout and takes the click itself. tv_appearance and iv_up
    // are bound separately and have no listeners.
    view = Utils.findRequiredView(source, R.id.ll_appearance, "field 'll_appearance' and method 'onClick'");
    target.ll_appearance = Utils.castView(view, R.id.ll_appearance, "field 'll_appearance'", LinearLayout.class);
    appearanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_appearance = Utils.findRequiredViewAsType(source, R.id.tv_appearance, "field 'tv_appearance'", TextView.class);
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
    target.tv_select_condition = Utils.findRequiredViewAsType(source, R.id.tv_select_condition, "field 'tv_select_condition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_a_little = Utils.findRequiredViewAsType(source, R.id.et_a_little, "field 'et_a_little'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onClick'");
    target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    reduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_exchange_rate = Utils.findRequiredViewAsType(source, R.id.et_exchange_rate, "field 'et_exchange_rate'", EditText.class);
    target.et_carat_s = Utils.findRequiredViewAsType(source, R.id.et_carat_s, "field 'et_carat_s'", EditText.class);
    target.et_carat_b = Utils.findRequiredViewAsType(source, R.id.et_carat_b, "field 'et_carat_b'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carat_segment, "field 'tv_carat_segment' and method 'onClick'");
    target.tv_carat_segment = Utils.castView(view, R.id.tv_carat_segment, "field 'tv_carat_segment'", TextView.class);
    caratSegmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id: mRecyclerView is filled from R.id.rv_list. The
    // description string names the field, so an error message will mention mRecyclerView, not
    // rv_list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondsFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-null ClickView
    // fields below and fail with a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor set them, so the fragment no longer
    // holds any of these views after unbind.
    target.ll_select = null;
    target.ll_appearance = null;
    target.tv_appearance = null;
    target.iv_up = null;
    target.tv_select_condition = null;
    target.tv_add = null;
    target.et_a_little = null;
    target.tv_reduce = null;
    target.et_exchange_rate = null;
    target.et_carat_s = null;
    target.et_carat_b = null;
    target.tv_carat_segment = null;
    target.tv_search = null;
    target.mRecyclerView = null;

    // Each listener captured target, so detaching it removes the views' hold on the fragment. The
    // stored view references are then nulled as well.
    appearanceClickView.setOnClickListener(null);
    appearanceClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    caratSegmentClickView.setOnClickListener(null);
    caratSegmentClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
