/*
 * Builds an AddReminderPresenter for Toothpick by resolving its six dependencies from the scope it
 * is requested in. It passes them to the constructor in that constructor's parameter order.
 */
package com.dalvono.presentation.reminder;

import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.SaveCurrentReminderIdUseCase;
import com.dalvono.model.interactor.SaveReminderUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class AddReminderPresenter__Factory implements Factory<AddReminderPresenter> {
  @Override
  public AddReminderPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so each lookup below runs against the requesting scope
    // and falls back to parent scopes for types it does not bind.
    Scope targetScope = getTargetScope(scope);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase =
        targetScope.getInstance(GetCurrentUserIdUseCase.class);
    SaveReminderUseCase saveReminderUseCase =
        targetScope.getInstance(SaveReminderUseCase.class);
    SaveCurrentReminderIdUseCase saveCurrentReminderIdUseCase =
        targetScope.getInstance(SaveCurrentReminderIdUseCase.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    ResourceManager resourceManager =
        targetScope.getInstance(ResourceManager.class);
    DispatchersProvider dispatchersProvider =
        targetScope.getInstance(DispatchersProvider.class);
    // Unlike the edit factories, no named binding is needed here. The presenter can be created in
    // any scope chain that provides these six types.
    return new AddReminderPresenter(getCurrentUserIdUseCase, saveReminderUseCase, saveCurrentReminderIdUseCase, flowRouter, resourceManager, dispatchersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // False, like the other four flags, so a new presenter is created on each request rather than
    // kept in a scope.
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
