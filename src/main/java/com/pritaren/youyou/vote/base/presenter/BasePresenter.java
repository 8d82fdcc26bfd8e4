package com.pritaren.youyou.vote.base.presenter;

/**
 * Holds the view between onViewAttach and onViewDetach.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V mView;

    @Override
    public void onViewAttach(V view) {
        mView = view;
    }

    @Override
    public void onViewDetach() {
        mView = null;
    }

    /**
     * Null before onViewAttach and after onViewDetach, so callbacks check it first.
     */
    public V getView() {
        return mView;
    }
}
