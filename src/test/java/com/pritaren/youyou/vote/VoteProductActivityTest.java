/*
 * Tests the vote purchase form that a Home product row opens: its price total and amount steps,
 * the order of the checks made before the payment sheet, balance payment and its refusals, and the
 * Alipay status toasts. setUp opens a registered Home and waits for the server balance to be
 * stored; open keeps the latest form in mForm, which text, set and submit act on. The PayTask
 * stub's static status is reset after each test.
 */
package com.pritaren.youyou.vote;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeMemberNew;
import com.pritaren.youyou.vote.ui.activity.HomeActivity;
import com.pritaren.youyou.vote.ui.activity.VoteProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.pritaren.youyou.vote.TestSupport.URL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoteProductActivityTest {
    /**
     * The application the activities run in; stored preferences such as the balance are read
     * through it.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final SharedPreferenceHelper mPrefs = SharedPreferenceHelper.getInstance();
    private HomeActivity mHome;
    private VoteProductActivity mForm;

    /** Opens Home, whose Me tab stores the balance. */
    @Before
    public void setUp() throws Exception {
        mHome = HomeTabTest.startHome();
        ListView list = mHome.findViewById(R.id.nslvVoteType);
        // Both conditions are needed: product rows to tap, and the stored balance equal to the
        // server's starting 100, so balance checks start from a known value.
        TestSupport.waitFor(() -> list.getChildCount() > 0 && mPrefs.getBalance(mApp) == TestSupport.START_BALANCE);
    }

    /** PayTask's status is static. */
    @After
    public void tearDown() {
        // The stub keeps its status in a static field, so one test's status would otherwise carry
        // into the next.
        PayTask.setResultStatusForTest("4000");
    }

    private VoteProductActivity open(Intent intent) {
        // The field is reassigned so helpers below act on the form opened last.
        return mForm = Robolectric.buildActivity(VoteProductActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) mForm.findViewById(id)).getText().toString();
    }

    private void set(int id, String value) {
        ((TextView) mForm.findViewById(id)).setText(value);
    }

    private String str(int id) {
        return mApp.getString(id);
    }

    private String submit() {
        mForm.findViewById(R.id.tv_buy_vote_submit_order).performClick();
        // This returns the latest toast even if the click showed none, so each check expects a new
        // message.
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitToast(int id) throws Exception {
        // Payment answers are asynchronous; this polls until the expected toast appears.
        TestSupport.waitFor(() -> str(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeProductOpensFormThatPricesAndOffersPayment() throws Exception {
        Intent intent = TestSupport.tapProduct(mHome, 0);
        assertEquals(VoteProductActivity.class.getName(), intent.getComponent().getClassName());
        open(intent);
        assertEquals("微信投票", text(R.id.tv_buy_vote_title));
        // Totals are amount × unit price: the default 200 × 0.05 = 10.00, after one add 300 × 0.05
        // = 15.00.
        assertEquals("0.05元", text(R.id.tvPriceUnit));
        assertEquals("投票链接", text(R.id.tvBuyVoteUrl));
        assertEquals("选手名称或编号", ((TextView) mForm.findViewById(R.id.et_buy_vote_person)).getHint().toString());
        assertEquals("总计：10.00元", text(R.id.tv_buy_vote_total_amount));
        mForm.findViewById(R.id.tvAddAmount).performClick();
        assertEquals("300", text(R.id.tvAmount));
        assertEquals("总计：15.00元", text(R.id.tv_buy_vote_total_amount));
        // From 300 the first subtract gives 200; the second stays at 200 and toasts the minimum
        // message, so 200 is the lowest amount.
        mForm.findViewById(R.id.tvSubAmount).performClick();
        mForm.findViewById(R.id.tvSubAmount).performClick();
        assertEquals("200", text(R.id.tvAmount));
        assertEquals(str(R.string.kingvote_reach_min_amount), ShadowToast.getTextOfLatestToast());
        set(R.id.tvAmount, "500");
        // Editing the amount directly also reprices: 500 × 0.05 = 25.00.
        assertEquals("总计：25.00元", text(R.id.tv_buy_vote_total_amount));
        mForm.findViewById(R.id.tv_buy_vote_area).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog areas = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(mApp.getResources().getStringArray(R.array.kingvote_province)), areas.getItems());
        // Row 1 of the province list is expected to be 北京.
        areas.getRecyclerView().getChildAt(1).performClick();
        assertEquals("北京", text(R.id.tv_buy_vote_area));
        // sheet fills the URL and phone itself and submits, so the payment sheet must open.
        RecyclerView rv = TestSupport.sheet(mForm);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("支付宝支付", TestSupport.text(rv.getChildAt(0), R.id.tv_pay_method_title));
        // The balance row shows the stored 100.
        assertEquals("余额支付（余额：100.00元）", TestSupport.text(rv.getChildAt(1), R.id.tv_pay_method_title));
    }

    @Test
    public void submitChecksRunInOrderBeforeTheSheet() throws Exception {
        Intent intent = TestSupport.tapProduct(mHome, 0);
        open(intent);
        set(R.id.tvAmount, "150");
        // Checks come in order: URL, then phone or WeChat, then phone format, then the amount's
        // minimum and its multiple of 100; each toast names only the first failing check.
        assertEquals(str(R.string.kingvote_vote_url_hint), submit());
        set(R.id.et_buy_vote_url, URL);
        assertEquals(str(R.string.kingvote_vote_phone_or_wechat_hint), submit());
        set(R.id.et_buy_vote_phone, "12345");
        assertEquals(str(R.string.kingvote_vote_phone_error), submit());
        set(R.id.et_buy_vote_phone, "");
        set(R.id.et_buy_vote_wechat, "wx_7");
        assertEquals(str(R.string.kingvote_reach_min_amount), submit());
        set(R.id.tvAmount, "250");
        assertEquals(str(R.string.kingvote_amount_must_be_multiplier_of_one_hundred), submit());
        // No check passed, so no payment sheet was ever shown.
        assertNull(ShadowDialog.getLatestDialog());
        VoteTypeMemberNew product = intent.getParcelableExtra("extra_data");
        // A product id of 0 fails the product check; with 150 also below the minimum, the product
        // message shows that this check comes before the amount checks.
        product.setId(0);
        open(intent.putExtra("extra_data", product));
        set(R.id.et_buy_vote_url, URL);
        set(R.id.et_buy_vote_wechat, "wx_7");
        set(R.id.tvAmount, "150");
        assertEquals(str(R.string.kingvote_vote_choose_product_null), submit());
    }

    @Test
    public void balancePayStoresAndPostsNewBalanceAndResetsForm() throws Exception {
        // Balance payment: 300 × 0.05 = 15, so 100 becomes 85.
        open(TestSupport.tapProduct(mHome, 0));
        set(R.id.tvAmount, "300");
        set(R.id.et_buy_vote_person, "No.7");
        TestSupport.pay(mForm, 1);
        waitToast(R.string.kingvote_vote_order_pay_success);
        assertEquals(85f, mPrefs.getBalance(mApp), 0.001f);
        // Through BalanceChangeEvent.
        assertEquals("85.00元", ((TextView) mHome.findViewById(R.id.tv_mine_balance)).getText().toString());
        assertEquals("", text(R.id.et_buy_vote_url) + text(R.id.et_buy_vote_person));
        // The form returns to the default amount 200 and clears the URL and player.
        assertEquals("200", text(R.id.tvAmount));
        // The reset form keeps its product and takes the next order.
        TestSupport.pay(mForm, 1);
        waitToast(R.string.kingvote_vote_order_pay_success);
        // The second order is 200 × 0.05 = 10, so 85 becomes 75.
        assertEquals(75f, mPrefs.getBalance(mApp), 0.001f);
    }

    @Test
    public void balancePayRefusals() throws Exception {
        open(TestSupport.tapProduct(mHome, 0));
        // 5 is below the 10.00 that 200 votes cost, so the app refuses before sending anything and
        // the sheet stays open.
        mPrefs.setBalance(mApp, 5f);
        TestSupport.pay(mForm, 1);
        assertEquals(str(R.string.kingvote_balance_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Stored balance high, the server's only 100: the server refuses.
        mPrefs.setBalance(mApp, 10000f);
        set(R.id.tvAmount, "100000");
        // 100000 × 0.05 = 5000 passes the local check against 10000, but the server holds 100 and
        // refuses with its own message; the stored balance must not change.
        TestSupport.pay(mForm, 1);
        TestSupport.waitFor(() -> "余额不足，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10000f, mPrefs.getBalance(mApp), 0f);
        // Offline, a 200-vote order (10) passes the local balance check; the app must report the
        // network error instead of sending.
        shadowOf(mApp.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        set(R.id.tvAmount, "200");
        TestSupport.pay(mForm, 1);
        // A request sent anyway would be paid by the server and toast success within this wait.
        Thread.sleep(500);
        // Runs the posted work so the network error toast is the latest one.
        ShadowLooper.idleMainLooper();
        assertEquals(str(R.string.kingvote_net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayToastsByPayStatusAndResetsOnSuccess() throws Exception {
        open(TestSupport.tapProduct(mHome, 0));
        // Statuses and expected toasts are paired by index; only the last, 9000, counts as paid.
        String[] codes = {"6001", "8000", "4000", "9000"};
        int[] toasts = {R.string.kingvote_pay_cancel, R.string.kingvote_pay_result_confirm,
                R.string.kingvote_pay_fail, R.string.kingvote_pay_success};
        for (int i = 0; i < codes.length; i++) {
            PayTask.setResultStatusForTest(codes[i]);
            TestSupport.pay(mForm, 0);
            waitToast(toasts[i]);
            // Only a successful payment clears the form's URL; the other statuses keep it for a
            // retry.
            assertEquals(i == 3 ? "" : URL, text(R.id.et_buy_vote_url));
        }
    }
}
