/*
 * Lets Toothpick create SaveReminderUseCase by resolving a ReminderRepository from the scope and
 * passing it straight to the constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveReminderUseCase__Factory implements Factory<com.dalvono.model.interactor.SaveReminderUseCase> {
  @Override
  public com.dalvono.model.interactor.SaveReminderUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.ReminderRepository reminderRepository = (com.dalvono.model.repository.ReminderRepository)targetScope.getInstance(com.dalvono.model.repository.ReminderRepository.class);
    return new com.dalvono.model.interactor.SaveReminderUseCase(reminderRepository);
  }

  /**
   * The target scope is simply the incoming one; changing this would change where
   * ReminderRepository is looked up.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags report false, so the result is neither a singleton nor tied to a scope, and it is
   * never marked releasable.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
