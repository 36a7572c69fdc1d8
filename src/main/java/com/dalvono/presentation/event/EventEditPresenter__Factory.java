/*
 * Builds an EventEditPresenter for Toothpick from fifteen dependencies resolved in the requesting
 * scope, one of which is the id of the event to edit. createInstance resolves through
 * getTargetScope, which returns the same scope. Because the annotation flags are all false,
 * Toothpick makes a new, uncached presenter on every request.
 */
package com.dalvono.presentation.event;

import com.dalvono.di.PrimitiveWrapper;
import com.dalvono.model.interactor.DeleteReminderUseCase;
import com.dalvono.model.interactor.GetAllMedicationsUseCase;
import com.dalvono.model.interactor.GetCurrentReminderIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetEventByIdUseCase;
import com.dalvono.model.interactor.GetMedicationsUseCase;
import com.dalvono.model.interactor.ObserveRemindersByUserIdUseCase;
import com.dalvono.model.interactor.SaveCurrentReminderIdUseCase;
import com.dalvono.model.interactor.SaveEventUseCase;
import com.dalvono.model.interactor.SaveMedicationUseCase;
import com.dalvono.model.interactor.UpdateMedicationUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class EventEditPresenter__Factory implements Factory<EventEditPresenter> {
  @Override
  public EventEditPresenter createInstance(Scope scope) {
    // The identity getTargetScope makes each lookup below run against the scope passed in, with
    // Toothpick's usual fallback to parent scopes.
    Scope targetScope = getTargetScope(scope);
    GetEventByIdUseCase getEventByIdUseCase =
        targetScope.getInstance(GetEventByIdUseCase.class);
    SaveEventUseCase saveEventUseCase =
        targetScope.getInstance(SaveEventUseCase.class);
    SaveMedicationUseCase saveMedicationUseCase =
        targetScope.getInstance(SaveMedicationUseCase.class);
    GetMedicationsUseCase getMedicationsUseCase =
        targetScope.getInstance(GetMedicationsUseCase.class);
    UpdateMedicationUseCase updateMedicationUseCase =
        targetScope.getInstance(UpdateMedicationUseCase.class);
    GetAllMedicationsUseCase getAllMedicationsUseCase =
        targetScope.getInstance(GetAllMedicationsUseCase.class);
    SaveCurrentReminderIdUseCase saveCurrentReminderIdUseCase =
        targetScope.getInstance(SaveCurrentReminderIdUseCase.class);
    DeleteReminderUseCase deleteReminderUseCase =
        targetScope.getInstance(DeleteReminderUseCase.class);
    ObserveRemindersByUserIdUseCase observeRemindersByUserIdUseCase =
        targetScope.getInstance(ObserveRemindersByUserIdUseCase.class);
    GetCurrentReminderIdUseCase getCurrentReminderIdUseCase =
        targetScope.getInstance(GetCurrentReminderIdUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase =
        targetScope.getInstance(GetCurrentUserIdUseCase.class);
    // The event id comes from a named binding. The lookup uses the raw PrimitiveWrapper class plus
    // the name string, so this scope or a parent must bind a PrimitiveWrapper under exactly that
    // name. The Long type argument is not checked when the binding is read. Since the presenter is
    // not cached, each new presenter reads whatever wrapper is bound at the moment it is created.
    PrimitiveWrapper<Long> eventId = targetScope.getInstance(PrimitiveWrapper.class, "com.dalvono.di.EventId");
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    ResourceManager resourceManager =
        targetScope.getInstance(ResourceManager.class);
    DispatchersProvider dispatchersProvider =
        targetScope.getInstance(DispatchersProvider.class);
    // Unlike AddEventPresenter__Factory, updateMedicationUseCase comes before
    // getAllMedicationsUseCase here. The user also arrives as GetCurrentUserIdUseCase rather than
    // GetCurrentUserUseCase. An argument list copied from the other factory would therefore not
    // match; positions must follow EventEditPresenter's own constructor.
    return new EventEditPresenter(getEventByIdUseCase, saveEventUseCase, saveMedicationUseCase, getMedicationsUseCase, updateMedicationUseCase, getAllMedicationsUseCase, saveCurrentReminderIdUseCase, deleteReminderUseCase, observeRemindersByUserIdUseCase, getCurrentReminderIdUseCase, getCurrentUserIdUseCase, eventId, flowRouter, resourceManager, dispatchersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // False here and in the four flags below keeps the presenter out of singleton and releasable
    // handling.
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
