/*
 * Produces a birthday presenter for one user. Besides a dispatchers provider, a router and two
 * user use cases, it reads a user id string from the given scope under a name, so the presenter is
 * tied to whichever id that scope binds. A fresh presenter comes back on each call, since every
 * flag method returns false.
 */
package com.dalvono.presentation.user;

import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.UpdateUserBirthdayUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class BirthdayPresenter__Factory implements Factory<BirthdayPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public BirthdayPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    FlowRouter flowRouter = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    // The id is looked up by type String plus the name "com.dalvono.di.UserId". Without the name, a
    // different String binding, or none, would be resolved.
    String userId = (String) targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    // These use cases are resolved by type only; the named String above is the single qualified
    // lookup.
    GetUserUseCase getUserUseCase = (GetUserUseCase) targetScope.getInstance(GetUserUseCase.class);
    UpdateUserBirthdayUseCase updateUserBirthdayUseCase = (UpdateUserBirthdayUseCase) targetScope.getInstance(UpdateUserBirthdayUseCase.class);
    // userId sits third, between the router and the get-user use case, as the constructor expects.
    BirthdayPresenter birthdayPresenter = new BirthdayPresenter(dispatcherProvider, flowRouter, userId, getUserUseCase, updateUserBirthdayUseCase);
    return birthdayPresenter;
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
