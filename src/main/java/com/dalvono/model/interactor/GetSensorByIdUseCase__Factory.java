/*
 * Builds GetSensorByIdUseCase for Toothpick from a SensorRepository resolved via getTargetScope;
 * the flag methods tell the injector not to scope or cache it.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetSensorByIdUseCase__Factory implements Factory<GetSensorByIdUseCase> {

  @Override
  public GetSensorByIdUseCase createInstance(Scope scope) {
    // SensorRepository comes from the domain package and is looked up in the scope the caller
    // passed.
    com.dalvono.domain.SensorRepository targetSensorRepository = (com.dalvono.domain.SensorRepository)getTargetScope(scope).getInstance(com.dalvono.domain.SensorRepository.class);
    return new GetSensorByIdUseCase(targetSensorRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The incoming scope is used without change.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag is false, so each injection yields a separate use case.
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
