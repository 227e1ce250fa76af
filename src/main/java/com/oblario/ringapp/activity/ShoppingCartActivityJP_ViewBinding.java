/*
 * Wires the views of the ShoppingCartActivityJP layout into that activity's fields, and routes
 * clicks on five of them to the activity's onClick. The constructor looks up each id under the
 * source view, checks its type and stores it on the target. For each clickable view it also keeps
 * the View in a private field, so that unbind can detach its listener later. Construction must
 * come first; unbind may then run once, leaving the target's view fields null.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;
import com.oblario.ringapp.view.MarqueeTextView;

public class ShoppingCartActivityJP_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects a second call.
   */
  private ShoppingCartActivityJP target;

  /**
   * Kept only so unbind can remove the click listener, since each listener captures target and
   * would keep the activity reachable from the view.
   */
  private View rlBackView;
  private View btnSettlementView;
  private View tvDeleteCarView;
  private View tvCarExplainView;
  private View tvEditRightView;

  @UiThread
  public ShoppingCartActivityJP_ViewBinding(ShoppingCartActivityJP target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity window; the
    // content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivityJP_ViewBinding(final ShoppingCartActivityJP target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // a layout missing any of these ids fails here instead of with a later null dereference.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap dispatches once; all five clickables share target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Combines lookup and type check, throwing if the view exists but is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.checkbox_all = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkbox_all'", CheckBox.class);
    target.rl_total_sum = Utils.findRequiredViewAsType(source, R.id.rl_total_sum, "field 'rl_total_sum'", RelativeLayout.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_discount_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_discount_goods_num, "field 'tv_discount_goods_num'", TextView.class);
    target.tv_discount_total_sum = Utils.findRequiredViewAsType(source, R.id.tv_discount_total_sum, "field 'tv_discount_total_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btn_settlement' and method 'onClick'");
    target.btn_settlement = Utils.castView(view, R.id.btn_settlement, "field 'btn_settlement'", TextView.class);
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_car, "field 'tv_delete_car' and method 'onClick'");
    target.tv_delete_car = Utils.castView(view, R.id.tv_delete_car, "field 'tv_delete_car'", TextView.class);
    tvDeleteCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_explain, "field 'tv_car_explain' and method 'onClick'");
    target.tv_car_explain = Utils.castView(view, R.id.tv_car_explain, "field 'tv_car_explain'", TextView.class);
    tvCarExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_right, "field 'tv_edit_right' and method 'onClick'");
    target.tv_edit_right = Utils.castView(view, R.id.tv_edit_right, "field 'tv_edit_right'", TextView.class);
    tvEditRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_marquee_jp = Utils.findRequiredViewAsType(source, R.id.tv_marquee_jp, "field 'tv_marquee_jp'", MarqueeTextView.class);
    target.tv_account_total_sum = Utils.findRequiredViewAsType(source, R.id.tv_account_total_sum, "field 'tv_account_total_sum'", TextView.class);
    target.tv_card_balance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tv_card_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivityJP target = this.target;
    // A repeated unbind fails fast here rather than dereferencing the listener fields, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code on the activity that reads these fields sees null.
    target.rl_back = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.checkbox_all = null;
    target.rl_total_sum = null;
    target.tv_total_amount = null;
    target.tv_discount_goods_num = null;
    target.tv_discount_total_sum = null;
    target.btn_settlement = null;
    target.tv_delete_car = null;
    target.tv_car_explain = null;
    target.tv_edit_right = null;
    target.tv_marquee_jp = null;
    target.tv_account_total_sum = null;
    target.tv_card_balance = null;

    // Detaching the listener breaks the view-to-activity reference held by the anonymous listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
    tvDeleteCarView.setOnClickListener(null);
    tvDeleteCarView = null;
    tvCarExplainView.setOnClickListener(null);
    tvCarExplainView = null;
    tvEditRightView.setOnClickListener(null);
    tvEditRightView = null;
  }
}
