/*
 * Shows a diamond price grid for one shape and carat range: rows are the colour grades in colors,
 * columns are the purity grades in purityHeaders, and each cell holds a price formatted to two
 * decimals. On start it requests the carat ranges and the price table over HTTP. The callbacks
 * hand results to dataH, whose case 3 rebuilds tableDataList (header row first, then the colour
 * rows) and redraws the grid. The wheel dialog opened from tv_right changes shape, carat, colour
 * and purity through setSelect. A shape or carat change fetches prices again; a colour or purity
 * change only moves the highlighted cell.
 */
package com.oblario.ringapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.oblario.ringapp.base.bean.CaratRangeBean;
import com.oblario.ringapp.base.bean.IPriceBean2;
import com.oblario.ringapp.base.bean.InternationalPriceBean2;
import com.oblario.ringapp.base.bean.ResCodeBeanZB;
import com.oblario.ringapp.utils.APKVersionCodeUtils;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.ConvertUtil;
import com.oblario.ringapp.utils.JsonUtil;
import com.oblario.ringapp.utils.LoginUtils;
import com.oblario.ringapp.widget.SimplexToast;
import com.oblario.ringapp.widget.wheel.base.WheelItem;
import com.oblario.ringapp.widget.wheel.dialog.ColumnWheelDialog;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class InternationalPriceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_price_vertical)
    LinearLayout ll_price_vertical;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_shape)
    TextView tv_shape;

    @BindView(R.id.tv_carat)
    TextView tv_carat;

    private LayoutInflater inflater;

    /**
     * Grid model. Row 0 is the purity header row; each later row starts with a colour label
     * followed by that colour's prices. It is rebuilt from scratch on every successful price
     * response.
     */
    private List<List<IPriceBean2>> tableDataList;

    /**
     * Current filter. The shape is compared with the first entry of shapes to pick the value
     * queryallprice sends. The carat text must equal a CaratRangeBean text for getCarat_value to
     * find its value.
     */
    private String s_shape = "圆形";
    private String s_carat = "0.01-0.03";
    private String s_color = "D";
    private String s_purity = "IF";

    /**
     * Created on the first tv_right tap after the carat ranges have loaded, then reused, so its
     * carat wheel keeps the ranges that existed at creation.
     */
    private ColumnWheelDialog dialog = null;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    List<CaratRangeBean.DataBean> caratRanges;

    private List<InternationalPriceBean2.DataBean> allDataList;
    /**
     * Highlighted cell in table coordinates: row = colour index + 1 (row 0 is the header), column
     * = purityHeaders index. The defaults 1,1 are colour D and purity IF, which match s_color and
     * s_purity.
     */
    private int select_i = 1;
    private int select_j = 1;

    /**
     * Starts the activity with a plain intent and no extras, so every filter begins at its field
     * default.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, InternationalPriceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main looper. The
     * network callbacks send codes here so that view work runs on that thread. Codes 4, 8 and 9
     * are not sent by this class's own code.
     */
    @SuppressLint("HandlerLeak")
    Handler dataH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {//失败
                    ResCodeBeanZB bean = (ResCodeBeanZB) msg.obj;
                    Toast.makeText(InternationalPriceActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    bean.getCode();
                }
                break;
                case 2: {
                    Toast.makeText(InternationalPriceActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
                break;
                case 3: {
                    // Order matters: initTableTop clears the list before initPriceData appends
                    // colour rows; otherwise rows from an earlier response would pile up in the
                    // grid.
                    initTableTop();
                    initPriceData();
                }
                break;
                case 4: {
                    queryallprice();
                }
                break;
                case 8:
                    SimplexToast.show(InternationalPriceActivity.this, "登录超时");
                    LoginActivityZB.show(InternationalPriceActivity.this);
                    break;
                case 9: {
                    SimplexToast.show(InternationalPriceActivity.this, "登录超时,已重新登录");
                }
                break;
                default:
                    break;

            }
        }
    };

    /**
     * The leading empty string fills the top-left corner above the colour label column, so a
     * grade's index here equals its table column (IF is 1).
     */
    String[] purityHeaders = new String[]{"", "IF", "VVS1", "VVS2", "VS1", "VS2", "SI1", "SI2", "SI3", "I1", "I2", "I3"};

    @Override
    protected int getContentView() {
        return R.layout.lay_international_price;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        inflater = getLayoutInflater();
        tableDataList = new ArrayList<>();
        caratRangeList();//所有大小
        queryallprice();
    }

    @OnClick({R.id.rl_back, R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back: {
                finish();
            }
            break;
            case R.id.tv_right: {
                // With no carat ranges yet, a tap only retries that request, and a later tap is
                // needed to get the dialog. createDialog shows the dialog itself, so the first tap
                // after loading opens it too.
                if (caratRanges == null) {
                    caratRangeList();
                } else if (dialog == null) {
                    dialog = createDialog();
                } else {
                    dialog.show();
                }
            }
            break;
            default:
                break;
        }

    }

    /**
     * Builds the header row from every purityHeaders entry, including the blank corner cell.
     */
    private void initTableTop() {
        tableDataList.clear();
        List<IPriceBean2> iPriceBeans = new ArrayList<>();
        for (int i = 0; i < purityHeaders.length; i++) {
            IPriceBean2 iPriceBean = new IPriceBean2();
            iPriceBean.setPriceround(purityHeaders[i]);
            iPriceBeans.add(iPriceBean);
        }
        tableDataList.add(iPriceBeans);
    }

    /**
     * Eleven colour grades, as many as there are purities. initPriceData uses this length both for
     * the row count and for the number of prices per row.
     */
    String[] colors = new String[]{"D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};

    /**
     * Reads allDataList row-major, colors.length prices per colour: colour i takes entries i*11 to
     * i*11+10. For example F (i=2) takes entries 22 through 32, so at least 121 entries are
     * needed. A null entry or null price adds no cell, and later prices in that row shift one
     * column left. Prices go through ConvertUtil with default 0 and format as 0.00, so "1234.5"
     * shows as "1234.50".
     */
    private void initPriceData() {
        // An empty response leaves only the header row in tableDataList and the previous views on
        // screen.
        if (allDataList != null && allDataList.size() > 0) {
            for (int i = 0; i < colors.length; i++) {
                List<IPriceBean2> iPriceBeans = new ArrayList<>();
                IPriceBean2 iPriceBean = new IPriceBean2();
                iPriceBean.setPriceround(colors[i]);
                iPriceBeans.add(iPriceBean);
                for (int j = i * colors.length; j < ((i + 1) * colors.length); j++) {
                    IPriceBean2 iPriceBean2 = new IPriceBean2();
                    if (allDataList.get(j) != null && allDataList.get(j).getPriceRound() != null) {
                        double d = ConvertUtil.convertToDouble(allDataList.get(j).getPriceRound(), 0);
                        iPriceBean2.setPriceround(decimalFormat.format(d) + "");
                        iPriceBeans.add(iPriceBean2);
                    }
                }
                tableDataList.add(iPriceBeans);
            }
            Log.d("aaa", "tableDataList.size()-------  " + tableDataList.size() + "");
            initTabeleView(select_i, select_j);
        }
    }

    /**
     * Redraws the whole grid from tableDataList with row i1 and column j1 highlighted. Backgrounds
     * follow assignment order: gray for the selected row or column, azure overriding it in header
     * row 0, and yellow for the single cell at (i1, j1). Column 0 shows tv_vertical_text1 instead,
     * so these backgrounds never appear on row labels.
     */
    private void initTabeleView(int i1, int j1) {
        ll_price_vertical.removeAllViews();
        if (tableDataList != null && tableDataList.size() > 0) {
            for (int i = 0; i < tableDataList.size(); i++) {
                LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.lay_price_vertical, null);
                LinearLayout ll_price_horizontal = itemView.findViewById(R.id.ll_price_horizontal);
                ll_price_horizontal.removeAllViews();
                if (tableDataList.get(i) != null) {
                    List<IPriceBean2> list = tableDataList.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        LinearLayout cellView = (LinearLayout) inflater.inflate(R.layout.lay_price_horizontal_text, null);
                        TextView tv_vertical_text1 = (TextView) cellView.findViewById(R.id.tv_vertical_text1);
                        TextView tv_vertical_text = cellView.findViewById(R.id.tv_vertical_text);
                        if (list.get(j) != null && list.get(j).getPriceround() != null) {
                            tv_vertical_text1.setText(list.get(j).getPriceround());
                            tv_vertical_text.setText(list.get(j).getPriceround());
                        }
                        if (j == 0) {
                            tv_vertical_text1.setVisibility(View.VISIBLE);
                            tv_vertical_text.setVisibility(View.GONE);
                        } else {
                            tv_vertical_text1.setVisibility(View.GONE);
                            tv_vertical_text.setVisibility(View.VISIBLE);
                        }
                        if (i == i1 || j == j1) {
                            tv_vertical_text.setBackgroundResource(R.drawable.shape_text_bg_gray);
                        }
                        if (i == 0) {
                            tv_vertical_text.setBackgroundResource(R.drawable.shape_text_azure);
                        }
                        if (i == i1 && j == j1) {
                            tv_vertical_text.setBackgroundResource(R.drawable.shape_text_bg_yellow);
                        }
                        final int index_i = i;
                        final int index_j = j;
                        // Only price cells are clickable. A tap redraws with that cell highlighted
                        // but leaves s_color, s_purity, select_i and select_j unchanged, so the
                        // next refetch moves the highlight back to the dialog's choice.
                        if (i != 0 && j != 0) {
                            tv_vertical_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initTabeleView(index_i, index_j);
                                }
                            });
                        }
                        ll_price_horizontal.addView(cellView);
                    }
                }
                ll_price_vertical.addView(itemView);
            }
        }
    }

    /**
     * Posts the shape and carat filter as form conditions. The shape sends "1" for the first
     * shapes entry and "0" otherwise; the carat sends the range value looked up by its text. Code
     * 201 calls LoginUtils.autoLogin with dataH. Any other response with data replaces allDataList
     * and posts 3 so the grid is rebuilt.
     */
    private void queryallprice() {
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("Conditions[0].Op", "ge");
        params.put("Conditions[0].Name", "ShapeName");
        if (s_shape.equals("圆形")) {
            params.put("Conditions[0].Value", "1");
        } else {
            params.put("Conditions[0].Value", "0");
        }

        params.put("Conditions[1].Op", "ge");
        params.put("Conditions[1].Name", "CaratRangeName");
        params.put("Conditions[1].Value", getCarat_value(s_carat));
        params.put("_Terminal", "3");
        // AccountHelperZB.userInfo must already be set, or this line throws before any request is
        // made.
        params.put("Token", AccountHelperZB.userInfo.getToken());
        params.put("appVersion", APKVersionCodeUtils.getVersionCode(this) + "");

        String url = "https://api.example/DiamondBusiness/OnLinePrice/GetOnlinePriceTable/";
        Log.d("aaa", "url---------" + url);
        // only the keys are logged so the session token stays out of the log
        Log.d("aaa", "params---------" + params.keySet());
        HttpApi.postOkhttp(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                // A non-200 response is closed without any message to the user.
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type tp = new TypeToken<InternationalPriceBean2>() {
                    }.getType();
                    InternationalPriceBean2 resBean = JsonUtil.createGson().fromJson(res, tp);
                    if (resBean != null && resBean.getCode() == 201) {
                        LoginUtils.autoLogin(InternationalPriceActivity.this, dataH);
                    } else if (resBean != null && resBean.getData() != null) {
                        allDataList = resBean.getData();
                        dataH.sendEmptyMessage(3);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Fills four wheels (shape, carat, colour, purity); the fifth column gets null items. The
     * carat wheel reads caratRanges, so that list must be loaded. Starting positions come from the
     * current filter. Purity subtracts one because getStr_pIndex counts the blank header slot
     * while the wheel uses purities: "VS1" is index 4 in purityHeaders and wheel position 3.
     */
    private ColumnWheelDialog createDialog() {
        ColumnWheelDialog dialog = new ColumnWheelDialog<>(this);
        dialog.show();
        dialog.setCancelButton("取消", null);
        dialog.setOKButton("确定", new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean callBack(View view, @Nullable WheelItem column1, @Nullable WheelItem column2, @Nullable WheelItem column3, @Nullable WheelItem column4, @Nullable WheelItem column5) {
                String select1 = "";
                String select2 = "";
                String select3 = "";
                String select4 = "";
                if (column1 != null) {
                    select1 += column1.getShowText();
                }
                if (column2 != null) {
                    select2 += column2.getShowText();
                }
                if (column3 != null) {
                    select3 += column3.getShowText();
                }
                if (column4 != null) {
                    select4 += column4.getShowText();
                }
                setSelect(select1, select2, select3, select4);
                return false;
            }
        });
        dialog.setItems(shapeItems(), caratItems(), colorItems(), purityItems(), null);
        dialog.setSelected(getStr_sIndex(s_shape), getStr_wIndex(s_carat), getStr_cIndex(s_color), getStr_pIndex(s_purity) - 1, 0);
        return dialog;
    }

    /**
     * The order of shapes matters because index 0 decides the shape value in queryallprice.
     * purities is purityHeaders without the blank corner.
     */
    String[] shapes = new String[]{"圆形", "异形"};
    String[] purities = new String[]{"IF", "VVS1", "VVS2", "VS1", "VS2", "SI1", "SI2", "SI3", "I1", "I2", "I3"};

    private WheelItem[] shapeItems() {
        WheelItem[] s_items = new WheelItem[shapes.length];
        for (int i = 0; i < shapes.length; i++) {
            s_items[i] = new WheelItem(shapes[i]);
        }
        return s_items;
    }

    private WheelItem[] caratItems() {
        WheelItem[] w_items = new WheelItem[caratRanges.size()];
        for (int i = 0; i < caratRanges.size(); i++) {
            w_items[i] = new WheelItem(caratRanges.get(i).getText());
        }
        return w_items;
    }

    private WheelItem[] colorItems() {
        WheelItem[] c_items = new WheelItem[colors.length];
        for (int i = 0; i < colors.length; i++) {
            c_items[i] = new WheelItem(colors[i]);
        }
        return c_items;
    }

    private WheelItem[] purityItems() {
        WheelItem[] p_items = new WheelItem[purities.length];
        for (int i = 0; i < purities.length; i++) {
            p_items[i] = new WheelItem(purities[i]);
        }
        return p_items;
    }

    /**
     * Four outcomes. If both pairs changed, it stores all four, recomputes the highlight and
     * refetches. If only shape or carat changed, it stores them and refetches, keeping the
     * highlight. If only colour or purity changed, it redraws the existing table without a
     * request. If nothing changed, it does nothing. select_i and select_j are set before
     * queryallprice because the redraw after message 3 reads them. Example: G and VS2 give
     * select_i = 3+1 = 4 and select_j = 5.
     */
    private void setSelect(String select1, String select2, String select3, String select4) {
        if ((!select1.equals(s_shape) || !select2.equals(s_carat)) && (!select3.equals(s_color) || !select4.equals(s_purity))) {
            s_shape = select1;
            s_carat = select2;
            tv_shape.setText(s_shape);
            tv_carat.setText("(" + s_carat + ")");
            s_color = select3;
            s_purity = select4;
            select_i = getStr_cIndex(s_color) + 1;
            select_j = getStr_pIndex(s_purity);
            queryallprice();
            Log.d("aaa", "0000000000");
        } else if ((!select1.equals(s_shape) || !select2.equals(s_carat))) {
            s_shape = select1;
            s_carat = select2;
            tv_shape.setText(s_shape);
            tv_carat.setText("(" + s_carat + ")");
            queryallprice();
            Log.d("aaa", "11111111111");
        } else if ((!select3.equals(s_color) || !select4.equals(s_purity))) {
            s_color = select3;
            s_purity = select4;
            Log.d("aaa", "2222222222");
            select_i = getStr_cIndex(s_color) + 1;
            select_j = getStr_pIndex(s_purity);
            initTabeleView(select_i, select_j);
        }
    }


    /**
     * Like the other index helpers, this is a linear scan that returns the first match, or -1 when
     * the text is absent.
     */
    private int getStr_sIndex(String a) {
        int index = -1;
        for (int i = 0; i < shapes.length; i++) {
            if (a.equals(shapes[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Requires caratRanges to be non-null and matches on the range's display text.
     */
    private int getStr_wIndex(String b) {
        int index = -1;
        for (int i = 0; i < caratRanges.size(); i++) {
            if (b.equals(caratRanges.get(i).getText())) {
                index = i;
                break;
            }
        }
        return index;
    }

    private int getStr_cIndex(String c) {
        int index = -1;
        for (int i = 0; i < colors.length; i++) {
            if (c.equals(colors[i])) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Scans purityHeaders, not purities, so the result is already the table column.
     */
    private int getStr_pIndex(String p) {
        int index = -1;
        for (int i = 0; i < purityHeaders.length; i++) {
            if (p.equals(purityHeaders[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Fetches the ranges used by the carat wheel and by getCarat_value. Success only stores
     * caratRanges; it neither opens the dialog nor refetches prices. Code 201 goes to
     * LoginUtils.autoLogin, as in the price request.
     */
    private void caratRangeList() {
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        params.put("_Terminal", "3");
        params.put("Token", AccountHelperZB.userInfo.getToken());
        String url = "https://api.example/DiamondBusiness/OnLinePrice/GetCaratRangeList/";
        Log.d("aaa", "url---------" + url);
        HttpApi.postOkhttp(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideWaitDialog();
                Message msg = new Message();
                msg.what = 2;
                dataH.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideWaitDialog();
                if (!TextUtils.isEmpty(response.body().toString()) && response.code() == 200) {
                    String res = response.body().string();
                    Log.d("aaa", "res---------" + res);
                    Type tp = new TypeToken<CaratRangeBean>() {
                    }.getType();
                    CaratRangeBean resBean = JsonUtil.createGson().fromJson(res, tp);
                    if (resBean != null && resBean.getCode() == 201) {
                        LoginUtils.autoLogin(InternationalPriceActivity.this, dataH);
                    } else if (resBean != null && resBean.getData() != null) {
                        caratRanges = resBean.getData();
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Maps the displayed range text to the value the price request sends. Returns "1" when
     * caratRanges is null, when no entry matches, or when the match has a null value. The loop
     * does not stop at a match, so with duplicate texts the last one with a value wins.
     */
    private String getCarat_value(String s_carat) {
        String carat_value = "1";
        if (caratRanges != null) {
            for (int i = 0; i < caratRanges.size(); i++) {
                if (caratRanges.get(i) != null && caratRanges.get(i).getText() != null) {
                    if (s_carat.equals(caratRanges.get(i).getText())) {
                        if (caratRanges.get(i).getValue() != null) {
                            carat_value = caratRanges.get(i).getValue();
                        }
                    }
                }
            }
        }
        return carat_value;
    }
}
