/*
 * Lets Toothpick build UpdateUserConnectedUseCase by resolving a UserRepository from the scope and
 * passing it to the constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserConnectedUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserConnectedUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserConnectedUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserConnectedUseCase(repository);
  }

  /**
   * The scope passed in is used as is, so dependency lookup stays in the caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all five flags false, the use case carries no singleton, scope or releasable marking for
   * Toothpick to act on.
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
