/*
 * Hosts the three main tabs: home, cases and person centre. Each is a fragment in a non-swipeable
 * pager driven by a bottom TabLayout. onCreate first builds the fragment list. It then binds the
 * pager, lets the TabLayout create one tab per page, and replaces each tab with a custom TextView.
 * On every tab selection, updateTabView swaps the icon and colour of the previous and new tab.
 * mCurrentTabPosition records which tab is currently highlighted. A connectivity receiver,
 * registered in onCreate and unregistered in onDestroy, forwards network changes to all fragments.
 * Back needs two presses within two seconds to quit, and finishing also stops HttpUtil and exits
 * the process.
 */
package com.pritaren.youyou.vote.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.BaseActivity;
import com.pritaren.youyou.vote.base.BaseFragment;
import com.pritaren.youyou.vote.http.HttpUtil;
import com.pritaren.youyou.vote.inject.component.AppCmp;
import com.pritaren.youyou.vote.ui.adapter.HomeTabPagerAdapter;
import com.pritaren.youyou.vote.ui.fragment.CaseFragment;
import com.pritaren.youyou.vote.ui.fragment.HomeFragment;
import com.pritaren.youyou.vote.ui.fragment.PersonFragment;
import com.pritaren.youyou.vote.ui.widget.viewpager.CompatibleViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity{

    /**
     * Registered in onCreate and unregistered in onDestroy, so both run exactly once per instance.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver;

    /**
     * Index order must match the tab arrays below, because tab position i maps to fragment i and
     * to entry i of each array.
     */
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    private CompatibleViewPager mViewPager;
    private TabLayout mTlBottomBar;


    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long mFirstClickTime;
    /**
     * Starts at 0 to match setupTabView, which draws tab 0 as focused.
     */
    private int mCurrentTabPosition;

    /**
     * Parallel arrays indexed by tab position. They need at least as many entries as there are
     * fragments, or setupTabView and updateTabView throw ArrayIndexOutOfBoundsException.
     */
    private final int[] mHomeTabText = {R.string.kingvote_tab_home, R.string.kingvote_tab_case,
            R.string.kingvote_tab_person_center};

    private final int[] mHomeTabIconDefault = {R.drawable.kingvote_tab_home_default,
            R.drawable.kingvote_tab_order_default,
            R.drawable.kingvote_tab_person_center_default};

    private final int[] mHomeTabIconFocus = {R.drawable.kingvote_tab_home_focus,
            R.drawable.kingvote_tab_order_focus,
            R.drawable.kingvote_tab_person_center_focus};

    @Override
    protected void setComponent(AppCmp cmp) {
        cmp.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kingvote_acitivty_home);
        initView();
        mFragmentList.add(HomeFragment.getInstance());
        mFragmentList.add(CaseFragment.getInstance());
        mFragmentList.add(PersonFragment.getInstance());
        mViewPager.setAdapter(new HomeTabPagerAdapter(getSupportFragmentManager(),
                mFragmentList));
        // setupWithViewPager creates the tabs from the adapter's pages, so setTabView has to run
        // after it, or there would be no tabs to customise.
        mTlBottomBar.setupWithViewPager(mViewPager);
        setTabView();
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkChangeReceiver, intentFilter);
    }

    private void initView() {

        mViewPager = findViewById(R.id.vp_home);
        // Swiping is turned off, so pages change only through tab taps.
        mViewPager.setNoScroll(true);

        mTlBottomBar = findViewById(R.id.tl_bottom_bar);

        // A limit of 3 keeps all the other pages alive next to the current one. Switching tabs
        // therefore does not destroy fragment views.
        mViewPager.setOffscreenPageLimit(3);
        mTlBottomBar.setTabGravity(TabLayout.GRAVITY_FILL);
        mTlBottomBar.setTabMode(TabLayout.MODE_FIXED);

        mTlBottomBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old position is passed before mCurrentTabPosition is overwritten. For
                // example, moving from tab 0 to tab 2 turns tab 0 back to its default icon and
                // focuses tab 2. The page then switches without animation.
                updateTabView(mCurrentTabPosition, tab.getPosition());
                mCurrentTabPosition = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * getTabAt can return null, so null tabs are skipped rather than given a view.
     */
    private void setTabView() {
        for (int i = 0; i < mTlBottomBar.getTabCount(); i++) {
            TabLayout.Tab tab = mTlBottomBar.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(setupTabView(i));
            }
        }
    }

    /**
     * Tab 0 is the only one drawn with the focus icon and focus colour. The others keep the
     * layout's text colour and the default icon. This matches the pager's starting page.
     */
    private View setupTabView(int position) {
        TextView tabTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.kingvote_view_home_tab, null);
        tabTextView.setText(mHomeTabText[position]);

        Drawable navIcon;
        if (position == 0) {
            navIcon = getResources().getDrawable(mHomeTabIconFocus[0]);
            tabTextView.setTextColor(ContextCompat.getColor(this,R.color.kingvote_bottom_tab_text_focus_color));
        } else {
            navIcon = getResources().getDrawable(mHomeTabIconDefault[position]);
        }
        tabTextView.setCompoundDrawablesWithIntrinsicBounds(null, navIcon, null, null);
        return tabTextView;
    }

    /**
     * Returns early when the position has not changed, so a reselect, or the first selection of
     * tab 0, leaves the views as they are.
     */
    private void updateTabView(int preSelected, int currentSelect) {
        if (preSelected == currentSelect) {
            return;
        }

        TabLayout.Tab preSelectTab = mTlBottomBar.getTabAt(preSelected);
        if (preSelectTab != null && preSelectTab.getCustomView() != null) {
            TextView textView = (TextView) preSelectTab.getCustomView();
            Drawable drawable = getResources().getDrawable(mHomeTabIconDefault[preSelected]);
            // The previous tab gets the selector colour list rather than a fixed colour, so its
            // text follows the selector's states.
            textView.setTextColor(getResources().getColorStateList(R.color.kingvote_tab_text_selector));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        TabLayout.Tab curSelectTab = mTlBottomBar.getTabAt(currentSelect);
        if (curSelectTab != null && curSelectTab.getCustomView() != null) {
            TextView textView = (TextView) curSelectTab.getCustomView();
            Drawable drawable = getResources().getDrawable(mHomeTabIconFocus[currentSelect]);
            textView.setTextColor(ContextCompat.getColor(this,R.color.kingvote_bottom_tab_text_focus_color));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * Example: with mFirstClickTime at 0, a press at 10000 ms is more than 2000 ms later, so it is
     * stored and the toast shows. A second press at 11500 ms is 1500 ms later, so the activity
     * finishes. Back is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mFirstClickTime) > 2000) {
                mFirstClickTime = currentTime;
                Toast.makeText(this,getString(R.string.kingvote_click_again_quit),Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the TabLayout's selected position as the list index. This assumes the tabs and
     * mFragmentList stay the same length and order.
     */
    private Fragment getCurrentFragment() {
        return mFragmentList.get(mTlBottomBar.getSelectedTabPosition());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest intent instead of
        // the one that created this instance.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registerReceiver call in onCreate. Skipping it would leak
        // the receiver when the activity is destroyed.
        unregisterReceiver(mNetworkChangeReceiver);
        // isFinishing is false when the activity is destroyed for a configuration change. Only a
        // real exit stops HttpUtil and ends the process.
        if (isFinishing()) {
            HttpUtil.getInstance().stop();
            System.exit(0);
        }
    }

    /**
     * An inner class, so it can reach mFragmentList directly and tell every fragment, visible or
     * not, that connectivity changed.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                for (BaseFragment fragment : mFragmentList) {
                    if (fragment != null) {
                        fragment.netWorkChange();
                    }
                }
            }
        }
    }

}
