/*
 * Creates DeleteCurrentUserIdUseCase objects for Toothpick, fetching a SaveCurrentUserIdUseCase
 * from the scope and handing it to the constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteCurrentUserIdUseCase__Factory implements Factory<DeleteCurrentUserIdUseCase> {

  @Override
  public DeleteCurrentUserIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependency is looked up again on each createInstance call.
    SaveCurrentUserIdUseCase saveCurrentUserIdUseCase = targetScope.getInstance(SaveCurrentUserIdUseCase.class);
    return new DeleteCurrentUserIdUseCase(saveCurrentUserIdUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means dependencies resolve in the scope where the request was
    // made.
    return scope;
  }

  /**
   * All five flags are false: no singleton, releasable or scope annotation applies to this class.
   */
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
