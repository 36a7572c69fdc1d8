/*
 * Sets a FlowFragment's navigatorHolder and router from the given scope, so that scope must be
 * able to supply both Cicerone types.
 */
package com.dalvono.ui.general;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FlowFragment__MemberInjector implements MemberInjector<FlowFragment> {


  @Override 
  public void inject(FlowFragment target, Scope scope) {
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
    target.router = scope.getInstance(Router.class);
  }
}
