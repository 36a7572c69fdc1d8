/*
 * Creates an AppActivity with its no-argument constructor, then fills its fields through the held
 * AppActivity__MemberInjector using the scope it was given, and returns the activity only after
 * both steps.
 */
package com.dalvono.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppActivity__Factory implements Factory<AppActivity> {

  private MemberInjector<AppActivity> memberInjector = new AppActivity__MemberInjector();

  @Override
  public AppActivity createInstance(Scope scope) {

    Scope scope_ = getTargetScope(scope);
    AppActivity activity = new AppActivity();
    // Injection has to come after construction because the injector writes into an existing
    // object; without this call the fields it sets stay unassigned.
    memberInjector.inject(activity, scope_);
    return activity;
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
