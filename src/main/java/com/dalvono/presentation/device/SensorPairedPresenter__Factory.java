/*
 * Creates SensorPairedPresenter objects for Toothpick from just a router and a dispatcher provider
 * taken from the scope. Because every annotation flag is false, each request gets a new presenter
 * in the scope that asked for it.
 */
package com.dalvono.presentation.device;

import toothpick.Factory;
import toothpick.Scope;

public final class SensorPairedPresenter__Factory implements Factory<com.dalvono.presentation.device.SensorPairedPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dalvono.presentation.device.SensorPairedPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.system.flow.FlowRouter router = targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    com.dalvono.system.DispatchersProvider dispatchers = targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    // Only two dependencies are resolved, and a missing binding for either one stops creation.
    return new com.dalvono.presentation.device.SensorPairedPresenter(router, dispatchers);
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
    // False, so Toothpick keeps no shared instance and calls createInstance for each injection.
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
