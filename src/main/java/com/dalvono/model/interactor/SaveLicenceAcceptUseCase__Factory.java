/*
 * Builds a SaveLicenceAcceptUseCase for Toothpick. createInstance asks the scope for Prefs and
 * passes it to the use case constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveLicenceAcceptUseCase__Factory implements Factory<com.dalvono.model.interactor.SaveLicenceAcceptUseCase> {
  @Override
  public com.dalvono.model.interactor.SaveLicenceAcceptUseCase createInstance(Scope scope) {
    // getTargetScope hands back the caller's scope, so Prefs is resolved in the scope the request
    // came from.
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.data.storage.Prefs prefs = (com.dalvono.model.data.storage.Prefs)targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new com.dalvono.model.interactor.SaveLicenceAcceptUseCase(prefs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so Toothpick is not told to cache, scope or release the use case
   * it gets back.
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
