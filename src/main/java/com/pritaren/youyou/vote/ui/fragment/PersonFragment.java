/*
 * Runs the member profile screen: member id, balance and a list of order records, with
 * pull-to-refresh. The cached id and balance from SharedPreferenceHelper appear at once. The
 * injected presenter then loads fresh member data and orders using the stored device id and member
 * id, and calls back into updateUserInfo, updateOrderView and the refresh methods. A new balance
 * is saved to preferences and posted as a BalanceChangeEvent, which this fragment also receives
 * while its view exists. The presenter is attached in onViewCreated and detached in onDestroy.
 */
package com.pritaren.youyou.vote.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.BaseFragment;
import com.pritaren.youyou.vote.event.BalanceChangeEvent;
import com.pritaren.youyou.vote.event.KingVoteEvent;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;
import com.pritaren.youyou.vote.inject.component.AppCmp;
import com.pritaren.youyou.vote.sdk.bean.Member;
import com.pritaren.youyou.vote.sdk.bean.OrderInfo;
import com.pritaren.youyou.vote.ui.adapter.OrderRecordAdapter;
import com.pritaren.youyou.vote.ui.presenter.PersonPresenter;
import com.pritaren.youyou.vote.ui.view.PersonView;
import com.pritaren.youyou.vote.ui.widget.DataLoadingView;
import com.pritaren.youyou.vote.ui.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.tools.NetUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment implements PersonView {
    private FrameLayout mFlNoOrder;
    private TextView mMemberId;
    private TextView mBalance;
    @Inject
    PersonPresenter mPresenter;
    private DataLoadingView mLoadingView;
    private SmartRefreshLayout mRefreshLayout;
    private OrderRecordAdapter mAdapter;
    private NoScrollListView mListView;

    public static PersonFragment getInstance() {
        return new PersonFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kingvote_fragment_person, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Attached before loadData at the end of this method, because results arrive through the
        // PersonView methods here.
        mPresenter.onViewAttach(this);
        mLoadingView = view.findViewById(R.id.dlv_mine_loading);
        mRefreshLayout = view.findViewById(R.id.refreshLayoutPerson);
        mMemberId = view.findViewById(R.id.tv_mine_member_id);
        mBalance = view.findViewById(R.id.tv_mine_balance);
        mFlNoOrder = view.findViewById(R.id.fl_no_order);
        mListView = view.findViewById(R.id.nslv_order_list);
        // Pull-to-refresh passes true, while the initial load below passes false.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Registered here and unregistered in onDestroyView. It receives BalanceChangeEvent through
        // handleEvent.
        EventBus.getDefault().register(this);
        // Shows the cached member id from preferences right away, before any network result
        // replaces it.
        mMemberId.setText(String.format(getString(R.string.kingvote_member_id), SharedPreferenceHelper.getInstance().getMemberId(getContext())));
        // Shows the cached balance, formatted with the money-unit string resource.
        mBalance.setText(String.format(getString(R.string.kingvote_money_unit_with_money), SharedPreferenceHelper.getInstance().getBalance(getContext())));
        mAdapter = new OrderRecordAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // The loading view is hidden only by showContent, which the presenter is expected to call.
        loadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setupComponent(AppCmp appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void showContent() {
        // There is no error panel on this screen; only the loading view and the refresh layout are
        // switched.
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUserInfo(Member.MemberInfo memberInfo) {
        // A null member leaves the screen and the stored balance as they are. The balance is saved
        // before the event is posted, so any subscriber that reads preferences sees the new value;
        // this fragment's own handleEvent also receives it.
        if (memberInfo != null) {
            SharedPreferenceHelper.getInstance().setBalance(getContext(),memberInfo.getBalance());
            EventBus.getDefault().post(new BalanceChangeEvent(memberInfo.getBalance()));
            mMemberId.setText(String.format(getString(R.string.kingvote_member_id), memberInfo.getId()));
            mBalance.setText(String.format(getString(R.string.kingvote_money_unit_with_money), memberInfo.getBalance()));
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Device id and member id are read from preferences on each call, so a changed member id
        // takes effect on the next load.
        mPresenter.loadData(SharedPreferenceHelper.getInstance().getDeviceId(getContext()), SharedPreferenceHelper.getInstance().getMemberId(getContext()), isRefresh);
    }

    @Override
    public void refreshSuccess() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void refreshFail() {
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void updateOrderView(List<OrderInfo> data) {
        // A null or empty list shows the no-order frame and hides the list. The adapter still
        // receives the data in both cases, null included.
        if (data != null && !data.isEmpty()) {
            mFlNoOrder.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mFlNoOrder.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        mAdapter.setData(data);
    }

    /**
     * Runs on the main thread. It subscribes to the KingVoteEvent supertype, handles only
     * BalanceChangeEvent, and ignores every other subtype.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KingVoteEvent kingVoteEvent) {
        if (kingVoteEvent instanceof BalanceChangeEvent) {
            mBalance.setText(String.format(getString(R.string.kingvote_money_unit_with_money), ((BalanceChangeEvent) kingVoteEvent).getBalance()));
        }
    }

    @Override
    public void netWorkChange() {
        // Once the network is back, it always reloads as a refresh, whatever is currently shown.
        if (NetUtils.isNetworkAvailable() && mPresenter != null) {
            loadData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops handleEvent from writing to mBalance after the view has been
        // torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, later than the EventBus unregistration in
        // onDestroyView.
        mPresenter.onViewDetach();
    }
}
