/*
 * Lets the Toothpick injector build a RoomDBProvider: createInstance takes the Context bound in
 * the given scope and passes it to a new provider on each call. The target scope is the scope
 * passed in, and every annotation query answers false, so no singleton, scope or release handling
 * is requested.
 */
package com.dalvono.di.module;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RoomDBProvider__Factory implements Factory<com.dalvono.di.module.RoomDBProvider> {
  @Override
  public com.dalvono.di.module.RoomDBProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope must be able to supply an android.content.Context before any provider can be made.
    android.content.Context param1 = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    return new com.dalvono.di.module.RoomDBProvider(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
