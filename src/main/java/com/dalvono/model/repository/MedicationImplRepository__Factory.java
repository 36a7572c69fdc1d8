/*
 * Lets Toothpick construct a MedicationImplRepository: a MedicationDao is resolved from the
 * requesting scope and given to the constructor, and each call yields a fresh repository. No scope
 * redirection happens, because getTargetScope returns its argument unchanged.
 */
package com.dalvono.model.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class MedicationImplRepository__Factory implements Factory<com.dalvono.model.repository.MedicationImplRepository> {
  @Override
  public com.dalvono.model.repository.MedicationImplRepository createInstance(Scope scope) {
    // Going through getTargetScope rather than the raw parameter ties the lookup to that method;
    // at present both are the same scope.
    com.dalvono.model.data.room.dao.MedicationDao parameterMedicationDao = getTargetScope(scope).getInstance(com.dalvono.model.data.room.dao.MedicationDao.class);
    com.dalvono.model.repository.MedicationImplRepository medicationImplRepository = new com.dalvono.model.repository.MedicationImplRepository(
        parameterMedicationDao);
    return medicationImplRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags report false, so Toothpick sees none of these annotations on the class.
   */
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
