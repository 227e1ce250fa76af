/*
 * Connects AddressEditActivity to its layout. It finds eight views by id, stores them in the
 * activity's fields, and sends clicks on the back row, the area text and the save text to the
 * activity's onClick. The constructor does all the binding at once. unbind clears the fields and
 * listeners, and it can run only once for each binding object.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddressEditActivity target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after it
   * has nulled the activity's own fields.
   */
  private View rlBackView;

  private View tvAddressAreaView;

  private View tvSaveView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The window's decor view is the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler is found and cast in a single call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_consignee_name = Utils.findRequiredViewAsType(source, R.id.et_consignee_name, "field 'et_consignee_name'", EditText.class);
    target.et_consignee_phone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'et_consignee_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tv_address_area' and method 'onClick'");
    target.tv_address_area = Utils.castView(view, R.id.tv_address_area, "field 'tv_address_area'", TextView.class);
    tvAddressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_consignee_address_info = Utils.findRequiredViewAsType(source, R.id.et_consignee_address_info, "field 'et_consignee_address_info'", EditText.class);
    target.ck_default = Utils.findRequiredViewAsType(source, R.id.ck_default, "field 'ck_default'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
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
    AddressEditActivity target = this.target;
    // Clearing target first makes any second call fail here rather than hit the null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.et_consignee_name = null;
    target.et_consignee_phone = null;
    target.tv_address_area = null;
    target.et_consignee_address_info = null;
    target.ck_default = null;
    target.tv_save = null;

    // Listeners are removed through the saved views, because the activity's matching fields were
    // already set to null above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAddressAreaView.setOnClickListener(null);
    tvAddressAreaView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
