/*
 * A RelativeLayout holding a ViewPager that fills it and a row of indicator dots pinned to its
 * bottom. init installs an adapter that builds each page from a new holder bound to the item at
 * that position. setPageIndicator fills the dot row with one ImageView per item, and each page
 * change redraws the dots through showIndicator. The setters return this so calls can be chained,
 * and init reapplies the dot images chosen earlier to the new data.
 */
package com.oblario.ringapp.widget.zviewpagerlib;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

//滑动组件：每页由Holder创建并更新，底部为页码指示点
public class DecoratorLayout<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private ViewPager viewPager;
    private LinearLayout indicator;
    private List<?> datas = new ArrayList<>();
    private HolderCreator holderCreator;
    private OnItemClickListener onItemClickListener;
    private int[] pageIndicatorId;

    public DecoratorLayout(Context context) {
        this(context, null);
    }

    public DecoratorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Margins are raw pixels, not dp: 20 px at the sides and at the bottom.
        lp.setMargins(20, 0, 20, 20);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    //设置每页的Holder和数据
    public DecoratorLayout<T> init(HolderCreator holderCreator, List<?> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return DecoratorLayout.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each position gets a new holder and view, and nothing is reused; destroyItem
                // removes the view, so a page that comes back is built and bound again.
                Holder holder = (Holder) DecoratorLayout.this.holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, DecoratorLayout.this.datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Reports the position captured when the page was built. The listener
                            // field is read at click time, so a listener set after init still
                            // receives clicks.
                            onItemClickListener.onItemClickListener(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Dots made before init were counted from the empty starting list; rebuilding them here
        // sizes the row to the new data.
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId[0], pageIndicatorId[1]);
        }
        return this;
    }

    //页码指示点：选中和未选中的图片
    public DecoratorLayout<T> setPageIndicator(int focusedRes, int unfocusedRes) {
        pageIndicatorId = new int[]{focusedRes, unfocusedRes};
        indicator.removeAllViews();
        // One dot per item at the time of the call; later changes to the data do not resize the
        // row until this runs again.
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(5, 0, 5, 0);
            indicator.addView(point);
        }
        // Marks the current page at once, since onPageSelected fires only when the page changes.
        showIndicator(viewPager.getCurrentItem());
        return this;
    }

    public DecoratorLayout<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Passing 0 removes a rule, so the two alignments not chosen are cleared; switching from
        // RIGHT to LEFT leaves only the left rule.
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicator.setLayoutParams(lp);
        return this;
    }

    public DecoratorLayout<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private void showIndicator(int position) {
        // The row has no children until setPageIndicator runs, and that method stores the images
        // before adding dots, so the array is never read here while it is null.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == position ? pageIndicatorId[0] : pageIndicatorId[1]);
        }
    }

    //释放：不再响应点击和翻页
    public void destory() {
        // Only the click listener and the page listeners are dropped; the adapter and its views
        // stay in place.
        onItemClickListener = null;
        viewPager.clearOnPageChangeListeners();
    }
}
