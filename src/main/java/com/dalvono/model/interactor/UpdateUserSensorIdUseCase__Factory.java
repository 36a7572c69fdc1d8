/*
 * Lets Toothpick construct UpdateUserSensorIdUseCase, supplying the UserRepository found in the
 * requesting scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserSensorIdUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserSensorIdUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserSensorIdUseCase createInstance(Scope scope) {
    // The target scope is fetched first so that the repository lookup below uses the scope this
    // factory reports as its own.
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserSensorIdUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so the use case is unscoped and not marked releasable.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
