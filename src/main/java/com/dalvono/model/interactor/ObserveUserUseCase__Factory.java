/*
 * Builds ObserveUserUseCase for Toothpick from the UserRepository found in the target scope. None
 * of the flags is set, so every injection receives a new use case, though the repository itself
 * may be shared if its own binding is scoped.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ObserveUserUseCase__Factory implements Factory<ObserveUserUseCase> {

  @Override
  public ObserveUserUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository) targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new ObserveUserUseCase(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The incoming scope is also the lookup scope.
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
