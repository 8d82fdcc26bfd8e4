/*
 * Dagger members injector that fills PersonFragment's package-private mPresenter field.
 * injectMembers takes a presenter from the provider each time it runs, so sharing across fragments
 * depends on the provider's binding. The static injectMPresenter performs the same assignment for
 * an already-obtained presenter.
 */
package com.pritaren.youyou.vote.ui.fragment;

import com.pritaren.youyou.vote.ui.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonPresenter> mPresenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonFragment> create(
      Provider<PersonPresenter> mPresenterProvider) {
    return new PersonFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PersonFragment instance, PersonPresenter mPresenter) {
    // The direct assignment relies on the field being package-private, since this class is in the
    // same package.
    instance.mPresenter = mPresenter;
  }
}
