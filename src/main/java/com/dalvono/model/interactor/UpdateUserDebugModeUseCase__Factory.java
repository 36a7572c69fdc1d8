/*
 * Creates UpdateUserDebugModeUseCase instances for Toothpick, each wired to the UserRepository the
 * scope supplies.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserDebugModeUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserDebugModeUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserDebugModeUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // UserRepository is the one dependency; it is resolved from targetScope and handed directly to
    // the use case.
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserDebugModeUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag is false, so Toothpick gives this use case no caching and no special lifetime
   * handling.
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
