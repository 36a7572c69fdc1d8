/*
 * Builds a UsersPresenter for Toothpick by fetching its ten constructor arguments from the scope
 * passed in, one getInstance call each, in the order the constructor takes them. Because every
 * annotation flag reports false, Toothpick does not cache the result, so each request gets a new
 * presenter.
 */
package com.dalvono.presentation.users;

import com.dalvono.model.interactor.GetLastUpdatedUseCase;
import com.dalvono.model.interactor.GetURIForDBBackupFile;
import com.dalvono.model.interactor.ImportTemperatureDataFromDBBackupFile;
import com.dalvono.model.interactor.ObserveUsersUseCase;
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase;
import com.dalvono.model.interactor.SetDeletedUserUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class UsersPresenter__Factory implements Factory<UsersPresenter> {
  @Override
  public UsersPresenter createInstance(Scope scope) {
    // Lookups run top to bottom, so if several bindings are missing, the first unresolved one is
    // the error that surfaces.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // The current user id is the named String binding "com.dalvono.di.UserId", so it must be bound
    // under that exact name, not just as any String.
    String currentUserId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    // The fully qualified names refer to the same imported types; the qualification changes
    // nothing about resolution.
    com.dalvono.model.interactor.ObserveUsersUseCase observeUsersUseCase = targetScope.getInstance(com.dalvono.model.interactor.ObserveUsersUseCase.class);
    com.dalvono.model.interactor.SaveCurrentUserIdUseCase saveCurrentUserIdUseCase = targetScope.getInstance(com.dalvono.model.interactor.SaveCurrentUserIdUseCase.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    GetLastUpdatedUseCase getLastUpdatedUseCase = targetScope.getInstance(GetLastUpdatedUseCase.class);
    // The SetDeletedUserUseCase instance is held as setDeletedUserUseCase and passed in that
    // constructor position.
    SetDeletedUserUseCase setDeletedUserUseCase = targetScope.getInstance(SetDeletedUserUseCase.class);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // The two backup-file helpers are looked up by class like the use cases; neither request is
    // named, so the unnamed binding for each class is used.
    GetURIForDBBackupFile getURIForDBBackupFile = targetScope.getInstance(GetURIForDBBackupFile.class);
    ImportTemperatureDataFromDBBackupFile importTemperatureDataFromDBBackupFile = targetScope.getInstance(ImportTemperatureDataFromDBBackupFile.class);
    return new UsersPresenter(flowRouter, currentUserId, observeUsersUseCase, saveCurrentUserIdUseCase, resourceManager, getLastUpdatedUseCase, setDeletedUserUseCase, dispatchersProvider, getURIForDBBackupFile, importTemperatureDataFromDBBackupFile);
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
    // Identity return: lookups begin in the scope handed to createInstance.
    return scope;
  }
}
