/*
 * Connects HomeFragmentJP to its layout. The constructor finds four required views under the given
 * root, assigns them to the fragment's fields, and routes iv_user clicks to the fragment's
 * onClick. unbind undoes this.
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
import com.oblario.ringapp.view.MarqueeTextView;
import com.youth.banner.Banner;

public class HomeFragmentJP_ViewBinding implements Unbinder {
  private HomeFragmentJP target;

  private View ivUserView;

  @UiThread
  public HomeFragmentJP_ViewBinding(HomeFragmentJP target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout. The text passed in names
    // the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_marquee_jp = Utils.findRequiredViewAsType(source, R.id.tv_marquee_jp, "field 'tv_marquee_jp'", MarqueeTextView.class);
    target.lineGridView = Utils.findRequiredViewAsType(source, R.id.lineGridView, "field 'lineGridView'", LineGridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentJP target = this.target;
    // Unbinding is allowed only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_marquee_jp = null;
    target.lineGridView = null;
    target.banner = null;

    // The click listener is removed so the view no longer holds a reference back to the fragment.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
  }
}
