/*
 * Connects UserInfoActivityJP's annotated fields and click handler to its layout. The constructor
 * finds each view by id, casts it into the matching field, and routes rl_back and tv_logout clicks
 * to target.onClick. unbind undoes all of this, and may run only once.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class UserInfoActivityJP_ViewBinding implements Unbinder {
  private UserInfoActivityJP target;

  private View rlBackView;
  private View tv_logoutView;

  @UiThread
  public UserInfoActivityJP_ViewBinding(UserInfoActivityJP target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivityJP_ViewBinding(final UserInfoActivityJP target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // Kept so unbind can later detach the listener from this exact view.
    rlBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);

    target.tv_phone = Utils
            .findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);

    target.tv_contacts = Utils
        .findRequiredViewAsType(source, R.id.tv_contacts, "field 'tv_contacts'", TextView.class);

    target.tv_mailbox = Utils
            .findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tv_mailbox'", TextView.class);

    target.tv_corporate_name = Utils
            .findRequiredViewAsType(source, R.id.tv_corporate_name, "field 'tv_corporate_name'", TextView.class);

    target.tv_company_address = Utils
            .findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);

    // tv_logout has no field in the activity, only a click binding, so the view is held here
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tv_logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivityJP target = this.target;
    // A second unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_userid = null;
    target.tv_phone = null;
    target.tv_contacts = null;
    target.tv_mailbox = null;
    target.tv_corporate_name = null;
    target.tv_company_address = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tv_logoutView.setOnClickListener(null);
    tv_logoutView = null;
  }
}
