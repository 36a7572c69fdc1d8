/*
 * Lets Toothpick create GetShowDisconnectAlertsFlagUseCase by resolving the Prefs storage from the
 * scope given by getTargetScope and passing it to the constructor; the flag methods declare no
 * scope or caching.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetShowDisconnectAlertsFlagUseCase__Factory implements Factory<GetShowDisconnectAlertsFlagUseCase> {

  @Override
  public GetShowDisconnectAlertsFlagUseCase createInstance(Scope scope) {
    // Prefs is the same dependency type that the licence-accept and sound-alerts factories
    // resolve.
    com.dalvono.model.data.storage.Prefs targetPrefs = (com.dalvono.model.data.storage.Prefs)getTargetScope(scope).getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new GetShowDisconnectAlertsFlagUseCase(targetPrefs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is returned unchanged.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All flags are false, so each injection gets a fresh use case.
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
