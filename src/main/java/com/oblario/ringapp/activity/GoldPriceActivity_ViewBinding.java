/*
 * Connects GoldPriceActivity's back button, title and list view to its fields, and sends clicks on
 * the back button to onClick. unbind nulls the three fields and removes that click listener. A
 * second call to unbind throws.
 */
package com.oblario.ringapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblario.ringapp.R;

public class GoldPriceActivity_ViewBinding implements Unbinder {
    private GoldPriceActivity target;

    /**
     * Holds the rl_back view so unbind can detach its listener.
     */
    private View view2131296677;

    @UiThread
    public GoldPriceActivity_ViewBinding(GoldPriceActivity target) {
      // Searches from the window's decor view, so the layout must already be set.
      this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldPriceActivity_ViewBinding(final GoldPriceActivity target, View source) {
      this.target = target;

      View view;
      view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
      target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
      view2131296677 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      // The field is named mRecyclerView but is bound to the rv_list id.
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      GoldPriceActivity target = this.target;
      // Refuses to unbind twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rl_back = null;
      target.tv_title = null;
      target.mRecyclerView = null;

      view2131296677.setOnClickListener(null);
      view2131296677 = null;
    }
  }
