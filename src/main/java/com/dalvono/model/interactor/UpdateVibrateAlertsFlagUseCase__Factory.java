/*
 * Creates UpdateVibrateAlertsFlagUseCase for Toothpick by pulling Prefs from the scope and passing
 * it to the constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateVibrateAlertsFlagUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateVibrateAlertsFlagUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateVibrateAlertsFlagUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Prefs is resolved through targetScope, the scope that getTargetScope returns, so the two
    // stay in step if that method changes.
    com.dalvono.model.data.storage.Prefs prefs = (com.dalvono.model.data.storage.Prefs)targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new com.dalvono.model.interactor.UpdateVibrateAlertsFlagUseCase(prefs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag returns false, so this use case gets no singleton, scope or releasable treatment
   * from Toothpick.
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
