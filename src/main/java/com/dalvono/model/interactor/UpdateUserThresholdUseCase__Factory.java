/*
 * Supplies UpdateUserThresholdUseCase to Toothpick, wiring in the UserRepository that the
 * requesting scope resolves.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateUserThresholdUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateUserThresholdUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateUserThresholdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.UserRepository repository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.UpdateUserThresholdUseCase(repository);
  }

  /**
   * Returning the argument means this factory never redirects the lookup to a different scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so Toothpick neither caches the use case nor ties it to the lifetime
   * of a scope.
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
