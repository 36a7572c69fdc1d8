/*
 * Builds a name presenter from nine scope values: use cases that list, delete, get or create and
 * rename users, use cases that save and delete the current user id, a dispatchers provider, a flow
 * router and a named user id string. All nine come from the scope given to createInstance and go
 * straight into one constructor call. With every flag method false, a new presenter results from
 * each call.
 */
package com.dalvono.presentation.user;

import com.dalvono.model.interactor.DeleteCurrentUserIdUseCase;
import com.dalvono.model.interactor.DeleteUserUseCase;
import com.dalvono.model.interactor.GetOrCreateUserUseCase;
import com.dalvono.model.interactor.GetUsersUseCase;
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase;
import com.dalvono.model.interactor.UpdateUserNameUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class NamePresenter__Factory implements Factory<NamePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public NamePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    FlowRouter flowRouter = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    // The use cases are looked up by type alone; a missing binding stops creation at its own
    // lookup, leaving the presenter unbuilt.
    GetUsersUseCase getUsersUseCase = (GetUsersUseCase) targetScope.getInstance(GetUsersUseCase.class);
    DeleteUserUseCase deleteUserUseCase = (DeleteUserUseCase) targetScope.getInstance(DeleteUserUseCase.class);
    DeleteCurrentUserIdUseCase deleteCurrentUserIdUseCase = (DeleteCurrentUserIdUseCase) targetScope.getInstance(DeleteCurrentUserIdUseCase.class);
    // The id is resolved by the name "com.dalvono.di.UserId", not by its String type alone. A scope
    // without this named binding cannot supply it.
    String userId = (String) targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    GetOrCreateUserUseCase getOrCreateUserUseCase = (GetOrCreateUserUseCase) targetScope.getInstance(GetOrCreateUserUseCase.class);
    UpdateUserNameUseCase updateUserNameUseCase = (UpdateUserNameUseCase) targetScope.getInstance(UpdateUserNameUseCase.class);
    SaveCurrentUserIdUseCase saveCurrentUserIdUseCase = (SaveCurrentUserIdUseCase) targetScope.getInstance(SaveCurrentUserIdUseCase.class);
    // Arguments follow the lookup order, with the id sixth, between the current-id deletion use
    // case and the get-or-create use case.
    NamePresenter namePresenter = new NamePresenter(dispatcherProvider, flowRouter, getUsersUseCase, deleteUserUseCase, deleteCurrentUserIdUseCase, userId, getOrCreateUserUseCase, updateUserNameUseCase, saveCurrentUserIdUseCase);
    return namePresenter;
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

  /**
   * The caller's scope is used unchanged, so the named id must be reachable from it.
   */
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
