/*
 * Checks the Home screen that registration opens: its three bottom tabs, the pager they drive, the
 * back-twice-to-quit rule and a rebuild of the activity. Each test gets a registered Home from
 * startHome, which other test classes reuse. The tab and back helpers at the end read a tab's
 * custom TextView and send the Back key.
 */
package com.pritaren.youyou.vote;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.pritaren.youyou.vote.ui.activity.HomeActivity;
import com.pritaren.youyou.vote.ui.widget.viewpager.CompatibleViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** Registers and opens the Home that LaunchActivity starts. */
    static HomeActivity startHome() throws Exception {
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up as soon as this returns.
        return Robolectric.buildActivity(HomeActivity.class, TestSupport.register()).setup().get();
    }

    @Test
    public void tabsShowTheirPageInFocusLookAndPagesDontSwipe() throws Exception {
        HomeActivity home = startHome();
        TabLayout tabs = home.findViewById(R.id.tl_bottom_bar);
        CompatibleViewPager pager = home.findViewById(R.id.vp_home);
        // Expected labels in tab order 0, 1, 2; the loop checks each tab's text and that it has an
        // icon.
        int[] texts = {R.string.kingvote_tab_home, R.string.kingvote_tab_case, R.string.kingvote_tab_person_center};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(home.getString(texts[i]), tab(tabs, i).getText().toString());
            // getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon drawn
            // above the label.
            assertTrue(tab(tabs, i).getCompoundDrawables()[1] != null);
        }
        int focus = ContextCompat.getColor(home, R.color.kingvote_bottom_tab_text_focus_color);
        assertEquals(focus, tab(tabs, 0).getCurrentTextColor());
        // Selecting tab 2 must switch the pager to page 2, give tab 2 the focus colour and focus
        // icon, and return tab 0 to the gray colour and default icon.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(focus, tab(tabs, 2).getCurrentTextColor());
        // The Robolectric shadow reports which drawable resource the icon was loaded from, which
        // tells the focus icon from the default one.
        assertEquals(R.drawable.kingvote_tab_person_center_focus, shadowOf(tab(tabs, 2).getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(home, R.color.kingvote_gray_text_color), tab(tabs, 0).getCurrentTextColor());
        assertEquals(R.drawable.kingvote_tab_home_default, shadowOf(tab(tabs, 0).getCompoundDrawables()[1]).getCreatedFromResId());
        // A down event at (10, 10); neither intercepting nor handling may consume it, so the pager
        // cannot be swiped and pages change only through the tabs.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws Exception {
        HomeActivity home = startHome();
        back(home);
        assertTrue(ShadowToast.showedToast(home.getString(R.string.kingvote_click_again_quit)));
        assertFalse(home.isFinishing());
        // Waiting 2.1 s lets the first press expire, so the next press only starts a new
        // two-second window and the third, sent at once, finishes.
        Thread.sleep(2100);
        back(home);
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatedHomeKeepsTheAppRunningAndLoads() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, TestSupport.register()).setup();
        // recreate() destroys the activity and builds a new one, as on a configuration change;
        // controller.get() then returns the new instance.
        controller.recreate();
        ListView list = controller.get().findViewById(R.id.nslvVoteType);
        // The rebuilt Home must still load its product list; waitFor runs the main looper for up
        // to 10 s until six rows are shown.
        TestSupport.waitFor(() -> list.getChildCount() == 6);
    }

    private static TextView tab(TabLayout tabs, int i) {
        // Each tab uses a custom view, which the tests read as a TextView; the cast fails if the
        // layout changes that.
        return (TextView) tabs.getTabAt(i).getCustomView();
    }

    private static void back(HomeActivity home) {
        // Only a down event is sent, so these tests depend on Home reacting to the key press
        // itself.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
