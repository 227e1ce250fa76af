/*
 * Connects DiamondWhiteSelectActivityZB's layout views to its fields. Clicks on rl_back, tv_add,
 * tv_reduce and tv_carat_segment are sent to the activity's onClick(View). The title and the
 * text-entry fields are bound without listeners. unbind sets every field to null, detaches the
 * four listeners and throws if called again.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class DiamondWhiteSelectActivityZB_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private DiamondWhiteSelectActivityZB target;

  /**
   * These four fields are kept only for the views that have a listener, so unbind can remove each
   * listener after the target fields are cleared.
   */
  private View rlBackView;
  private View tvAddView;
  private View tvReduceView;
  private View tvCaratSegmentView;

  @UiThread
  public DiamondWhiteSelectActivityZB_ViewBinding(DiamondWhiteSelectActivityZB target) {
    // Binding against the decor view requires the content view to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondWhiteSelectActivityZB_ViewBinding(final DiamondWhiteSelectActivityZB target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException with the quoted description if the id
    // is absent or the view has an unexpected type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    // tv_add and tv_reduce are debounced separately but call the same target.onClick, so the
    // activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_a_little = Utils.findRequiredViewAsType(source, R.id.et_a_little, "field 'et_a_little'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onClick'");
    target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_exchange_rate, et_carat_s, et_carat_b and et_certificate_no are only looked up and cast.
    // Any one of them missing from the layout stops the bind with an exception.
    target.et_exchange_rate = Utils.findRequiredViewAsType(source, R.id.et_exchange_rate, "field 'et_exchange_rate'", EditText.class);
    target.et_carat_s = Utils.findRequiredViewAsType(source, R.id.et_carat_s, "field 'et_carat_s'", EditText.class);
    target.et_carat_b = Utils.findRequiredViewAsType(source, R.id.et_carat_b, "field 'et_carat_b'", EditText.class);
    target.et_certificate_no = Utils.findRequiredViewAsType(source, R.id.et_certificate_no, "field 'et_certificate_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carat_segment, "field 'tv_carat_segment' and method 'onClick'");
    target.tv_carat_segment = Utils.castView(view, R.id.tv_carat_segment, "field 'tv_carat_segment'", TextView.class);
    tvCaratSegmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondWhiteSelectActivityZB target = this.target;
    // Reading this.target into a local variable and then setting the field to null makes a second
    // unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_add = null;
    target.et_a_little = null;
    target.tv_reduce = null;
    target.et_exchange_rate = null;
    target.et_carat_s = null;
    target.et_carat_b = null;
    target.et_certificate_no = null;
    target.tv_carat_segment = null;

    // The listeners capture target, so each one is removed before its view reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvCaratSegmentView.setOnClickListener(null);
    tvCaratSegmentView = null;
  }
}
