/*
 * Builds a NameEditPresenter for Toothpick. It resolves the router, the named user id, a resource
 * manager, a user read use case, a name update use case and the dispatcher provider from the given
 * scope. It then hands them to the constructor in that order. Of the birthday, gender and name
 * factories, only this one also supplies a ResourceManager.
 */
package com.dalvono.presentation.edituser;

import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.UpdateUserNameUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NameEditPresenter__Factory implements Factory<NameEditPresenter> {
  @Override
  public NameEditPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // The lookup is bound by name, so a scope that lacks the "com.dalvono.di.UserId" String
    // binding cannot supply this argument.
    String userId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    // ResourceManager sits third in the argument list, between the user id and the use cases, and
    // must stay there to match the constructor.
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    GetUserUseCase getUserUseCase = targetScope.getInstance(GetUserUseCase.class);
    UpdateUserNameUseCase updateUserNameUseCase = targetScope.getInstance(UpdateUserNameUseCase.class);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // All six values go in by position, so reordering the constructor's parameters requires the
    // same change here.
    return new NameEditPresenter(flowRouter, userId, resourceManager, getUserUseCase, updateUserNameUseCase, dispatchersProvider);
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
