/*
 * Provides UpdateUserLastTemperatureConditionUseCase to Toothpick, resolving its UserRepository
 * from the requesting scope before constructing it.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserLastTemperatureConditionUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserLastTemperatureConditionUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserLastTemperatureConditionUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is looked up in targetScope, which getTargetScope makes identical to the
    // scope argument, and is then passed as the argument of the constructor call below.
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserLastTemperatureConditionUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Because every flag is false, Toothpick treats the use case as unscoped and does not cache it.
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
