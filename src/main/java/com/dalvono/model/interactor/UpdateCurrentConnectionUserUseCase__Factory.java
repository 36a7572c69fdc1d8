/*
 * Constructs UpdateCurrentConnectionUserUseCase on Toothpick's behalf, using the UserRepository
 * that the requesting scope provides.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateCurrentConnectionUserUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The UserRepository comes from whatever the scope binds, so changing that binding changes the
    // repository this use case gets without editing this class.
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the flags is set, so the instance is not stored as a singleton or scoped object.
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
