/*
 * Builds an AppLauncher for Toothpick from three dependencies: a LaunchInteractor, a
 * DispatchersProvider and a Cicerone Router. All three come from the scope returned by
 * getTargetScope, which is the caller's own. The object is constructed directly in the return
 * statement, and every annotation flag reports false.
 */
package com.dalvono.presentation;

import com.dalvono.model.interactor.LaunchInteractor;
import com.dalvono.system.DispatchersProvider;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class AppLauncher__Factory implements Factory<com.dalvono.presentation.AppLauncher> {
  @Override
  public com.dalvono.presentation.AppLauncher createInstance(Scope scope) {
    // One scope reference serves all three lookups, so they cannot resolve against different
    // scopes.
    Scope targetScope = getTargetScope(scope);
    LaunchInteractor parameterLaunchInteractor = targetScope.getInstance(LaunchInteractor.class);
    DispatchersProvider parameterDispatchers = targetScope.getInstance(DispatchersProvider.class);
    // The plain Cicerone Router is requested here, so the scope must bind Router itself.
    Router parameterRouter = targetScope.getInstance(Router.class);
    // The argument order must follow the AppLauncher constructor: interactor, then dispatchers,
    // then router.
    return new com.dalvono.presentation.AppLauncher(parameterLaunchInteractor, parameterDispatchers, parameterRouter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
