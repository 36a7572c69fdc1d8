/*
 * Supplies GetSensorNameUseCase to Toothpick by resolving a SensorRepository from the target scope
 * and constructing the use case with it; the flag methods mark it as uncached.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetSensorNameUseCase__Factory implements Factory<GetSensorNameUseCase> {

  @Override
  public GetSensorNameUseCase createInstance(Scope scope) {
    // The repository binding visible from the requesting scope or its parents is the one injected.
    com.dalvono.domain.SensorRepository targetSensorRepository = (com.dalvono.domain.SensorRepository)getTargetScope(scope).getInstance(com.dalvono.domain.SensorRepository.class);
    return new GetSensorNameUseCase(targetSensorRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag is false, so instances are not reused between injections.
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
