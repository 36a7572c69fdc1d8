/*
 * Builds a ResourceManager by taking a Context from the resolving scope and passing it to the
 * constructor; all five annotation flags return false, so Toothpick is told of no scoping,
 * singleton or releasable behaviour for it.
 */
package com.dalvono.system;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ResourceManager__Factory implements Factory<ResourceManager> {

  
  @Override
  public ResourceManager createInstance(Scope scope) {

    Scope scope_ = getTargetScope(scope);
    Context context = scope_.getInstance(Context.class);
    return new ResourceManager(
        context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged makes the Context lookup use whichever scope asked for
    // the ResourceManager.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
