/*
 * Produces SaveUserPhotoUseCase objects for Toothpick, giving each one the UserRepository found in
 * the scope it is asked from.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveUserPhotoUseCase__Factory implements Factory<com.dalvono.model.interactor.SaveUserPhotoUseCase> {
  @Override
  public com.dalvono.model.interactor.SaveUserPhotoUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is fetched before construction because the use case receives it as its
    // constructor argument.
    com.dalvono.model.repository.UserRepository userRepository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.SaveUserPhotoUseCase(userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These flags all return false, so Toothpick treats the use case as unscoped and not a
   * singleton.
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
