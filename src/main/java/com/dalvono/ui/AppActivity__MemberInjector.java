/*
 * Fills seven fields of an AppActivity, each by its own getInstance lookup in the given Toothpick
 * scope, in the order written; AppActivity__Factory calls it right after creating the activity.
 */
package com.dalvono.ui;

import com.dalvono.model.data.storage.Prefs;
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.ObserveUsersUseCase;
import com.dalvono.presentation.AppLauncher;
import com.dalvono.system.message.SystemMessageNotifier;
import com.dalvono.system.notifier.SystemNotifier;

import ru.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppActivity__MemberInjector implements MemberInjector<AppActivity> {


  @Override 
  public void inject(AppActivity target, Scope scope) {
    // Fields are written directly, so they cannot be private in AppActivity, and an exception from
    // one lookup leaves the later fields unset.
    target.appLauncher = scope.getInstance(AppLauncher.class);
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
    target.systemMessageNotifier = scope.getInstance(SystemMessageNotifier.class);
    target.systemNotifier = scope.getInstance(SystemNotifier.class);
    target.observeUsersUseCase = scope.getInstance(ObserveUsersUseCase.class);
    target.getCurrentConnectionUserUseCase = scope.getInstance(GetCurrentConnectionUserUseCase.class);
    target.prefs = scope.getInstance(Prefs.class);
  }
}
