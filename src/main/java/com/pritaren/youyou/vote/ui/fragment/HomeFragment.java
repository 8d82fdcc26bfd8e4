/*
 * Runs the home screen: an auto-playing image banner above a list of vote product types, with
 * loading, error-retry and pull-to-refresh states. The injected HomePresenter is attached in
 * onViewCreated and fetches vote types through loadData. It calls back into the HomeView methods
 * here to switch between three mutually exclusive panels, fill the adapter and end a refresh.
 * Picking a list item opens the product screen for that member type. The presenter must be
 * injected through setupComponent before onViewCreated runs, because that method uses it straight
 * away, and it is detached in onDestroy.
 */
package com.pritaren.youyou.vote.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lfh.custom.common.util.ScreenUtil;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.BaseFragment;
import com.pritaren.youyou.vote.helper.DeviceUtil;
import com.pritaren.youyou.vote.inject.component.AppCmp;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeMemberNew;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeNew;
import com.pritaren.youyou.vote.ui.activity.VoteProductActivity;
import com.pritaren.youyou.vote.ui.adapter.VoteTypeAdapter;
import com.pritaren.youyou.vote.ui.presenter.HomePresenter;
import com.pritaren.youyou.vote.ui.view.HomeView;
import com.pritaren.youyou.vote.ui.widget.DataLoadingView;
import com.pritaren.youyou.vote.ui.widget.NoScrollListView;
import com.pritaren.youyou.vote.ui.widget.ReloadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.tools.NetUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeView, ReloadView.ReloadDataListener {
    private Banner mBanner;
    private NoScrollListView mVoteTypeListView;
    @Inject
    HomePresenter mHomePresenter;
    private DataLoadingView mLoadingView;
    private ReloadView mReloadView;
    private SmartRefreshLayout mRefreshLayout;
    private VoteTypeAdapter mVoteTypeAdapter;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kingvote_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Attached before any loadData call, since results come back through the HomeView methods
        // of this fragment.
        mHomePresenter.onViewAttach(this);
        mBanner = view.findViewById(R.id.bannerLayout);
        // initBanner needs mBanner, so it runs right after the view is found.
        initBanner();
        mVoteTypeListView = view.findViewById(R.id.nslvVoteType);
        mLoadingView = view.findViewById(R.id.dlv_loading);
        mReloadView = view.findViewById(R.id.rv_reload);
        mRefreshLayout = view.findViewById(R.id.refreshLayoutHome);
        // Pull-to-refresh loads with update set to true, while the first load and the retry from
        // the error panel pass false.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        mReloadView.setReloadDataListener(this);
        // Starts in the loading state, with the refresh layout and reload view hidden until the
        // presenter picks a state.
        showLoadingView();
        loadData(false);
        mVoteTypeAdapter = new VoteTypeAdapter(getContext());
        // Choosing an item in the list goes straight to toBuyVote with that member type.
        mVoteTypeAdapter.setVoteTypeChooseListener(new VoteTypeAdapter.VoteTypeChooseListener() {
            @Override
            public void voteTypeChoose(VoteTypeMemberNew info) {
                toBuyVote(info);
            }
        });
        mVoteTypeListView.setAdapter(mVoteTypeAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initBanner() {
        // Raw list of drawable resource ids; each one reaches the image loader below as its path
        // argument.
        List images = new ArrayList();
        images.add(R.drawable.kingvote_banner_head);
        images.add(R.drawable.kingvote_banner_two);
        // DeviceUtil builds the banner's layout params from the current screen width together with
        // the values 750 and 350.
        mBanner.setLayoutParams(DeviceUtil.getLayoutParams(mBanner.getLayoutParams(), ScreenUtil.getScreenWidth(getContext()), 750, 350));
        mBanner.setIndicatorGravity(1);
        mBanner.setIndicatorGravity(7);
        mBanner.isAutoPlay(true);
        // Slides advance every 2000 milliseconds while auto-play is on.
        mBanner.setDelayTime(2000);
        mBanner.setImages(images);
        // Called once per banner image; Glide accepts the Integer resource id as the load source.
        mBanner.setImageLoader(new ImageLoader() {
                                   @Override
                                   public void displayImage(Context context, Object path, ImageView imageView) {
                                       Glide.with(getContext()).load(path).into(imageView);
                                   }
                               }
        );
        // Started only after images, loader and timing are all set, so it begins with the full
        // configuration.
        mBanner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setupComponent(AppCmp appComponent) {
        appComponent.inject(this);
    }

    /**
     * Does nothing without a network or before injection. From the error panel it does a plain
     * reload; from the content panel it shows the refresh header and loads with update set to
     * true. While the loading panel is up, nothing is started.
     */
    @Override
    public void netWorkChange() {
        if (NetUtils.isNetworkAvailable() && mHomePresenter != null) {
            if (mReloadView.getVisibility() == View.VISIBLE) {
                loadData(false);
            } else if (mRefreshLayout.getVisibility() == View.VISIBLE) {
                mRefreshLayout.autoRefresh();
                loadData(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this view; releaseBanner then frees
        // the banner's resources.
        mHomePresenter.onViewDetach();
        mBanner.releaseBanner();
    }

    @Override
    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        mReloadView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mReloadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentView() {
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mReloadView.setVisibility(View.GONE);
    }

    @Override
    public void loadData(boolean update) {
        // The flag is passed to the presenter unchanged: true for pull-to-refresh and for network
        // recovery on the content panel, false otherwise.
        mHomePresenter.loadVoteType(update);
    }

    @Override
    public void showVoteType(VoteTypeNew voteTypeNew) {
        // A null result or a null product list leaves the adapter's current data in place.
        if (voteTypeNew != null && voteTypeNew.getProducts() != null) {
            mVoteTypeAdapter.setData(voteTypeNew.getProducts());
        }
    }

    @Override
    public void refreshSuccess() {
        // Ends the pull-to-refresh animation and reports success; refreshFail reports failure
        // instead.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void refreshFail() {
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void toBuyVote(VoteTypeMemberNew voteTypeMemberNew) {
        VoteProductActivity.start(getContext(), voteTypeMemberNew);
    }

    @Override
    public void onReloadData() {
        showLoadingView();
        loadData(false);
    }
}
