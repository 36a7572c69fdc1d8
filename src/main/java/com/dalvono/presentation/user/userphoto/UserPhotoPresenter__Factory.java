/*
 * Builds a UserPhotoPresenter for Toothpick by pulling a dispatcher provider, a router, the named
 * user id string and five use cases from the given scope and handing them to the constructor. All
 * annotation flags are false, so the presenter is neither cached nor bound to a scope, and each
 * request makes a new one.
 */
package com.dalvono.presentation.user.userphoto;

import com.dalvono.model.interactor.DeleteUserPhotoUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetTmpFileUseCase;
import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.SaveUserPhotoUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class UserPhotoPresenter__Factory implements Factory<UserPhotoPresenter> {
  @Override
  public UserPhotoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // The user id is a plain String, so it is looked up by the name "com.dalvono.di.UserId"; that
    // named binding must exist in this scope or an ancestor, or creation fails.
    String userId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    GetUserUseCase getUserUseCase = targetScope.getInstance(GetUserUseCase.class);
    // Lookup is by type only, so the variable name getUserPhotoTmpFileUseCase has no effect on
    // which GetTmpFileUseCase binding is used.
    GetTmpFileUseCase getUserPhotoTmpFileUseCase = targetScope.getInstance(GetTmpFileUseCase.class);
    SaveUserPhotoUseCase saveUserPhotoUseCase = targetScope.getInstance(SaveUserPhotoUseCase.class);
    DeleteUserPhotoUseCase deleteUserPhotoUseCase = targetScope.getInstance(DeleteUserPhotoUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase = targetScope.getInstance(GetCurrentUserIdUseCase.class);
    // userId is the only String argument; it sits third, after the router, matching the
    // constructor's order.
    return new UserPhotoPresenter(dispatchersProvider, flowRouter, userId, getUserUseCase, getUserPhotoTmpFileUseCase, saveUserPhotoUseCase, deleteUserPhotoUseCase, getCurrentUserIdUseCase);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
    // Returning the same scope means resolution begins where the caller asked, not in a parent or
    // root scope.
    return scope;
  }
}
