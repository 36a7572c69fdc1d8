/*
 * Builds UpdateMedicationUseCase for Toothpick, injecting a MedicationRepository obtained from the
 * target scope.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateMedicationUseCase__Factory implements Factory<com.dalvono.model.interactor.UpdateMedicationUseCase> {
  @Override
  public com.dalvono.model.interactor.UpdateMedicationUseCase createInstance(Scope scope) {
    // Resolving from targetScope, which equals the incoming scope here, keeps lookup in line with
    // the scope that getTargetScope reports.
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.MedicationRepository medicationRepository = (com.dalvono.model.repository.MedicationRepository)targetScope.getInstance(com.dalvono.model.repository.MedicationRepository.class);
    return new com.dalvono.model.interactor.UpdateMedicationUseCase(medicationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false, so Toothpick applies no caching, scoping or release rules to the use
   * case it gets back.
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
