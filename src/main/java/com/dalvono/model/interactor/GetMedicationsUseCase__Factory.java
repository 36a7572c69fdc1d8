/*
 * Supplies GetMedicationsUseCase to Toothpick, constructing it from a MedicationRepository that
 * createInstance resolves through getTargetScope; the flag methods mark it as unscoped and
 * uncached.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetMedicationsUseCase__Factory implements Factory<GetMedicationsUseCase> {

  @Override
  public GetMedicationsUseCase createInstance(Scope scope) {
    // This factory depends on the same MedicationRepository type as the by-id medication factory,
    // looked up in the requesting scope.
    com.dalvono.model.repository.MedicationRepository targetMedicationRepository = (com.dalvono.model.repository.MedicationRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.MedicationRepository.class);
    return new GetMedicationsUseCase(targetMedicationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned as is.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Because every flag is false, each request gets a fresh object.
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
