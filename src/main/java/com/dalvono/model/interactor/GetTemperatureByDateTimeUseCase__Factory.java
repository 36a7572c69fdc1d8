/*
 * Supplies GetTemperatureByDateTimeUseCase to Toothpick: createInstance fetches a
 * TemperatureDataRepository through getTargetScope and builds the use case with it, and the
 * boolean methods declare no scope or caching.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetTemperatureByDateTimeUseCase__Factory implements Factory<GetTemperatureByDateTimeUseCase> {

  @Override
  public GetTemperatureByDateTimeUseCase createInstance(Scope scope) {
    // The single constructor argument is resolved from the requesting scope before construction.
    com.dalvono.model.repository.TemperatureDataRepository targetTemperatureDataRepository = (com.dalvono.model.repository.TemperatureDataRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetTemperatureByDateTimeUseCase(targetTemperatureDataRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No ancestor scope is chosen; the caller's scope is returned.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag is false, so each injection yields its own instance.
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
