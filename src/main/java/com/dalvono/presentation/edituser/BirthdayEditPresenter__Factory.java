/*
 * Builds a BirthdayEditPresenter for Toothpick. createInstance resolves five dependencies from the
 * scope it is handed: the flow router, the named user id, a user read use case, a birthday update
 * use case and the dispatcher provider. It then passes them straight to the presenter constructor.
 * The factory keeps no state, and every annotation query answers false.
 */
package com.dalvono.presentation.edituser;

import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.UpdateUserBirthdayUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BirthdayEditPresenter__Factory implements Factory<BirthdayEditPresenter> {
  @Override
  public BirthdayEditPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so each lookup below runs against the scope
    // the caller supplied.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // The user id is a plain String, so it is looked up by the name "com.dalvono.di.UserId"; an
    // unnamed String binding would not match.
    String userId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    GetUserUseCase getUserUseCase = targetScope.getInstance(GetUserUseCase.class);
    UpdateUserBirthdayUseCase updateUserBirthdayUseCase = targetScope.getInstance(UpdateUserBirthdayUseCase.class);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // Arguments are positional, so they must follow the presenter constructor's parameter order
    // exactly.
    return new BirthdayEditPresenter(flowRouter, userId, getUserUseCase, updateUserBirthdayUseCase, dispatchersProvider);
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
