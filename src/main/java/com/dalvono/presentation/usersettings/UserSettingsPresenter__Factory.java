/*
 * Builds a UserSettingsPresenter for Toothpick from fourteen arguments: the named user id, eleven
 * use cases, a router and a dispatcher provider. Each is fetched from the given scope and passed
 * to the constructor in the order fetched. All five annotation flags are false and the target
 * scope is the one passed in, so every call makes a new presenter resolved against the caller's
 * scope.
 */
package com.dalvono.presentation.usersettings;

import com.dalvono.model.interactor.DeleteCurrentUserIdUseCase;
import com.dalvono.model.interactor.DeleteTemperatureDataByUserIdUseCase;
import com.dalvono.model.interactor.DeleteUserUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.GetUsersUseCase;
import com.dalvono.model.interactor.ObserveBluetoothUseCase;
import com.dalvono.model.interactor.ObserveUserUseCase;
import com.dalvono.model.interactor.UpdateUserConnectedUseCase;
import com.dalvono.model.interactor.UpdateUserDebugModeUseCase;
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class UserSettingsPresenter__Factory implements Factory<UserSettingsPresenter> {
  @Override
  public UserSettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The user id is the String bound under "com.dalvono.di.UserId"; without that named binding in
    // this scope or an ancestor, the lookup throws and no presenter is built.
    String userId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    // The fully qualified names resolve to the same classes as the imports; they do not select a
    // different binding.
    com.dalvono.model.interactor.ObserveUserUseCase observeUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.ObserveUserUseCase.class);
    com.dalvono.model.interactor.GetUserUseCase getUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetUserUseCase.class);
    // GetUserUseCase and GetUsersUseCase are distinct types, so swapping their arguments would not
    // compile, which guards the order.
    com.dalvono.model.interactor.GetUsersUseCase getUsersUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetUsersUseCase.class);
    com.dalvono.model.interactor.DeleteUserUseCase deleteUserUseCase = targetScope.getInstance(com.dalvono.model.interactor.DeleteUserUseCase.class);
    com.dalvono.model.interactor.DeleteCurrentUserIdUseCase deleteCurrentUserIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.DeleteCurrentUserIdUseCase.class);
    com.dalvono.model.interactor.GetCurrentUserIdUseCase getCurrentUserIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserIdUseCase.class);
    // The three update use cases are resolved independently, so a missing binding for any one of
    // them throws before the presenter exists.
    UpdateUserSensorIdUseCase updateUserSensorIdUseCase = targetScope.getInstance(UpdateUserSensorIdUseCase.class);
    UpdateUserConnectedUseCase updateUserConnectedUseCase = targetScope.getInstance(UpdateUserConnectedUseCase.class);
    UpdateUserDebugModeUseCase updateUserDebugModeUseCase = targetScope.getInstance(UpdateUserDebugModeUseCase.class);
    // Deleting temperature data is its own use case, separate from DeleteUserUseCase, so both must
    // be resolvable.
    DeleteTemperatureDataByUserIdUseCase deleteTemperatureDataByUserIdUseCase = targetScope.getInstance(DeleteTemperatureDataByUserIdUseCase.class);
    com.dalvono.model.interactor.ObserveBluetoothUseCase observeBluetoothUseCase = targetScope.getInstance(com.dalvono.model.interactor.ObserveBluetoothUseCase.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // The fourteen arguments follow the fetch order above, with userId first.
    return new UserSettingsPresenter(userId, observeUserUseCase, getUserUseCase, getUsersUseCase, deleteUserUseCase, deleteCurrentUserIdUseCase, getCurrentUserIdUseCase, updateUserSensorIdUseCase, updateUserConnectedUseCase, updateUserDebugModeUseCase, deleteTemperatureDataByUserIdUseCase, observeBluetoothUseCase, flowRouter, dispatchersProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // These flags and the identity target scope below match the other presenter factories, so all
    // of them share unscoped, per-request creation.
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
