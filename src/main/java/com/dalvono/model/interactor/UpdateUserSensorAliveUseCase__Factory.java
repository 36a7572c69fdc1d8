/*
 * Creates UpdateUserSensorAliveUseCase for Toothpick using a UserRepository resolved from the
 * scope it is given.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserSensorAliveUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserSensorAliveUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserSensorAliveUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Which UserRepository arrives here depends on the scope's bindings; this factory does no
    // choosing of its own.
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserSensorAliveUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, which tells Toothpick not to hold on to the instance as a singleton or
   * scoped object.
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
