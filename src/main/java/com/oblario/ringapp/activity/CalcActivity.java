/*
 * Runs a diamond price calculator screen. The user picks a color grade, a clarity grade and a
 * shape, then types carat weight, exchange rate, discount and retreat point on an on-screen keypad
 * into whichever field was last tapped. Keypad presses only rewrite the focused TextView;
 * TextWatchers copy that text back into the string fields, and the discount and retreat-point
 * watchers keep those two values in step through calc_discount_point. While the weight passes
 * StringUtils.isNumeric, each change posts a price request. The reply sets siPrice, and a message
 * to the dataH Handler then redraws the quotation and the per-carat and per-stone totals on the
 * main thread.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;
import com.oblario.ringapp.base.api.HttpApi;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.base.bean.SingleInternationalPrice2;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.MyAnimationUtils;
import com.oblario.ringapp.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CalcActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_international_quotation_price)
    TextView tv_international_quotation_price;

    @BindView(R.id.tv_weight_ct)
    TextView tv_weight_ct;
    @BindView(R.id.tv_exchange_rate)
    TextView tv_exchange_rate;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_retreat_point)
    TextView tv_retreat_point;
    @BindView(R.id.tv_discount_add)
    TextView tv_discount_add;
    @BindView(R.id.tv_retreat_point_reduce)
    TextView tv_retreat_point_reduce;
    @BindView(R.id.tv_dollar1)
    TextView tv_dollar1;
    @BindView(R.id.tv_dollar2)
    TextView tv_dollar2;
    @BindView(R.id.tv_rmb1)
    TextView tv_rmb1;
    @BindView(R.id.tv_rmb2)
    TextView tv_rmb2;

    @BindView(R.id.tv_number0)
    TextView tv_number0;
    @BindView(R.id.tv_number1)
    TextView tv_number1;
    @BindView(R.id.tv_number2)
    TextView tv_number2;
    @BindView(R.id.tv_number3)
    TextView tv_number3;
    @BindView(R.id.tv_number4)
    TextView tv_number4;
    @BindView(R.id.tv_number5)
    TextView tv_number5;
    @BindView(R.id.tv_number6)
    TextView tv_number6;
    @BindView(R.id.tv_number7)
    TextView tv_number7;
    @BindView(R.id.tv_number8)
    TextView tv_number8;
    @BindView(R.id.tv_number9)
    TextView tv_number9;
    @BindView(R.id.tv_number_spot)
    TextView tv_number_spot;
    @BindView(R.id.ll_backspace)
    LinearLayout ll_backspace;

    @BindView(R.id.tv_text_f)
    TextView tv_text_f;
    @BindView(R.id.tv_text_g)
    TextView tv_text_g;
    @BindView(R.id.tv_text_h)
    TextView tv_text_h;
    @BindView(R.id.tv_text_i)
    TextView tv_text_i;
    @BindView(R.id.tv_text_d)
    TextView tv_text_d;
    @BindView(R.id.tv_text_if)
    TextView tv_text_if;
    @BindView(R.id.tv_text_i1)
    TextView tv_text_i1;

    @BindView(R.id.tv_text_e)
    TextView tv_text_e;
    @BindView(R.id.tv_text_j)
    TextView tv_text_j;
    @BindView(R.id.tv_text_k)
    TextView tv_text_k;
    @BindView(R.id.tv_text_l)
    TextView tv_text_l;
    @BindView(R.id.tv_text_m)
    TextView tv_text_m;
    @BindView(R.id.tv_text_n)
    TextView tv_text_n;

    @BindView(R.id.tv_text_i2)
    TextView tv_text_i2;
    @BindView(R.id.tv_text_i3)
    TextView tv_text_i3;
    @BindView(R.id.tv_text_vvs1)
    TextView tv_text_vvs1;
    @BindView(R.id.tv_text_vvs2)
    TextView tv_text_vvs2;
    @BindView(R.id.tv_text_vs1)
    TextView tv_text_vs1;
    @BindView(R.id.tv_text_vs2)
    TextView tv_text_vs2;

    @BindView(R.id.tv_text_si1)
    TextView tv_text_si1;
    @BindView(R.id.tv_text_si2)
    TextView tv_text_si2;
    @BindView(R.id.tv_text_si3)
    TextView tv_text_si3;

    @BindView(R.id.tv_round)
    TextView tv_round;
    @BindView(R.id.tv_special_shaped)
    TextView tv_special_shaped;

    /**
     * Every displayed amount goes through this two-decimal pattern, rounded with DecimalFormat's
     * default HALF_EVEN mode.
     */
    private DecimalFormat decimalFormat=new DecimalFormat("0.00");

    /**
     * Field that receives keypad presses: 0 weight, 1 exchange rate, 2 discount, 3 retreat point.
     * At -1 no field is selected, and inputNumber ignores the keypad until one is tapped.
     */
    private int e_focus = -1;

    /**
     * Mirrors tv_weight_ct through its watcher. It is sent as raw text in the carat parameter and
     * parsed as the weight in setPriceText.
     */
    private String weight_ct = "";
    /**
     * Starts empty, so the converted totals stay unset until a rate is entered. Once the field has
     * been edited, the watcher replaces an empty value with "0".
     */
    private String exchange_rate = "";
    /**
     * Discount and retreat point are held as unsigned digit strings. Their signs live in
     * discount_symbol and retreat_point_symbol and are prepended before parsing.
     */
    private String s_discount = "";
    private String discount_symbol = "+";
    private String s_retreat_point = "";
    private String retreat_point_symbol = "-";
    private String select_color = "D";
    private String select_purity = "IF";
    /**
     * Read when a price reply arrives, not when the request is sent, to choose between the round
     * and the special-shaped price in the reply.
     */
    private String select_shape = "圆形";//圆形：Round ，异形：Special

    /**
     * Written by the network callback and read by dataH. The quotation view shows siPrice*100, and
     * the per-carat price is siPrice*(100 + signed retreat point).
     */
    private double siPrice=0;

    /**
     * Number of the latest price request; replies to earlier requests are dropped.
     */
    private volatile int queryId = 0;

    /**
     * Starts this screen with a plain explicit Intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CalcActivity.class));
    }

    @Override
    protected void initWidget() {
        // The title is set, then the watchers are attached. The watchers are the only path by
        // which displayed text reaches the string fields.
        super.initWidget();

        tv_title.setText("计算器");

        tv_weight_ct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Edits made by inputNumber also land here. Text that fails StringUtils.isNumeric
                // sends no request and leaves the last price on screen.
                weight_ct = editable.toString();
                if (StringUtils.isNumeric(weight_ct)){
                    querypriceone();
                }
            }
        });
        tv_exchange_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exchange_rate = editable.toString();
                // Clearing the rate stores "0" instead of "", so setPriceText still draws
                // converted totals (as zero) and inputNumber knows to drop this placeholder before
                // appending a digit.
                if (exchange_rate.length() == 0) {
                    exchange_rate = "0";
                }
                // The rate is not a request parameter. Re-querying ends in a dataH refresh, and
                // that refresh recomputes the converted totals with the new rate.
                if (StringUtils.isNumeric(weight_ct)){
                    querypriceone();
                }
            }
        });
        tv_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // calc_discount_point writes both views itself while isCalc is true. Without this
                // check, each write would fire the other watcher and the two would recalculate
                // each other endlessly.
                if (!isCalc) {
                    s_discount = editable.toString();
                    // Mode 0 means the discount was edited, so the retreat point is derived from
                    // it.
                    calc_discount_point(0);
                }
            }
        });
        tv_retreat_point.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isCalc) {
                    s_retreat_point = editable.toString();
                    // Mode 1 means the retreat point was edited, so the discount is derived from
                    // it.
                    calc_discount_point(1);
                }
            }
        });

    }

    @Override
    protected int getContentView() {
        // Supplies the layout whose views the @BindView fields above bind to.
        return R.layout.lay_calc;
    }

    @OnClick({
            // ButterKnife wires onClick only to the ids listed here. A case added to the switch
            // without its id here never receives clicks.
            R.id.tv_discount_add,
            R.id.tv_discount,
            R.id.ll_backspace,

            R.id.tv_retreat_point_reduce,
            R.id.tv_retreat_point,
            R.id.rl_back,

            R.id.tv_number0,
            R.id.tv_number1,
            R.id.tv_number2,
            R.id.tv_number3,
            R.id.tv_number4,
            R.id.tv_number5,
            R.id.tv_number6,
            R.id.tv_number7,
            R.id.tv_number8,
            R.id.tv_number9,

            R.id.tv_number_spot,
            R.id.tv_weight_ct,
            R.id.tv_exchange_rate,

            R.id.tv_text_d,
            R.id.tv_text_if,
            R.id.tv_text_i1,
            R.id.tv_text_e,
            R.id.tv_text_f,
            R.id.tv_text_g,
            R.id.tv_text_h,
            R.id.tv_text_i,
            R.id.tv_text_j,
            R.id.tv_text_k,
            R.id.tv_text_l,
            R.id.tv_text_m,
            R.id.tv_text_n,
            R.id.tv_text_i2,
            R.id.tv_text_i3,
            R.id.tv_text_vvs1,
            R.id.tv_text_vvs2,
            R.id.tv_text_vs1,
            R.id.tv_text_vs2,
            R.id.tv_text_si1,
            R.id.tv_text_si2,
            R.id.tv_text_si3,
            R.id.tv_round,
            R.id.tv_special_shaped,
    })
    @Override
    public void onClick(View v) {
        // Tapping a field only moves keypad focus. Keypad keys go through inputNumber. Grade and
        // shape buttons update the selection and re-query.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_weight_ct:
                setEtextColor(0);
                break;
            case R.id.tv_exchange_rate:
                setEtextColor(1);
                break;
            case R.id.tv_discount:
                setEtextColor(2);
                break;
            case R.id.tv_retreat_point:
                setEtextColor(3);
                break;
            case R.id.tv_discount_add:
                MyAnimationUtils.executeAnimation(tv_discount_add);
                // Toggling changes only discount_symbol; the digits in s_discount stay. With no
                // digits entered, the new sign is just stored for the next calculation.
                if(discount_symbol.equals("+")){
                    discount_symbol="-";
                    tv_discount_add.setText("-");
                }else {
                    discount_symbol="+";
                    tv_discount_add.setText("+");
                }
                if (s_discount.length() > 0) {
                    calc_discount_point(0);
                }
                break;
            case R.id.tv_retreat_point_reduce:
                MyAnimationUtils.executeAnimation(tv_retreat_point_reduce);
                if(retreat_point_symbol.equals("+")){
                    tv_retreat_point_reduce.setText("-");
                    retreat_point_symbol="-";
                }else {
                    tv_retreat_point_reduce.setText("+");
                    retreat_point_symbol="+";
                }
                // When digits exist, the discount is recomputed from the newly signed retreat
                // point, and calc_discount_point re-queries so the totals follow. Otherwise the
                // new sign waits until the next price refresh.
                if (s_retreat_point.length() > 0) {
                    calc_discount_point(1);
                }
                break;
            case R.id.tv_number0:
                inputNumber(0);
                break;
            case R.id.tv_number1:
                inputNumber(1);
                break;
            case R.id.tv_number2:
                inputNumber(2);
                break;
            case R.id.tv_number3:
                inputNumber(3);
                break;
            case R.id.tv_number4:
                inputNumber(4);
                break;
            case R.id.tv_number5:
                inputNumber(5);
                break;
            case R.id.tv_number6:
                inputNumber(6);
                break;
            case R.id.tv_number7:
                inputNumber(7);
                break;
            case R.id.tv_number8:
                inputNumber(8);
                break;
            case R.id.tv_number9:
                inputNumber(9);
                break;
            case R.id.tv_number_spot:
                // Negative codes are keypad commands rather than digits: -2 appends a decimal
                // point and -1 deletes the last character.
                inputNumber(-2);
                break;
            case R.id.ll_backspace:
                inputNumber(-1);
                break;

            case R.id.tv_text_d:
                // Grade and clarity buttons pass the same code that is sent as the color or
                // clarity parameter.
                setColorText("D");
                break;
            case R.id.tv_text_e:
                setColorText("E");
                break;
            case R.id.tv_text_f:
                setColorText("F");
                break;
            case R.id.tv_text_g:
                setColorText("G");
                break;
            case R.id.tv_text_h:
                setColorText("H");
                break;
            case R.id.tv_text_i:
                setColorText("I");
                break;
            case R.id.tv_text_j:
                setColorText("J");
                break;
            case R.id.tv_text_k:
                setColorText("K");
                break;
            case R.id.tv_text_l:
                setColorText("L");
                break;
            case R.id.tv_text_m:
                setColorText("M");
                break;
            case R.id.tv_text_n:
                setColorText("N");
                break;
            case R.id.tv_text_if:
                setPurityText("IF");
                break;
            case R.id.tv_text_i1:
                setPurityText("I1");
                break;
            case R.id.tv_text_i2:
                setPurityText("I2");
                break;
            case R.id.tv_text_i3:
                setPurityText("I3");
                break;
            case R.id.tv_text_vvs1:
                setPurityText("VVS1");
                break;
            case R.id.tv_text_vvs2:
                setPurityText("VVS2");
                break;
            case R.id.tv_text_vs1:
                setPurityText("VS1");
                break;
            case R.id.tv_text_vs2:
                setPurityText("VS2");
                break;
            case R.id.tv_text_si1:
                setPurityText("SI1");
                break;
            case R.id.tv_text_si2:
                setPurityText("SI2");
                break;
            case R.id.tv_text_si3:
                setPurityText("SI3");
                break;
            case R.id.tv_round:
                // These shape strings must equal the ones querypriceone compares against. Any
                // other value makes the reply's price fall back to 0.
                setShapeText("圆形");
                break;
            case R.id.tv_special_shaped:
                setShapeText("异形");
                break;

        }
    }

    private void setPriceText() {
        // The signed retreat point and the weight are read from the current fields at refresh
        // time, with 0 passed as convertToDouble's fallback.
        final double l1 = ConvertUtil.convertToDouble(retreat_point_symbol + s_retreat_point, 0);
        final double b0 = ConvertUtil.convertToDouble(weight_ct, 0);
        double siPrice=this.siPrice;
        // Example: siPrice 52 (quotation 5200.00) with retreat point -5 gives 52 * 95 = 4940.00
        // per carat.
        double dollarPerCt=siPrice*(100+l1)*1;
        // Continuing the example, a weight of 0.5 gives 4940 * 0.5 = 2470.00 per stone.
        Double price0=dollarPerCt*b0;//国际报价 * （100 + 保留点） / 100 * 重量
        tv_dollar1.setText(decimalFormat.format(price0) + " / 粒");
        tv_dollar2.setText(decimalFormat.format(dollarPerCt) + " / ct");
        // Converted totals are drawn only once the rate holds text; before the rate field is first
        // edited, these views keep whatever they showed.
        if (exchange_rate.length() > 0) {
            double exchange_ = ConvertUtil.convertToDouble(exchange_rate, 0);
            double price_t=dollarPerCt*exchange_;//国际报价 * 汇率 * （100 + 保留点） / 100
            // With rate 7, the example gives 4940 * 7 = 34580.00 per carat and 34580 * 0.5 =
            // 17290.00 per stone.
            double price__=dollarPerCt * b0* exchange_;//国际报价 * 汇率 * （100 + 保留点） / 100 * 重量
            tv_rmb1.setText(decimalFormat.format(price__) + " / 粒");
            tv_rmb2.setText(decimalFormat.format(price_t) + " / ct");
        }
    }
//颜色 D/E/F/G/H/I/J/K/L/M/N
//    净度 IF/I1/I2/I3/VVS1/VVS2/VS1/VS2/SI1/SI2/SI3
//    形状 ( Round:圆形, Special:异形）

    private void querypriceone() {
        // Each request takes a fresh number before it is sent, and the callback keeps its own
        // copy. A reply to an older request that arrives after a newer one was started then cannot
        // overwrite siPrice.
        final int requestId = ++queryId;
        Map<String, String> param = new HashMap<>();
        param.put("color", select_color);
        param.put("clarity", select_purity);
        // The carat value goes out as the raw weight text. Every caller reaches here only after
        // StringUtils.isNumeric accepted that text.
        param.put("carat", weight_ct);
        param.put("_Terminal", "3");
        // AccountHelperZB.userInfo must already hold the logged-in user before this screen sends
        // any request.
        param.put("Token",AccountHelperZB.userInfo.getToken());
        param.put("appVersion",""+ APKVersionCodeUtils.getVersionCode(CalcActivity.this));

        // One endpoint serves every grade and shape; the selections travel only as parameters.
        String url="https://diamond-api.example/DiamondBusiness/OnLinePrice/GetSingleDiamondOnLinePrice/";
        Log.d("aaa","url---------"+url);
        // Neither callback touches views; both hand off to dataH, whose handleMessage runs on the
        // main thread.
        HttpApi.postOkhttp(url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are not checked against requestId, so a superseded request that fails
                // still shows the network-error toast (what 2).
                Message message = new Message();
                message.what = 2;
                CalcActivity.this.dataH.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A superseded reply is closed to release the connection and skipped without
                // touching siPrice.
                if (requestId != queryId) {
                    response.close();
                    return;
                }
                // Only a 200 reply is parsed. Any other status closes the response and leaves
                // siPrice and the views as they were.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    // string() consumes the body, so it is read into res once and everything after
                    // uses that copy.
                    String res = response.body().string();
                    Log.d("aaa","res---------"+res);

                    Type type = new TypeToken<SingleInternationalPrice2>() {
                    }.getType();
                    SingleInternationalPrice2 singleInternationalPrice = JsonUtil.createGson().fromJson(res, type);
                    if (singleInternationalPrice != null&&singleInternationalPrice.getData()!=null) {
                        // The price matching the shape selected at reply time is taken. A null
                        // reply, null data, or a null field for that shape all set siPrice to 0;
                        // 0.00 is passed as the fallback for text convertToDouble cannot read.
                        if(select_shape.equals("圆形")&&singleInternationalPrice.getData().getPriceRound()!=null) {
                            siPrice = ConvertUtil.convertToDouble(singleInternationalPrice.getData().getPriceRound(), 0.00);
                        }else if (select_shape.equals("异形")&&singleInternationalPrice.getData().getPriceSpecially()!=null) {
                            siPrice = ConvertUtil.convertToDouble(singleInternationalPrice.getData().getPriceSpecially(), 0.00);
                        }else {
                            siPrice=0;
                        }
                    }else {
                        siPrice=0;
                    }

                    // siPrice is assigned before this message is posted, so the Handler reads the
                    // new value when it refreshes the views on the main thread. Each edit starts
                    // its own request, and only the response to the latest request sets the price.
                    CalcActivity.this.dataH.sendEmptyMessage(3);

                } else {
                    response.close();
                }
            }
        });

    }

    private void setColorText(String on_color) {
        // All eleven color views are reset to unselected, then the one matching on_color is
        // highlighted. A value with no case leaves none highlighted but is still stored and sent.
        // The method then re-queries so the price follows the new grade.
        this.select_color = on_color;
        tv_text_d.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_d.setBackgroundResource(R.color.white);
        tv_text_e.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_e.setBackgroundResource(R.color.white);
        tv_text_f.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_f.setBackgroundResource(R.color.white);
        tv_text_g.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_g.setBackgroundResource(R.color.white);
        tv_text_h.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_h.setBackgroundResource(R.color.white);
        tv_text_i.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_i.setBackgroundResource(R.color.white);
        tv_text_j.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_j.setBackgroundResource(R.color.white);
        tv_text_k.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_k.setBackgroundResource(R.color.white);
        tv_text_l.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_l.setBackgroundResource(R.color.white);
        tv_text_m.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_m.setBackgroundResource(R.color.white);
        tv_text_n.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_n.setBackgroundResource(R.color.white);
        switch (on_color) {
            case "D":
                tv_text_d.setTextColor(getResources().getColor(R.color.white));
                tv_text_d.setBackgroundResource(R.color.color_zb);
                break;
            case "E":
                tv_text_e.setTextColor(getResources().getColor(R.color.white));
                tv_text_e.setBackgroundResource(R.color.color_zb);
                break;
            case "F":
                tv_text_f.setTextColor(getResources().getColor(R.color.white));
                tv_text_f.setBackgroundResource(R.color.color_zb);
                break;
            case "G":
                tv_text_g.setTextColor(getResources().getColor(R.color.white));
                tv_text_g.setBackgroundResource(R.color.color_zb);
                break;
            case "H":
                tv_text_h.setTextColor(getResources().getColor(R.color.white));
                tv_text_h.setBackgroundResource(R.color.color_zb);
                break;
            case "I":
                tv_text_i.setTextColor(getResources().getColor(R.color.white));
                tv_text_i.setBackgroundResource(R.color.color_zb);
                break;
            case "J":
                tv_text_j.setTextColor(getResources().getColor(R.color.white));
                tv_text_j.setBackgroundResource(R.color.color_zb);
                break;
            case "K":
                tv_text_k.setTextColor(getResources().getColor(R.color.white));
                tv_text_k.setBackgroundResource(R.color.color_zb);
                break;
            case "L":
                tv_text_l.setTextColor(getResources().getColor(R.color.white));
                tv_text_l.setBackgroundResource(R.color.color_zb);
                break;
            case "M":
                tv_text_m.setTextColor(getResources().getColor(R.color.white));
                tv_text_m.setBackgroundResource(R.color.color_zb);
                break;
            case "N":
                tv_text_n.setTextColor(getResources().getColor(R.color.white));
                tv_text_n.setBackgroundResource(R.color.color_zb);
                break;
        }
        if (StringUtils.isNumeric(weight_ct)){
            querypriceone();
        }

    }

    private void setPurityText(String on_purity) {
        // Same pattern as setColorText over the eleven clarity views: reset all of them, highlight
        // the match, re-query when the weight is numeric.
        this.select_purity = on_purity;
        tv_text_i3.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_i3.setBackgroundResource(R.color.white);
        tv_text_if.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_if.setBackgroundResource(R.color.white);
        tv_text_vvs1.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_vvs1.setBackgroundResource(R.color.white);
        tv_text_vvs2.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_vvs2.setBackgroundResource(R.color.white);
        tv_text_vs1.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_vs1.setBackgroundResource(R.color.white);
        tv_text_vs2.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_vs2.setBackgroundResource(R.color.white);
        tv_text_si1.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_si1.setBackgroundResource(R.color.white);
        tv_text_si2.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_si2.setBackgroundResource(R.color.white);
        tv_text_si3.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_si3.setBackgroundResource(R.color.white);
        tv_text_i1.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_i1.setBackgroundResource(R.color.white);
        tv_text_i2.setTextColor(getResources().getColor(R.color.textColor));
        tv_text_i2.setBackgroundResource(R.color.white);
        switch (on_purity) {
            case "I3":
                tv_text_i3.setTextColor(getResources().getColor(R.color.white));
                tv_text_i3.setBackgroundResource(R.color.color_zb);
                break;
            case "IF":
                tv_text_if.setTextColor(getResources().getColor(R.color.white));
                tv_text_if.setBackgroundResource(R.color.color_zb);
                break;
            case "VVS1":
                tv_text_vvs1.setTextColor(getResources().getColor(R.color.white));
                tv_text_vvs1.setBackgroundResource(R.color.color_zb);
                break;
            case "VVS2":
                tv_text_vvs2.setTextColor(getResources().getColor(R.color.white));
                tv_text_vvs2.setBackgroundResource(R.color.color_zb);
                break;
            case "VS1":
                tv_text_vs1.setTextColor(getResources().getColor(R.color.white));
                tv_text_vs1.setBackgroundResource(R.color.color_zb);
                break;
            case "VS2":
                tv_text_vs2.setTextColor(getResources().getColor(R.color.white));
                tv_text_vs2.setBackgroundResource(R.color.color_zb);
                break;
            case "SI1":
                tv_text_si1.setTextColor(getResources().getColor(R.color.white));
                tv_text_si1.setBackgroundResource(R.color.color_zb);
                break;
            case "SI2":
                tv_text_si2.setTextColor(getResources().getColor(R.color.white));
                tv_text_si2.setBackgroundResource(R.color.color_zb);
                break;
            case "SI3":
                tv_text_si3.setTextColor(getResources().getColor(R.color.white));
                tv_text_si3.setBackgroundResource(R.color.color_zb);
                break;
            case "I1":
                tv_text_i1.setTextColor(getResources().getColor(R.color.white));
                tv_text_i1.setBackgroundResource(R.color.color_zb);
                break;
            case "I2":
                tv_text_i2.setTextColor(getResources().getColor(R.color.white));
                tv_text_i2.setBackgroundResource(R.color.color_zb);
                break;
        }
        if (StringUtils.isNumeric(weight_ct)){
            querypriceone();
        }
    }

    private void setShapeText(String shape) {
        // Only two shapes are highlighted. A value other than the two cases leaves both gray, and
        // querypriceone then yields a price of 0.
        this.select_shape = shape;
        tv_round.setBackgroundResource(R.drawable.btn_shape_gray);
        tv_round.setTextColor(getResources().getColor(R.color.textColor));
        tv_special_shaped.setBackgroundResource(R.drawable.btn_shape_gray);
        tv_special_shaped.setTextColor(getResources().getColor(R.color.textColor));
        switch (select_shape) {
            case "圆形":
                tv_round.setBackgroundResource(R.drawable.btn_bg_green_zb);
                tv_round.setTextColor(getResources().getColor(R.color.white));
                break;
            case "异形":
                tv_special_shaped.setBackgroundResource(R.drawable.btn_bg_green_zb);
                tv_special_shaped.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        if (StringUtils.isNumeric(weight_ct)){
            querypriceone();
        }
    }

    private void inputNumber(int _data) {
        // Keypad entry never edits the string fields directly. It sets new text on the focused
        // view, and that view's watcher copies it back and recalculates. For example, weight "0.5"
        // plus digit 2 becomes "0.52". A backspace or decimal point on an empty field does
        // nothing.
        switch (e_focus) {
            case 0:
                if (_data == -1) {
                    if (weight_ct.length() > 0) {
                        tv_weight_ct.setText(weight_ct.substring(0, weight_ct.length() - 1));
                    }
                } else if (_data == -2) {
                    if (weight_ct.length() > 0) {
                        tv_weight_ct.setText(weight_ct + ".");
                    }
                } else {
                    tv_weight_ct.setText(weight_ct + "" + _data);
                }
                break;
            case 1:
                if (_data == -1) {
                    if (exchange_rate.length() > 0) {
                        tv_exchange_rate.setText(exchange_rate.substring(0, exchange_rate.length() - 1));
                    }
                } else if (_data == -2) {
                    if (exchange_rate.length() > 0) {
                        tv_exchange_rate.setText(exchange_rate + ".");
                    }
                } else {
                    // Drops the "0" placeholder the rate watcher stores for a cleared field, so
                    // typing 7 gives "7" rather than "07".
                    if (exchange_rate.equals("0")) {
                        exchange_rate = "";
                    }
                    tv_exchange_rate.setText(exchange_rate + "" + _data);
                }
                break;
            case 2:
                if (_data == -1) {
                    if (tv_discount.length() > 0) {
                        tv_discount.setText(s_discount.substring(0, s_discount.length() - 1));
                    }
                } else if (_data == -2) {
                    if (s_discount.length() > 0) {
                        tv_discount.setText(s_discount + ".");
                    }
                } else {
                    // Only digits are appended; the sign is changed with the sign button, never
                    // from the keypad.
                    tv_discount.setText(s_discount + "" + _data);
                }
                break;
            case 3:
                if (_data == -1) {
                    if (tv_retreat_point.length() > 0) {
                        tv_retreat_point.setText(s_retreat_point.substring(0, s_retreat_point.length() - 1));
                    }
                } else if (_data == -2) {
                    if (s_retreat_point.length() > 0) {
                        tv_retreat_point.setText(s_retreat_point + ".");
                    }
                } else {
                    tv_retreat_point.setText(s_retreat_point + "" + _data);
                }
                break;
        }

    }

    private void setEtextColor(int _data) {
        // Resets all four fields to gray and then marks the focused one green. The codes are the
        // same ones inputNumber switches on.
        this.e_focus = _data;

        tv_weight_ct.setBackgroundResource(R.drawable.btn_shape_gray);
        tv_exchange_rate.setBackgroundResource(R.drawable.btn_shape_gray);
        tv_discount.setBackgroundResource(R.drawable.btn_shape_gray);
        tv_retreat_point.setBackgroundResource(R.drawable.btn_shape_gray);
        switch (_data) {
            case 0:
                tv_weight_ct.setBackgroundResource(R.drawable.btn_shape_green);
                break;
            case 1:
                tv_exchange_rate.setBackgroundResource(R.drawable.btn_shape_green);
                break;
            case 2:
                tv_discount.setBackgroundResource(R.drawable.btn_shape_green);
                break;
            case 3:
                tv_retreat_point.setBackgroundResource(R.drawable.btn_shape_green);
                break;
        }

    }

    /**
     * True only while calc_discount_point rewrites the discount and retreat-point views, so their
     * watchers ignore those writes.
     */
    boolean isCalc = false;

    private void calc_discount_point(int touch_pos) {
        // Keeps discount = 100 + retreat point. It reads both signed values, derives the other
        // field from the one just edited, writes it back with its sign split off, and then
        // re-queries.
        isCalc = true;

        double d_discount =ConvertUtil.convertToDouble(discount_symbol + s_discount, 0);
        double d_retreat_point = ConvertUtil.convertToDouble(retreat_point_symbol + s_retreat_point, 0);
        Log.i("aaa", "d_discount------   " + d_discount);
        // A negative discount becomes 100 minus it, so "-5" becomes 105. Only the discount-edited
        // branch uses d_discount.
        if (d_discount < 0) {
            d_discount = 100 - d_discount;
        }
        Log.i("aaa", "d_discount------   " + d_discount);
        Log.i("aaa", "d_retreat_point------   " + d_retreat_point);
        if (touch_pos == 0) {
            // Example: discount +95 gives v = -5.0, stored as sign "-" and digits "5.0"; discount
            // +105 gives "+" and "5.0". The text comes from Double's toString, so whole numbers
            // gain a ".0" suffix.
            double v = d_discount - 100;
            String sr = v + "";
            if (v < 0 && sr.length() > 0) {
                retreat_point_symbol = "-";
                Log.i("aaa", "sr-----   " + sr);
                // substring(1) strips the leading minus, because retreat_point_symbol now holds
                // the sign.
                s_retreat_point = sr.substring(1, sr.length());
            } else if (sr.length() > 0) {
                retreat_point_symbol = "+";
                s_retreat_point = sr;
            }
            // These writes fire the retreat-point watcher, which does nothing because isCalc is
            // still true.
            tv_retreat_point_reduce.setText(retreat_point_symbol);
            tv_retreat_point.setText(s_retreat_point);
        } else {
            // Example: retreat point -5 gives v = 95.0, stored as "+" and "95.0"; retreat point
            // -105 gives "-" and "5.0".
            double v = d_retreat_point + 100;
            String sd = v + "";
            if (v < 0 && sd.length() > 0) {
                discount_symbol = "-";
                Log.i("aaa", "sd-----   " + sd);
                s_discount = sd.substring(1, sd.length());
            } else if (sd.length() > 0) {
                discount_symbol = "+";
                s_discount = sd;
            }
            tv_discount_add.setText(discount_symbol);
            tv_discount.setText(s_discount);
        }
        // Cleared before returning so the watchers again handle the user's own edits.
        isCalc = false;
        // The refresh that follows this query makes setPriceText read the updated retreat point.
        if (StringUtils.isNumeric(weight_ct)){
            querypriceone();
        }


    }
    /**
     * Created without a Looper, this Handler binds to the thread that constructs the activity, the
     * main thread. Messages posted from the network callbacks are therefore handled where views
     * may be changed.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {     //创建接收数据的  Handler
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Expects a ResCodeBeanZB in msg.obj and toasts its message.
                    ResCodeBeanZB resCode2 = (ResCodeBeanZB) msg.obj;
                    Toast.makeText(CalcActivity.this, resCode2.getMsg(), Toast.LENGTH_SHORT).show();
                    resCode2.getCode();
                    break;
                case 2:
                    Toast.makeText(CalcActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // The quotation is shown as siPrice*100; for example, 52 shows 5200.00.
                    // setPriceText then recomputes the totals from the same siPrice and the
                    // current inputs.
                    tv_international_quotation_price.setText(""+decimalFormat.format(siPrice*100));
                    setPriceText();
                    break;
            }
        }
    };

}
