/*
 * Toothpick factory for Prefs. createInstance takes the Context bound in the given scope and
 * passes it to the Prefs constructor. Every has...Annotation method returns false, so no singleton
 * or scope binding applies, and each request builds a new Prefs.
 */
package com.dalvono.model.data.storage;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class Prefs__Factory implements Factory<com.dalvono.model.data.storage.Prefs> {
  @Override
  public com.dalvono.model.data.storage.Prefs createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope must provide a Context binding, or getInstance cannot supply the constructor
    // argument.
    android.content.Context param1 = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    return new com.dalvono.model.data.storage.Prefs(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves in the scope it was called with, with no narrowing to an annotated scope.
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
