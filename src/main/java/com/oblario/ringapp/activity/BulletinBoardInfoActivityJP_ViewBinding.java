/*
 * Connects BulletinBoardInfoActivityJP to its layout. It finds the back row and five text views,
 * stores them in the activity's fields, and sends back-row clicks to the activity's onClick. The
 * constructor does all the binding, and unbind clears the fields and the listener, and works only
 * once per binding.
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

public class BulletinBoardInfoActivityJP_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null so a second call can be detected.
   */
  private BulletinBoardInfoActivityJP target;

  /**
   * Saved so unbind can remove the click listener after the activity's rl_back field has been set
   * to null.
   */
  private View rlBackView;

  @UiThread
  public BulletinBoardInfoActivityJP_ViewBinding(BulletinBoardInfoActivityJP target) {
    // The root is the window's decor view, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulletinBoardInfoActivityJP_ViewBinding(final BulletinBoardInfoActivityJP target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with this description naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Repeated quick taps are debounced, so the activity's onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five text views have no handlers and are found and cast in one call each.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_cn = Utils.findRequiredViewAsType(source, R.id.tv_title_cn, "field 'tv_title_cn'", TextView.class);
    target.tv_content_cn = Utils.findRequiredViewAsType(source, R.id.tv_content_cn, "field 'tv_content_cn'", TextView.class);
    target.tv_title_eh = Utils.findRequiredViewAsType(source, R.id.tv_title_eh, "field 'tv_title_eh'", TextView.class);
    target.tv_content_eh = Utils.findRequiredViewAsType(source, R.id.tv_content_eh, "field 'tv_content_eh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinBoardInfoActivityJP target = this.target;
    // A binding that was already unbound throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_title_cn = null;
    target.tv_content_cn = null;
    target.tv_title_eh = null;
    target.tv_content_eh = null;

    // The listener comes off through the saved view reference, since the activity's field is
    // already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
