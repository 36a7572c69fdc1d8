/*
 * Constructs GetLastMeasurementDateTimeByUserId for the Toothpick injector from one
 * TemperatureDataRepository obtained through getTargetScope, with the boolean methods declaring no
 * scope, singleton or releasable annotations.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetLastMeasurementDateTimeByUserId__Factory implements Factory<GetLastMeasurementDateTimeByUserId> {

  @Override
  public GetLastMeasurementDateTimeByUserId createInstance(Scope scope) {
    // This factory shares its dependency type with the first-measurement factory, and the lookup
    // uses the caller's scope directly.
    com.dalvono.model.repository.TemperatureDataRepository targetTemperatureDataRepository = (com.dalvono.model.repository.TemperatureDataRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetLastMeasurementDateTimeByUserId(targetTemperatureDataRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Passing the scope straight through means no ancestor scope is chosen for this type.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // With every flag false, the injector creates a new object each time instead of reusing one.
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
