/*
 * Creates GetVibrateAlertsFlagUseCase for Toothpick, fetching the Prefs it needs and passing them
 * to the constructor. No flag is set, so the instance is created anew on every injection rather
 * than kept in a scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetVibrateAlertsFlagUseCase__Factory implements Factory<GetVibrateAlertsFlagUseCase> {

  @Override
  public GetVibrateAlertsFlagUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.data.storage.Prefs prefs = (com.dalvono.model.data.storage.Prefs) targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new GetVibrateAlertsFlagUseCase(prefs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No other scope is chosen, so Prefs is looked up from the scope the request arrived in.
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
