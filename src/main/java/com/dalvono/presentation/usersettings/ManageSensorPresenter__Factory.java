/*
 * Builds a ManageSensorPresenter for Toothpick by reading the named user id first, then seven use
 * cases, a resource manager, a router and a dispatcher provider from the given scope. It passes
 * all eleven to the constructor in that order. With every annotation flag false, each call
 * produces a new, uncached presenter.
 */
package com.dalvono.presentation.usersettings;

import com.dalvono.model.interactor.DeleteSensorUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.GetLastExceptionUseCase;
import com.dalvono.model.interactor.GetTemperatureBySensorAndUserIdUseCase;
import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.ObserveBluetoothUseCase;
import com.dalvono.model.interactor.ObserveUserUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ManageSensorPresenter__Factory implements Factory<ManageSensorPresenter> {
  @Override
  public ManageSensorPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up by the name "com.dalvono.di.UserId"; an unnamed String binding would not satisfy
    // this request.
    String userId = targetScope.getInstance(String.class, "com.dalvono.di.UserId");
    ObserveUserUseCase observeUserUseCase = targetScope.getInstance(ObserveUserUseCase.class);
    GetLastExceptionUseCase getLastExceptionUseCase = targetScope.getInstance(GetLastExceptionUseCase.class);
    // Both GetUserUseCase and GetCurrentUserUseCase are requested; they are separate types, so
    // each resolves its own binding.
    GetUserUseCase getUserUseCase = targetScope.getInstance(GetUserUseCase.class);
    GetTemperatureBySensorAndUserIdUseCase getTemperatureBySensorAndUserIdUseCase = targetScope.getInstance(GetTemperatureBySensorAndUserIdUseCase.class);
    DeleteSensorUseCase deleteSensorUseCase = targetScope.getInstance(DeleteSensorUseCase.class);
    ObserveBluetoothUseCase observeBluetoothUseCase = targetScope.getInstance(ObserveBluetoothUseCase.class);
    GetCurrentUserUseCase getCurrentUserUseCase = targetScope.getInstance(GetCurrentUserUseCase.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    DispatchersProvider dispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // Argument order matches the lookup order above, with userId first as this constructor
    // expects.
    return new ManageSensorPresenter(userId, observeUserUseCase, getLastExceptionUseCase, getUserUseCase, getTemperatureBySensorAndUserIdUseCase, deleteSensorUseCase, observeBluetoothUseCase, getCurrentUserUseCase, resourceManager, flowRouter, dispatchersProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Not releasable, scoped or singleton, so Toothpick keeps no cached copy of the presenter
    // after returning it.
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
    // Lookups start from the caller's scope itself.
    return scope;
  }
}
