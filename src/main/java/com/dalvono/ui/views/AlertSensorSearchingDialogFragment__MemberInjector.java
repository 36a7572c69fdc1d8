/*
 * Fills five fields of an AlertSensorSearchingDialogFragment from the given Toothpick scope, one
 * getInstance call per field in the order written, so a failing lookup leaves the later fields
 * unset.
 */
package com.dalvono.ui.views;

import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.GetLastUpdatedUseCase;
import com.dalvono.model.interactor.ObserveLastTemperatureUseCase;
import com.dalvono.model.interactor.ObserveUsersUseCase;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AlertSensorSearchingDialogFragment__MemberInjector implements MemberInjector<AlertSensorSearchingDialogFragment> {


  @Override 
  public void inject(AlertSensorSearchingDialogFragment target, Scope scope) {
    target.observeUsersUseCase = scope.getInstance(ObserveUsersUseCase.class);
    target.getCurrentConnectionUserUseCase = scope.getInstance(GetCurrentConnectionUserUseCase.class);
    // Two fields get GetCurrentConnectionUserUseCase through separate lookups, so whether they
    // share one object depends on how the scope binds that type.
    target.currentConnectionUserUseCase = scope.getInstance(GetCurrentConnectionUserUseCase.class);
    target.observeLastTemperatureUseCase = scope.getInstance(ObserveLastTemperatureUseCase.class);
    target.getLastUpdateUseCase = scope.getInstance(GetLastUpdatedUseCase.class);
  }
}
