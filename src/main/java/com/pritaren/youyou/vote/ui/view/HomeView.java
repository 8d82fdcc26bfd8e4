package com.pritaren.youyou.vote.ui.view;

import com.pritaren.youyou.vote.base.presenter.BaseView;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeMemberNew;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeNew;

/**
 * Home screen: one of loading, error and content is shown at a time.
 */
public interface HomeView extends BaseView {

    void showLoadingView();

    void showErrorView();

    void showContentView();

    /**
     * @param update true for a pull-to-refresh, false for a first load
     */
    void loadData(boolean update);

    void showVoteType(VoteTypeNew voteTypeNew);

    void refreshSuccess();

    void refreshFail();

    void toBuyVote(VoteTypeMemberNew voteTypeMemberNew);
}
