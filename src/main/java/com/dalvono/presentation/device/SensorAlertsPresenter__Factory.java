/*
 * Creates SensorAlertsPresenter objects for Toothpick. It resolves three getter and three updater
 * use cases for the alert flags, plus a router and a dispatcher provider, from the given scope and
 * passes them to the constructor. No scope or singleton flag is set, so each request gets a new
 * presenter built in the requesting scope.
 */
package com.dalvono.presentation.device;

import toothpick.Factory;
import toothpick.Scope;

public final class SensorAlertsPresenter__Factory implements Factory<com.dalvono.presentation.device.SensorAlertsPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.dalvono.presentation.device.SensorAlertsPresenter createInstance(Scope scope) {
    // The lookups search the requesting scope and then its parents. A missing binding makes
    // creation fail, and the presenter is not built.
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.interactor.GetShowDisconnectAlertsFlagUseCase getShowDisconnectAlertsFlagUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetShowDisconnectAlertsFlagUseCase.class);
    com.dalvono.model.interactor.GetSoundAlertsFlagUseCase getSoundAlertsFlagUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetSoundAlertsFlagUseCase.class);
    com.dalvono.model.interactor.GetVibrateAlertsFlagUseCase getVibrateAlertsFlagUseCase = targetScope.getInstance(com.dalvono.model.interactor.GetVibrateAlertsFlagUseCase.class);
    com.dalvono.model.interactor.UpdateShowDisconnectAlertsFlagUseCase updateShowDisconnectAlertsFlagUseCase = targetScope.getInstance(com.dalvono.model.interactor.UpdateShowDisconnectAlertsFlagUseCase.class);
    com.dalvono.model.interactor.UpdateSoundAlertsFlagUseCase updateSoundAlertsFlagUseCase = targetScope.getInstance(com.dalvono.model.interactor.UpdateSoundAlertsFlagUseCase.class);
    com.dalvono.model.interactor.UpdateVibrateAlertsFlagUseCase updateVibrateAlertsFlagUseCase = targetScope.getInstance(com.dalvono.model.interactor.UpdateVibrateAlertsFlagUseCase.class);
    com.dalvono.system.flow.FlowRouter router = targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    com.dalvono.system.DispatchersProvider dispatchers = targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    // The arguments follow the constructor's order, which differs from the dashboard factory: here
    // the router and dispatchers come last.
    return new com.dalvono.presentation.device.SensorAlertsPresenter(getShowDisconnectAlertsFlagUseCase, getSoundAlertsFlagUseCase, getVibrateAlertsFlagUseCase, updateShowDisconnectAlertsFlagUseCase, updateSoundAlertsFlagUseCase, updateVibrateAlertsFlagUseCase, router, dispatchers);
  }

  /**
   * The incoming scope is returned unchanged, so no annotation picks a different scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  /**
   * False, so no shared presenter is cached, and each injection calls createInstance again.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
