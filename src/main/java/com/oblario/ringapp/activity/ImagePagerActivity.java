/*
 * Shows images full screen. show() packs a URL list and a start index into an Intent, and
 * initWidget() reads them back. It then builds a ViewPager whose pages are ImageViews filled by
 * Glide, and keeps an "n/total" label in step with the selected page. The adapter and the page
 * listener both read the one list taken from the intent, so the count and the label always agree.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through remote images, starting at the given one; a tap closes it.
 */
public class ImagePagerActivity extends BaseActivity {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";
    ViewPager viewPager;
    TextView tv_indicator;

    /**
     * The list is copied into a new ArrayList because putStringArrayListExtra takes that type; a
     * null list throws NullPointerException here, before any activity starts.
     */
    public static void show(Context context, List<String> urls, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Declared final so the anonymous adapter and page listener below can capture it.
        final List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tv_indicator = (TextView) findViewById(R.id.tv_indicator);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so a view
                // matches only its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a fresh ImageView, and a tap anywhere on it finishes the
                // activity.
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide.with(activity) ties the load to this activity's lifecycle, so pending
                // loads stop when the activity is destroyed.
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This removes the view that instantiateItem added; the pager keeps only nearby
                // pages, so pages are created and dropped as the user swipes.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position starts at zero, so the third of five pages shows "3/5".
                tv_indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // Starting on the page that is already current (index 0) is no page change, so no
        // onPageSelected call sets the label; the next line sets it directly, e.g. index 2 of 5
        // gives "3/5".
        viewPager.setCurrentItem(index);
        tv_indicator.setText((index + 1) + "/" + urls.size());
    }
}
