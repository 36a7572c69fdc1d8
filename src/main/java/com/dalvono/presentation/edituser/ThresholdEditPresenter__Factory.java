/*
 * Builds a ThresholdEditPresenter for Toothpick. It resolves the dispatcher provider, a resource
 * manager, the router, current-user read and id use cases, a threshold update use case and a
 * fever-alert flag update use case, then constructs the presenter from them. This is the only edit
 * factory shown that asks for no named user id. It reaches the user through GetCurrentUserUseCase
 * and GetCurrentUserIdUseCase instead. The scope is used unchanged, and all annotation queries
 * return false.
 */
package com.dalvono.presentation.edituser;

import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.UpdateUserShowFeverAlertUseCase;
import com.dalvono.model.interactor.UpdateUserThresholdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ThresholdEditPresenter__Factory implements Factory<ThresholdEditPresenter> {
  @Override
  public ThresholdEditPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups start with dispatchersProvider because this constructor takes it first, unlike
    // the other edit presenters, which take it last.
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // Both the current user and its id come from use cases here, so this presenter does not depend
    // on the "com.dalvono.di.UserId" binding.
    GetCurrentUserUseCase getCurrentUserUseCase = targetScope.getInstance(GetCurrentUserUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase = targetScope.getInstance(GetCurrentUserIdUseCase.class);
    UpdateUserThresholdUseCase updateUserThresholdUseCase = targetScope.getInstance(UpdateUserThresholdUseCase.class);
    UpdateUserShowFeverAlertUseCase updateUserShowFeverAlertUseCase = targetScope.getInstance(UpdateUserShowFeverAlertUseCase.class);
    // There are seven positional arguments, and their order must match ThresholdEditPresenter's
    // constructor.
    return new ThresholdEditPresenter(dispatchersProvider, resourceManager, flowRouter, getCurrentUserUseCase, getCurrentUserIdUseCase, updateUserThresholdUseCase, updateUserShowFeverAlertUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged, so every dependency above resolves from it.
    return scope;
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
