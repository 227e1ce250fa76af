/*
 * Connects HomeFragment to its layout: twelve LinearLayout entries, a banner and a RecyclerView
 * are found in the root view and stored in the fragment's fields. Each of the twelve entries gets
 * a debouncing click listener that calls the fragment's single onClick, so that method must tell
 * them apart by view id. The clickable views are also kept in this object's own fields. That lets
 * unbind remove their listeners after nulling the fragment's references. unbind may run only once.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the bindings as released.
   */
  private HomeFragment target;

  /**
   * Each of these twelve view fields holds one clickable entry and is paired with one
   * setOnClickListener(null) call in unbind.
   */
  private View view2131296618;

  private View view2131296610;

  private View view2131296571;

  private View view2131296593;

  private View view2131296595;

  private View view2131296592;

  private View view2131296619;

  private View view2131296591;

  private View view2131296600;

  private View view2131296612;

  private View view2131296568;

  private View view2131296599;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable entry: the view is found, cast into the fragment field, remembered
    // here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_white_diamonds, "field 'll_white_diamonds' and method 'onClick'");
    target.ll_white_diamonds = Utils.castView(view, R.id.ll_white_diamonds, "field 'll_white_diamonds'", LinearLayout.class);
    view2131296618 = view;
    // Every listener forwards the clicked view to the same onClick rather than to a per-entry
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ring, "field 'll_ring' and method 'onClick'");
    target.ll_ring = Utils.castView(view, R.id.ll_ring, "field 'll_ring'", LinearLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "field 'll_certificate' and method 'onClick'");
    target.ll_certificate = Utils.castView(view, R.id.ll_certificate, "field 'll_certificate'", LinearLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_price, "field 'll_gold_price' and method 'onClick'");
    target.ll_gold_price = Utils.castView(view, R.id.ll_gold_price, "field 'll_gold_price'", LinearLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_international_price, "field 'll_international_price' and method 'onClick'");
    target.ll_international_price = Utils.castView(view, R.id.ll_international_price, "field 'll_international_price'", LinearLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_diamonds_price, "field 'll_gold_diamonds_price' and method 'onClick'");
    target.ll_gold_diamonds_price = Utils.castView(view, R.id.ll_gold_diamonds_price, "field 'll_gold_diamonds_price'", LinearLayout.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_world_order_goods, "field 'll_world_order_goods' and method 'onClick'");
    target.ll_world_order_goods = Utils.castView(view, R.id.ll_world_order_goods, "field 'll_world_order_goods'", LinearLayout.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'll_distribution' and method 'onClick'");
    target.ll_distribution = Utils.castView(view, R.id.ll_distribution, "field 'll_distribution'", LinearLayout.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_car, "field 'll_new_car' and method 'onClick'");
    target.ll_new_car = Utils.castView(view, R.id.ll_new_car, "field 'll_new_car'", LinearLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_top, "field 'll_sale_top' and method 'onClick'");
    target.ll_sale_top = Utils.castView(view, R.id.ll_sale_top, "field 'll_sale_top'", LinearLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_calc and ll_more are wired the same way. The lookup message names both the field and the
    // onClick method, and it appears in the exception if binding fails.
    view = Utils.findRequiredView(source, R.id.ll_calc, "field 'll_calc' and method 'onClick'");
    target.ll_calc = Utils.castView(view, R.id.ll_calc, "field 'll_calc'", LinearLayout.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The banner and the list get no listener, so unbind only nulls their fragment fields.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field name differs from its id, rv_list. Renaming that id in the layout means changing
    // this lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the fragment's fields can still be
    // nulled below.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no views. Code that reads these fields later must allow for
    // null.
    target.ll_white_diamonds = null;
    target.ll_ring = null;
    target.ll_certificate = null;
    target.ll_gold_price = null;
    target.ll_international_price = null;
    target.ll_gold_diamonds_price = null;
    target.ll_world_order_goods = null;
    target.ll_distribution = null;
    target.ll_new_car = null;
    target.ll_sale_top = null;
    target.ll_calc = null;
    target.ll_more = null;
    target.banner = null;
    target.mRecyclerView = null;

    // Each listener is removed from the view it was set on, using the reference kept in this
    // object, because the fragment's own fields are already null.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
