/*
 * Home presenter: loads the vote types, with the flag marking a pull-to-refresh.
 */
package com.pritaren.youyou.vote.ui.presenter.impl;

public interface IHomePresenter {

    void loadVoteType(boolean pIsRefresh);
}
