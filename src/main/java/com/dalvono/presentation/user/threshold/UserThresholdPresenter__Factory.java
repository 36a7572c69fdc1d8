/*
 * Builds a UserThresholdPresenter for Toothpick by resolving its seven collaborators from the
 * scope it is given and passing them to the constructor in parameter order. No scoping, singleton
 * or release flag is set, so each createInstance call yields a fresh presenter rather than a
 * cached one.
 */
package com.dalvono.presentation.user.threshold;

import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.UpdateUserShowFeverAlertUseCase;
import com.dalvono.model.interactor.UpdateUserThresholdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class UserThresholdPresenter__Factory implements Factory<UserThresholdPresenter> {
  @Override
  public UserThresholdPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup starts from the caller's scope
    // and falls back to its ancestors.
    Scope targetScope = getTargetScope(scope);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    GetCurrentUserUseCase getCurrentUserUseCase = targetScope.getInstance(GetCurrentUserUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase = targetScope.getInstance(GetCurrentUserIdUseCase.class);
    UpdateUserThresholdUseCase updateUserThresholdUseCase = targetScope.getInstance(UpdateUserThresholdUseCase.class);
    UpdateUserShowFeverAlertUseCase updateUserShowFeverAlertUseCase = targetScope.getInstance(UpdateUserShowFeverAlertUseCase.class);
    // Arguments must follow the constructor's parameter order; the two current-user use cases have
    // distinct types, so swapping them would not compile.
    return new UserThresholdPresenter(dispatchersProvider, resourceManager, flowRouter, getCurrentUserUseCase, getCurrentUserIdUseCase, updateUserThresholdUseCase, updateUserShowFeverAlertUseCase);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // False here and in the flags below means Toothpick keeps no copy, so nothing ties the
    // presenter's lifetime to a scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
