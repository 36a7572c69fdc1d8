/*
 * Creates GetTmpFileUseCase objects for Toothpick from a FilesRepository resolved in the
 * requesting scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetTmpFileUseCase__Factory implements Factory<GetTmpFileUseCase> {

  @Override
  public GetTmpFileUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The FilesRepository is the constructor's only argument and is fetched once per created
    // instance.
    com.dalvono.model.repository.FilesRepository filesRepository = (com.dalvono.model.repository.FilesRepository) targetScope.getInstance(com.dalvono.model.repository.FilesRepository.class);
    return new GetTmpFileUseCase(filesRepository);
  }

  /**
   * Lookups use the caller's scope, which is returned here unchanged.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false: no singleton, releasable or scope annotation applies to this class.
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
