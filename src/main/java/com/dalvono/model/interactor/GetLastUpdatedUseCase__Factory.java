/*
 * Builds GetLastUpdatedUseCase on demand for Toothpick: createInstance pulls a
 * TemperatureDataRepository from the scope given by getTargetScope and passes it in, and the flag
 * methods report the type as unscoped and non-singleton.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetLastUpdatedUseCase__Factory implements Factory<GetLastUpdatedUseCase> {

  @Override
  public GetLastUpdatedUseCase createInstance(Scope scope) {
    // Only the repository is resolved; the use case receives no other injected values.
    com.dalvono.model.repository.TemperatureDataRepository targetTemperatureDataRepository = (com.dalvono.model.repository.TemperatureDataRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetLastUpdatedUseCase(targetTemperatureDataRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // This flag and the four below are false, so there is no caching and each injection yields its
    // own instance.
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
