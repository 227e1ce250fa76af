/*
 * Binds the DiamondWhiteSelectFragment layout to the fragment. Three tappable texts (add, reduce
 * and carat segment) and four edit fields are looked up by id and stored on the fragment, and each
 * of the three texts forwards debounced taps to the fragment's single onClick. A missing view, or
 * one of the wrong class, makes the constructor throw with the field named in the message. unbind
 * reverses this once by nulling the fields and removing the three listeners.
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

public class DiamondWhiteSelectFragment_ViewBinding implements Unbinder {
  private DiamondWhiteSelectFragment target;

  /**
   * There is one ClickView field per tappable view, so unbind can later remove each listener.
   */
  private View addClickView;

  private View reduceClickView;

  private View caratSegmentClickView;

  @UiThread
  public DiamondWhiteSelectFragment_ViewBinding(final DiamondWhiteSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, and castView checks that it is a TextView before it
    // is stored. The untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so that handler gets the tapped view and must
        // use its id to tell add, reduce and carat segment apart.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondWhiteSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add = null;
    target.et_a_little = null;
    target.tv_reduce = null;
    target.et_exchange_rate = null;
    target.et_carat_s = null;
    target.et_carat_b = null;
    target.tv_carat_segment = null;

    // Each anonymous listener captured target, so removing the listeners drops the views'
    // references to the fragment.
    addClickView.setOnClickListener(null);
    addClickView = null;
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    caratSegmentClickView.setOnClickListener(null);
    caratSegmentClickView = null;
  }
}
