/*
 * Shows three quote texts, each paired with a copy control that places its text on the system
 * clipboard. show() stores the three strings in static fields and starts the activity.
 * initWidget() fills three text views from those fields. onClick() closes the screen for the back
 * control. For each copy control it plays an animation, copies the matching string and shows a
 * toast. Click delivery comes from the @OnClick id list, which OfferPriceActivity_ViewBinding
 * wires to onClick().
 */
package com.oblario.ringapp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.widget.SimplexToast;

public class OfferPriceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_offer_price_content)
    TextView tv_offer_price_content;
    @BindView(R.id.tv_offer_price_content2)
    TextView tv_offer_price_content2;
    @BindView(R.id.tv_offer_price_content3)
    TextView tv_offer_price_content3;


    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_copy2)
    TextView tv_copy2;
    @BindView(R.id.tv_copy3)
    TextView tv_copy3;

    /**
     * These static fields are shared by every instance and keep the last strings passed to show().
     * initWidget() and the copy branches read the same values.
     */
    private static String offer_price_content;
    private static String offer_price_content2;
    private static String offer_price_content3;


    /**
     * No Intent extras are used; the three static assignments are how the texts reach the new
     * screen.
     */
    public static void show(Context context, String offer_price_content, String offer_price_content2, String offer_price_content3) {
        context.startActivity(new Intent(context, OfferPriceActivity.class));
        OfferPriceActivity.offer_price_content = offer_price_content;
        OfferPriceActivity.offer_price_content2 = offer_price_content2;
        OfferPriceActivity.offer_price_content3 = offer_price_content3;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The title is fixed text and is set before the three quote texts.
        tv_title.setText("白钻报价");
        tv_offer_price_content.setText(offer_price_content);
        tv_offer_price_content2.setText(offer_price_content2);
        tv_offer_price_content3.setText(offer_price_content3);
    }

    @OnClick({R.id.rl_back, R.id.tv_copy,R.id.tv_copy2,R.id.tv_copy3})
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. An id outside the four listed in @OnClick
        // falls to default and does nothing.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_copy:
                // Each copy branch takes the same three steps: animate the pressed control, copy
                // its own string, then show the toast. The toast is shown whatever copy() returns,
                // because the result is not read.
                MyAnimationUtils.executeAnimation(tv_copy);
                copy(offer_price_content);
                SimplexToast.show(this, "已复制到粘贴板");
                break;
            case R.id.tv_copy2:
                MyAnimationUtils.executeAnimation(tv_copy2);
                copy(offer_price_content2);
                SimplexToast.show(this, "已复制到粘贴板");
                break;
            case R.id.tv_copy3:
                MyAnimationUtils.executeAnimation(tv_copy3);
                copy(offer_price_content3);
                SimplexToast.show(this, "已复制到粘贴板");
                break;
            default:
                break;
        }
    }

    /**
     * Wraps copyStr in plain-text ClipData labelled "Label" and sets it as the primary clip.
     * Returns true when that succeeds, and false when any exception is thrown on the way, for
     * instance when the clipboard service lookup gives back null.
     */
    private boolean copy(String copyStr) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    protected int getContentView() {
        // This layout has to contain all eight ids bound in the fields above.
        return R.layout.lay_offer_price;
    }
}
