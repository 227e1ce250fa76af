/*
 * Connects the views of the DiamondColorSelectFragment layout to that fragment's fields and sends
 * taps on its two selector texts to the fragment's onClick. The constructor looks up each view by
 * id in the source hierarchy and throws at once if one is missing or of the wrong class. unbind
 * undoes all of this exactly once: it clears the fragment fields and detaches the click listeners.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class DiamondColorSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as released.
   */
  private DiamondColorSelectFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View multipleSelectClickView;

  private View caratSegmentClickView;

  @UiThread
  public DiamondColorSelectFragment_ViewBinding(final DiamondColorSelectFragment target,
      View source) {
    this.target = target;

    target.et_multiple = Utils.findRequiredViewAsType(source, R.id.et_multiple, "field 'et_multiple'", EditText.class);
    View view;
    // The view is looked up once and used for both the field and the listener, so both always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_multiple_select, "field 'tv_multiple_select' and method 'onClick'");
    target.tv_multiple_select = Utils.castView(view, R.id.tv_multiple_select, "field 'tv_multiple_select'", TextView.class);
    multipleSelectClickView = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled.
    // It passes the tapped view on, so onClick can tell the two selectors apart by id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondColorSelectFragment target = this.target;
    // A second unbind is refused instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_multiple = null;
    target.tv_multiple_select = null;
    target.et_exchange_rate = null;
    target.et_carat_s = null;
    target.et_carat_b = null;
    target.tv_carat_segment = null;

    multipleSelectClickView.setOnClickListener(null);
    multipleSelectClickView = null;
    caratSegmentClickView.setOnClickListener(null);
    caratSegmentClickView = null;
  }
}
