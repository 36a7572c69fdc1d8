/*
 * Builds a SensorSyncImplRepository for Toothpick. Unlike the DAO-backed repositories, its one
 * dependency is a FirestoreRepository, looked up by that type in the caller's scope and handed to
 * the constructor. The target scope is the incoming one, and all annotation flags are false.
 */
package com.dalvono.model.repository;

import com.dalvono.domain.FirestoreRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SensorSyncImplRepository__Factory implements Factory<com.dalvono.model.repository.SensorSyncImplRepository> {
  @Override
  public com.dalvono.model.repository.SensorSyncImplRepository createInstance(Scope scope) {
    // The lookup is keyed on the FirestoreRepository type itself, so whatever is bound to that
    // type in the scope is what the repository receives.
    FirestoreRepository parameterFirestoreRepository = getTargetScope(scope).getInstance(FirestoreRepository.class);
    com.dalvono.model.repository.SensorSyncImplRepository sensorSyncImplRepository = new com.dalvono.model.repository.SensorSyncImplRepository(
        parameterFirestoreRepository);
    return sensorSyncImplRepository;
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

  @Override
  public boolean hasSingletonAnnotation() {
    // Like the four flags above, this one reports no annotation.
    return false;
  }
}
