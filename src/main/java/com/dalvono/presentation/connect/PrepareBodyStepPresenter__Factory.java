/*
 * Builds a PrepareBodyStepPresenter for the Toothpick injector from a FlowRouter, a
 * ResourceManager and a DispatchersProvider. They are resolved in that order from the scope passed
 * to createInstance and handed to the constructor. Each annotation query returns false, so
 * Toothpick keeps no instance of the presenter and builds a new one whenever one is requested.
 */
package com.dalvono.presentation.connect;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class PrepareBodyStepPresenter__Factory implements Factory<PrepareBodyStepPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public PrepareBodyStepPresenter createInstance(Scope scope) {
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    ResourceManager resourceManager = toothpick_injector_targetScope.getInstance(com.dalvono.system.ResourceManager.class);
    DispatchersProvider dispatchersProvider = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    PrepareBodyStepPresenter presenter = new PrepareBodyStepPresenter(flowRouter, resourceManager, dispatchersProvider);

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

  /**
   * Returning the given scope unchanged keeps the dependency lookups in the caller's own scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
