/*
 * Creates SensorSearchingPresenter objects for Toothpick. It resolves a Context, a named String
 * sensor id, ten use cases, a router and a dispatcher provider from the scope and passes them in
 * order to the constructor. This is the only factory here that uses a named binding, so the sensor
 * id must be bound under that name in the requesting scope or one of its parents. All annotation
 * flags are false, so each request builds a new presenter.
 */
package com.dalvono.presentation.device;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class SensorSearchingPresenter__Factory implements Factory<com.dalvono.presentation.device.SensorSearchingPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dalvono.presentation.device.SensorSearchingPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Context is looked up by class alone, like the lookups that follow the named sensor id.
    Context context = targetScope.getInstance(Context.class);
    // The sensor id is a String bound under the name "com.dalvono.di.SensorId"; a plain String
    // binding without that name is not used, and creation fails if the named binding is absent
    // from this scope and its parents.
    java.lang.String sensorId = targetScope.getInstance(java.lang.String.class, "com.dalvono.di.SensorId");
    // These lookups are by class with no name, so each needs an unnamed binding reachable from the
    // requesting scope.
    com.dalvono.model.interactor.GetCurrentUserUseCase getCurrentUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserUseCase.class);
    com.dalvono.model.interactor.GetSensorByIdUseCase getSensorByIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetSensorByIdUseCase.class);
    com.dalvono.model.interactor.UpdateUserSensorIdUseCase updateUserSensorIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.UpdateUserSensorIdUseCase.class);
    com.dalvono.model.interactor.GetSensorsUseCase getSensorsUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetSensorsUseCase.class);
    com.dalvono.model.interactor.SaveSensorUseCase saveSensorUseCase = targetScope.getInstance(com.dalvono.model.interactor.SaveSensorUseCase.class);
    com.dalvono.model.interactor.DeleteSensorConnectionUseCase deleteSensorConnectionUseCase = targetScope.getInstance(com.dalvono.model.interactor.DeleteSensorConnectionUseCase.class);
    com.dalvono.model.interactor.GetUsersUseCase getUsersUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetUsersUseCase.class);
    com.dalvono.model.interactor.ObserveBluetoothUseCase observeBluetooth = targetScope.getInstance(com.dalvono.model.interactor.ObserveBluetoothUseCase.class);
    com.dalvono.model.interactor.GetCurrentConnectionUserUseCase getCurrentConnectionUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetCurrentConnectionUserUseCase.class);
    com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase updateCurrentConnectionUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase.class);
    com.dalvono.system.flow.FlowRouter router = targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    com.dalvono.system.DispatchersProvider dispatchers = targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    // The sensor id goes in as the second argument, right after the context, to match the
    // constructor's order. Swapping it with another String parameter would still compile, so the
    // order has to be checked by hand.
    return new com.dalvono.presentation.device.SensorSearchingPresenter(context, sensorId, getCurrentUserUseCase, getSensorByIdUseCase, updateUserSensorIdUseCase, getSensorsUseCase, saveSensorUseCase, deleteSensorConnectionUseCase, getUsersUseCase, observeBluetooth, getCurrentConnectionUserUseCase, updateCurrentConnectionUserUseCase, router, dispatchers);
  }

  /**
   * Returning the given scope keeps resolution in the requesting scope, where the named sensor id
   * binding is expected to be found or inherited.
   */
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

  /**
   * False, so each injection calls createInstance again and reads whatever sensor id the scope
   * currently provides.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
