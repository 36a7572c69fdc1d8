/*
 * Creates GetAllMedicationsUseCase objects for Toothpick, passing the constructor a
 * MedicationRepository taken from the requesting scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetAllMedicationsUseCase__Factory implements Factory<GetAllMedicationsUseCase> {

  @Override
  public GetAllMedicationsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The MedicationRepository is looked up on each createInstance call.
    com.dalvono.model.repository.MedicationRepository medicationRepository = (com.dalvono.model.repository.MedicationRepository) targetScope.getInstance(com.dalvono.model.repository.MedicationRepository.class);
    return new GetAllMedicationsUseCase(medicationRepository);
  }

  /**
   * The caller's scope is used as is for every dependency lookup.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each of the five flags is false: no singleton, releasable or scope annotation applies.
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
