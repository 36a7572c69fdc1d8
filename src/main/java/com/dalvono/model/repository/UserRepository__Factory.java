/*
 * Toothpick uses this class to assemble a UserRepository from two dependencies, a UserDao and a
 * Prefs object, both resolved from the caller's scope. getTargetScope is called once, and its
 * result is reused for both lookups. A new repository is returned on every call, and all
 * annotation flags are false.
 */
package com.dalvono.model.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class UserRepository__Factory implements Factory<com.dalvono.model.repository.UserRepository> {
  @Override
  public com.dalvono.model.repository.UserRepository createInstance(Scope scope) {
    // Storing the scope once keeps both lookups on the same scope, and getTargetScope runs only a
    // single time.
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.data.room.dao.UserDao parameterUserDao = targetScope.getInstance(com.dalvono.model.data.room.dao.UserDao.class);
    com.dalvono.model.data.storage.Prefs parameterPrefs = targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    // The arguments go in constructor order, DAO first and Prefs second; swapping the lookups
    // would not matter, but swapping the arguments would.
    com.dalvono.model.repository.UserRepository userRepository = new com.dalvono.model.repository.UserRepository(
        parameterUserDao,
        parameterPrefs);
    return userRepository;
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
    return false;
  }
}
