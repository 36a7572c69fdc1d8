/*
 * Builds UpdateUserShowFeverAlertUseCase for Toothpick by resolving a UserRepository from the
 * scope and passing it in.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserShowFeverAlertUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserShowFeverAlertUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserShowFeverAlertUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is whatever the scope binds for UserRepository, and it is passed to the use
    // case unchanged.
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserShowFeverAlertUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so Toothpick applies no singleton or scope caching to this use case.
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
