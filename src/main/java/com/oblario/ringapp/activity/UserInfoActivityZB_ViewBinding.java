/*
 * Connects the view fields of UserInfoActivityZB to the views in its layout and sends taps on
 * eight rows to the activity's onClick. The constructor looks up each id under the source view and
 * assigns the view to the matching activity field. For each tappable row it also keeps its own
 * reference and attaches a debouncing listener that calls target.onClick. unbind undoes all of
 * this: it clears the fields and the listeners, and it may run only once, after the constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivityZB_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private UserInfoActivityZB target;

  /**
   * Tappable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View rlBackView;
  private View rlHeadView;
  private View rlNickNameView;
  private View rlSignatureView;
  private View rlGenderView;
  private View rlEmailView;
  private View rlUpdatepwdView;
  private View rlUpdateAddressView;

  @UiThread
  public UserInfoActivityZB_ViewBinding(UserInfoActivityZB target) {
    // Uses the window's decor view as the search root, so every bound id may sit anywhere in the
    // window. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivityZB_ViewBinding(final UserInfoActivityZB target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent. A
    // layout that lacks any bound id therefore fails here, not later through a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    // castView checks the type, so a view with this id that is not a RelativeLayout also throws.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat taps. Every tappable row goes to the same
    // onClick, which must tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head' and method 'onClick'");
    target.rl_head = Utils.castView(view, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    // The user id row and its text are bound without a listener, so taps on them reach no handler
    // from this binding.
    target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rl_nick_name' and method 'onClick'");
    target.rl_nick_name = Utils.castView(view, R.id.rl_nick_name, "field 'rl_nick_name'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_signature, "field 'rl_signature' and method 'onClick'");
    target.rl_signature = Utils.castView(view, R.id.rl_signature, "field 'rl_signature'", RelativeLayout.class);
    rlSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onClick'");
    target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rl_email' and method 'onClick'");
    target.rl_email = Utils.castView(view, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
    rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_updatepwd, "field 'rl_updatepwd' and method 'onClick'");
    target.rl_updatepwd = Utils.castView(view, R.id.rl_updatepwd, "field 'rl_updatepwd'", RelativeLayout.class);
    rlUpdatepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row is the last tappable view and, unlike the other rows, has no text field
    // bound with it.
    view = Utils.findRequiredView(source, R.id.rl_update_address, "field 'rl_update_address' and method 'onClick'");
    target.rl_update_address = Utils.castView(view, R.id.rl_update_address, "field 'rl_update_address'", RelativeLayout.class);
    rlUpdateAddressView = view;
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
    UserInfoActivityZB target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, so the activity no longer holds these views
    // once it is unbound.
    target.rl_back = null;
    target.tv_title = null;
    target.rl_head = null;
    target.iv_head = null;
    target.rl_userid = null;
    target.tv_userid = null;
    target.rl_nick_name = null;
    target.tv_name = null;
    target.rl_signature = null;
    target.tv_signature = null;
    target.rl_gender = null;
    target.tv_gender = null;
    target.rl_email = null;
    target.tv_email = null;
    target.rl_updatepwd = null;
    target.rl_update_address = null;

    // Listeners are removed through the references kept in this class, because the activity fields
    // were nulled above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlSignatureView.setOnClickListener(null);
    rlSignatureView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;
    rlUpdatepwdView.setOnClickListener(null);
    rlUpdatepwdView = null;
    rlUpdateAddressView.setOnClickListener(null);
    rlUpdateAddressView = null;
  }
}
