/*
 * Builds a GenderEditPresenter for Toothpick. It resolves the router, the named user id, a user
 * read use case, a gender update use case and the dispatcher provider from the given scope, then
 * constructs the presenter from them. Like the birthday factory, it uses the given scope as is and
 * reports no annotations.
 */
package com.dalvono.presentation.edituser;

import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.UpdateUserGenderUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GenderEditPresenter__Factory implements Factory<GenderEditPresenter> {
  @Override
  public GenderEditPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // Each edit presenter built from the same scope gets the same user id, because all of them use
    // this one name.
    String userId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    GetUserUseCase getUserUseCase = targetScope.getInstance(GetUserUseCase.class);
    UpdateUserGenderUseCase updateUserGenderUseCase = targetScope.getInstance(UpdateUserGenderUseCase.class);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // The constructor argument order must match GenderEditPresenter's parameters one for one.
    return new GenderEditPresenter(flowRouter, userId, getUserUseCase, updateUserGenderUseCase, dispatchersProvider);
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
