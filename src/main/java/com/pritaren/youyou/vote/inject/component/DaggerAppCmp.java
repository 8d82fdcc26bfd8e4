/*
 * Implements AppCmp by wrapping AppModule's HttpUtil factory in a DoubleCheck provider at
 * construction, so every inject call on this component reuses one HttpUtil. Each inject then
 * builds a new presenter around that HttpUtil and stores it in the target through its members
 * injector. Injecting the same screen twice therefore replaces its presenter. inject(HomeActivity)
 * changes nothing. Instances come from create() or builder(), and the builder makes a default
 * AppModule when none is given.
 */
package com.pritaren.youyou.vote.inject.component;

import com.pritaren.youyou.vote.http.HttpUtil;
import com.pritaren.youyou.vote.inject.module.AppModule;
import com.pritaren.youyou.vote.inject.module.AppModule_HttpUtilFactory;
import com.pritaren.youyou.vote.ui.activity.HomeActivity;
import com.pritaren.youyou.vote.ui.activity.LaunchActivity;
import com.pritaren.youyou.vote.ui.activity.LaunchActivity_MembersInjector;
import com.pritaren.youyou.vote.ui.activity.VoteProductActivity;
import com.pritaren.youyou.vote.ui.activity.VoteProductActivity_MembersInjector;
import com.pritaren.youyou.vote.ui.fragment.HomeFragment;
import com.pritaren.youyou.vote.ui.fragment.HomeFragment_MembersInjector;
import com.pritaren.youyou.vote.ui.fragment.PersonFragment;
import com.pritaren.youyou.vote.ui.fragment.PersonFragment_MembersInjector;
import com.pritaren.youyou.vote.ui.presenter.HomePresenter_Factory;
import com.pritaren.youyou.vote.ui.presenter.LaunchPresenter_Factory;
import com.pritaren.youyou.vote.ui.presenter.PersonPresenter_Factory;
import com.pritaren.youyou.vote.ui.presenter.VoteProductPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppCmp implements AppCmp {
  /**
   * Set once in initialize. DoubleCheck keeps the first HttpUtil it gets and returns it on every
   * later get.
   */
  private Provider<HttpUtil> httpUtilProvider;

  private DaggerAppCmp(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with a default AppModule.
   */
  public static AppCmp create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be set before any inject call, because each injectX method reads it; the constructor
    // makes sure of this.
    this.httpUtilProvider =
        DoubleCheck.provider(AppModule_HttpUtilFactory.create(builder.appModule));
  }

  @Override
  public void inject(LaunchActivity activity) {
    injectLaunchActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(PersonFragment fragment) {
    injectPersonFragment(fragment);
  }

  @Override
  public void inject(VoteProductActivity activity) {
    injectVoteProductActivity(activity);
  }

  @Override
    public void inject(HomeActivity activity) {
    }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    LaunchActivity_MembersInjector.injectMPresenter(
        instance, LaunchPresenter_Factory.newLaunchPresenter(httpUtilProvider.get()));
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMHomePresenter(
        instance, HomePresenter_Factory.newHomePresenter(httpUtilProvider.get()));
    return instance;
  }

  private PersonFragment injectPersonFragment(PersonFragment instance) {
    PersonFragment_MembersInjector.injectMPresenter(
        instance, PersonPresenter_Factory.newPersonPresenter(httpUtilProvider.get()));
    return instance;
  }

  private VoteProductActivity injectVoteProductActivity(VoteProductActivity instance) {
    VoteProductActivity_MembersInjector.injectMPresenter(
        instance, VoteProductPresenter_Factory.newVoteProductPresenter(httpUtilProvider.get()));
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * The default module is created only at build time, so appModule(...) may be called earlier or
     * never.
     */
    public AppCmp build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppCmp(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws for a null module, so the error shows up at configuration instead of
      // when an HttpUtil is first needed.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
