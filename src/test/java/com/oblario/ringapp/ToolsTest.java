/*
 * Tests the ZB tool screens, from the price calculator and price table to account settings and
 * dialogs, using Robolectric and the stub server. Each screen is reached by calling its static
 * show() from a plain AboutUsActivity host, and open() turns the intent that was started into a
 * live activity after checking which class it targets. Tests that need the ZB token log in first.
 * Results are read from views, from background drawable resource ids, and from the stub server's
 * request log and stored feedback.
 */
package com.oblario.ringapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.oblario.ringapp.activity.AboutUsActivity;
import com.oblario.ringapp.activity.CalcActivity;
import com.oblario.ringapp.activity.CertificateActivity;
import com.oblario.ringapp.activity.FeedBackActivity;
import com.oblario.ringapp.activity.GoldPriceActivity;
import com.oblario.ringapp.activity.HelpActivity;
import com.oblario.ringapp.activity.HtmlActivity;
import com.oblario.ringapp.activity.InternationalPriceActivity;
import com.oblario.ringapp.activity.LoginActivityZB;
import com.oblario.ringapp.activity.MyOrderInfoActivity;
import com.oblario.ringapp.activity.SettingActivity;
import com.oblario.ringapp.activity.UpdatePwdActivity;
import com.oblario.ringapp.base.ErrorDialogFragment;
import com.oblario.ringapp.base.bean.ApplyBean;
import com.oblario.ringapp.utils.AccountHelperZB;
import com.oblario.ringapp.utils.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import stubserver.ToolsModule;

/** Calculator, gold price, price table, certificate, help, about, feedback, settings, password, records. */
public class ToolsTest extends AppTestBase {

    /** Starts a screen by its own show(), from the screen given. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Checking the target class before building means a screen that opened the wrong activity
        // fails here, not later with a missing view.
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * AboutUsActivity is used only as a launcher for other screens' show() calls.
     */
    private static AboutUsActivity host() {
        return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            click(a.findViewById(id));
        }
    }

    /**
     * Returns the drawable resource the view's background was created from, so highlighted and
     * plain cells can be told apart.
     */
    private static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The price table cell of row i (0 = clarity header) and column j (0 = colour). */
    private static TextView cell(Activity a, int i, int j) {
        // Row 0 of the table is the clarity header and column 0 of each row is the colour label.
        // Rows 1 to 11 and columns 1 to 11 hold prices.
        ViewGroup row = ((ViewGroup) a.findViewById(R.id.ll_price_vertical)).getChildAt(i).findViewById(R.id.ll_price_horizontal);
        return (TextView) row.getChildAt(j).findViewById(R.id.tv_vertical_text);
    }

    private static CalcActivity calc() {
        AboutUsActivity from = host();
        CalcActivity.show(from);
        return open(from, CalcActivity.class);
    }

    @Test
    public void calcQuotesAStoneFromTheServerPrice() {
        loginZb();
        CalcActivity c = calc();
        // Keys a rate of 7 and a retreat point of 30, then picks colour E, clarity VS1 and fancy
        // shape. The discount becomes 100 - 30 = 70.0.
        tap(c, R.id.tv_exchange_rate, R.id.tv_number7, R.id.tv_retreat_point, R.id.tv_number3, R.id.tv_number0,
                R.id.tv_text_e, R.id.tv_text_vs1, R.id.tv_special_shaped);
        assertEquals("70.0", text(c, R.id.tv_discount));
        // No weight has been keyed yet, so no price request has been sent.
        assertEquals(0, requests("GetSingleDiamondOnLinePrice"));
        tap(c, R.id.tv_weight_ct, R.id.tv_number2);
        // 2.00-2.99 ct: 400 x E 0.85 x VS1 0.62 x fancy 0.8 = 168.64 hundred USD/ct
        idleUntil("quote", () -> text(c, R.id.tv_international_quotation_price).equals("16864.00"));
        // The request log must show that the colour, clarity and carat choices were sent with the
        // price request.
        assertTrue(seen().contains("color=E") && seen().contains("clarity=VS1") && seen().contains("carat=2"));
        // Per carat: 16864 x 0.70 = 11804.80. Per stone at 2 ct: 23609.60. At a rate of 7:
        // 82633.60 per ct and 165267.20 per stone.
        assertEquals("11804.80 / ct", text(c, R.id.tv_dollar2));
        assertEquals("23609.60 / 粒", text(c, R.id.tv_dollar1));
        assertEquals("82633.60 / ct", text(c, R.id.tv_rmb2));
        assertEquals("165267.20 / 粒", text(c, R.id.tv_rmb1));
    }

    private static String seen() {
        return stubserver.StubServer.seen.toString();
    }

    @Test
    public void calcLinksDiscountAndRetreatPointAndZeroesAWeightWithoutPrice() {
        loginZb();
        CalcActivity c = calc();
        // Keying discount 95 sets the retreat point to 5.0 with a minus sign (100 - 95).
        tap(c, R.id.tv_discount, R.id.tv_number9, R.id.tv_number5);
        assertEquals("5.0", text(c, R.id.tv_retreat_point));
        assertEquals("-", text(c, R.id.tv_retreat_point_reduce));
        // The add button flips the sign to plus and the retreat point becomes 95.0, so discount
        // and retreat point move together.
        tap(c, R.id.tv_discount_add);
        assertEquals("+", text(c, R.id.tv_retreat_point_reduce));
        assertEquals("95.0", text(c, R.id.tv_retreat_point));
        tap(c, R.id.tv_weight_ct, R.id.tv_number1);
        // 1.00-1.49 ct, D IF round: 200; retreat +95 gives 200 x 195 per ct; no rate keyed: RMB untouched
        idleUntil("quote", () -> text(c, R.id.tv_dollar2).equals("39000.00 / ct"));
        assertEquals("20000.00", text(c, R.id.tv_international_quotation_price));
        // No exchange rate was keyed, so the RMB prices stay at zero.
        assertEquals("0.00 / ct", text(c, R.id.tv_rmb2));
        // Appending 9 makes the weight 19 ct, which has no price, so the quote and the stone price
        // drop to 0.00.
        tap(c, R.id.tv_number9);
        idleUntil("no price for 19 ct", () -> text(c, R.id.tv_international_quotation_price).equals("0.00"));
        assertEquals("0.00 / 粒", text(c, R.id.tv_dollar1));
    }

    @Test
    public void goldPricesListAndRefreshOnTheTimer() {
        AboutUsActivity from = host();
        GoldPriceActivity.show(from);
        GoldPriceActivity g = open(from, GoldPriceActivity.class);
        RecyclerView rv = (RecyclerView) g.findViewById(R.id.rv_list);
        idleUntil("rows", () -> rv.getChildCount() == 4);
        assertEquals("黄金9999", text(rv.getChildAt(0), R.id.tv_gold_name));
        assertEquals("400.40", text(rv.getChildAt(0), R.id.tv_gold_buy));
        assertEquals("401.50", text(rv.getChildAt(0), R.id.tv_gold_sell));
        // Jumping the main looper ten seconds fires the screen's timer, which sends a second gold
        // request and shows the updated prices.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        idleUntil("refresh", () -> requests("/gold-api/gold/query.shtml") == 2
                && text(rv.getChildAt(0), R.id.tv_gold_buy).equals("400.20"));
        assertEquals("401.50", text(rv.getChildAt(0), R.id.tv_gold_max));
        assertEquals("400.10", text(rv.getChildAt(0), R.id.tv_gold_min));
    }

    private static InternationalPriceActivity priceTable() {
        loginZb();
        AboutUsActivity from = host();
        InternationalPriceActivity.show(from);
        InternationalPriceActivity p = open(from, InternationalPriceActivity.class);
        // The table is ready once it has 12 rows (header plus 11) and the carat ranges field is
        // set. The wheel dialog used below needs those ranges.
        idleUntil("table and ranges", () -> ((ViewGroup) p.findViewById(R.id.ll_price_vertical)).getChildCount() == 12
                && ReflectionHelpers.getField(p, "caratRanges") != null);
        return p;
    }

    @Test
    public void priceTableLoadsAndTheWheelChoiceReloadsAndHighlights() {
        InternationalPriceActivity p = priceTable();
        assertEquals("9.50", cell(p, 1, 1).getText().toString());
        assertEquals("0.25", cell(p, 11, 11).getText().toString());
        // The cell matching the current choice starts highlighted, here the first price cell.
        assertEquals(R.drawable.shape_text_bg_yellow, bg(cell(p, 1, 1)));
        tap(p, R.id.tv_right);
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.wheel1)).setValue(1);
        ((NumberPicker) d.findViewById(R.id.wheel2)).setValue(6);
        ((NumberPicker) d.findViewById(R.id.wheel3)).setValue(1);
        ((NumberPicker) d.findViewById(R.id.wheel4)).setValue(3);
        click(d.findViewById(R.id.tv_wheel_ok));
        assertFalse(d.isShowing());
        assertEquals("异形", text(p, R.id.tv_shape));
        // Wheel 2 at 6 selects the 0.30 to 0.39 range, and wheels 3 and 4 pick the row and column
        // that get highlighted below.
        assertEquals("(0.30-0.39)", text(p, R.id.tv_carat));
        // 0.30-0.39 ct: 35 x E 0.85 x VS1 0.62 x fancy 0.8
        idleUntil("new table", () -> cell(p, 2, 4).getText().toString().equals("14.76"));
        assertTrue(seen().contains("Conditions[0].Value=0") && seen().contains("Conditions[1].Value=7"));
        // Only the chosen cell is yellow. Cells in the same row or the same column become gray.
        assertEquals(R.drawable.shape_text_bg_yellow, bg(cell(p, 2, 4)));
        assertEquals(R.drawable.shape_text_bg_gray, bg(cell(p, 2, 1)));
        assertEquals(R.drawable.shape_text_bg_gray, bg(cell(p, 5, 4)));
    }

    @Test
    public void priceTableColourOnlyChoiceAndCellTapOnlyRehighlight() {
        InternationalPriceActivity p = priceTable();
        // Tapping a cell moves the highlight without a request. Cells sharing its column turn
        // gray.
        click(cell(p, 3, 5));
        assertEquals(R.drawable.shape_text_bg_yellow, bg(cell(p, 3, 5)));
        assertEquals(R.drawable.shape_text_bg_gray, bg(cell(p, 1, 5)));
        tap(p, R.id.tv_right);
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.wheel3)).setValue(10);
        click(d.findViewById(R.id.tv_wheel_ok));
        // Only the colour wheel changed, so the table is kept and the highlight moves to row 11 in
        // column 1, which is the default clarity.
        assertEquals(R.drawable.shape_text_bg_yellow, bg(cell(p, 11, 1)));
        assertEquals("圆形", text(p, R.id.tv_shape));
        tap(p, R.id.tv_right);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wheel_cancel));
        // Neither the colour-only choice nor the cancelled dialog reloaded the table, so only the
        // first load is counted.
        assertEquals(1, requests("GetOnlinePriceTable"));
    }

    @Test
    public void certificateOpensTheReportPageOrTheLabSite() {
        AboutUsActivity from = host();
        CertificateActivity.show(from);
        CertificateActivity c = open(from, CertificateActivity.class);
        tap(c, R.id.tv_query);
        assertEquals("证书编号不能为空", toast());
        // The number is typed with spaces, and the url built below contains it trimmed.
        tap(c, R.id.tv_igi);
        type(c, R.id.et_certificate_number, " 123456 ");
        tap(c, R.id.tv_query);
        Intent page = next(c);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.checkdiamond.com/IGI/123456.html", page.getStringExtra("url"));
        // The website button starts an ACTION_VIEW intent for the chosen lab's site instead of
        // opening the in-app page.
        tap(c, R.id.tv_website_query);
        Intent site = next(c);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.igiworldwide.com", site.getDataString());
        // Switching the lab and querying again reuses the number already typed.
        tap(c, R.id.tv_gia, R.id.tv_query);
        assertEquals("http://www.checkdiamond.com/GIA/123456.html", next(c).getStringExtra("url"));
    }

    @Test
    public void helpAndAboutOpenAndGoBack() {
        AboutUsActivity from = host();
        HelpActivity.show(from);
        HelpActivity help = open(from, HelpActivity.class);
        assertEquals("帮助", text(help, R.id.tv_title));
        tap(help, R.id.rl_back);
        assertTrue(help.isFinishing());
        AboutUsActivity.show(from);
        AboutUsActivity about = open(from, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        tap(about, R.id.rl_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndClearedOrAskedFor() {
        loginZb();
        AboutUsActivity from = host();
        FeedBackActivity.show(from);
        FeedBackActivity f = open(from, FeedBackActivity.class);
        // Text made only of spaces is refused as empty.
        type(f, R.id.et_feedbak, "  ");
        tap(f, R.id.tv_commit);
        assertEquals("意见不为空", toast());
        type(f, R.id.et_feedbak, "希望增加彩钻报价");
        tap(f, R.id.tv_commit);
        idleUntilToast("感谢您的反馈");
        assertEquals("", text(f, R.id.et_feedbak));
        // The stub stores the feedback together with the logged-in account name, and the field is
        // cleared after success.
        assertEquals(1, ToolsModule.feedbacks.size());
        assertEquals(ZB_USER, ToolsModule.feedbacks.get(0).get("account").getAsString());
        assertEquals("希望增加彩钻报价", ToolsModule.feedbacks.get(0).get("context").getAsString());
    }

    @Test
    public void logoutEndsEveryScreenAndTheLoginAndOpensLogin() {
        loginZb();
        AboutUsActivity from = host();
        SettingActivity.show(from);
        SettingActivity s = open(from, SettingActivity.class);
        tap(s, R.id.tv_tcdl);
        // Logout finishes the host as well as the settings screen, clears the in-memory login and
        // the saved name, and opens the ZB login screen.
        assertTrue(from.isFinishing() && s.isFinishing());
        assertNull(AccountHelperZB.userInfo);
        assertEquals("", AccountHelperZB.getUserName(s).get(AccountHelperZB.sname));
        assertEquals(LoginActivityZB.class.getName(), next(s).getComponent().getClassName());
    }

    private static UpdatePwdActivity updatePwd() {
        loginZb();
        AboutUsActivity from = host();
        UpdatePwdActivity.show(from);
        return open(from, UpdatePwdActivity.class);
    }

    private static void submit(UpdatePwdActivity u, String old, String pwd, String confirm) {
        type(u, R.id.et_old_pwd, old);
        type(u, R.id.et_password, pwd);
        type(u, R.id.et_confirm_password, confirm);
        tap(u, R.id.tv_register);
    }

    @Test
    public void passwordChangeThenOnlyTheNewOneLogsIn() {
        UpdatePwdActivity u = updatePwd();
        submit(u, ZB_PWD, "newpass1", "newpass1");
        idleUntilToast("修改成功");
        assertTrue(u.isFinishing());
        // The update screen started the login screen itself after the change succeeded.
        LoginActivityZB login = open(u, LoginActivityZB.class);
        type(login, R.id.et_username, ZB_USER);
        type(login, R.id.et_password, ZB_PWD);
        // userInfo is cleared so the later wait can only pass on a fresh login with the new
        // password.
        AccountHelperZB.userInfo = null;
        tap(login, R.id.tv_login);
        idleUntilToast("用户名或密码错误");
        type(login, R.id.et_password, "newpass1");
        tap(login, R.id.tv_login);
        idleUntil("logged in", () -> AccountHelperZB.userInfo != null);
    }

    @Test
    public void passwordFieldChecksAndAWrongOldPassword() {
        UpdatePwdActivity u = updatePwd();
        submit(u, "", "a", "a");
        assertEquals("旧密码不能为空", toast());
        submit(u, "x", "", "a");
        assertEquals("新密码不能为空", toast());
        submit(u, "x", "a", "");
        assertEquals("确认密码不能为空", toast());
        submit(u, "x", "a", "b");
        assertEquals("两次输入的密码不一致", toast());
        // All four local checks fail before any request, so UpdatePassword has not been called
        // yet.
        assertEquals(0, requests("UpdatePassword"));
        submit(u, "wrong", "newpass1", "newpass1");
        idleUntilToast("旧密码错误");
        assertFalse(u.isFinishing());
        // Logging in with the old password shows that the refused change left it in place.
        loginZb(ZB_USER, ZB_PWD);
    }

    @Test
    public void orderRecordShowsItsFieldsAndProgressStep() {
        // Built from JSON so that fields like Stauts keep their exact names. Status 2 decides
        // which progress step is shown.
        ApplyBean.DataBean bean = JsonUtil.createGson().fromJson("{\"Title\":\"珠宝设计师\",\"Wage\":\"30/h\","
                + "\"Area\":\"深圳\",\"Company\":\"明辉珠宝\",\"Date\":\"2019-05-01 10:00:00\",\"Stauts\":2}", ApplyBean.DataBean.class);
        AboutUsActivity from = host();
        MyOrderInfoActivity.show(from, bean);
        MyOrderInfoActivity m = open(from, MyOrderInfoActivity.class);
        assertEquals("珠宝设计师", text(m, R.id.tv_job_title));
        assertEquals("30/h", text(m, R.id.tv_hourly_wage));
        assertEquals("深圳", text(m, R.id.tv_address));
        assertEquals("明辉珠宝", text(m, R.id.tv_corporate_name));
        // Only the date part of the timestamp is displayed.
        assertEquals("2019-05-01", text(m, R.id.tv_time));
        // At status 2, the yly step is drawn blue and the ydg step gray.
        assertEquals(R.drawable.btn_bg_select_blue, bg(m.findViewById(R.id.tv_yly)));
        assertEquals(R.drawable.btn_bg_select_gray, bg(m.findViewById(R.id.tv_ydg)));
    }

    @Test
    public void errorDialogShowsItsMessageAndOkClosesTheScreen() {
        AboutUsActivity a = host();
        ErrorDialogFragment f = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("errorMsg", "服务器错误");
        f.setArguments(args);
        f.show(a.getFragmentManager(), "error");
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The errorMsg argument becomes the dialog title, and the positive button finishes the
        // activity that hosts the dialog.
        assertEquals("服务器错误", shadowOf(d).getTitle().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }
}
