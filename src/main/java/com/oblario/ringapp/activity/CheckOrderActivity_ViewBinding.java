/*
 * Binds CheckOrderActivity's views in the same way: the constructor resolves each required view
 * from a root, assigns it to the activity's matching field and gives five tappable views
 * debouncing listeners that forward to target.onClick. The other views, the checkboxes, address
 * and total text views, input fields and list, are only assigned, so their behaviour depends on
 * the activity. unbind nulls every field, then detaches and drops the five listeners, and it may
 * run only once.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class CheckOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings cleared.
   */
  private CheckOrderActivity target;

  /**
   * Each tappable view is stored so unbind can clear its listener after the activity's fields are
   * nulled.
   */
  private View rlBackView;

  private View rlOrderAddressView;

  private View tvAddAddressView;

  private View tvInlayFeeStandardView;

  private View tvAddOrderView;

  @UiThread
  public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderActivity_ViewBinding(final CheckOrderActivity target, View source) {
    this.target = target;

    View view;
    // For tappable views the lookup and the cast are separate steps, because the same View is kept
    // for unbind and also receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Rapid repeated taps are filtered before reaching onClick, which guards the back and order
    // actions from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The three delivery checkboxes are only bound here; any rule about how many can be checked at
    // once must live in the activity.
    target.cb_self_mention = Utils.findRequiredViewAsType(source, R.id.cb_self_mention, "field 'cb_self_mention'", CheckBox.class);
    target.cb_express = Utils.findRequiredViewAsType(source, R.id.cb_express, "field 'cb_express'", CheckBox.class);
    target.cb_provide_home_delivery = Utils.findRequiredViewAsType(source, R.id.cb_provide_home_delivery, "field 'cb_provide_home_delivery'", CheckBox.class);
    target.ll_order_address = Utils.findRequiredViewAsType(source, R.id.ll_order_address, "field 'll_order_address'", LinearLayout.class);
    // The address row and the add-address text both route to the same onClick, so the activity
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'rl_order_address' and method 'onClick'");
    target.rl_order_address = Utils.castView(view, R.id.rl_order_address, "field 'rl_order_address'", RelativeLayout.class);
    rlOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_order_address = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tv_order_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_uint_address block and its three text views are bound as plain fields with no
    // handler.
    target.rl_uint_address = Utils.findRequiredViewAsType(source, R.id.rl_uint_address, "field 'rl_uint_address'", RelativeLayout.class);
    target.tv_uint_name = Utils.findRequiredViewAsType(source, R.id.tv_uint_name, "field 'tv_uint_name'", TextView.class);
    target.tv_uint_phone = Utils.findRequiredViewAsType(source, R.id.tv_uint_phone, "field 'tv_uint_phone'", TextView.class);
    target.tv_uint_address = Utils.findRequiredViewAsType(source, R.id.tv_uint_address, "field 'tv_uint_address'", TextView.class);
    target.cb_only_product = Utils.findRequiredViewAsType(source, R.id.cb_only_product, "field 'cb_only_product'", CheckBox.class);
    target.cb_need_inlay = Utils.findRequiredViewAsType(source, R.id.cb_need_inlay, "field 'cb_need_inlay'", CheckBox.class);
    // The fee-standard text is tappable and shares the common onClick with the other four tappable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_inlay_fee_standard, "field 'tv_inlay_fee_standard' and method 'onClick'");
    target.tv_inlay_fee_standard = Utils.castView(view, R.id.tv_inlay_fee_standard, "field 'tv_inlay_fee_standard'", TextView.class);
    tvInlayFeeStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_place_order_phone = Utils.findRequiredViewAsType(source, R.id.et_place_order_phone, "field 'et_place_order_phone'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    // The order-submit view is bound last among the tappable ones; its listener calls the same
    // onClick as the rest.
    view = Utils.findRequiredView(source, R.id.tv_add_order, "field 'tv_add_order' and method 'onClick'");
    target.tv_add_order = Utils.castView(view, R.id.tv_add_order, "field 'tv_add_order'", TextView.class);
    tvAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The diamond and ring totals are plain text fields for the activity to fill in; nothing here
    // sets their content.
    target.tv_diamonds_total_price = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_total_price, "field 'tv_diamonds_total_price'", TextView.class);
    target.tv_diamonds_total_count = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_total_count, "field 'tv_diamonds_total_count'", TextView.class);
    target.tv_ring_total_price = Utils.findRequiredViewAsType(source, R.id.tv_ring_total_price, "field 'tv_ring_total_price'", TextView.class);
    target.tv_ring_total_count = Utils.findRequiredViewAsType(source, R.id.tv_ring_total_count, "field 'tv_ring_total_count'", TextView.class);
    // The field name differs from the layout id: the view with id rv_list is stored in
    // mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderActivity target = this.target;
    // Reading target into a local and nulling this.target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled, so the activity stops referencing its views.
    target.rl_back = null;
    target.tv_title = null;
    target.cb_self_mention = null;
    target.cb_express = null;
    target.cb_provide_home_delivery = null;
    target.ll_order_address = null;
    target.rl_order_address = null;
    target.tv_consignee = null;
    target.tv_phone = null;
    target.tv_order_address = null;
    target.tv_add_address = null;
    target.rl_uint_address = null;
    target.tv_uint_name = null;
    target.tv_uint_phone = null;
    target.tv_uint_address = null;
    target.cb_only_product = null;
    target.cb_need_inlay = null;
    target.tv_inlay_fee_standard = null;
    target.et_place_order_phone = null;
    target.et_remarks = null;
    target.tv_add_order = null;
    target.tv_diamonds_total_price = null;
    target.tv_diamonds_total_count = null;
    target.tv_ring_total_price = null;
    target.tv_ring_total_count = null;
    target.mRecyclerView = null;

    // Only the five tappable views carry listeners, so only they are detached and dropped here.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlOrderAddressView.setOnClickListener(null);
    rlOrderAddressView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvInlayFeeStandardView.setOnClickListener(null);
    tvInlayFeeStandardView = null;
    tvAddOrderView.setOnClickListener(null);
    tvAddOrderView = null;
  }
}
