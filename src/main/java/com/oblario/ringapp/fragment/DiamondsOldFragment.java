/*
 * Shows two filter pages in a ViewPager with two tab texts: DiamondWhiteSelectFragment at index 0
 * and DiamondColorSelectFragment at index 1. initWidget creates both pages and hands them to a
 * FragmentPagerAdapter. Tapping a tab only moves the pager, and the pager's page-change callback
 * then restyles the tabs through setTxtColor so the selected one stands out.
 */
package com.oblario.ringapp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DiamondsOldFragment extends BaseFragment implements View.OnClickListener {

    private List<Fragment> list;

    @BindView(R.id.vp_diamonds)
    ViewPager viewPager;

    @BindView(R.id.tv_white_diamonds)
    TextView tv_white_diamonds;
    @BindView(R.id.tv_color_diamonds)
    TextView tv_color_diamonds;
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        //白钻和彩钻筛选
        DiamondWhiteSelectFragment diamondWhiteSelectFragment = new DiamondWhiteSelectFragment();
        DiamondColorSelectFragment diamondColorSelectFragment = new DiamondColorSelectFragment();

        list = new ArrayList<>();
        list.add(diamondWhiteSelectFragment);
        list.add(diamondColorSelectFragment);
        // initview must run after list is filled, because the adapter reads it for getCount and
        // getItem.
        initview();
    }

    private void initview() {
        // The child fragment manager ties the pages to this fragment. The adapter calls getItem
        // only for pages the manager has not created yet.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int arg0) {

                return list.get(arg0);
            }

            @Override
            public int getCount() {
                return list.size();
            }};

        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                setTxtColor(arg0);
            }
        });
    }

    @Override
    @OnClick({ R.id.tv_color_diamonds,R.id.tv_white_diamonds })
    public void onClick(View v) {
        // Moving to a different page fires onPageSelected, which updates the tab colors. Tapping
        // the tab already shown changes nothing.
        switch (v.getId()) {
            case R.id.tv_white_diamonds:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_color_diamonds:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void setTxtColor(int arg0) {

        // Both tabs are first reset to green text on an outline, and then only the selected one
        // gets white text on green, so the previously selected tab loses its highlight. For
        // example, with arg0 = 1 the white tab stays green on outline and the color tab turns
        // white on bg_green_right_shape_green.
        tv_white_diamonds.setTextColor(getResources().getColor(R.color.mediumseagreen));
        tv_white_diamonds.setBackgroundResource(R.drawable.bg_white_left_shape_green);
        tv_color_diamonds.setTextColor(getResources().getColor(R.color.mediumseagreen));
        tv_color_diamonds.setBackgroundResource(R.drawable.bg_white_right_shape_green);
        switch (arg0) {
            case 0:
                tv_white_diamonds.setTextColor(getResources().getColor(R.color.white));
                tv_white_diamonds.setBackgroundResource(R.drawable.bg_green_left_shape_green);
                break;
            case 1:
                tv_color_diamonds.setTextColor(getResources().getColor(R.color.white));
                tv_color_diamonds.setBackgroundResource(R.drawable.bg_green_right_shape_green);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.lay_fragment_diamonds_old;
    }

    @Override
    protected void loadData() {

    }

}
