/*
 * Province, city and district picker. It builds its own UI in code: a path text and a confirm
 * button above a list. picked holds the current choice for each level. shown and names hold the
 * visible level's items and labels in the same order, so a list position indexes both. showLevel()
 * rebuilds the list by filtering the level's flat list by parent id. Nothing appears until
 * initData() is called.
 */
package com.oblario.ringapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district picker: the list shows one level at a time; a tap picks the item
 * and shows its children. The path above the list goes back to the provinces when tapped, and
 * "确定" hands the three picks to the listener once a district is picked.
 */
public class AddressPickerView extends LinearLayout {

    /**
     * Gets names and ids together, in province, city, district order.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String province, String city, String area, String provinceId, String cityId, String areaId);
    }

    /**
     * Null until initData(), and showLevel() then lists nothing.
     */
    private YwpAddressBean addressBean;
    private OnAddressPickerSureListener sureListener;
    /**
     * Index 0 is the province, 1 the city and 2 the district; a non-null entry means every lower
     * index is set too.
     */
    private final YwpAddressBean.AddressItemBean[] picked = new YwpAddressBean.AddressItemBean[3];
    /**
     * Parallel to the names adapter, so list position i is shown.get(i).
     */
    private final List<YwpAddressBean.AddressItemBean> shown = new ArrayList<>();
    private final ArrayAdapter<String> names;
    private final TextView tv_path;
    /**
     * The level on screen, from 0 to 2; it tells which picked slot the next tap fills.
     */
    private int level;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        tv_path = new TextView(context);
        tv_path.setPadding(30, 30, 30, 30);
        tv_path.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to level 0 clears every pick, so the user starts again from the
                // provinces.
                showLevel(0);
            }
        });
        bar.addView(tv_path, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tv_sure = new TextView(context);
        tv_sure.setText("确定");
        tv_sure.setPadding(30, 30, 30, 30);
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This condition also guarantees picks 0 and 1 are set, because level 2 is reached
                // only by picking a city.
                if (picked[2] != null && sureListener != null) {
                    sureListener.onSureClick(picked[0].getName(), picked[1].getName(), picked[2].getName(),
                            picked[0].getId(), picked[1].getId(), picked[2].getId());
                }
            }
        });
        bar.addView(tv_sure);
        addView(bar);
        ListView listView = new ListView(context);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(names);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Depends on shown and names being filled together in showLevel(), so positions
                // line up.
                picked[level] = shown.get(position);
                // Choosing a new province clears the city and district, so a stale district from
                // another province cannot be confirmed.
                for (int i = level + 1; i < picked.length; i++) {
                    picked[i] = null;
                }
                // At the district level the list stays on the districts. For example, a tap at
                // level 2 sets picked[2] and shows level 2 again, so the district can be changed.
                showLevel(Math.min(level + 1, 2));
            }
        });
        // 300 dp converted to pixels; at density 2.0 the list is 600 px tall.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * getResources().getDisplayMetrics().density)));
    }

    /**
     * Resets all picks and shows the provinces; calling it again with new data starts over.
     */
    public void initData(YwpAddressBean bean) {
        addressBean = bean;
        showLevel(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        sureListener = listener;
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        if (level == 0) {
            // Level 0 always starts with nothing picked.
            picked[0] = picked[1] = picked[2] = null;
        }
        List<YwpAddressBean.AddressItemBean> all = null;
        if (addressBean != null) {
            // Each level reads its own flat list; a null list shows an empty level.
            all = level == 0 ? addressBean.getProvince() : level == 1 ? addressBean.getCity() : addressBean.getDistrict();
        }
        shown.clear();
        names.clear();
        if (all != null) {
            for (YwpAddressBean.AddressItemBean item : all) {
                // When level is above 0, picked[level - 1] has been set by the tap that led here.
                // Items with a null parentId are skipped.
                if (level == 0 || (item.getParentId() != null && item.getParentId().equals(picked[level - 1].getId()))) {
                    shown.add(item);
                    names.add(item.getName());
                }
            }
        }
        // Built as "A B " and then trimmed to "A B"; with no picks it shows the 请选择 prompt.
        String path = "";
        for (YwpAddressBean.AddressItemBean item : picked) {
            path += item == null ? "" : item.getName() + " ";
        }
        tv_path.setText(path.length() == 0 ? "请选择" : path.trim());
    }
}
