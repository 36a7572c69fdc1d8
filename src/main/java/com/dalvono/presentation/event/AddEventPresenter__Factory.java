/*
 * Builds an AddEventPresenter for Toothpick by taking each of its fourteen collaborators from the
 * scope the presenter is requested in and passing them to its constructor. createInstance resolves
 * through getTargetScope, which hands back the same scope. Every has*Annotation flag returns
 * false, so Toothpick treats the presenter as unscoped and not a singleton, and each injection
 * request builds a fresh presenter.
 */
package com.dalvono.presentation.event;

import com.dalvono.logging.LogWriter;
import com.dalvono.model.interactor.DeleteReminderUseCase;
import com.dalvono.model.interactor.GetAllMedicationsUseCase;
import com.dalvono.model.interactor.GetCurrentReminderIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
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

public final class AddEventPresenter__Factory implements Factory<AddEventPresenter> {
  @Override
  public AddEventPresenter createInstance(Scope scope) {
    // Every lookup below goes through targetScope rather than scope, so changing getTargetScope
    // alone would redirect all of them. Toothpick falls back to parent scopes for any type the
    // target scope does not bind.
    Scope targetScope = getTargetScope(scope);
    GetCurrentUserUseCase getCurrentUserUseCase =
        targetScope.getInstance(GetCurrentUserUseCase.class);
    SaveEventUseCase saveEventUseCase =
        targetScope.getInstance(SaveEventUseCase.class);
    SaveMedicationUseCase saveMedicationUseCase =
        targetScope.getInstance(SaveMedicationUseCase.class);
    GetMedicationsUseCase getMedicationsUseCase =
        targetScope.getInstance(GetMedicationsUseCase.class);
    GetAllMedicationsUseCase getAllMedicationsUseCase =
        targetScope.getInstance(GetAllMedicationsUseCase.class);
    UpdateMedicationUseCase updateMedicationUseCase =
        targetScope.getInstance(UpdateMedicationUseCase.class);
    SaveCurrentReminderIdUseCase saveCurrentReminderIdUseCase =
        targetScope.getInstance(SaveCurrentReminderIdUseCase.class);
    ObserveRemindersByUserIdUseCase observeRemindersByUserIdUseCase =
        targetScope.getInstance(ObserveRemindersByUserIdUseCase.class);
    GetCurrentReminderIdUseCase getCurrentReminderIdUseCase =
        targetScope.getInstance(GetCurrentReminderIdUseCase.class);
    DeleteReminderUseCase deleteReminderUseCase =
        targetScope.getInstance(DeleteReminderUseCase.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    ResourceManager resourceManager =
        targetScope.getInstance(ResourceManager.class);
    DispatchersProvider dispatchersProvider =
        targetScope.getInstance(DispatchersProvider.class);
    LogWriter logWriter = targetScope.getInstance(LogWriter.class);
    // Arguments are positional and must follow AddEventPresenter's constructor order. The ten
    // use-case types all differ, so swapping two of them fails to compile, but swapping two
    // arguments of the same type would compile silently.
    return new AddEventPresenter(getCurrentUserUseCase, saveEventUseCase, saveMedicationUseCase, getMedicationsUseCase, getAllMedicationsUseCase, updateMedicationUseCase, saveCurrentReminderIdUseCase, observeRemindersByUserIdUseCase, getCurrentReminderIdUseCase, deleteReminderUseCase, flowRouter, resourceManager, dispatchersProvider, logWriter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope means the presenter is built wherever it is requested, not in a
    // scope named by an annotation.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // This flag and the four below are all false, so Toothpick neither caches the presenter in a
    // scope nor treats it as releasable.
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
