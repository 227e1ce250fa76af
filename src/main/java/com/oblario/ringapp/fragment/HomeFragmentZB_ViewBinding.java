/*
 * Connects HomeFragmentZB to its layout: finds the avatar image, the grid and the banner in the
 * root view and stores them in the fragment's fields. Avatar clicks are sent to the fragment's
 * onClick. unbind reverses this and may run only once.
 */
package com.oblario.ringapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;
import com.oblario.ringapp.view.LineGridView;
import com.youth.banner.Banner;

public class HomeFragmentZB_ViewBinding implements Unbinder {
  private HomeFragmentZB target;

  /**
   * Kept so unbind can detach the click listener after target has been cleared.
   */
  private View view2131296549;

  @UiThread
  public HomeFragmentZB_ViewBinding(final HomeFragmentZB target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    view2131296549 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lineGridView = Utils.findRequiredViewAsType(source, R.id.lineGridView, "field 'lineGridView'", LineGridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentZB target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.lineGridView = null;
    target.banner = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
