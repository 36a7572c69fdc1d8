/*
 * Supplies SaveMedicationUseCase instances to Toothpick, wiring in a MedicationRepository fetched
 * from the requesting scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveMedicationUseCase__Factory implements Factory<com.dalvono.model.interactor.SaveMedicationUseCase> {
  @Override
  public com.dalvono.model.interactor.SaveMedicationUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The cast matches the class passed to getInstance, so the repository type requested and the
    // type the constructor expects stay in step.
    com.dalvono.model.repository.MedicationRepository medicationRepository = (com.dalvono.model.repository.MedicationRepository)targetScope.getInstance(com.dalvono.model.repository.MedicationRepository.class);
    return new com.dalvono.model.interactor.SaveMedicationUseCase(medicationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No annotation flag is set, so Toothpick treats the use case as unscoped and keeps no cached
   * copy of it.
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
