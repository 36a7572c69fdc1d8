/*
 * Builds a CreateReportPresenter for the Toothpick injector from fourteen dependencies. Ten are
 * model interactors covering users, events, temperatures, measurement day dates, sensor exceptions
 * and sensor names; the other four are a LogWriter, a DispatchersProvider, a ResourceManager and a
 * FlowRouter. createInstance resolves all fourteen from the scope it receives and passes them to
 * the constructor in one call. The five annotation queries answer false, so Toothpick treats the
 * presenter as unscoped and creates a new one for each request.
 */
package com.dalvono.presentation.createreport;

import com.dalvono.logging.LogWriter;
import com.dalvono.model.interactor.GetAllMeasurementDayDatesUseCase;
import com.dalvono.model.interactor.GetCurrentUserIdUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.GetEventTemperatureUseCase;
import com.dalvono.model.interactor.GetEventsByDateTimeRange;
import com.dalvono.model.interactor.GetEventsByUserIdUseCase;
import com.dalvono.model.interactor.GetSensorExceptionsUseCase;
import com.dalvono.model.interactor.GetSensorNameUseCase;
import com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase;
import com.dalvono.model.interactor.GetTemperatureByUserIdUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class CreateReportPresenter__Factory implements Factory<CreateReportPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public CreateReportPresenter createInstance(Scope scope) {
    // getTargetScope returns the passed scope, so all fourteen lookups below are made against the
    // caller's scope.
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    GetTemperatureByUserIdUseCase getTemperatureByUserIdUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetTemperatureByUserIdUseCase.class);
    GetCurrentUserUseCase getCurrentUserUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserUseCase.class);
    GetCurrentUserIdUseCase getCurrentUserIdUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserIdUseCase.class);
    GetEventsByUserIdUseCase getEventsByUserIdUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetEventsByUserIdUseCase.class);
    // GetEventsByDateTimeRange is looked up by its class name as written, without the UseCase
    // suffix the other interactors carry. Renaming that class means updating both this lookup and
    // the matching constructor argument.
    GetEventsByDateTimeRange getEventsByDateTimeRange = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetEventsByDateTimeRange.class);
    GetSensorExceptionsUseCase getSensorExceptionsUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetSensorExceptionsUseCase.class);
    GetAllMeasurementDayDatesUseCase getAllMeasurementDayDatesUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetAllMeasurementDayDatesUseCase.class);
    GetTemperatureBetweenTimestampsUseCase getTemperatureBetweenTimestampsUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase.class);
    GetEventTemperatureUseCase getEventTemperatureUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetEventTemperatureUseCase.class);
    GetSensorNameUseCase getSensorNameUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetSensorNameUseCase.class);
    LogWriter logWriter = toothpick_injector_targetScope.getInstance(com.dalvono.logging.LogWriter.class);
    DispatchersProvider dispatchersProvider = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    ResourceManager resourceManager = toothpick_injector_targetScope.getInstance(com.dalvono.system.ResourceManager.class);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    // The fourteen arguments follow the constructor's parameter order: the ten interactors come
    // first, then logWriter, dispatchersProvider, resourceManager and flowRouter. Because every
    // type differs, a misplaced argument is a compile error rather than a wrong wiring.
    CreateReportPresenter presenter = new CreateReportPresenter(getTemperatureByUserIdUseCase, getCurrentUserUseCase, getCurrentUserIdUseCase, getEventsByUserIdUseCase, getEventsByDateTimeRange, getSensorExceptionsUseCase, getAllMeasurementDayDatesUseCase, getTemperatureBetweenTimestampsUseCase, getEventTemperatureUseCase, getSensorNameUseCase, logWriter, dispatchersProvider, resourceManager, flowRouter);

    return presenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the argument as is means this factory never redirects creation to a parent or child
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
