/*
 * Connects MyFragment's annotated fields to views found by id in the inflated layout and later
 * undoes it. The constructor resolves every id from the source view, casts each one to its field
 * type and assigns it on the target. The twelve clickable views get a listener that forwards to
 * target.onClick, and each of those views is also kept in a private field of this class. unbind,
 * which may run only once, nulls the seventeen target fields and uses the kept views to remove
 * their listeners.
 */
package com.oblario.ringapp.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private MyFragment target;

  /**
   * Views kept only so unbind can remove their click listeners; the five text views get no
   * listener and are not kept.
   */
  private View ivHeadView;
  private View rlMyOrderView;
  private View llToBeConfirmedView;
  private View llToBeReceivedView;
  private View llReceivedView;
  private View llCancelledView;
  private View rlCardBagView;
  private View rlInformationEventView;
  private View rlOpinionView;
  private View rlHelpView;
  private View rlAboutUsView;
  private View rlSettingView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong class makes the Utils lookups
   * throw, so the layout and the field types have to match.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a second tap that comes before the first has finished, so a
    // double tap opens one screen; every clickable view uses the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Text views need no listener, so the lookup and the cast are combined in one call and the
    // view is not kept here.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rl_my_order' and method 'onClick'");
    target.rl_my_order = Utils.castView(view, R.id.rl_my_order, "field 'rl_my_order'", RelativeLayout.class);
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_be_confirmed, "field 'll_to_be_confirmed' and method 'onClick'");
    target.ll_to_be_confirmed = Utils.castView(view, R.id.ll_to_be_confirmed, "field 'll_to_be_confirmed'", LinearLayout.class);
    llToBeConfirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_to_be_confirmed_number = Utils.findRequiredViewAsType(source, R.id.tv_to_be_confirmed_number, "field 'tv_to_be_confirmed_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_received, "field 'll_to_be_received' and method 'onClick'");
    target.ll_to_be_received = Utils.castView(view, R.id.ll_to_be_received, "field 'll_to_be_received'", LinearLayout.class);
    llToBeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_to_be_received_number = Utils.findRequiredViewAsType(source, R.id.tv_to_be_received_number, "field 'tv_to_be_received_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_received, "field 'll_received' and method 'onClick'");
    target.ll_received = Utils.castView(view, R.id.ll_received, "field 'll_received'", LinearLayout.class);
    llReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_received_number = Utils.findRequiredViewAsType(source, R.id.tv_received_number, "field 'tv_received_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancelled, "field 'll_cancelled' and method 'onClick'");
    target.ll_cancelled = Utils.castView(view, R.id.ll_cancelled, "field 'll_cancelled'", LinearLayout.class);
    llCancelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_cancelled_number = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_number, "field 'tv_cancelled_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_bag, "field 'rl_card_bag' and method 'onClick'");
    target.rl_card_bag = Utils.castView(view, R.id.rl_card_bag, "field 'rl_card_bag'", RelativeLayout.class);
    rlCardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_information_event, "field 'rl_information_event' and method 'onClick'");
    target.rl_information_event = Utils.castView(view, R.id.rl_information_event, "field 'rl_information_event'", RelativeLayout.class);
    rlInformationEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opinion, "field 'rl_opinion' and method 'onClick'");
    target.rl_opinion = Utils.castView(view, R.id.rl_opinion, "field 'rl_opinion'", RelativeLayout.class);
    rlOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rl_help' and method 'onClick'");
    target.rl_help = Utils.castView(view, R.id.rl_help, "field 'rl_help'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rl_about_us' and method 'onClick'");
    target.rl_about_us = Utils.castView(view, R.id.rl_about_us, "field 'rl_about_us'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Call when the fragment's view goes away; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment object
    // lives on.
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
    target.rl_card_bag = null;
    target.rl_information_event = null;
    target.rl_opinion = null;
    target.rl_help = null;
    target.rl_about_us = null;
    target.rl_setting = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable; the kept references are then dropped too.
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
    rlCardBagView.setOnClickListener(null);
    rlCardBagView = null;
    rlInformationEventView.setOnClickListener(null);
    rlInformationEventView = null;
    rlOpinionView.setOnClickListener(null);
    rlOpinionView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
