/*
 * Builds a gender presenter bound to a single user, fetching a dispatchers provider, a flow
 * router, a named user id string and two user use cases from the scope it receives. Because
 * getTargetScope returns that scope and all flags are false, the presenter is newly made for each
 * request and kept by no scope.
 */
package com.dalvono.presentation.user;

import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.UpdateUserGenderUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class GenderPresenter__Factory implements Factory<GenderPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public GenderPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    FlowRouter flowRouter = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    // The name "com.dalvono.di.UserId" picks out this String binding. Any other String bound in the
    // scope is ignored here.
    String userId = (String) targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    // These use cases are looked up by type with no name.
    GetUserUseCase getUserUseCase = (GetUserUseCase) targetScope.getInstance(GetUserUseCase.class);
    UpdateUserGenderUseCase updateUserGenderUseCase = (UpdateUserGenderUseCase) targetScope.getInstance(UpdateUserGenderUseCase.class);
    // The constructor takes the id third, after the dispatchers provider and router, and the
    // update use case last.
    GenderPresenter genderPresenter = new GenderPresenter(dispatcherProvider, flowRouter, userId, getUserUseCase, updateUserGenderUseCase);
    return genderPresenter;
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
