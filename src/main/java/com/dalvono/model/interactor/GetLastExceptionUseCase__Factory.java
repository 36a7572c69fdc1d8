/*
 * Gives Toothpick a way to create GetLastExceptionUseCase by fetching a SensorExceptionRepository
 * from the scope returned by getTargetScope and passing it to the constructor; the flag methods
 * mark the type as unscoped.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetLastExceptionUseCase__Factory implements Factory<GetLastExceptionUseCase> {

  @Override
  public GetLastExceptionUseCase createInstance(Scope scope) {
    // The repository type is in the domain package, and its binding is found from the caller's
    // scope upward.
    com.dalvono.domain.SensorExceptionRepository targetSensorExceptionRepository = (com.dalvono.domain.SensorExceptionRepository)getTargetScope(scope).getInstance(com.dalvono.domain.SensorExceptionRepository.class);
    return new GetLastExceptionUseCase(targetSensorExceptionRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag method returns false, so each injection constructs a separate instance.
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
