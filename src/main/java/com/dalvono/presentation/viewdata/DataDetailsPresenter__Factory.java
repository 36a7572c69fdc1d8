/*
 * Builds a DataDetailsPresenter for the Toothpick injector by fetching its ten collaborators from
 * the scope it is given and passing them to the constructor. Every flag method returns false, so
 * the presenter is neither cached nor bound to a named scope, and each request builds a new one.
 */
package com.dalvono.presentation.viewdata;

import com.dalvono.model.interactor.DeleteEventUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.GetEventsByDateTimeRange;
import com.dalvono.model.interactor.GetMedicationByIdUseCase;
import com.dalvono.model.interactor.GetTemperatureByDateTimeRangeUseCase;
import com.dalvono.model.interactor.ObserveEventsByUserIdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DataDetailsPresenter__Factory implements Factory<DataDetailsPresenter> {
  @Override
  public DataDetailsPresenter createInstance(Scope scope) {
    // Lookups go to the caller's own scope, which falls back to its parent scopes for bindings it
    // lacks itself.
    Scope targetScope = getTargetScope(scope);
    GetCurrentUserUseCase param1 = targetScope.getInstance(GetCurrentUserUseCase.class);
    GetCurrentUserIdUseCase param2 = targetScope.getInstance(GetCurrentUserIdUseCase.class);
    GetEventsByDateTimeRange param3 = targetScope.getInstance(GetEventsByDateTimeRange.class);
    ObserveEventsByUserIdUseCase param4 = targetScope.getInstance(ObserveEventsByUserIdUseCase.class);
    GetTemperatureByDateTimeRangeUseCase param5 = targetScope.getInstance(GetTemperatureByDateTimeRangeUseCase.class);
    GetMedicationByIdUseCase param6 = targetScope.getInstance(GetMedicationByIdUseCase.class);
    DispatchersProvider param7 = targetScope.getInstance(DispatchersProvider.class);
    DeleteEventUseCase param8 = targetScope.getInstance(DeleteEventUseCase.class);
    ResourceManager param9 = targetScope.getInstance(ResourceManager.class);
    FlowRouter param10 = targetScope.getInstance(FlowRouter.class);
    // Arguments are positional, so their order must match the presenter constructor; reordering or
    // adding a constructor parameter needs the same change here.
    return new DataDetailsPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope leaves the presenter unscoped.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False here means no single shared presenter is kept between injections.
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
