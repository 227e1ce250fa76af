/*
 * Connects BulletinBoardActivityJP to its layout. It finds the back row, the title, the refresh
 * layout and the list, and sends back-row clicks to the activity's onClick. The constructor binds
 * everything at once, and unbind undoes it a single time.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class BulletinBoardActivityJP_ViewBinding implements Unbinder {
  private BulletinBoardActivityJP target;

  private View rlBackView;

  @UiThread
  public BulletinBoardActivityJP_ViewBinding(BulletinBoardActivityJP target) {
    // Using the decor view as the root lets every id be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulletinBoardActivityJP_ViewBinding(final BulletinBoardActivityJP target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Fast repeated taps on the back row are debounced, so finish is requested once for a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no click handler and are found and cast in one call each.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinBoardActivityJP target = this.target;
    // Nulling target first marks the binding as spent, so a repeated unbind throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The listener is removed through the saved view, because the activity's field was already set
    // to null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
