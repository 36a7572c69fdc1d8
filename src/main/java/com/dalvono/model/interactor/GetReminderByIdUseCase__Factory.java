/*
 * Produces GetReminderByIdUseCase for Toothpick by fetching a ReminderRepository through
 * getTargetScope and passing it to the constructor, while the five flag methods state that the
 * type is neither scoped nor cached.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetReminderByIdUseCase__Factory implements Factory<GetReminderByIdUseCase> {

  @Override
  public GetReminderByIdUseCase createInstance(Scope scope) {
    // One getInstance call resolves the only constructor argument from the caller's scope.
    com.dalvono.model.repository.ReminderRepository targetReminderRepository = (com.dalvono.model.repository.ReminderRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.ReminderRepository.class);
    return new GetReminderByIdUseCase(targetReminderRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps resolution in the requesting scope.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // This flag and the ones below are false, so each request gets a new instance.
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
