/*
 * Builds an EditReminderPresenter for Toothpick from eight dependencies resolved in the requesting
 * scope, including use cases to look up, save and delete reminders. getTargetScope returns the
 * given scope and every annotation flag is false. Toothpick therefore creates a fresh, uncached
 * presenter per request.
 */
package com.dalvono.presentation.reminder;

import com.dalvono.model.interactor.DeleteReminderUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetReminderByIdUseCase;
import com.dalvono.model.interactor.SaveCurrentReminderIdUseCase;
import com.dalvono.model.interactor.SaveReminderUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class EditReminderPresenter__Factory implements Factory<EditReminderPresenter> {
  @Override
  public EditReminderPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // No reminder id is injected here, in contrast to the named event id in
    // EventEditPresenter__Factory, so this factory does not pick which reminder is edited.
    GetReminderByIdUseCase getReminderByIdUseCase =
        targetScope.getInstance(GetReminderByIdUseCase.class);
    SaveReminderUseCase saveReminderUseCase =
        targetScope.getInstance(SaveReminderUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase =
        targetScope.getInstance(GetCurrentUserIdUseCase.class);
    DeleteReminderUseCase deleteReminderUseCase =
        targetScope.getInstance(DeleteReminderUseCase.class);
    SaveCurrentReminderIdUseCase saveCurrentReminderIdUseCase =
        targetScope.getInstance(SaveCurrentReminderIdUseCase.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    ResourceManager resourceManager =
        targetScope.getInstance(ResourceManager.class);
    DispatchersProvider dispatchersProvider =
        targetScope.getInstance(DispatchersProvider.class);
    // Positional arguments follow EditReminderPresenter's constructor, where
    // getCurrentUserIdUseCase comes third, not first as in AddReminderPresenter__Factory.
    return new EditReminderPresenter(getReminderByIdUseCase, saveReminderUseCase, getCurrentUserIdUseCase, deleteReminderUseCase, saveCurrentReminderIdUseCase, flowRouter, resourceManager, dispatchersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Not a singleton, so each injection request builds another presenter.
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
