/*
 * Builds DeleteSensorConnectionUseCase objects for Toothpick by resolving
 * UpdateUserConnectedUseCase from the requesting scope; the built use case calls it with the user
 * id and false.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteSensorConnectionUseCase__Factory implements Factory<DeleteSensorConnectionUseCase> {

  @Override
  public DeleteSensorConnectionUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The generic getInstance already returns the right type, so no cast is written here.
    UpdateUserConnectedUseCase updateUserConnectedUseCase = targetScope.getInstance(UpdateUserConnectedUseCase.class);
    return new DeleteSensorConnectionUseCase(updateUserConnectedUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false: the class carries no singleton, releasable or scope annotation.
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
