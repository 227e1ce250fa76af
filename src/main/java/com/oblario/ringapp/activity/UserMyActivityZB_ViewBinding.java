/*
 * Connects the view fields of UserMyActivityZB to its layout and sends taps on eight views to the
 * activity's onClick. These are the back button, the avatar, My orders, the four order-state tiles
 * and settings. The constructor looks up each id under the source view and assigns the view to the
 * activity. For each tappable view it also keeps its own reference and installs a debouncing
 * listener. unbind clears those fields, removes the listeners, and throws if it is called a second
 * time.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMyActivityZB_ViewBinding implements Unbinder {
  /**
   * The bound activity. Nulling it in unbind marks the binding as released.
   */
  private UserMyActivityZB target;

  /**
   * References to the eight tappable views, held so unbind can detach their listeners once the
   * activity's fields are gone.
   */
  private View rlBackView;
  private View ivHeadView;
  private View rlMyOrderView;
  private View llToBeConfirmedView;
  private View llToBeReceivedView;
  private View llReceivedView;
  private View llCancelledView;
  private View rlSettingView;

  @UiThread
  public UserMyActivityZB_ViewBinding(UserMyActivityZB target) {
    // Searches the whole window's decor view, so it needs the content view in place first. A
    // missing id throws IllegalStateException from the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMyActivityZB_ViewBinding(final UserMyActivityZB target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if this required view is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Repeated fast taps are debounced before they reach onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is both an image field and a tap target, so castView requires it to be a
    // CircleImageView or throws.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user name and the four count badges get no listeners. The activity writes to them in
    // showInfo and dataH.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rl_my_order' and method 'onClick'");
    target.rl_my_order = Utils.castView(view, R.id.rl_my_order, "field 'rl_my_order'", RelativeLayout.class);
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each order-state tile is bound just before its count badge: the tile takes taps and the
    // badge only displays.
    view = Utils.findRequiredView(source, R.id.ll_to_be_confirmed, "field 'll_to_be_confirmed' and method 'onClick'");
    target.ll_to_be_confirmed = Utils.castView(view, R.id.ll_to_be_confirmed, "field 'll_to_be_confirmed'", LinearLayout.class);
    llToBeConfirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_to_be_confirmed_number = Utils.findRequiredViewAsType(source, R.id.tv_to_be_confirmed_number, "field 'tv_to_be_confirmed_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_received, "field 'll_to_be_received' and method 'onClick'");
    target.ll_to_be_received = Utils.castView(view, R.id.ll_to_be_received, "field 'll_to_be_received'", LinearLayout.class);
    llToBeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_to_be_received_number = Utils.findRequiredViewAsType(source, R.id.tv_to_be_received_number, "field 'tv_to_be_received_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_received, "field 'll_received' and method 'onClick'");
    target.ll_received = Utils.castView(view, R.id.ll_received, "field 'll_received'", LinearLayout.class);
    llReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_received_number = Utils.findRequiredViewAsType(source, R.id.tv_received_number, "field 'tv_received_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancelled, "field 'll_cancelled' and method 'onClick'");
    target.ll_cancelled = Utils.castView(view, R.id.ll_cancelled, "field 'll_cancelled'", LinearLayout.class);
    llCancelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cancelled_number = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_number, "field 'tv_cancelled_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    rlSettingView = view;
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
    UserMyActivityZB target = this.target;
    // Guards against a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's hold on its views. Any later access to these fields from the activity
    // would see null.
    target.rl_back = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.rl_my_order = null;
    target.ll_to_be_confirmed = null;
    target.tv_to_be_confirmed_number = null;
    target.ll_to_be_received = null;
    target.tv_to_be_received_number = null;
    target.ll_received = null;
    target.tv_received_number = null;
    target.ll_cancelled = null;
    target.tv_cancelled_number = null;
    target.rl_setting = null;

    // Detaches the listeners through the kept references, because the activity fields above are
    // already cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    llToBeConfirmedView.setOnClickListener(null);
    llToBeConfirmedView = null;
    llToBeReceivedView.setOnClickListener(null);
    llToBeReceivedView = null;
    llReceivedView.setOnClickListener(null);
    llReceivedView = null;
    llCancelledView.setOnClickListener(null);
    llCancelledView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
