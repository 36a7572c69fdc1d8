/*
 * Creates UpdateShowDisconnectAlertsFlagUseCase for Toothpick by fetching Prefs from the scope and
 * passing it to the constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateShowDisconnectAlertsFlagUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateShowDisconnectAlertsFlagUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateShowDisconnectAlertsFlagUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Prefs is the single dependency. If the use case constructor gains parameters, this method
    // must fetch them from targetScope as well.
    com.dalvono.model.data.storage.Prefs prefs = (com.dalvono.model.data.storage.Prefs)targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new com.dalvono.model.interactor.UpdateShowDisconnectAlertsFlagUseCase(prefs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags are false, so each injection request is handled without a cached
   * instance.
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
