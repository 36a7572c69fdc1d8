/*
 * Creates DashboardPresenter objects for the Toothpick injector. createInstance looks up each of
 * the presenter's 27 constructor dependencies in the scope by class alone and passes them in order
 * to the constructor. getTargetScope hands back the scope it is given, and every annotation flag
 * reports false, so Toothpick treats the presenter as unscoped and not shared. The factory holds
 * no state, so calls can happen in any order.
 */
package com.dalvono.presentation.dashboard;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Has no fields, so one factory object can serve any number of scopes and requests.
 */
public final class DashboardPresenter__Factory implements Factory<com.dalvono.presentation.dashboard.DashboardPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dalvono.presentation.dashboard.DashboardPresenter createInstance(Scope scope) {
    // getTargetScope returns the incoming scope unchanged, so each lookup below starts in the
    // requesting scope. Toothpick then falls back through its parent scopes, and if a type is
    // bound nowhere, creation fails before the constructor runs.
    Scope targetScope = getTargetScope(scope);
    // Every lookup here uses a class with no name, so each of these types needs an unnamed binding
    // somewhere up the scope chain.
    com.dalvono.system.DispatchersProvider dispatchers = targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    com.dalvono.system.ResourceManager resourceManager = targetScope.getInstance(com.dalvono.system.ResourceManager.class);
    com.dalvono.system.flow.FlowRouter router = targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    com.dalvono.model.interactor.GetCurrentUserUseCase getCurrentUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserUseCase.class);
    com.dalvono.model.interactor.GetCurrentUserIdUseCase getCurrentUserIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserIdUseCase.class);
    com.dalvono.model.interactor.UpdateUserSensorIdUseCase updateUserSensorIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.UpdateUserSensorIdUseCase.class);
    com.dalvono.model.interactor.GetTemperatureByUserIdUseCase getTemperatureByUserIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetTemperatureByUserIdUseCase.class);
    com.dalvono.model.interactor.GetTemperatureIncreasingUseCase getTemperatureIncreasingUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetTemperatureIncreasingUseCase.class);
    com.dalvono.model.interactor.GetEventTemperatureUseCase getEventTemperatureUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetEventTemperatureUseCase.class);
    com.dalvono.model.interactor.ObserveEventsByUserIdUseCase observeEventsByUserIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.ObserveEventsByUserIdUseCase.class);
    com.dalvono.model.interactor.GetEventMedicationByIdUseCase getEventMedicationByIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetEventMedicationByIdUseCase.class);
    com.dalvono.model.interactor.IsFutureDataExistsUseCase isFutureDataExistsUseCase = targetScope.getInstance(com.dalvono.model.interactor.IsFutureDataExistsUseCase.class);
    com.dalvono.model.interactor.DeleteMeasurementsAfterTimestampUseCase deleteMeasurementsAfterTimestampUseCase = targetScope.getInstance(com.dalvono.model.interactor.DeleteMeasurementsAfterTimestampUseCase.class);
    com.dalvono.model.interactor.DeleteEventUseCase deleteEventUseCase = targetScope.getInstance(com.dalvono.model.interactor.DeleteEventUseCase.class);
    com.dalvono.model.interactor.GetUsersUseCase getUsersUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetUsersUseCase.class);
    com.dalvono.model.interactor.ObserveUserUseCase observeUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.ObserveUserUseCase.class);
    // The local variable name differs from the others, but only the type is used for the lookup,
    // so the name has no effect on resolution.
    com.dalvono.model.interactor.ObserveBluetoothUseCase observeBluetooth = targetScope.getInstance(com.dalvono.model.interactor.ObserveBluetoothUseCase.class);
    com.dalvono.model.interactor.GetLastUpdatedUseCase getLastUpdatedUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetLastUpdatedUseCase.class);
    com.dalvono.model.interactor.DeleteSensorConnectionUseCase deleteSensorConnectionUseCase = targetScope.getInstance(com.dalvono.model.interactor.DeleteSensorConnectionUseCase.class);
    com.dalvono.model.interactor.SaveSensorUseCase saveSensorUseCase = targetScope.getInstance(com.dalvono.model.interactor.SaveSensorUseCase.class);
    com.dalvono.model.interactor.GetSensorByIdUseCase getSensorByIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetSensorByIdUseCase.class);
    com.dalvono.model.interactor.GetCurrentConnectionUserUseCase getCurrentConnectionUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetCurrentConnectionUserUseCase.class);
    com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase getMeasurementsBetweenTimestamps = targetScope.getInstance(com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase.class);
    com.dalvono.model.interactor.GetHourTemperatureBetweenTimestampsUseCase getHourMeasurementBetweenTimestamps = targetScope.getInstance(com.dalvono.model.interactor.GetHourTemperatureBetweenTimestampsUseCase.class);
    com.dalvono.model.interactor.GetDayTemperatureBetweenTimestampsUseCase getDayMeasurementBetweenTimestamps = targetScope.getInstance(com.dalvono.model.interactor.GetDayTemperatureBetweenTimestampsUseCase.class);
    com.dalvono.model.interactor.GetFirstMeasurementDateTimeByUserId getFirstMeasurementDateTimeByUserId = targetScope.getInstance(com.dalvono.model.interactor.GetFirstMeasurementDateTimeByUserId.class);
    com.dalvono.model.interactor.GetLastExceptionUseCase getLastExceptionUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetLastExceptionUseCase.class);
    // This list of arguments must follow the constructor's parameter order. When the presenter
    // gains or loses a dependency, the lookups above and this call have to change together. Each
    // call builds a new object, so two createInstance calls give two separate presenters.
    return new com.dalvono.presentation.dashboard.DashboardPresenter(dispatchers, resourceManager, router, getCurrentUserUseCase, getCurrentUserIdUseCase, updateUserSensorIdUseCase, getTemperatureByUserIdUseCase, getTemperatureIncreasingUseCase, getEventTemperatureUseCase, observeEventsByUserIdUseCase, getEventMedicationByIdUseCase, isFutureDataExistsUseCase, deleteMeasurementsAfterTimestampUseCase, deleteEventUseCase, getUsersUseCase, observeUserUseCase, observeBluetooth, getLastUpdatedUseCase, deleteSensorConnectionUseCase, saveSensorUseCase, getSensorByIdUseCase, getCurrentConnectionUserUseCase, getMeasurementsBetweenTimestamps, getHourMeasurementBetweenTimestamps, getDayMeasurementBetweenTimestamps, getFirstMeasurementDateTimeByUserId, getLastExceptionUseCase);
  }

  /**
   * Since the scope passed in comes straight back, no annotation moves the presenter to a higher
   * scope. It lives wherever it was requested.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False matches getTargetScope: no scope annotation redirects where the presenter is bound.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * False means no provider-level singleton caching applies to this type.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * False means no provider-level releasable behaviour applies to this type.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Because this is false, Toothpick does not keep one shared presenter, and each injection goes
   * back to createInstance.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * False means there is no cached instance to drop when a scope releases its releasable bindings.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
