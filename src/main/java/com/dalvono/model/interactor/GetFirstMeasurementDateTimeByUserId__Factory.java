/*
 * Produces GetFirstMeasurementDateTimeByUserId for Toothpick by resolving a
 * TemperatureDataRepository and passing it to the constructor; getTargetScope picks where that
 * lookup happens, and the five boolean methods state the type's caching rules.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetFirstMeasurementDateTimeByUserId__Factory implements Factory<GetFirstMeasurementDateTimeByUserId> {

  @Override
  public GetFirstMeasurementDateTimeByUserId createInstance(Scope scope) {
    // Because the target scope is the incoming one, the repository used here is the one bound in
    // or above the caller's scope.
    com.dalvono.model.repository.TemperatureDataRepository targetTemperatureDataRepository = (com.dalvono.model.repository.TemperatureDataRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetFirstMeasurementDateTimeByUserId(targetTemperatureDataRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // False across all flags means a fresh object on every injection rather than a shared one.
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
