/*
 * Component interface that screens call with themselves to have their injectable members filled.
 * It uses AppModule as its only module and carries Singleton scope. There is one inject overload
 * for each supported activity or fragment type, and each one is picked by the argument's type.
 */
package com.pritaren.youyou.vote.inject.component;

import com.pritaren.youyou.vote.inject.module.AppModule;
import com.pritaren.youyou.vote.ui.activity.HomeActivity;
import com.pritaren.youyou.vote.ui.activity.LaunchActivity;
import com.pritaren.youyou.vote.ui.activity.VoteProductActivity;
import com.pritaren.youyou.vote.ui.fragment.HomeFragment;
import com.pritaren.youyou.vote.ui.fragment.PersonFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppCmp {
    void inject(LaunchActivity activity);

    void inject(HomeFragment fragment);
    void inject(PersonFragment fragment);
    void inject(HomeActivity activity);
    void inject(VoteProductActivity activity);


}
