/*
 * Connects WhiteDiamondsListActivityZB's view fields to its layout and clears them again. The
 * constructor resolves each id in source, checks the view's class and assigns it on the target.
 * Seven views also get a debouncing listener that calls target.onClick: rl_back,
 * tv_reset_selection, tv_batch_offer, tv_horizontal_vertical_switch, rl_sale_back, rl_usd_grain
 * and rl_carat. Each is remembered in a private field so unbind can detach it. Beside the rows the
 * JP binding uses, this layout must also hold the query, reset, batch, switch and rl_usd_grain
 * views.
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

public class WhiteDiamondsListActivityZB_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private WhiteDiamondsListActivityZB target;

  /**
   * Each of these seven fields keeps one clickable view for unbind; which view goes in which field
   * is set by the assignments in the constructor, not by declaration order.
   */
  private View view2131296677;

  private View view2131297169;

  private View view2131297051;

  private View view2131296838;

  private View view2131296717;

  private View view2131296725;

  private View view2131296680;

  @UiThread
  public WhiteDiamondsListActivityZB_ViewBinding(WhiteDiamondsListActivityZB target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteDiamondsListActivityZB_ViewBinding(final WhiteDiamondsListActivityZB target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description names the field
    // and the onClick method for that error message.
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
    target.tv_conditional_query = Utils.findRequiredViewAsType(source, R.id.tv_conditional_query, "field 'tv_conditional_query'", TextView.class);
    // castView fails with an error naming tv_reset_selection if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_reset_selection, "field 'tv_reset_selection' and method 'onClick'");
    target.tv_reset_selection = Utils.castView(view, R.id.tv_reset_selection, "field 'tv_reset_selection'", TextView.class);
    view2131297169 = view;
    // Rapid repeat taps are dropped by the debouncing listener, so onClick runs once per burst and
    // must switch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_offer, "field 'tv_batch_offer' and method 'onClick'");
    target.tv_batch_offer = Utils.castView(view, R.id.tv_batch_offer, "field 'tv_batch_offer'", TextView.class);
    // The batch-offer view is stored here and the orientation switch in view2131297051, and unbind
    // releases them in this same order.
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_vertical_switch, "field 'tv_horizontal_vertical_switch' and method 'onClick'");
    target.tv_horizontal_vertical_switch = Utils.castView(view, R.id.tv_horizontal_vertical_switch, "field 'tv_horizontal_vertical_switch'", TextView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select_condition = Utils.findRequiredViewAsType(source, R.id.tv_select_condition, "field 'tv_select_condition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sale_back, "field 'rl_sale_back' and method 'onClick'");
    target.rl_sale_back = Utils.castView(view, R.id.rl_sale_back, "field 'rl_sale_back'", RelativeLayout.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_up_sale_back = Utils.findRequiredViewAsType(source, R.id.iv_up_sale_back, "field 'iv_up_sale_back'", ImageView.class);
    target.iv_down_sale_back = Utils.findRequiredViewAsType(source, R.id.iv_down_sale_back, "field 'iv_down_sale_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_usd_grain, "field 'rl_usd_grain' and method 'onClick'");
    target.rl_usd_grain = Utils.castView(view, R.id.rl_usd_grain, "field 'rl_usd_grain'", RelativeLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_up_usd = Utils.findRequiredViewAsType(source, R.id.iv_up_usd, "field 'iv_up_usd'", ImageView.class);
    target.iv_down_usd = Utils.findRequiredViewAsType(source, R.id.iv_down_usd, "field 'iv_down_usd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_carat, "field 'rl_carat' and method 'onClick'");
    target.rl_carat = Utils.castView(view, R.id.rl_carat, "field 'rl_carat'", RelativeLayout.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_up_carat = Utils.findRequiredViewAsType(source, R.id.iv_up_carat, "field 'iv_up_carat'", ImageView.class);
    target.iv_down_carat = Utils.findRequiredViewAsType(source, R.id.iv_down_carat, "field 'iv_down_carat'", ImageView.class);
    // Plain lookups without listeners, so unbind only nulls these fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteDiamondsListActivityZB target = this.target;
    // Calling unbind twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a view bound above needs a
    // matching line in this list.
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

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
