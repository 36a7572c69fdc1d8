/*
 * Creates ReminderImplRepository instances on Toothpick's behalf. The only dependency, a
 * ReminderDao, is fetched from the scope passed to createInstance and then fed to the constructor.
 * The target scope is the incoming one, and no singleton, scope or releasable annotation is
 * reported.
 */
package com.dalvono.model.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class ReminderImplRepository__Factory implements Factory<com.dalvono.model.repository.ReminderImplRepository> {
  @Override
  public com.dalvono.model.repository.ReminderImplRepository createInstance(Scope scope) {
    // Each call resolves the DAO again and builds a separate repository, so nothing is cached
    // here.
    com.dalvono.model.data.room.dao.ReminderDao parameterReminderDao = getTargetScope(scope).getInstance(com.dalvono.model.data.room.dao.ReminderDao.class);
    com.dalvono.model.repository.ReminderImplRepository reminderImplRepository = new com.dalvono.model.repository.ReminderImplRepository(
        parameterReminderDao);
    return reminderImplRepository;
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
  public boolean hasScopeAnnotation() {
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

  /**
   * Returning false here and in the four flags above means the class is reported as carrying none
   * of those annotations.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
