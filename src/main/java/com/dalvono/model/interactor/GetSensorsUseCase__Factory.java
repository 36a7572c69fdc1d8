/*
 * Builds GetSensorsUseCase for Toothpick by fetching a SensorRepository through getTargetScope and
 * handing it to the constructor; the flag methods report it as unscoped.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetSensorsUseCase__Factory implements Factory<GetSensorsUseCase> {

  @Override
  public GetSensorsUseCase createInstance(Scope scope) {
    // This factory shares the SensorRepository dependency type with the sensor-by-id and
    // sensor-name factories.
    com.dalvono.domain.SensorRepository targetSensorRepository = (com.dalvono.domain.SensorRepository)getTargetScope(scope).getInstance(com.dalvono.domain.SensorRepository.class);
    return new GetSensorsUseCase(targetSensorRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups stay in the scope that asked.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag is false, so each request constructs a new instance.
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
