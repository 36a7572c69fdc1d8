/*
 * Builds a ViewDataPresenter for the Toothpick injector from thirteen collaborators taken from the
 * requesting scope: temperature, event, medication and user use cases, first and last measurement
 * date lookups, a dispatcher provider, resources and a flow router. Every flag method answers
 * false, so a new unscoped presenter is made on each request and none is cached.
 */
package com.dalvono.presentation.viewdata;

import com.dalvono.model.interactor.DeleteEventUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.GetEventsByDateTimeRange;
import com.dalvono.model.interactor.GetFirstMeasurementDateTimeByUserId;
import com.dalvono.model.interactor.GetLastMeasurementDateTimeByUserId;
import com.dalvono.model.interactor.GetMedicationByIdUseCase;
import com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase;
import com.dalvono.model.interactor.GetTemperatureByDateTimeUseCase;
import com.dalvono.model.interactor.ObserveEventsByUserIdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ViewDataPresenter__Factory implements Factory<ViewDataPresenter> {
  @Override
  public ViewDataPresenter createInstance(Scope scope) {
    // Because getTargetScope hands back the same scope, every lookup below resolves in the
    // caller's scope or its parents.
    Scope targetScope = getTargetScope(scope);
    // Two temperature use cases are fetched, one by date time and one between timestamps; they are
    // distinct types and go into separate constructor slots, first and tenth.
    GetTemperatureByDateTimeUseCase param1 = targetScope.getInstance(GetTemperatureByDateTimeUseCase.class);
    GetCurrentUserUseCase param2 = targetScope.getInstance(GetCurrentUserUseCase.class);
    GetCurrentUserIdUseCase param3 = targetScope.getInstance(GetCurrentUserIdUseCase.class);
    GetEventsByDateTimeRange param4 = targetScope.getInstance(GetEventsByDateTimeRange.class);
    GetMedicationByIdUseCase param5 = targetScope.getInstance(GetMedicationByIdUseCase.class);
    ObserveEventsByUserIdUseCase param6 = targetScope.getInstance(ObserveEventsByUserIdUseCase.class);
    DispatchersProvider param7 = targetScope.getInstance(DispatchersProvider.class);
    DeleteEventUseCase param8 = targetScope.getInstance(DeleteEventUseCase.class);
    ResourceManager param9 = targetScope.getInstance(ResourceManager.class);
    GetTemperatureBetweenTimestampsUseCase param10 = targetScope.getInstance(GetTemperatureBetweenTimestampsUseCase.class);
    GetFirstMeasurementDateTimeByUserId param11 = targetScope.getInstance(GetFirstMeasurementDateTimeByUserId.class);
    GetLastMeasurementDateTimeByUserId param12 = targetScope.getInstance(GetLastMeasurementDateTimeByUserId.class);
    FlowRouter param13 = targetScope.getInstance(FlowRouter.class);
    // The thirteen arguments are passed by position and must stay in the constructor's declared
    // order.
    return new ViewDataPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13);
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
    // No singleton, so each injection builds its own presenter instance.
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
    // No scope annotation, so the presenter is not tied to any named scope.
    return false;
  }
}
