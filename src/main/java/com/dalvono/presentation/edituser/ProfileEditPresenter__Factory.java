/*
 * Builds a ProfileEditPresenter for Toothpick by resolving 25 collaborators from the given scope
 * and passing them to the constructor in one call. They are the router, the named user id, 20 use
 * cases covering user reads and observation, Bluetooth observation, photos, deletion and restore
 * lists, sensor connection and debug state, one TemperatureDataRepository, a ResourceManager and
 * the dispatcher provider. createInstance does every lookup before it constructs anything, so the
 * presenter is created only if every dependency resolves. The factory uses the scope it is given
 * and reports no singleton, releasable or scope annotations.
 */
package com.dalvono.presentation.edituser;

import com.dalvono.model.interactor.DeleteSensorConnectionUseCase;
import com.dalvono.model.interactor.DeleteTemperatureDataByUserIdUseCase;
import com.dalvono.model.interactor.DeleteUserPhotoUseCase;
import com.dalvono.model.interactor.DeleteUserUseCase;
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.GetDeletedUsersUseCase;
import com.dalvono.model.interactor.GetTmpFileUseCase;
import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.GetUsersUseCase;
import com.dalvono.model.interactor.ObserveBluetoothUseCase;
import com.dalvono.model.interactor.ObserveUserUseCase;
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase;
import com.dalvono.model.interactor.SaveUserPhotoUseCase;
import com.dalvono.model.interactor.SetDeletedUserUseCase;
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.UpdateUserConnectedUseCase;
import com.dalvono.model.interactor.UpdateUserDebugModeUseCase;
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase;
import com.dalvono.model.repository.TemperatureDataRepository;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProfileEditPresenter__Factory implements Factory<ProfileEditPresenter> {
  @Override
  public ProfileEditPresenter createInstance(Scope scope) {
    // Every lookup in this method goes through targetScope, which is the same object as scope
    // because getTargetScope returns its argument.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // This id names the user being edited. It is kept separate from the current-user id that
    // GetCurrentUserIdUseCase supplies further down.
    String userId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    ObserveUserUseCase observeUserUseCase = targetScope.getInstance(ObserveUserUseCase.class);
    ObserveBluetoothUseCase observeBluetoothUseCase = targetScope.getInstance(ObserveBluetoothUseCase.class);
    GetUserUseCase getUserUseCase = targetScope.getInstance(GetUserUseCase.class);
    GetUsersUseCase getUsersUseCase = targetScope.getInstance(GetUsersUseCase.class);
    GetTmpFileUseCase getTmpFileUseCase = targetScope.getInstance(GetTmpFileUseCase.class);
    SaveUserPhotoUseCase saveUserPhotoUseCase = targetScope.getInstance(SaveUserPhotoUseCase.class);
    DeleteUserPhotoUseCase deleteUserPhotoUseCase = targetScope.getInstance(DeleteUserPhotoUseCase.class);
    // The presenter receives both the named user id and this use case, so the edited user and the
    // current user are available as two distinct values.
    GetCurrentUserIdUseCase getCurrentUserIdUseCase = targetScope.getInstance(GetCurrentUserIdUseCase.class);
    DeleteUserUseCase deleteUserUseCase = targetScope.getInstance(DeleteUserUseCase.class);
    GetDeletedUsersUseCase getDeletedUsersUseCase = targetScope.getInstance(GetDeletedUsersUseCase.class);
    SetDeletedUserUseCase setDeletedUserUseCase = targetScope.getInstance(SetDeletedUserUseCase.class);
    SaveCurrentUserIdUseCase saveCurrentUserIdUseCase = targetScope.getInstance(SaveCurrentUserIdUseCase.class);
    DeleteSensorConnectionUseCase deleteSensorConnectionUseCase = targetScope.getInstance(DeleteSensorConnectionUseCase.class);
    // The deletion-related lookups from here to the connection use cases are independent of one
    // another. Their order only needs to match the final constructor call, not any runtime
    // sequence.
    DeleteTemperatureDataByUserIdUseCase deleteTemperatureDataByUserIdUseCase = targetScope.getInstance(DeleteTemperatureDataByUserIdUseCase.class);
    UpdateUserSensorIdUseCase updateUserSensorIdUseCase = targetScope.getInstance(UpdateUserSensorIdUseCase.class);
    UpdateUserConnectedUseCase updateUserConnectedUseCase = targetScope.getInstance(UpdateUserConnectedUseCase.class);
    UpdateUserDebugModeUseCase updateUserDebugModeUseCase = targetScope.getInstance(UpdateUserDebugModeUseCase.class);
    UpdateCurrentConnectionUserUseCase updateCurrentConnectionUserUseCase = targetScope.getInstance(UpdateCurrentConnectionUserUseCase.class);
    GetCurrentConnectionUserUseCase getCurrentConnectionUserUseCase = targetScope.getInstance(GetCurrentConnectionUserUseCase.class);
    // Unlike the other dependencies, this one is a repository that is requested directly rather
    // than wrapped in a use case. It still resolves from the same scope by its class.
    TemperatureDataRepository temperatureDataRepository = targetScope.getInstance(TemperatureDataRepository.class);
    // GetCurrentUserUseCase comes after the repository in both the lookups and the constructor
    // argument list, so those two positions must stay aligned.
    GetCurrentUserUseCase getCurrentUserUseCase = targetScope.getInstance(GetCurrentUserUseCase.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // The call takes 25 positional arguments: flowRouter and userId first, then 19 use cases, the
    // repository, getCurrentUserUseCase, resourceManager and dispatchersProvider. Several
    // parameters share similar use-case types, so adding or removing a constructor parameter needs
    // the matching edit here, in the same place.
    return new ProfileEditPresenter(flowRouter, userId, observeUserUseCase, observeBluetoothUseCase, getUserUseCase, getUsersUseCase, getTmpFileUseCase, saveUserPhotoUseCase, deleteUserPhotoUseCase, getCurrentUserIdUseCase, deleteUserUseCase, getDeletedUsersUseCase, setDeletedUserUseCase, saveCurrentUserIdUseCase, deleteSensorConnectionUseCase, deleteTemperatureDataByUserIdUseCase, updateUserSensorIdUseCase, updateUserConnectedUseCase, updateUserDebugModeUseCase, updateCurrentConnectionUserUseCase, getCurrentConnectionUserUseCase, temperatureDataRepository, getCurrentUserUseCase, resourceManager, dispatchersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope that was passed in means the presenter draws its dependencies from the
    // caller's scope and is not moved to another one.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With this and the other flags false, Toothpick receives no singleton or scope marking from
    // this factory.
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
