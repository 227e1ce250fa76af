/*
 * Connects DiamondWhiteSelectActivityJP's layout views to its fields. Clicks on five of them
 * (back, tv_right, two address texts and the carat segment) go to the activity's onClick(View).
 * Every text-entry field is bound without a listener. unbind sets all fields to null and removes
 * the five listeners, and it may run only once.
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

public class DiamondWhiteSelectActivityJP_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value marks the binding as already
   * cleared.
   */
  private DiamondWhiteSelectActivityJP target;

  /**
   * These five fields are kept only so unbind can remove their click listeners.
   */
  private View rlBackView;
  private View tvRightView;
  private View tvAddressHkView;
  private View tvAddressIndView;
  private View tvCaratSegmentView;

  @UiThread
  public DiamondWhiteSelectActivityJP_ViewBinding(DiamondWhiteSelectActivityJP target) {
    // The decor view is used as the lookup root, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondWhiteSelectActivityJP_ViewBinding(final DiamondWhiteSelectActivityJP target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at this point, and the message names the
    // field, so layout changes show up as soon as the screen binds.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Every listener in this class calls the same target.onClick. The activity has to branch on
    // v.getId(), so any newly bound clickable view needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // EditText fields get no listener from this class. Reading their text is left to the activity.
    target.et_certificate_no = Utils.findRequiredViewAsType(source, R.id.et_certificate_no, "field 'et_certificate_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_hk, "field 'tv_address_hk' and method 'onClick'");
    target.tv_address_hk = Utils.castView(view, R.id.tv_address_hk, "field 'tv_address_hk'", TextView.class);
    tvAddressHkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_ind, "field 'tv_address_ind' and method 'onClick'");
    target.tv_address_ind = Utils.castView(view, R.id.tv_address_ind, "field 'tv_address_ind'", TextView.class);
    tvAddressIndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_carat_s and et_carat_b are bound next to each other with the same lookup. A layout
    // missing either one fails the whole bind.
    target.et_carat_s = Utils.findRequiredViewAsType(source, R.id.et_carat_s, "field 'et_carat_s'", EditText.class);
    target.et_carat_b = Utils.findRequiredViewAsType(source, R.id.et_carat_b, "field 'et_carat_b'", EditText.class);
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
    DiamondWhiteSelectActivityJP target = this.target;
    // A second unbind throws an IllegalStateException rather than running the detach steps again
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_right = null;
    target.et_certificate_no = null;
    target.tv_address_hk = null;
    target.tv_address_ind = null;
    target.et_carat_s = null;
    target.et_carat_b = null;
    target.tv_carat_segment = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAddressHkView.setOnClickListener(null);
    tvAddressHkView = null;
    tvAddressIndView.setOnClickListener(null);
    tvAddressIndView = null;
    tvCaratSegmentView.setOnClickListener(null);
    tvCaratSegmentView = null;
  }
}
