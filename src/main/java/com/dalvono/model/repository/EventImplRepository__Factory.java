/*
 * Toothpick uses this class to build an EventImplRepository: it asks the given scope for an
 * EventDao and passes it to the constructor. getTargetScope hands back the caller's own scope, and
 * all five annotation flags return false. Each createInstance call returns a new repository.
 */
package com.dalvono.model.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class EventImplRepository__Factory implements Factory<com.dalvono.model.repository.EventImplRepository> {
  @Override
  public com.dalvono.model.repository.EventImplRepository createInstance(Scope scope) {
    // The DAO comes from whatever scope was passed in, so that scope must be able to supply an
    // EventDao binding.
    com.dalvono.model.data.room.dao.EventDao parameterEventDao = getTargetScope(scope).getInstance(com.dalvono.model.data.room.dao.EventDao.class);
    com.dalvono.model.repository.EventImplRepository eventImplRepository = new com.dalvono.model.repository.EventImplRepository(
        parameterEventDao);
    return eventImplRepository;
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
   * Like the other flags, this tells Toothpick the class has no such annotation.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
