/*
 * Supplies GetEventsByUserIdUseCase to Toothpick injection by resolving one EventRepository from
 * the requested scope and passing it into the use case's constructor; the boolean methods describe
 * the type's scoping to the injector.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetEventsByUserIdUseCase__Factory implements Factory<GetEventsByUserIdUseCase> {

  @Override
  public GetEventsByUserIdUseCase createInstance(Scope scope) {
    // The scope passed in is used as is, so any EventRepository binding visible from it or its
    // parent scopes is the one picked.
    com.dalvono.model.repository.EventRepository targetEventRepository = (com.dalvono.model.repository.EventRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.EventRepository.class);
    return new GetEventsByUserIdUseCase(targetEventRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Each flag returns false, so the use case is neither scoped, singleton nor releasable.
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
