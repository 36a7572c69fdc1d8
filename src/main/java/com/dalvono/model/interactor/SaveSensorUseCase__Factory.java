/*
 * Creates SaveSensorUseCase for Toothpick from two dependencies taken from the same scope: a
 * SensorRepository and a UserRepository.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveSensorUseCase__Factory implements Factory<com.dalvono.model.interactor.SaveSensorUseCase> {
  @Override
  public com.dalvono.model.interactor.SaveSensorUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The sensor repository comes from com.dalvono.domain, not the model repository package.
    com.dalvono.domain.SensorRepository repository = (com.dalvono.domain.SensorRepository)targetScope.getInstance(com.dalvono.domain.SensorRepository.class);
    // Both lookups go through targetScope. The constructor takes the sensor repository first and
    // the user repository second, matching the order of the lookups here.
    com.dalvono.model.repository.UserRepository userRepository = (com.dalvono.model.repository.UserRepository)targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    return new com.dalvono.model.interactor.SaveSensorUseCase(repository, userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, Toothpick applies no singleton, scope or release handling to the use
   * case built above.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
