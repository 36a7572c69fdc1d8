/*
 * Supplies Toothpick with GetTemperatureBySensorAndUserIdUseCase objects, each built from a
 * TemperatureDataRepository found in the requesting scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetTemperatureBySensorAndUserIdUseCase__Factory implements Factory<GetTemperatureBySensorAndUserIdUseCase> {

  @Override
  public GetTemperatureBySensorAndUserIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved once per createInstance call and passed straight to the constructor.
    com.dalvono.model.repository.TemperatureDataRepository repository = (com.dalvono.model.repository.TemperatureDataRepository) targetScope.getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    return new GetTemperatureBySensorAndUserIdUseCase(repository);
  }

  /**
   * The caller's scope is returned unchanged, so that scope is where the repository is looked up.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the class is unscoped and not kept as a singleton.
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
