/*
 * Binds RingActivity's views. The constructor looks up each required view by id in the source root
 * and casts it into one of the activity's ten fields. For the seven clickable views it also keeps
 * the View and installs a listener that forwards to target.onClick. unbind() undoes this in a
 * fixed order: it marks the binding cleared, nulls the activity fields, then detaches the stored
 * listeners. It must be called at most once.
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

public class RingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; it becomes null after unbind, which marks
   * the binding as cleared.
   */
  private RingActivity target;

  /**
   * The clickable views are kept apart from the activity fields so unbind() can still detach their
   * listeners after those fields are nulled.
   */
  private View view2131296677;

  private View view2131297172;

  private View view2131297117;

  private View view2131296843;

  private View view2131297180;

  private View view2131297140;

  private View view2131297142;

  @UiThread
  public RingActivity_ViewBinding(RingActivity target) {
    // The window's decor view is the lookup root, so every id below must exist in the layout the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingActivity_ViewBinding(final RingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, with the given description, when the id is missing or the view has
    // another type, so a layout change fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View is both stored for
    // unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131296677 = view;
    // All seven listeners call the one target.onClick, which must tell the views apart by their
    // id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_style, "field 'tv_new_style' and method 'onClick'");
    target.tv_new_style = Utils.castView(view, R.id.tv_new_style, "field 'tv_new_style'", TextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_best_seller, "field 'tv_best_seller' and method 'onClick'");
    target.tv_best_seller = Utils.castView(view, R.id.tv_best_seller, "field 'tv_best_seller'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seiko, "field 'tv_seiko' and method 'onClick'");
    target.tv_seiko = Utils.castView(view, R.id.tv_seiko, "field 'tv_seiko'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tv_plus' and method 'onClick'");
    target.tv_plus = Utils.castView(view, R.id.tv_plus, "field 'tv_plus'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onClick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    view2131297142 = view;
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
    RingActivity target = this.target;
    // A second unbind() throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step so that a repeated call always hits the check
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a destroyed
    // layout.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tv_title = null;
    target.rl_back = null;
    target.tv_right_text = null;
    target.tv_new_style = null;
    target.tv_best_seller = null;
    target.tv_seiko = null;
    target.tv_plus = null;
    target.tv_price = null;

    // The stored views lose their listeners; each listener captures target, so otherwise the views
    // would keep reaching the activity.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}
