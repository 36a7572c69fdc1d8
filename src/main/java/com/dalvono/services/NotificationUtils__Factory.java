/*
 * Builds a NotificationUtils from an Android Context and a ResourceManager, both taken from the
 * requesting scope; the flags all return false, so each request gets a new, unscoped instance.
 */
package com.dalvono.services;

import android.content.Context;

import com.dalvono.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationUtils__Factory implements Factory<NotificationUtils> {
  @Override
  public NotificationUtils createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context must be bound in this scope or a parent, since this factory adds no binding of
    // its own.
    Context param1 = targetScope.getInstance(Context.class);
    ResourceManager param2 = targetScope.getInstance(ResourceManager.class);
    return new NotificationUtils(param1, param2);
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
