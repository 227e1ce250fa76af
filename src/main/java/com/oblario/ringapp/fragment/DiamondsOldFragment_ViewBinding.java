/*
 * Wires the DiamondsOldFragment layout to its fragment. The two tab texts become fields and
 * forward debounced taps to the fragment's onClick, and the ViewPager is stored as viewPager.
 * unbind may run only once; it nulls the three fields and detaches both listeners.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class DiamondsOldFragment_ViewBinding implements Unbinder {
  private DiamondsOldFragment target;

  /**
   * Kept so that unbind can remove the listener. Each ClickView field pairs with one tab text.
   */
  private View whiteDiamondsClickView;

  private View colorDiamondsClickView;

  @UiThread
  public DiamondsOldFragment_ViewBinding(final DiamondsOldFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_white_diamonds, "field 'tv_white_diamonds' and method 'onClick'");
    target.tv_white_diamonds = Utils.castView(view, R.id.tv_white_diamonds, "field 'tv_white_diamonds'", TextView.class);
    whiteDiamondsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_diamonds, "field 'tv_color_diamonds' and method 'onClick'");
    target.tv_color_diamonds = Utils.castView(view, R.id.tv_color_diamonds, "field 'tv_color_diamonds'", TextView.class);
    colorDiamondsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no listener here. Page changes are handled by the listener the fragment sets
    // in initview.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_diamonds, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondsOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_white_diamonds = null;
    target.tv_color_diamonds = null;
    target.viewPager = null;

    // Detaching the listeners drops their captured reference to the fragment. A second unbind is
    // stopped by the check above before it can reach these null fields.
    whiteDiamondsClickView.setOnClickListener(null);
    whiteDiamondsClickView = null;
    colorDiamondsClickView.setOnClickListener(null);
    colorDiamondsClickView = null;
  }
}
