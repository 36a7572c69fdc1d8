/*
 * Builds an EventsPresenter for Toothpick from eight services resolved in the requesting scope
 * plus a list of event ids bound by name. As in the other presenter factories, the target scope is
 * the given scope and no annotation flag is set, so every request yields a new presenter.
 */
package com.dalvono.presentation.events;

import com.dalvono.model.interactor.DeleteEventUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.GetEventTemperatureUseCase;
import com.dalvono.model.interactor.ObserveEventMedicationByIdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import java.util.List;

import toothpick.Factory;
import toothpick.Scope;

public final class EventsPresenter__Factory implements Factory<EventsPresenter> {
  @Override
  public EventsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GetEventTemperatureUseCase getEventTemperatureUseCase =
        targetScope.getInstance(GetEventTemperatureUseCase.class);
    GetCurrentUserUseCase getCurrentUserUseCase =
        targetScope.getInstance(GetCurrentUserUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase =
        targetScope.getInstance(GetCurrentUserIdUseCase.class);
    ObserveEventMedicationByIdUseCase observeEventMedicationByIdUseCase =
        targetScope.getInstance(ObserveEventMedicationByIdUseCase.class);
    DeleteEventUseCase deleteEventUseCase =
        targetScope.getInstance(DeleteEventUseCase.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    ResourceManager resourceManager =
        targetScope.getInstance(ResourceManager.class);
    DispatchersProvider dispatchersProvider =
        targetScope.getInstance(DispatchersProvider.class);
    // The list is found by the raw List class and the name string, so a List must be bound under
    // that exact name in this scope or a parent. The Long element type is assumed, not checked,
    // when the binding is read.
    List<Long> eventIds = targetScope.getInstance(List.class, "com.dalvono.di.EventIds");
    // eventIds goes last, after the injected services, matching EventsPresenter's constructor
    // order.
    return new EventsPresenter(getEventTemperatureUseCase, getCurrentUserUseCase, getCurrentUserIdUseCase, observeEventMedicationByIdUseCase, deleteEventUseCase, flowRouter, resourceManager, dispatchersProvider, eventIds);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // With every flag false, Toothpick neither caches nor releases the presenter, so the named
    // list is looked up again for each new presenter.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
