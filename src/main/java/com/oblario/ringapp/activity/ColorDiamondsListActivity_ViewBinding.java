/*
 * Connects ColorDiamondsListActivity's layout views to the activity's fields and sends clicks on
 * seven of them to its single onClick(View). unbind reverses all of it. The constructor looks up
 * each id under source and assigns the matching field. For each clickable view it also keeps the
 * View in a private field, so unbind can later remove that view's listener. unbind may run only
 * once, and afterwards none of the activity's bound fields may be used.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class ColorDiamondsListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null first thing in unbind. A null value here is how unbind
   * recognises that it has already run.
   */
  private ColorDiamondsListActivity target;

  /**
   * These seven fields hold the views that received a click listener. unbind needs them to detach
   * the listeners, because by then it has already set the matching fields on target to null.
   */
  private View rlBackView;
  private View tvResetSelectionView;
  private View tvBatchOfferView;
  private View tvHorizontalVerticalSwitchView;
  private View rlSaleBackView;
  private View rlUsdGrainView;
  private View rlCaratView;

  @UiThread
  public ColorDiamondsListActivity_ViewBinding(ColorDiamondsListActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorDiamondsListActivity_ViewBinding(final ColorDiamondsListActivity target,
      View source) {
    this.target = target;

    View view;
    // If rl_back is missing, findRequiredView throws an IllegalStateException that includes this
    // description text. A layout without a bound id therefore fails here, at bind time, rather
    // than with a NullPointerException later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    // castView throws if the view found under this id is not a RelativeLayout, so changing the
    // view's type in the layout requires changing the field type too.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // All seven listeners forward to the same target.onClick, which has to tell the views apart by
    // v.getId(). DebouncingOnClickListener ignores clicks that arrive before its re-enable post
    // has run, so a quick double tap causes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one call. They are not kept in a
    // private field, because unbind only has to null the field on target.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_conditional_query = Utils.findRequiredViewAsType(source, R.id.tv_conditional_query, "field 'tv_conditional_query'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_selection, "field 'tv_reset_selection' and method 'onClick'");
    target.tv_reset_selection = Utils.castView(view, R.id.tv_reset_selection, "field 'tv_reset_selection'", TextView.class);
    tvResetSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_offer, "field 'tv_batch_offer' and method 'onClick'");
    target.tv_batch_offer = Utils.castView(view, R.id.tv_batch_offer, "field 'tv_batch_offer'", TextView.class);
    tvBatchOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_vertical_switch, "field 'tv_horizontal_vertical_switch' and method 'onClick'");
    target.tv_horizontal_vertical_switch = Utils.castView(view, R.id.tv_horizontal_vertical_switch, "field 'tv_horizontal_vertical_switch'", TextView.class);
    tvHorizontalVerticalSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_select_condition = Utils.findRequiredViewAsType(source, R.id.tv_select_condition, "field 'tv_select_condition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sale_back, "field 'rl_sale_back' and method 'onClick'");
    target.rl_sale_back = Utils.castView(view, R.id.rl_sale_back, "field 'rl_sale_back'", RelativeLayout.class);
    rlSaleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The up and down images are bound without listeners. Clicks for this group go to
    // rl_sale_back, bound just above, and the same layout repeats for rl_usd_grain and rl_carat.
    target.iv_up_sale_back = Utils.findRequiredViewAsType(source, R.id.iv_up_sale_back, "field 'iv_up_sale_back'", ImageView.class);
    target.iv_down_sale_back = Utils.findRequiredViewAsType(source, R.id.iv_down_sale_back, "field 'iv_down_sale_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_usd_grain, "field 'rl_usd_grain' and method 'onClick'");
    target.rl_usd_grain = Utils.castView(view, R.id.rl_usd_grain, "field 'rl_usd_grain'", RelativeLayout.class);
    rlUsdGrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_up_usd = Utils.findRequiredViewAsType(source, R.id.iv_up_usd, "field 'iv_up_usd'", ImageView.class);
    target.iv_down_usd = Utils.findRequiredViewAsType(source, R.id.iv_down_usd, "field 'iv_down_usd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_carat, "field 'rl_carat' and method 'onClick'");
    target.rl_carat = Utils.castView(view, R.id.rl_carat, "field 'rl_carat'", RelativeLayout.class);
    rlCaratView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_up_carat = Utils.findRequiredViewAsType(source, R.id.iv_up_carat, "field 'iv_up_carat'", ImageView.class);
    target.iv_down_carat = Utils.findRequiredViewAsType(source, R.id.iv_down_carat, "field 'iv_down_carat'", ImageView.class);
    // The field is mRecyclerView but the layout id is rv_list. Renaming either one means editing
    // this line, including its description string.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorDiamondsListActivity target = this.target;
    // Calling unbind a second time throws here instead of quietly doing nothing, because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means any later call to unbind is caught by the
    // check above.
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_conditional_query = null;
    target.tv_reset_selection = null;
    target.tv_batch_offer = null;
    target.tv_horizontal_vertical_switch = null;
    target.tv_select_condition = null;
    target.rl_sale_back = null;
    target.iv_up_sale_back = null;
    target.iv_down_sale_back = null;
    target.rl_usd_grain = null;
    target.iv_up_usd = null;
    target.iv_down_usd = null;
    target.rl_carat = null;
    target.iv_up_carat = null;
    target.iv_down_carat = null;
    target.mRecyclerView = null;
    target.rightRecyclerView = null;

    // Each anonymous listener holds a reference to target, so removing it stops the view from
    // keeping the activity reachable. The view is then dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvResetSelectionView.setOnClickListener(null);
    tvResetSelectionView = null;
    tvBatchOfferView.setOnClickListener(null);
    tvBatchOfferView = null;
    tvHorizontalVerticalSwitchView.setOnClickListener(null);
    tvHorizontalVerticalSwitchView = null;
    rlSaleBackView.setOnClickListener(null);
    rlSaleBackView = null;
    rlUsdGrainView.setOnClickListener(null);
    rlUsdGrainView = null;
    rlCaratView.setOnClickListener(null);
    rlCaratView = null;
  }
}
