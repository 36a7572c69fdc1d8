/*
 * Lets Toothpick build GetFirestoreTemperatureBySensorIdUseCase: createInstance fetches a
 * SensorSyncRepository from the target scope and constructs the use case with it, and the flag
 * methods tell the injector the type carries no scoping or caching annotations.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetFirestoreTemperatureBySensorIdUseCase__Factory implements Factory<GetFirestoreTemperatureBySensorIdUseCase> {

  @Override
  public GetFirestoreTemperatureBySensorIdUseCase createInstance(Scope scope) {
    // The dependency is the domain package's SensorSyncRepository binding, looked up in the scope
    // the caller supplied.
    com.dalvono.domain.SensorSyncRepository targetSensorSyncRepository = (com.dalvono.domain.SensorSyncRepository)getTargetScope(scope).getInstance(com.dalvono.domain.SensorSyncRepository.class);
    return new GetFirestoreTemperatureBySensorIdUseCase(targetSensorSyncRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // There is no redirection, so lookups stay in whichever scope made the request.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
