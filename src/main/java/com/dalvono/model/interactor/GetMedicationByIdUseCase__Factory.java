/*
 * Makes GetMedicationByIdUseCase injectable through Toothpick: createInstance resolves a
 * MedicationRepository via getTargetScope and constructs the use case with it, and the boolean
 * methods say the injector should not cache it.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetMedicationByIdUseCase__Factory implements Factory<GetMedicationByIdUseCase> {

  @Override
  public GetMedicationByIdUseCase createInstance(Scope scope) {
    // The repository binding is read from the scope that was passed in, unchanged.
    com.dalvono.model.repository.MedicationRepository targetMedicationRepository = (com.dalvono.model.repository.MedicationRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.MedicationRepository.class);
    return new GetMedicationByIdUseCase(targetMedicationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No redirection to another scope takes place.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag is false, so each injection gets a distinct instance.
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
