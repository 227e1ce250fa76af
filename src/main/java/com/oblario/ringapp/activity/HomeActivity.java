/*
 * Builds the main screen's tab bar: each tab pairs a fragment with a text label added to ll_tabs,
 * and both are kept in lists at the same position. Clicking a label, or either shortcut in the
 * home fragment, goes through selectTab, which hides the current fragment, shows or first adds the
 * chosen one and recolours the labels. Tabs from index 2 on open the ZB login instead while
 * AccountHelperZB.userInfo has no token. On creation, fragments left under the same tags by an
 * earlier instance are removed before the first tab is shown.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.fragment.DiamondsFragment;
import com.oblario.ringapp.fragment.DiamondsOldFragment;
import com.oblario.ringapp.fragment.HomeFragment;
import com.oblario.ringapp.fragment.HomeFragmentJP;
import com.oblario.ringapp.fragment.HomeFragmentZB;
import com.oblario.ringapp.fragment.MyFragment;
import com.oblario.ringapp.fragment.RingFragment;
import com.oblario.ringapp.fragment.ShoppingCartFragment2;
import com.oblario.ringapp.utils.AccountHelperZB;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's main screen: every tab fragment, one at a time over a bottom bar.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Index i in fragments and in tabs is the same tab, because addTab appends to both together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private LinearLayout ll_tabs;
    /**
     * Stays -1 until the first selectTab, so that first call hides nothing.
     */
    private int current = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ll_tabs = (LinearLayout) findViewById(R.id.ll_tabs);
        addTab("助宝", new HomeFragmentZB());
        addTab("日本", new HomeFragmentJP());
        addTab("首页", homeFragment());
        addTab("钻石", new DiamondsFragment());
        addTab("筛选", new DiamondsOldFragment());
        addTab("戒托", new RingFragment());
        addTab("购物车", new ShoppingCartFragment2());
        addTab("我的", new MyFragment());
        // Fragments kept by the fragment manager from an earlier instance are dropped for the new ones.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        // Runs after every addTab, since fragments.size() sets how many "tab"+i tags are checked.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment old = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (old != null) {
                restored.remove(old);
            }
        }
        // Committed before selectTab's transaction, so these removals run before the new tab 0
        // fragment is added under the same tag.
        restored.commitAllowingStateLoss();
        selectTab(0);
    }

    /** The home tab, whose 白钻 and 戒托 switch to the diamonds and ring tabs. */
    private HomeFragment homeFragment() {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setOnWhiteDiamondsClick(new HomeFragment.OnWhiteDiamondsClick() {
            @Override
            public void onClick(View view) {
                // With the order above this is index 3; without a DiamondsFragment tab, tabOf's -1
                // would make selectTab do nothing. These shortcuts skip the login check that the
                // labels apply.
                selectTab(tabOf(DiamondsFragment.class));
            }
        });
        homeFragment.setOnRingClick(new HomeFragment.OnRingClick() {
            @Override
            public void onClick(View view) {
                // Index 5, the ring tab, in the order above.
                selectTab(tabOf(RingFragment.class));
            }
        });
        return homeFragment;
    }

    /** The index of the first tab showing a fragment of this class, or -1. */
    private int tabOf(Class<? extends Fragment> type) {
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void addTab(String label, Fragment fragment) {
        // Read before the add, so index is the new tab's position: 0 for 助宝, 7 for 我的.
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColor(R.color.textColor));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tabs after 助宝 and 日本 are for a logged-in ZB member.
                if (index >= 2 && (AccountHelperZB.userInfo == null || AccountHelperZB.userInfo.getToken() == null)) {
                    LoginActivityZB.show(HomeActivity.this);
                    return;
                }
                selectTab(index);
            }
        });
        // A width of 0 with weight 1 gives every label an equal share of the bar.
        ll_tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
    }

    /** Shows the tab at index; its fragment is added the first time. */
    public void selectTab(int index) {
        // Out-of-range indexes, such as tabOf's -1, and re-selecting the shown tab are ignored.
        if (index < 0 || index >= fragments.size() || index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
            tabs.get(current).setTextColor(getResources().getColor(R.color.textColor));
        }
        Fragment fragment = fragments.get(index);
        // A fragment is added once and from then on only hidden and shown, so it stays attached
        // between switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag "tab"+index is what the cleanup in initWidget looks for.
            transaction.add(R.id.fl_content, fragment, "tab" + index);
        }
        transaction.commitAllowingStateLoss();
        tabs.get(index).setTextColor(getResources().getColor(R.color.color_zb));
        current = index;
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }
}
