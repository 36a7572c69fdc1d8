/*
 * Builds a new reminders presenter on each request by pulling seven collaborators out of the given
 * Toothpick scope and passing them to the presenter's constructor. createInstance first fixes the
 * scope through getTargetScope, which hands back the same scope. It then asks that scope for a
 * flow router, five use cases dealing with reminders, medication, events and the current user id,
 * and a dispatchers provider. The remaining methods report every scoping and singleton flag as
 * false, so the injector keeps no shared copy and ties the result to no particular scope.
 */
package com.dalvono.presentation.reminders;

import com.dalvono.model.interactor.DeleteReminderUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetEventIdByReminderIdUseCase;
import com.dalvono.model.interactor.GetMedicationByIdUseCase;
import com.dalvono.model.interactor.ObserveRemindersByUserIdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class RemindersPresenter__Factory implements Factory<RemindersPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public RemindersPresenter createInstance(Scope scope) {
    // Every lookup below goes through targetScope, and because getTargetScope returns its
    // argument, that is exactly the scope the caller passed.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    ObserveRemindersByUserIdUseCase observeRemindersByUserIdUseCase = (ObserveRemindersByUserIdUseCase) targetScope.getInstance(ObserveRemindersByUserIdUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase = (GetCurrentUserIdUseCase) targetScope.getInstance(GetCurrentUserIdUseCase.class);
    GetMedicationByIdUseCase getMedicationByIdUseCase = (GetMedicationByIdUseCase) targetScope.getInstance(GetMedicationByIdUseCase.class);
    DeleteReminderUseCase deleteReminderUseCase = (DeleteReminderUseCase) targetScope.getInstance(DeleteReminderUseCase.class);
    GetEventIdByReminderIdUseCase getEventIdByReminderIdUseCase = (GetEventIdByReminderIdUseCase) targetScope.getInstance(GetEventIdByReminderIdUseCase.class);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    // Arguments are passed in the order the lookups ran, and an exception from any lookup above
    // ends the call before the presenter is built.
    RemindersPresenter remindersPresenter = new RemindersPresenter(flowRouter, observeRemindersByUserIdUseCase, getCurrentUserIdUseCase, getMedicationByIdUseCase, deleteReminderUseCase, getEventIdByReminderIdUseCase, dispatcherProvider);
    return remindersPresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
