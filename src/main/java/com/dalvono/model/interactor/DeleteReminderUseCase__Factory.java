/*
 * Creates DeleteReminderUseCase objects for Toothpick from a ReminderRepository found in the
 * requesting scope; the use case returns how many reminders deleteReminder removed.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteReminderUseCase__Factory implements Factory<DeleteReminderUseCase> {

  @Override
  public DeleteReminderUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.ReminderRepository reminderRepository = (com.dalvono.model.repository.ReminderRepository) targetScope.getInstance(com.dalvono.model.repository.ReminderRepository.class);
    return new DeleteReminderUseCase(reminderRepository);
  }

  /**
   * Dependencies resolve in the caller's own scope because the scope is returned unchanged.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These five overrides all report false, so Toothpick applies no singleton, releasable or scope
   * rules.
   */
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
