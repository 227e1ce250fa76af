/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (2.x API), which no registry serves:
 * only what this app calls, written from its callers. The app's holders subclass it and find
 * their own views.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
