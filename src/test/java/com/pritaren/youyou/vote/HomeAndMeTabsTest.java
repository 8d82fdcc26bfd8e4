/*
 * Robolectric tests for HomeActivity's Home and Me tabs, and for two adapters and the banner image
 * loader driven without an activity. Connectivity is switched through the shadow
 * ConnectivityManager: the active network is set to null for offline and restored, then
 * CONNECTIVITY_ACTION is broadcast. What an image shows is read from the Glide Request kept under
 * R.id.kingvote_glide_tag. Start-up, registration, waiting, tapping products and paying go through
 * HomeTabTest and TestSupport, and each check waits on the looper until the screen settles.
 */
package com.pritaren.youyou.vote;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.pritaren.youyou.vote.event.BalanceChangeEvent;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;
import com.pritaren.youyou.vote.sdk.bean.DrawRecord;
import com.pritaren.youyou.vote.sdk.bean.OrderInfo;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeMemberNew;
import com.pritaren.youyou.vote.ui.activity.HomeActivity;
import com.pritaren.youyou.vote.ui.activity.VoteProductActivity;
import com.pritaren.youyou.vote.ui.adapter.DrawRecordAdapter;
import com.pritaren.youyou.vote.ui.adapter.HomeVoteTypeAdapter;
import com.pritaren.youyou.vote.ui.adapter.OrderRecordAdapter;
import com.pritaren.youyou.vote.ui.adapter.VoteTypeAdapter;
import com.pritaren.youyou.vote.ui.fragment.PersonFragment;
import com.pritaren.youyou.vote.ui.imageloader.HomeBannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.stream.IntStream;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.pritaren.youyou.vote.TestSupport.text;
import static com.pritaren.youyou.vote.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Home and Me tabs in HomeActivity, and the adapters no screen uses yet. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMeTabsTest {
    /**
     * Expected icons in product-id order: product id n expects ICONS[n-1], so the ids must run
     * from 1 to 6.
     */
    private static final int[] ICONS = {R.drawable.kingvote_vote_dirctec_icon, R.drawable.kingvote_vote_like_icon,
            R.drawable.kingvote_vote_fk_icon, R.drawable.kingvote_vote_message_icon,
            R.drawable.kingvote_vote_read_icon, R.drawable.kingvote_vote_ks_icon};
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ConnectivityManager mNet = mApp.getSystemService(ConnectivityManager.class);
    /**
     * Captured when the test object is built, before any test goes offline, so setOnline(true) can
     * put the original network info back.
     */
    private final NetworkInfo mOnline = mNet.getActiveNetworkInfo();

    private void setOnline(boolean online) {
        // A null active network info stands for offline.
        shadowOf(mNet).setActiveNetworkInfo(online ? mOnline : null);
    }

    private void networkBack() {
        setOnline(true);
        // Changing the shadow alone announces nothing; the broadcast makes the app's connectivity
        // receivers react.
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** What Glide loaded into the view, or null. */
    private static Object glided(View image) {
        // The model is read only once the request is complete, so a pending or failed load counts
        // as nothing loaded; the model is whatever was passed to load, such as a resource id or a
        // URL string.
        Request request = (Request) image.getTag(R.id.kingvote_glide_tag);
        return request != null && request.isComplete() ? ReflectionHelpers.getField(request, "model") : null;
    }

    private static int imageRes(View row) {
        // The resource the order-state drawable was created from, read through its shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.ivOrderState)).getDrawable()).getCreatedFromResId();
    }

    /** Text colour, text, then each span as colour@start. */
    private static String styled(View row, int id) {
        TextView view = row.findViewById(id);
        // Wrapping in SpannableString gives Spanned access even when the TextView holds a plain
        // string, in which case no spans are listed.
        Spanned text = new SpannableString(view.getText());
        // Colours print as ARGB hex with alpha first, as in the expected strings below.
        String s = Integer.toHexString(view.getCurrentTextColor()) + " " + text;
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            s += " " + Integer.toHexString(span.getForegroundColor()) + "@" + text.getSpanStart(span);
        }
        return s;
    }

    @Test
    public void homeShowsBannerAndProductsAndRefreshes() throws Exception {
        HomeActivity home = HomeTabTest.startHome();
        Banner banner = home.findViewById(R.id.bannerLayout);
        ListView list = home.findViewById(R.id.nslvVoteType);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayoutHome);
        // Every image must be complete before the asserts, since glided returns null for a pending
        // load.
        waitFor(() -> refresh.getVisibility() == VISIBLE && list.getChildCount() == 6 && glided(banner.getChildAt(1)) != null
                && IntStream.range(0, 6).allMatch(i -> glided(list.getChildAt(i).findViewById(R.id.iv_vote_icon)) != null));
        assertEquals(2, banner.getAdapter().getCount());
        // Both banner pages load drawable resource ids as models, not URLs.
        assertEquals(R.drawable.kingvote_banner_head, glided(banner.getChildAt(0)));
        assertEquals(R.drawable.kingvote_banner_two, glided(banner.getChildAt(1)));
        assertEquals(0, banner.getCurrentItem());
        // Two seconds of looper time are enough for the banner's automatic turn from page 0 to
        // page 1.
        shadowOf(mApp.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, banner.getCurrentItem());
        for (int i = 0; i < 6; i++) {
            View row = list.getChildAt(i);
            VoteTypeMemberNew product = (VoteTypeMemberNew) list.getItemAtPosition(i);
            // Icon, title and description are joined and compared as one string, with the icon
            // chosen by the product's id.
            assertEquals(ICONS[product.getId() - 1] + product.getProductName() + product.getDesc(),
                    glided(row.findViewById(R.id.iv_vote_icon)) + text(row, R.id.tv_vote_title) + text(row, R.id.tv_vote_describe));
        }

        ((VoteTypeAdapter) list.getAdapter()).setData(null);
        refresh.autoRefresh();
        // The refresh must also end its indicator, not only reload the list.
        waitFor(() -> list.getAdapter().getCount() == 6 && !refresh.isRefreshing());
    }

    @Test
    public void meShowsOrdersByStatusAndUpdates() throws Exception {
        HomeActivity home = HomeTabTest.startHome();
        SmartRefreshLayout me = home.findViewById(R.id.refreshLayoutPerson);
        ListView list = me.findViewById(R.id.nslv_order_list);
        // Waits for both the Me page and the home product list, since products are tapped next.
        waitFor(() -> me.getVisibility() == VISIBLE && ((ListView) home.findViewById(R.id.nslvVoteType)).getChildCount() == 6);
        // A balance order, whose event updates the Me tab, then an Alipay one.
        TestSupport.pay(Robolectric.buildActivity(VoteProductActivity.class, TestSupport.tapProduct(home, 0)).setup().get(), 1);
        // The balance order of 10.00元, the paid row below, takes the balance from 100.00 to
        // 90.00元, shown with two decimals before any refresh.
        assertEquals("90.00元", text(me, R.id.tv_mine_balance));
        TestSupport.pay(Robolectric.buildActivity(VoteProductActivity.class, TestSupport.tapProduct(home, 1)).setup().get(), 0);
        me.autoRefresh();
        waitFor(() -> list.getChildCount() == 2 && !me.isRefreshing());
        assertEquals(GONE, me.findViewById(R.id.fl_no_order).getVisibility());
        View unpaid = list.getChildAt(0), paid = list.getChildAt(1);
        // Spans start at 0 for the label and at 5, the length of the five-character label 订单名称：,
        // for the value; the paid row's price uses the same layout with its own value colour.
        assertEquals("8a000000 订单名称：微信投票 ff999999@0 ff333333@5", styled(paid, R.id.tvOrderName));
        assertEquals("订单编号：" + ((OrderInfo) list.getItemAtPosition(1)).getId(), text(paid, R.id.tvOrderNumber));
        assertEquals("8a000000 订单金额：10.00元 ff999999@0 ffe53935@5", styled(paid, R.id.tvOrderPrice));
        assertEquals(R.drawable.kingvote_order_going, imageRes(paid));
        // The unpaid row has no spans, only one colour for the whole text.
        assertEquals("ffcccccc 订单金额：6.00元", styled(unpaid, R.id.tvOrderPrice));
        assertEquals(R.drawable.kingvote_order_invalid, imageRes(unpaid));

        // No server sends status 3 yet.
        ((OrderInfo) list.getItemAtPosition(0)).setStatus(3);
        ((OrderRecordAdapter) list.getAdapter()).notifyDataSetChanged();
        // notifyDataSetChanged rebinds the rows, so status 3 shows the complete icon.
        waitFor(() -> imageRes(list.getChildAt(0)) == R.drawable.kingvote_order_complete);

        // The Me page makes its view again and still takes balance events.
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment person = fragments.getFragments().stream().filter(f -> f instanceof PersonFragment).findFirst().get();
        // Detaching and attaching destroys and recreates the fragment's view but keeps the
        // fragment, so the post below reaches the new view only if the subscription still holds
        // after the view is recreated.
        fragments.beginTransaction().detach(person).commitNow();
        fragments.beginTransaction().attach(person).commitNow();
        EventBus.getDefault().post(new BalanceChangeEvent(42f));
        // Checked at once with no waiting, so delivery happens on this thread; 42f shows as
        // 42.00元.
        assertEquals("42.00元", text(person.getView(), R.id.tv_mine_balance));
    }

    @Test
    public void offlineShowsReloadViewAndStoredValuesThenNetworkReloads() throws Exception {
        // Registers first so a member id is stored, then stores a balance of 5 while offline, so
        // the Me tab can show only stored values.
        Intent start = TestSupport.register();
        SharedPreferenceHelper.getInstance().setBalance(mApp, 5f);
        setOnline(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayoutHome);
        ListView list = home.findViewById(R.id.nslvVoteType);
        View me = home.findViewById(R.id.refreshLayoutPerson), noOrder = me.findViewById(R.id.fl_no_order), orders = me.findViewById(R.id.nslv_order_list);
        // Built while offline, Home shows the reload view instead of its content.
        assertEquals(VISIBLE, home.findViewById(R.id.rv_reload).getVisibility());
        assertEquals(VISIBLE, me.getVisibility());
        // The member id and 5.00元 both come from stored preferences, not from the server.
        assertEquals("会员ID：" + SharedPreferenceHelper.getInstance().getMemberId(mApp) + " 5.00元",
                text(me, R.id.tv_mine_member_id) + " " + text(me, R.id.tv_mine_balance));
        // Setting these to the opposite of the expected end state makes the wait below prove the
        // reload set them: with no orders the empty view shows and the list hides.
        noOrder.setVisibility(GONE);
        orders.setVisibility(VISIBLE);
        networkBack();
        // Back online, the products, the empty-order view and the server's balance of 100.00元 all
        // return without any tap.
        waitFor(() -> refresh.getVisibility() == VISIBLE && list.getAdapter().getCount() == 6
                && noOrder.getVisibility() == VISIBLE && orders.getVisibility() == GONE && text(me, R.id.tv_mine_balance).equals("100.00元"));

        // Offline, a refresh stops its indicator at once; the network coming back reloads.
        setOnline(false);
        refresh.autoRefresh();
        assertFalse(refresh.isRefreshing());
        ((VoteTypeAdapter) list.getAdapter()).setData(null);
        networkBack();
        // The cleared adapter refilling to 6 proves the broadcast alone reloaded the data.
        waitFor(() -> list.getAdapter().getCount() == 6 && !refresh.isRefreshing());

        setOnline(false);
        // A second Home is built offline and the network is restored without a broadcast, so only
        // tapping its reload view can load the content.
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        setOnline(true);
        second.findViewById(R.id.rv_reload).performClick();
        waitFor(() -> second.findViewById(R.id.refreshLayoutHome).getVisibility() == VISIBLE);
    }

    @Test
    public void adaptersFillRowsFromTheirLayouts() throws Exception {
        // A bare ListView as parent, only for inflating rows.
        ListView parent = new ListView(mApp);
        DrawRecord.DrawRecordInfo draw = new DrawRecord.DrawRecordInfo();
        // A fixed epoch-millisecond time; the expected text is formatted from the same value with
        // %tm-%td %tT, month-day and hour:minute:second in the default zone, so the check holds in
        // any time zone.
        long time = 1500000000000L;
        draw.setCreateTime(time);
        draw.setId(7);
        // The amount shows as 12.5, not padded to two decimals.
        draw.setAmount(12.5f);
        draw.setStatusName("已到账");
        DrawRecordAdapter draws = new DrawRecordAdapter(mApp);
        draws.setData(Collections.singletonList(draw));
        View row = draws.getView(0, null, parent);
        assertEquals(String.format("%tm-%<td %<tT|7|12.5|已到账", time), text(row, R.id.tv_draw_record_time) + "|"
                + text(row, R.id.tv_draw_record_number) + "|" + text(row, R.id.tv_draw_record_amount) + "|" + text(row, R.id.tv_draw_record_status));

        VoteTypeMemberNew type = new VoteTypeMemberNew();
        // An android.resource URI to a packaged drawable, so Glide can load it with no network.
        String url = "android.resource://" + mApp.getPackageName() + "/" + R.drawable.kingvote_vote_ks_icon;
        type.setImageUrl(url);
        HomeVoteTypeAdapter types = new HomeVoteTypeAdapter(mApp);
        types.setVoteTypeList(Collections.singletonList(type));
        ImageView image = types.getView(0, null, parent).findViewById(R.id.iv_vote_type_item);
        // Two columns in a 320 px screen with three 10 px paddings, at 374:232.
        assertEquals(145, image.getLayoutParams().width);
        assertEquals(89, image.getLayoutParams().height);

        ImageView banner = new ImageView(mApp);
        // Fixed 75x35 px layout params give the loader a definite target size.
        banner.setLayoutParams(new ViewGroup.LayoutParams(75, 35));
        new HomeBannerImageLoader().displayImage(mApp, R.drawable.kingvote_banner_two, banner);
        // Both loads must complete with the models they were given: the URL string for the grid
        // item and the resource id, boxed, for the banner.
        waitFor(() -> url.equals(glided(image)) && Integer.valueOf(R.drawable.kingvote_banner_two).equals(glided(banner)));
    }
}
