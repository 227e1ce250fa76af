/*
 * Binds the fields of OfferPriceActivity to its layout and sends clicks on the back control and
 * the three copy controls to the activity's onClick(). For each clickable id the constructor finds
 * the view once, casts it into the activity's field and keeps it in a private field of its own. It
 * then attaches a listener that forwards the click. Text-only views are just looked up and cast.
 * unbind() nulls the activity's eight fields, then detaches the four listeners and drops the kept
 * views. It throws if called a second time.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class OfferPriceActivity_ViewBinding implements Unbinder {
  private OfferPriceActivity target;

  /**
   * These four view fields are kept here so unbind() can still remove the listeners after the
   * activity's own fields have been nulled.
   */
  private View rlBackView;

  private View tvCopyView;

  private View tvCopy2View;

  private View tvCopy3View;

  @UiThread
  public OfferPriceActivity_ViewBinding(OfferPriceActivity target) {
    // The single-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferPriceActivity_ViewBinding(final OfferPriceActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so that the same View object can both fill the field and
    // receive the listener. The error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the one onClick(), which tells the sources apart by v.getId().
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_offer_price_content = Utils.findRequiredViewAsType(source, R.id.tv_offer_price_content, "field 'tv_offer_price_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy2, "field 'tv_copy2' and method 'onClick'");
    target.tv_copy2 = Utils.castView(view, R.id.tv_copy2, "field 'tv_copy2'", TextView.class);
    tvCopy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_offer_price_content2 = Utils.findRequiredViewAsType(source, R.id.tv_offer_price_content2, "field 'tv_offer_price_content2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy3, "field 'tv_copy3' and method 'onClick'");
    target.tv_copy3 = Utils.castView(view, R.id.tv_copy3, "field 'tv_copy3'", TextView.class);
    tvCopy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_offer_price_content3 = Utils.findRequiredViewAsType(source, R.id.tv_offer_price_content3, "field 'tv_offer_price_content3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferPriceActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_copy = null;
    target.tv_offer_price_content = null;
    target.tv_copy2 = null;
    target.tv_offer_price_content2 = null;
    target.tv_copy3 = null;
    target.tv_offer_price_content3 = null;

    // Listeners are removed through the kept views, because the matching activity fields were just
    // set to null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCopy2View.setOnClickListener(null);
    tvCopy2View = null;
    tvCopy3View.setOnClickListener(null);
    tvCopy3View = null;
  }
}
