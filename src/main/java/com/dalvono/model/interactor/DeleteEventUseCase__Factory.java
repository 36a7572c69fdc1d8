/*
 * Creates DeleteEventUseCase objects for Toothpick; the built use case passes an event id to
 * EventRepository.deleteEvent and returns the count of removed events.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteEventUseCase__Factory implements Factory<DeleteEventUseCase> {

  @Override
  public DeleteEventUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The EventRepository comes from the same scope that requested the use case, because
    // getTargetScope returns its argument.
    com.dalvono.model.repository.EventRepository eventRepository = (com.dalvono.model.repository.EventRepository) targetScope.getInstance(com.dalvono.model.repository.EventRepository.class);
    return new DeleteEventUseCase(eventRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so Toothpick treats the class as unscoped and not a singleton.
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
