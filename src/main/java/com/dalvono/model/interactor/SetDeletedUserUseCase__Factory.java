/*
 * Gives Toothpick a way to build SetDeletedUserUseCase: take a UserRepository from the scope, then
 * construct the use case with it.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class SetDeletedUserUseCase__Factory implements Factory<com.dalvono.model.interactor.SetDeletedUserUseCase> {
  @Override
  public com.dalvono.model.interactor.SetDeletedUserUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.SetDeletedUserUseCase(repository);
  }

  /**
   * Returning the given scope means no other scope is chosen, so resolution happens in the scope
   * Toothpick passed to createInstance.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so Toothpick keeps no cached instance of this use case.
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
