/*
 * Shows one order's details. show() stores the chosen ApplyBean.DataBean in a static field and
 * starts the activity. initWidget() then copies the record's title, wage, area, company and date
 * into the bound text views. initWidget() also colours a progress row of two connector lines and
 * two marker pairs through initLine(), according to the record's status. show() has to run first,
 * because initWidget() reads only the static field and nothing from the Intent.
 */
package com.oblario.ringapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.bean.ApplyBean;

public class MyOrderInfoActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    // Handed over by show() and read in initWidget()
    private static ApplyBean.DataBean ad;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_job_title)
    TextView tv_job_title;
    @BindView(R.id.tv_hourly_wage)
    TextView tv_hourly_wage;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_corporate_name)
    TextView tv_corporate_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_line1)
    TextView tv_line1;
    @BindView(R.id.tv_yly_big)
    TextView tv_yly_big;
    @BindView(R.id.tv_yly)
    TextView tv_yly;
    @BindView(R.id.tv_line2)
    TextView tv_line2;
    @BindView(R.id.tv_ydg_big)
    TextView tv_ydg_big;
    @BindView(R.id.tv_ydg)
    TextView tv_ydg;

    /**
     * No extras are put on the Intent, so this static assignment is the only way ad1 reaches the
     * new screen.
     */
    public static void show(Context context, ApplyBean.DataBean ad1) {
        context.startActivity(new Intent(context, MyOrderInfoActivity.class));
        ad = ad1;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The screen title is fixed text and does not depend on the record.
        tv_title.setText("订单详情");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resets the progress row to the all-gray stage before any data is read. A null record, or
        // a status other than 1, 2 or 3, therefore still shows a complete, consistent row.
        initLine(1);

        // Each text is set only when its getter returns non-null. Otherwise the view keeps
        // whatever text the layout gives it.
        if (ad != null) {
            if (ad.getTitle() != null) {
                tv_job_title.setText(ad.getTitle());
            }
            if (ad.getWage() != null) {
                tv_hourly_wage.setText(ad.getWage());
            }
            if (ad.getArea() != null) {
                tv_address.setText(ad.getArea());
            }
            if (ad.getCompany() != null) {
                tv_corporate_name.setText(ad.getCompany());
            }
            // Keeps only the first 10 characters. A 19-character value is cut to 10, while a
            // 9-character value is skipped so that substring cannot throw.
            if (ad.getDate() != null && ad.getDate().length() >= 10) {
                tv_time.setText(ad.getDate().substring(0, 10));
            }
            // Statuses 1 to 3 map one to one onto initLine(); initLine(1) here only repeats the
            // earlier default.
            if (ad.getStauts() == 1) {
                initLine(1);
            } else if (ad.getStauts() == 2) {
                initLine(2);
            } else if (ad.getStauts() == 3) {
                initLine(3);
            }
        }
    }

    /**
     * Each higher status switches one more line-and-marker group from the gray resources to the
     * highlighted ones. Status 1 leaves everything gray. Status 2 highlights tv_line1 and the
     * tv_yly pair. Status 3 also highlights tv_line2 and the tv_ydg pair. Any other value changes
     * nothing and leaves the previous look.
     */
    private void initLine(int status) {
        if (status == 1) {
            tv_line1.setBackgroundResource(R.color.gainsboro);
            tv_yly_big.setBackgroundResource(R.drawable.btn_bg_select_gray_big);
            tv_yly.setBackgroundResource(R.drawable.btn_bg_select_gray);
            tv_line2.setBackgroundResource(R.color.gainsboro);
            tv_ydg_big.setBackgroundResource(R.drawable.btn_bg_select_gray_big);
            tv_ydg.setBackgroundResource(R.drawable.btn_bg_select_gray);
        } else if (status == 2) {
            tv_line1.setBackgroundResource(R.color.color_the_news);
            tv_yly_big.setBackgroundResource(R.drawable.btn_bg_select_blue_big);
            tv_yly.setBackgroundResource(R.drawable.btn_bg_select_blue);
            tv_line2.setBackgroundResource(R.color.gainsboro);
            tv_ydg_big.setBackgroundResource(R.drawable.btn_bg_select_gray_big);
            tv_ydg.setBackgroundResource(R.drawable.btn_bg_select_gray);
        } else if (status == 3) {
            tv_line1.setBackgroundResource(R.color.color_the_news);
            tv_yly_big.setBackgroundResource(R.drawable.btn_bg_select_blue_big);
            tv_yly.setBackgroundResource(R.drawable.btn_bg_select_blue);
            tv_line2.setBackgroundResource(R.color.color_the_news);
            tv_ydg_big.setBackgroundResource(R.drawable.btn_bg_select_blue_big);
            tv_ydg.setBackgroundResource(R.drawable.btn_bg_select_blue);
        }
    }

    @Override
    protected int getContentView() {
        // This layout has to contain every id bound by the fields above.
        return R.layout.lay_apply_info;
    }
}
