/*
 * Lets Toothpick create a TemperatureDataRepository. createInstance pulls a TemperatureDao from
 * the scope returned by getTargetScope, which is the caller's scope, and returns a newly built
 * repository holding it. None of the singleton, scope or releasable annotations is reported.
 */
package com.dalvono.model.repository;

import com.dalvono.model.data.room.dao.TemperatureDao;

import toothpick.Factory;
import toothpick.Scope;

public final class TemperatureDataRepository__Factory implements Factory<com.dalvono.model.repository.TemperatureDataRepository> {
  @Override
  public com.dalvono.model.repository.TemperatureDataRepository createInstance(Scope scope) {
    // The DAO type is imported rather than fully qualified; the lookup is still by that exact
    // class.
    TemperatureDao parameterTemperatureDao = getTargetScope(scope).getInstance(TemperatureDao.class);
    com.dalvono.model.repository.TemperatureDataRepository temperatureDataRepository = new com.dalvono.model.repository.TemperatureDataRepository(
        parameterTemperatureDao);
    return temperatureDataRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument means no other scope is searched first.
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
    return false;
  }
}
