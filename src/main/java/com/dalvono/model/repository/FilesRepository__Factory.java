/*
 * Toothpick uses this class to supply FilesRepository objects. createInstance looks up an Android
 * Context in the scope it receives, hands it to the FilesRepository constructor, and returns a new
 * object on every call. getTargetScope passes the scope straight through, and every has…Annotation
 * query answers false.
 */
package com.dalvono.model.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class FilesRepository__Factory implements Factory<com.dalvono.model.repository.FilesRepository> {
  @Override
  public com.dalvono.model.repository.FilesRepository createInstance(Scope scope) {
    // Whichever Context is bound in the calling scope is the one the repository keeps working
    // with.
    android.content.Context parameterContext = getTargetScope(scope).getInstance(android.content.Context.class);
    com.dalvono.model.repository.FilesRepository filesRepository = new com.dalvono.model.repository.FilesRepository(
        parameterContext);
    return filesRepository;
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
