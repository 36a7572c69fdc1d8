/*
 * Builds a PullSensorStepPresenter for the Toothpick injector. createInstance looks up a
 * FlowRouter, a ResourceManager, an ObserveBluetoothUseCase and a DispatchersProvider in the scope
 * it is handed and passes them to the constructor. With every annotation query returning false,
 * the presenter is neither scoped nor cached, so each request produces a new presenter.
 */
package com.dalvono.presentation.connect;

import com.dalvono.model.interactor.ObserveBluetoothUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class PullSensorStepPresenter__Factory implements Factory<PullSensorStepPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public PullSensorStepPresenter createInstance(Scope scope) {
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    ResourceManager resourceManager = toothpick_injector_targetScope.getInstance(com.dalvono.system.ResourceManager.class);
    ObserveBluetoothUseCase observeBluetoothUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.ObserveBluetoothUseCase.class);
    DispatchersProvider dispatchersProvider = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    // Argument order must follow the constructor's parameters: the use case sits third, between
    // the ResourceManager and the DispatchersProvider.
    PullSensorStepPresenter presenter = new PullSensorStepPresenter(flowRouter, resourceManager, observeBluetoothUseCase, dispatchersProvider);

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
   * Lookups stay in the caller's scope because this returns it unchanged.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
