/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (2.x API), which no registry serves:
 * only what this app calls, written from its callers. It inflates one row layout, creates the
 * caller's holder subclass, binds rows through convert(), and pages: with a load-more listener a
 * footer row follows the data; binding it asks for the next page until loadMoreEnd(). After
 * loadMoreFail() a tap on the footer asks again.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    private static final int FOOTER = 0x10000111;
    private static final int IDLE = 0, LOADING = 1, END = 2, FAIL = 3;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> mData;
    private RequestLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private int loadMoreState = IDLE;
    private boolean endGone;
    private boolean animate;
    private int lastAnimated = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The adapter shows this list itself from now on; paging starts again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreState = IDLE;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    /** Appends the rows to the list the adapter shows. */
    public void addData(Collection<? extends T> newData) {
        // Redraws the whole list, where the library announces only the inserted range through
        // notifyItemRangeInserted.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        this.recyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        notifyDataSetChanged();
    }

    /** The page asked for has come: the footer may ask for the next one. */
    public void loadMoreComplete() {
        loadMoreState = IDLE;
        notifyDataSetChanged();
    }

    /** No more pages: the footer says so, or goes when gone is true. */
    public void loadMoreEnd(boolean gone) {
        loadMoreState = END;
        endGone = gone;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** The page asked for failed: the footer says so until it is tapped. */
    public void loadMoreFail() {
        loadMoreState = FAIL;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Rows fade in as they are first shown. */
    public void openLoadAnimation(int animationType) {
        // Any type but ALPHAIN turns animation off in this stub, where the library plays its scale
        // and slide animations for the other types.
        animate = animationType == ALPHAIN;
    }

    private boolean hasFooter() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty()
                && !(loadMoreState == END && endGone);
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? FOOTER : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            // The footer is a plain centred TextView with fixed texts and pixel padding, where the
            // library inflates its LoadMoreView layout.
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreState == FAIL) {
                        loadMoreState = IDLE;
                        notifyDataSetChanged();
                    }
                }
            });
            return createHolder(footer, true);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = createHolder(view, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == FOOTER) {
            TextView footer = (TextView) holder.itemView;
            footer.setText(loadMoreState == END ? "没有更多数据"
                    : loadMoreState == FAIL ? "加载失败，点击重试" : "加载中...");
            if (loadMoreState == IDLE) {
                loadMoreState = LOADING;
                Runnable request = new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMoreRequested();
                    }
                };
                if (recyclerView != null) {
                    recyclerView.post(request);
                } else {
                    holder.itemView.post(request);
                }
            }
            return;
        }
        convert(holder, mData.get(position));
        if (animate && position > lastAnimated) {
            lastAnimated = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    /** The caller's holder class: a nested, inner or plain subclass taking the row view. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view, boolean footer) {
        Class<?> holderClass = BaseViewHolder.class;
        if (!footer) {
            Type type = getClass().getGenericSuperclass();
            while (!(type instanceof ParameterizedType)) {
                type = ((Class<?>) type).getGenericSuperclass();
            }
            Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (holderType instanceof Class) {
                holderClass = (Class<?>) holderType;
            }
        }
        try {
            for (Constructor<?> c : holderClass.getDeclaredConstructors()) {
                c.setAccessible(true);
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 1 && params[0].isAssignableFrom(View.class)) {
                    return (K) c.newInstance(view);
                }
                if (params.length == 2 && params[1].isAssignableFrom(View.class)) {
                    return (K) c.newInstance(this, view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass, e);
        }
        // With neither a (View) nor an (outer, View) constructor this stub throws, where the
        // library falls back to a plain BaseViewHolder.
        throw new IllegalStateException("no (View) constructor in " + holderClass);
    }
}
