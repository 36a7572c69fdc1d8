/*
 * Gives Toothpick a builder for UpdateSoundAlertsFlagUseCase, which takes the Prefs object
 * resolved from the scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateSoundAlertsFlagUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateSoundAlertsFlagUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateSoundAlertsFlagUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.data.storage.Prefs prefs = (com.dalvono.model.data.storage.Prefs)targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new com.dalvono.model.interactor.UpdateSoundAlertsFlagUseCase(prefs);
  }

  /**
   * No separate scope is picked, so Prefs comes from the scope Toothpick supplied.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false, so Toothpick neither keeps this use case as a singleton nor ties its
   * lifetime to a scope.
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
