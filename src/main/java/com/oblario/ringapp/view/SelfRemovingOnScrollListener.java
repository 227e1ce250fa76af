package com.oblario.ringapp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * A scroll listener that takes itself off its list once the list comes to rest, so that two
 * lists scrolled together unlink when a drag or fling ends.
 */
public class SelfRemovingOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this);
        }
    }
}
