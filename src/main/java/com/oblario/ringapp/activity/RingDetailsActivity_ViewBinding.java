/*
 * Finds the views of a RingDetailsActivity in a view tree, stores them in the activity's fields,
 * and undoes that on unbind. The constructor fills thirteen fields. Three clickable views
 * (rl_back, tv_add_car, rl_go_car) get a debouncing listener that forwards to the activity's
 * onClick. Those same views are also kept in view2131296677, view2131296819 and view2131296690, so
 * unbind can remove the listeners later. unbind may run only once per binding; a second call
 * throws.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;
import com.oblario.ringapp.widget.zviewpagerlib.DecoratorLayout;

public class RingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RingDetailsActivity target;

  private View view2131296677;

  private View view2131296819;

  private View view2131296690;

  @UiThread
  public RingDetailsActivity_ViewBinding(RingDetailsActivity target) {
    // Binds against the window's decor view, so every id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingDetailsActivity_ViewBinding(final RingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source. The string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131296677 = view;
    // The debouncing listener passes a click on only when no other debounced click is still
    // pending, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, and fails if the view is missing or of
    // another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.decoratorLayout = Utils.findRequiredViewAsType(source, R.id.decoratorLayout, "field 'decoratorLayout'", DecoratorLayout.class);
    target.tv_ring_name = Utils.findRequiredViewAsType(source, R.id.tv_ring_name, "field 'tv_ring_name'", TextView.class);
    target.tv_ring_price = Utils.findRequiredViewAsType(source, R.id.tv_ring_price, "field 'tv_ring_price'", TextView.class);
    target.tv_style_no = Utils.findRequiredViewAsType(source, R.id.tv_style_no, "field 'tv_style_no'", TextView.class);
    target.tv_ring_tag = Utils.findRequiredViewAsType(source, R.id.tv_ring_tag, "field 'tv_ring_tag'", TextView.class);
    target.tv_factory_loss_cost = Utils.findRequiredViewAsType(source, R.id.tv_factory_loss_cost, "field 'tv_factory_loss_cost'", TextView.class);
    target.tv_ring_stock = Utils.findRequiredViewAsType(source, R.id.tv_ring_stock, "field 'tv_ring_stock'", TextView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'onClick'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_car, "field 'rl_go_car' and method 'onClick'");
    target.rl_go_car = Utils.castView(view, R.id.rl_go_car, "field 'rl_go_car'", RelativeLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list_ring_more = Utils.findRequiredViewAsType(source, R.id.rv_list_ring_more, "field 'rv_list_ring_more'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call meets null and throws instead of working on
    // views that were already released.
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.decoratorLayout = null;
    target.tv_ring_name = null;
    target.tv_ring_price = null;
    target.tv_style_no = null;
    target.tv_ring_tag = null;
    target.tv_factory_loss_cost = null;
    target.tv_ring_stock = null;
    target.tv_car_num = null;
    target.tv_add_car = null;
    target.rl_go_car = null;
    target.rv_list_ring_more = null;

    // The listeners hold the activity through target, so they are detached before the view
    // references are dropped.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
