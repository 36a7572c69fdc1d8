/*
 * Assembles UpdateUserBirthdayUseCase for Toothpick from a UserRepository looked up in the
 * requesting scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserBirthdayUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserBirthdayUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserBirthdayUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup must come before construction because the constructor takes the repository as its
    // argument.
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserBirthdayUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false from every flag leaves the use case unscoped, so Toothpick does not reuse one
   * instance across requests.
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
