/*
 * Binds CertificateActivity's views: the constructor finds each view in the given root, casts it
 * and stores it in the matching activity field, and gives the five tappable views listeners that
 * forward to target.onClick. unbind reverses this by nulling the fields and detaching those
 * listeners. The binding must be built after the activity's layout is set, and unbind may run only
 * once.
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

public class CertificateActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private CertificateActivity target;

  /**
   * Each tappable view is also kept here so unbind can remove its listener even after the
   * activity's field has been nulled.
   */
  private View rlBackView;

  private View tvGiaView;

  private View tvIgiView;

  private View tvQueryView;

  private View tvWebsiteQueryView;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Searches from the window's decor view, so the content layout must already be set, otherwise
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, and castView checks
    // the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick, so a double tap
    // on query does not start HtmlActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gia, "field 'tv_gia' and method 'onClick'");
    target.tv_gia = Utils.castView(view, R.id.tv_gia, "field 'tv_gia'", TextView.class);
    tvGiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_igi, "field 'tv_igi' and method 'onClick'");
    target.tv_igi = Utils.castView(view, R.id.tv_igi, "field 'tv_igi'", TextView.class);
    tvIgiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_certificate_number = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'et_certificate_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'onClick'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_website_query, "field 'tv_website_query' and method 'onClick'");
    target.tv_website_query = Utils.castView(view, R.id.tv_website_query, "field 'tv_website_query'", TextView.class);
    tvWebsiteQueryView = view;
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
    CertificateActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_gia = null;
    target.tv_igi = null;
    target.et_certificate_number = null;
    target.tv_query = null;
    target.tv_website_query = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvGiaView.setOnClickListener(null);
    tvGiaView = null;
    tvIgiView.setOnClickListener(null);
    tvIgiView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvWebsiteQueryView.setOnClickListener(null);
    tvWebsiteQueryView = null;
  }
}
