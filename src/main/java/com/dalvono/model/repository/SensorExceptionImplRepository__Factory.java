/*
 * Toothpick calls this factory to obtain a SensorExceptionImplRepository. createInstance resolves
 * a SensorExceptionDao from the scope returned by getTargetScope, which is simply the caller's
 * scope, and wraps it in a new repository. The remaining methods all answer false about scope,
 * singleton and releasable annotations.
 */
package com.dalvono.model.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class SensorExceptionImplRepository__Factory implements Factory<com.dalvono.model.repository.SensorExceptionImplRepository> {
  @Override
  public com.dalvono.model.repository.SensorExceptionImplRepository createInstance(Scope scope) {
    // If the scope cannot provide a SensorExceptionDao, this lookup fails before any repository is
    // constructed.
    com.dalvono.model.data.room.dao.SensorExceptionDao parameterSensorExceptionDao = getTargetScope(scope).getInstance(com.dalvono.model.data.room.dao.SensorExceptionDao.class);
    com.dalvono.model.repository.SensorExceptionImplRepository sensorExceptionImplRepository = new com.dalvono.model.repository.SensorExceptionImplRepository(
        parameterSensorExceptionDao);
    return sensorExceptionImplRepository;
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
    // This is the last of five flags, and like the other four it reports no such annotation.
    return false;
  }
}
