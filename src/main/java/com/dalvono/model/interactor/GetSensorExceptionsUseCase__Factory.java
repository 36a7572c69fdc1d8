/*
 * Creates GetSensorExceptionsUseCase for the Toothpick injector by resolving a
 * SensorExceptionRepository through getTargetScope and passing it to the constructor; the boolean
 * methods declare no scoping, singleton or releasable behavior.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetSensorExceptionsUseCase__Factory implements Factory<GetSensorExceptionsUseCase> {

  @Override
  public GetSensorExceptionsUseCase createInstance(Scope scope) {
    // This factory uses the same repository type as the last-exception factory, resolved from the
    // caller's scope.
    com.dalvono.domain.SensorExceptionRepository targetSensorExceptionRepository = (com.dalvono.domain.SensorExceptionRepository)getTargetScope(scope).getInstance(com.dalvono.domain.SensorExceptionRepository.class);
    return new GetSensorExceptionsUseCase(targetSensorExceptionRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No ancestor scope is selected.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All five flags are false, so each request gets a fresh instance.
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
