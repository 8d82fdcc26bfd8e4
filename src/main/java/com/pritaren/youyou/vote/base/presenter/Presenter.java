/*
 * Presenter contract typed by its BaseView, with hooks for attaching and detaching a view.
 */
package com.pritaren.youyou.vote.base.presenter;

public interface Presenter<V extends BaseView> {
    void onViewAttach(V view);

    void onViewDetach();
}
