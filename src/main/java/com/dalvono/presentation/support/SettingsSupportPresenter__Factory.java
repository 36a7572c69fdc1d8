/*
 * Assembles a settings support presenter from three scope bindings, a flow router, a resource
 * manager and a dispatchers provider, and returns a new object on each call. No flag method
 * returns true, so the presenter has no scope, singleton or release behaviour of its own.
 */
package com.dalvono.presentation.support;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsSupportPresenter__Factory implements Factory<SettingsSupportPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SettingsSupportPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    ResourceManager resourceManager = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    // Argument order matches the lookups: router, then resource manager, then dispatchers
    // provider.
    SettingsSupportPresenter settingsSupportPresenter = new SettingsSupportPresenter(router, resourceManager, dispatcherProvider);
    return settingsSupportPresenter;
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
   * Lookups run against the caller's scope itself.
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
