/*
 * Builds an ApplySensorStepPresenter for the Toothpick injector. createInstance pulls a
 * FlowRouter, a ResourceManager and a DispatchersProvider from the scope it is given and passes
 * them to the presenter's constructor. The annotation queries all answer false, so the presenter
 * is neither scoped nor kept as a singleton, and each request builds a fresh one.
 */
package com.dalvono.presentation.connect;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplySensorStepPresenter__Factory implements Factory<ApplySensorStepPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ApplySensorStepPresenter createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so every lookup below starts in the caller's
    // scope.
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    ResourceManager resourceManager = toothpick_injector_targetScope.getInstance(com.dalvono.system.ResourceManager.class);
    DispatchersProvider dispatchersProvider = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    ApplySensorStepPresenter presenter = new ApplySensorStepPresenter(flowRouter, resourceManager, dispatchersProvider);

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
