/*
 * Wires GetTemperatureBetweenTimestampsUseCase into Toothpick: createInstance resolves a
 * TemperatureDataRepository through getTargetScope and constructs the use case with it, while the
 * five boolean methods tell the injector the type carries no scope, singleton or releasable
 * annotation.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetTemperatureBetweenTimestampsUseCase__Factory implements Factory<GetTemperatureBetweenTimestampsUseCase> {

  @Override
  public GetTemperatureBetweenTimestampsUseCase createInstance(Scope scope) {
    // This factory resolves the same dependency type as the hourly temperature factory, taken from
    // the scope the caller supplied.
    com.dalvono.model.repository.TemperatureDataRepository targetTemperatureDataRepository = (com.dalvono.model.repository.TemperatureDataRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetTemperatureBetweenTimestampsUseCase(targetTemperatureDataRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps the lookup in the requesting scope.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag is false, so each injection constructs a new instance.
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
