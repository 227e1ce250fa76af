/*
 * Links MyOrderActivityZB's annotated fields to views in its window and routes taps on the back
 * button and the five tabs to the activity's onClick. The constructor finds each view by id,
 * checks its type and stores it in the activity. For the six clickable views it also keeps the
 * view in a local field, so unbind can detach its listener. unbind then clears every bound field
 * and listener, and it can run only once.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class MyOrderActivityZB_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private MyOrderActivityZB target;

  /**
   * This field and the five like it each hold one clickable view, kept only so unbind can remove
   * that view's listener.
   */
  private View view2131296677;

  private View view2131296565;

  private View view2131296614;

  private View view2131296615;

  private View view2131296594;

  private View view2131296569;

  @UiThread
  public MyOrderActivityZB_ViewBinding(MyOrderActivityZB target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivityZB_ViewBinding(final MyOrderActivityZB target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. castView then throws if the view is not
    // a RelativeLayout. The message text names the field and method, so the error points at the
    // annotation.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131296677 = view;
    // DebouncingOnClickListener ignores a tap that comes right after one it passed on, so a fast
    // double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are read but not tapped are found and cast in one call and need no local field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The five tabs repeat the back button's pattern: find, cast, keep in a local field, attach a
    // debounced listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_line = Utils.findRequiredViewAsType(source, R.id.tv_all_line, "field 'tv_all_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_confirmed, "field 'll_to_be_confirmed' and method 'onClick'");
    target.ll_to_be_confirmed = Utils.castView(view, R.id.ll_to_be_confirmed, "field 'll_to_be_confirmed'", LinearLayout.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_to_be_confirmed_line = Utils.findRequiredViewAsType(source, R.id.tv_to_be_confirmed_line, "field 'tv_to_be_confirmed_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_received, "field 'll_to_be_received' and method 'onClick'");
    target.ll_to_be_received = Utils.castView(view, R.id.ll_to_be_received, "field 'll_to_be_received'", LinearLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_to_be_received_line = Utils.findRequiredViewAsType(source, R.id.tv_to_be_received_line, "field 'tv_to_be_received_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_received, "field 'll_goods_received' and method 'onClick'");
    target.ll_goods_received = Utils.castView(view, R.id.ll_goods_received, "field 'll_goods_received'", LinearLayout.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_received_line = Utils.findRequiredViewAsType(source, R.id.tv_goods_received_line, "field 'tv_goods_received_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancelled, "field 'll_cancelled' and method 'onClick'");
    target.ll_cancelled = Utils.castView(view, R.id.ll_cancelled, "field 'll_cancelled'", LinearLayout.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cancelled_line = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_line, "field 'tv_cancelled_line'", TextView.class);
    // The pager is the last required view. If any lookup above throws, the fields after it stay
    // unset.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_book_mall, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivityZB target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null and must not be used.
    target.rl_back = null;
    target.tv_title = null;
    target.ll_all = null;
    target.tv_all_line = null;
    target.ll_to_be_confirmed = null;
    target.tv_to_be_confirmed_line = null;
    target.ll_to_be_received = null;
    target.tv_to_be_received_line = null;
    target.ll_goods_received = null;
    target.tv_goods_received_line = null;
    target.ll_cancelled = null;
    target.tv_cancelled_line = null;
    target.viewPager = null;

    // Removing each listener drops the click handler's reference back to target. Nulling the field
    // then releases the view itself.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
  }
}
