/*
 * Creates GetLicenceAcceptUseCase for Toothpick by resolving the Prefs storage object from the
 * target scope and passing it to the constructor; the flag methods declare no scoping.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetLicenceAcceptUseCase__Factory implements Factory<GetLicenceAcceptUseCase> {

  @Override
  public GetLicenceAcceptUseCase createInstance(Scope scope) {
    // Prefs is looked up in the caller's scope, so the binding registered there or in a parent
    // decides which storage is read.
    com.dalvono.model.data.storage.Prefs targetPrefs = (com.dalvono.model.data.storage.Prefs)getTargetScope(scope).getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new GetLicenceAcceptUseCase(targetPrefs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Because all flags are false, each request gets a new use case.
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
