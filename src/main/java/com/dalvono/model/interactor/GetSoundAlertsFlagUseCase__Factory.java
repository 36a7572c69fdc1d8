/*
 * Produces GetSoundAlertsFlagUseCase for Toothpick from a Prefs instance resolved via
 * getTargetScope; the boolean methods say it is neither scoped nor cached.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetSoundAlertsFlagUseCase__Factory implements Factory<GetSoundAlertsFlagUseCase> {

  @Override
  public GetSoundAlertsFlagUseCase createInstance(Scope scope) {
    // The lookup uses the caller's scope, so the Prefs binding found there or in a parent is the
    // one injected.
    com.dalvono.model.data.storage.Prefs targetPrefs = (com.dalvono.model.data.storage.Prefs)getTargetScope(scope).getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new GetSoundAlertsFlagUseCase(targetPrefs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No redirection to another scope takes place.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Each flag returns false, so no instance is shared between requests.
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
