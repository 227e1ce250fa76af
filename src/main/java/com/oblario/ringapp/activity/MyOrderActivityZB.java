/*
 * Shows an order screen with five pages in a ViewPager, each a MyOrderFragmentZB built from a
 * different string argument, above five tabs whose underline marks the current page. show starts
 * the activity and stores the requested page in a static field, which initview applies to the
 * pager. Tab taps and swipes both go through setTxtColor, so the underline tracks the page either
 * way. This screen makes no network request of its own.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.fragment.MyOrderFragmentZB;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivityZB extends BaseActivity implements View.OnClickListener {

    /**
     * The underlines map to pages 0 to 4 in the order all, to be confirmed, to be received, goods
     * received, cancelled. onClick and setTxtColor use the same order.
     */
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_all_line) TextView tv_all_line;
    @BindView(R.id.tv_to_be_confirmed_line) TextView tv_to_be_confirmed_line;
    @BindView(R.id.tv_to_be_received_line) TextView tv_to_be_received_line;
    @BindView(R.id.tv_goods_received_line) TextView tv_goods_received_line;
    @BindView(R.id.tv_cancelled_line) TextView tv_cancelled_line;
    @BindView(R.id.ll_all) LinearLayout ll_all;
    @BindView(R.id.ll_to_be_confirmed) LinearLayout ll_to_be_confirmed;
    @BindView(R.id.ll_to_be_received) LinearLayout ll_to_be_received;
    @BindView(R.id.ll_goods_received) LinearLayout ll_goods_received;
    @BindView(R.id.ll_cancelled) LinearLayout ll_cancelled;
    @BindView(R.id.rl_back) RelativeLayout rl_back;
    @BindView(R.id.vp_book_mall) ViewPager viewPager;

    /**
     * Static, so every instance shares it. show writes it and initview reads it. No range check is
     * made here.
     */
    private static int index;
    /**
     * Fragments in page order. The adapter reads this list, so it must be filled before initview.
     */
    private List<Fragment> list;

    /**
     * startActivity only queues the launch, so initview in the new screen reads index after this
     * assignment.
     */
    public static void show(Context context, int type){
        context.startActivity(new Intent(context, MyOrderActivityZB.class));
        index = type;
    }

    @Override protected int getContentView() {
        return R.layout.lay_my_order_zb;
    }

    /**
     * Page 0 gets "0" and pages 1 to 4 get status text strings, in the same order as the tabs.
     * Changing this order without changing onClick and setTxtColor would put the underline under
     * the wrong tab.
     */
    @Override protected void initWidget() {
        super.initWidget();
        tv_title.setText("我的订单");
        list = new ArrayList<>();
        MyOrderFragmentZB frag1 = MyOrderFragmentZB.getInstance("0");
        MyOrderFragmentZB frag2 = MyOrderFragmentZB.getInstance("待确认");
        MyOrderFragmentZB frag3 = MyOrderFragmentZB.getInstance("待收货");
        MyOrderFragmentZB frag4 = MyOrderFragmentZB.getInstance("已收货");
        MyOrderFragmentZB frag5 = MyOrderFragmentZB.getInstance("已取消");
        list.add(frag1);
        list.add(frag2);
        list.add(frag3);
        list.add(frag4);
        list.add(frag5);

        initview();
    }

    private void initview() {
        //创建fragment的适配器
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public int getCount() {
                return list.size();
            }

            @Override public Fragment getItem(int position) {
                return list.get(position);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // Swipes arrive here, so the underline moves even when no tab was tapped.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                setTxtColor(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        // For example, show(context, 4) opens the last page, built with "已取消".
        viewPager.setCurrentItem(index);
    }

    /**
     * A tab sets the underline and then moves the pager. If the page changes, onPageSelected sets
     * the same underline again. rl_back closes the screen.
     */
    @OnClick({R.id.rl_back, R.id.ll_all, R.id.ll_to_be_confirmed, R.id.ll_to_be_received, R.id.ll_goods_received, R.id.ll_cancelled}) @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_all:
                setTxtColor(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_to_be_confirmed:
                setTxtColor(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_to_be_received:
                setTxtColor(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_goods_received:
                setTxtColor(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.ll_cancelled:
                setTxtColor(4);
                viewPager.setCurrentItem(4);
                break;
        }
    }

    /**
     * Hides all five underlines, then shows only the one for page i. For example, i = 3 leaves
     * only tv_goods_received_line visible. An i outside 0 to 4 leaves every underline hidden.
     */
    private void setTxtColor(int i){
        tv_all_line.setVisibility(View.GONE);
        tv_to_be_confirmed_line.setVisibility(View.GONE);
        tv_to_be_received_line.setVisibility(View.GONE);
        tv_goods_received_line.setVisibility(View.GONE);
        tv_cancelled_line.setVisibility(View.GONE);
        switch (i){
            case 0:
                tv_all_line.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_to_be_confirmed_line.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_to_be_received_line.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_goods_received_line.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_cancelled_line.setVisibility(View.VISIBLE);
                break;
        }
    }
}
