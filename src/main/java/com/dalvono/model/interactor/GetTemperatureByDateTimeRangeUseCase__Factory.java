/*
 * Creates GetTemperatureByDateTimeRangeUseCase for Toothpick by resolving a
 * TemperatureDataRepository from the scope returned by getTargetScope and passing it to the
 * constructor; the flag methods report the type as unscoped and uncached.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetTemperatureByDateTimeRangeUseCase__Factory implements Factory<GetTemperatureByDateTimeRangeUseCase> {

  @Override
  public GetTemperatureByDateTimeRangeUseCase createInstance(Scope scope) {
    // Whatever TemperatureDataRepository binding is visible from the caller's scope or its parents
    // is the one used.
    com.dalvono.model.repository.TemperatureDataRepository targetTemperatureDataRepository = (com.dalvono.model.repository.TemperatureDataRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetTemperatureByDateTimeRangeUseCase(targetTemperatureDataRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The incoming scope is passed through unchanged.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All five flags are false, so a new use case is made on each request.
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
