/*
 * Builds a PrepareSensorStepPresenter for the Toothpick injector. createInstance takes a
 * FlowRouter, a ResourceManager and a DispatchersProvider from the scope it is given and passes
 * them to the constructor in that order. The five annotation queries return false, so the
 * presenter is unscoped and not a singleton, and every injection builds a fresh one.
 */
package com.dalvono.presentation.connect;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class PrepareSensorStepPresenter__Factory implements Factory<PrepareSensorStepPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public PrepareSensorStepPresenter createInstance(Scope scope) {
    // The target scope is just the passed scope, so each of the three types must be bound there or
    // in an enclosing scope.
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    ResourceManager resourceManager = toothpick_injector_targetScope.getInstance(com.dalvono.system.ResourceManager.class);
    DispatchersProvider dispatchersProvider = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    PrepareSensorStepPresenter presenter = new PrepareSensorStepPresenter(flowRouter, resourceManager, dispatchersProvider);

    return presenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
