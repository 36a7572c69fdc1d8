/*
 * Creates SensorPairPresenter objects for Toothpick. It takes an Android Context, the current-user
 * use case, a router and a dispatcher provider from the scope and passes them to the constructor.
 * The flags are all false, so each request gets a new, unshared presenter.
 */
package com.dalvono.presentation.device;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class SensorPairPresenter__Factory implements Factory<com.dalvono.presentation.device.SensorPairPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dalvono.presentation.device.SensorPairPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Context is resolved by class with no name, so the scope chain must bind Context directly.
    Context context = targetScope.getInstance(Context.class);
    com.dalvono.model.interactor.GetCurrentUserUseCase getCurrentUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserUseCase.class);
    com.dalvono.system.flow.FlowRouter router = targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    com.dalvono.system.DispatchersProvider dispatchers = targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    // A new presenter is built on every call, and it holds the Context that the scope resolved.
    return new com.dalvono.presentation.device.SensorPairPresenter(context, getCurrentUserUseCase, router, dispatchers);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
