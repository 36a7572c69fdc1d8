/*
 * Supplies SensorImplRepository to Toothpick by looking up a SensorDao in the given scope and
 * passing it into the constructor. Because getTargetScope echoes its argument, resolution stays in
 * the requesting scope. Every annotation flag returns false, and each request produces a distinct
 * object.
 */
package com.dalvono.model.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class SensorImplRepository__Factory implements Factory<com.dalvono.model.repository.SensorImplRepository> {
  @Override
  public com.dalvono.model.repository.SensorImplRepository createInstance(Scope scope) {
    // The DAO must be bound in the scope passed in for this to succeed.
    com.dalvono.model.data.room.dao.SensorDao parameterSensorDao = getTargetScope(scope).getInstance(com.dalvono.model.data.room.dao.SensorDao.class);
    com.dalvono.model.repository.SensorImplRepository sensorImplRepository = new com.dalvono.model.repository.SensorImplRepository(
        parameterSensorDao);
    return sensorImplRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every one of the has…Annotation methods returns false.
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
