/*
 * Builds a BlinkingSensorStepPresenter for the Toothpick injector from nine dependencies: an
 * Android Context, a FlowRouter, a ResourceManager, a DispatchersProvider and five user and sensor
 * use cases. All nine are looked up in the scope passed to createInstance and fed straight into
 * the constructor. The five annotation queries return false, so Toothpick treats the presenter as
 * unscoped and builds a new one on every request rather than caching it.
 */
package com.dalvono.presentation.connect;

import android.content.Context;

import com.dalvono.model.interactor.DeleteSensorUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class BlinkingSensorStepPresenter__Factory implements Factory<BlinkingSensorStepPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public BlinkingSensorStepPresenter createInstance(Scope scope) {
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    // Each getInstance call asks the target scope for its type, so the presenter can only be built
    // when every one of these nine types can be provided from that scope or one of its parents.
    Context context = toothpick_injector_targetScope.getInstance(android.content.Context.class);
    GetCurrentUserUseCase getCurrentUserUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserUseCase.class);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    ResourceManager resourceManager = toothpick_injector_targetScope.getInstance(com.dalvono.system.ResourceManager.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserIdUseCase.class);
    UpdateUserSensorIdUseCase updateUserSensorIdUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.UpdateUserSensorIdUseCase.class);
    UpdateCurrentConnectionUserUseCase updateCurrentConnectionUserUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase.class);
    DeleteSensorUseCase deleteSensorUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.DeleteSensorUseCase.class);
    DispatchersProvider dispatchersProvider = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    // Arguments follow the constructor's parameter order rather than the order of the lookups
    // above. Because the nine types are all distinct, a reordering here shows up as a compile
    // error rather than a silent swap of values.
    BlinkingSensorStepPresenter presenter = new BlinkingSensorStepPresenter(context, getCurrentUserUseCase, flowRouter, resourceManager, getCurrentUserIdUseCase, updateUserSensorIdUseCase, updateCurrentConnectionUserUseCase, deleteSensorUseCase, dispatchersProvider);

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
