/*
 * Produces ObserveUsersUseCase for Toothpick: createInstance resolves a UserRepository from the
 * scope it receives and passes it to the constructor. All flags return false, so the use case is
 * not cached and each injection creates one.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ObserveUsersUseCase__Factory implements Factory<ObserveUsersUseCase> {

  @Override
  public ObserveUsersUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This lookup runs on every call, once for each use case created.
    com.dalvono.model.repository.UserRepository userRepository = (com.dalvono.model.repository.UserRepository) targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new ObserveUsersUseCase(userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
