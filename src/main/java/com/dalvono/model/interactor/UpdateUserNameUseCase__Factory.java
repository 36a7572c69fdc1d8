/*
 * Produces UpdateUserNameUseCase for Toothpick, fetching a UserRepository from the scope and
 * passing it to the constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserNameUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserNameUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserNameUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserNameUseCase(repository);
  }

  /**
   * getTargetScope returns its argument unchanged, so createInstance resolves in the caller's
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so no singleton, scope or release handling applies to the result.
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
