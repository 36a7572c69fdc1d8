/*
 * Creates GetEventsByDateTimeRange objects for Toothpick: createInstance asks the scope chosen by
 * getTargetScope for an EventRepository and hands it to the constructor, while the flag methods
 * report how results are cached.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetEventsByDateTimeRange__Factory implements Factory<GetEventsByDateTimeRange> {

  @Override
  public GetEventsByDateTimeRange createInstance(Scope scope) {
    // The lookup runs against the caller's own scope, because getTargetScope returns it unchanged.
    com.dalvono.model.repository.EventRepository targetEventRepository = (com.dalvono.model.repository.EventRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.EventRepository.class);
    return new GetEventsByDateTimeRange(targetEventRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All five flags are false, so nothing is kept between requests and each call builds a new
    // object.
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
