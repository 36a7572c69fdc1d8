/*
 * Creates a splash presenter from just two scope bindings, a dispatchers provider and a flow
 * router, and builds a new instance on every call because every flag method answers false.
 */
package com.dalvono.presentation.splash;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashPresenter__Factory implements Factory<SplashPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    FlowRouter flowRouter = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    // If either lookup above fails, its exception leaves createInstance and no presenter is made.
    SplashPresenter splashPresenter = new SplashPresenter(dispatcherProvider, flowRouter);
    return splashPresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * The scope handed in is also the scope searched, with no redirection.
   */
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
