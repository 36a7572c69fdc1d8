/*
 * Creates SaveCurrentReminderIdUseCase for Toothpick around the Prefs resolved from the target
 * scope. No singleton, releasable or scope flag is set, so each injection gets a new use case.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SaveCurrentReminderIdUseCase__Factory implements Factory<SaveCurrentReminderIdUseCase> {

  @Override
  public SaveCurrentReminderIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every instance built here holds whatever Prefs object the scope returns, so separate
    // instances share it only if that binding is itself scoped.
    com.dalvono.model.data.storage.Prefs prefs = (com.dalvono.model.data.storage.Prefs) targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    return new SaveCurrentReminderIdUseCase(prefs);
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
