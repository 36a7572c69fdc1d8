/*
 * Wires GetHourTemperatureBetweenTimestampsUseCase into Toothpick: the injector calls
 * createInstance, which resolves a TemperatureDataRepository through getTargetScope and constructs
 * the use case around it, while the flag methods say no scope, singleton or releasable handling
 * applies.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetHourTemperatureBetweenTimestampsUseCase__Factory implements Factory<GetHourTemperatureBetweenTimestampsUseCase> {

  @Override
  public GetHourTemperatureBetweenTimestampsUseCase createInstance(Scope scope) {
    // The constructor takes a single dependency, so one getInstance call is enough before it runs.
    com.dalvono.model.repository.TemperatureDataRepository targetTemperatureDataRepository = (com.dalvono.model.repository.TemperatureDataRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetHourTemperatureBetweenTimestampsUseCase(targetTemperatureDataRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps resolution in the caller's scope.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // This flag and the ones below return false, so a new use case is made per request.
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
