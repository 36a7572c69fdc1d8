/*
 * Makes a new welcome presenter per call from a dispatchers provider and a flow router found in
 * the given scope; with all flag methods false, the injector neither shares nor scopes the result.
 */
package com.dalvono.presentation.splash;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class WelcomePresenter__Factory implements Factory<WelcomePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public WelcomePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispatchersProvider dispatchersProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    FlowRouter router = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    // The provider goes first and the router second, matching the constructor.
    WelcomePresenter welcomePresenter = new WelcomePresenter(dispatchersProvider, router);
    return welcomePresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False here tells Toothpick not to keep one instance for reuse.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
