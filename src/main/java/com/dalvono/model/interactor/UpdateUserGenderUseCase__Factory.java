/*
 * Builds UpdateUserGenderUseCase for Toothpick by taking a UserRepository from the scope and
 * constructing the use case around it.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserGenderUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserGenderUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserGenderUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserGenderUseCase(repository);
  }

  /**
   * Keeping the incoming scope as the target means the repository comes from the same scope that
   * asked for the use case.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags return false, so the use case is not scoped, not a singleton and not releasable.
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
