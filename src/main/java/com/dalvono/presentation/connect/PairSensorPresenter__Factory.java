/*
 * Builds a PairSensorPresenter for the Toothpick injector. createInstance resolves a FlowRouter, a
 * DispatchersProvider, the Prefs storage object and three use cases (DeleteSensorUseCase,
 * GetCurrentUserUseCase and UpdateCurrentConnectionUserUseCase) from the scope it receives, then
 * passes them to the constructor. All five annotation queries return false, so the presenter is
 * unscoped and a new one is built on each request. The dependencies are shared only if their own
 * bindings make them so.
 */
package com.dalvono.presentation.connect;

import com.dalvono.model.data.storage.Prefs;
import com.dalvono.model.interactor.DeleteSensorUseCase;
import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class PairSensorPresenter__Factory implements Factory<PairSensorPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public PairSensorPresenter createInstance(Scope scope) {
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    // The local is named dispatchers here, yet it is the same kind of DispatchersProvider lookup
    // the other factories make.
    DispatchersProvider dispatchers = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    DeleteSensorUseCase deleteSensorUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.DeleteSensorUseCase.class);
    GetCurrentUserUseCase getCurrentUserUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.GetCurrentUserUseCase.class);
    Prefs prefs = toothpick_injector_targetScope.getInstance(com.dalvono.model.data.storage.Prefs.class);
    UpdateCurrentConnectionUserUseCase updateCurrentConnectionUserUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase.class);
    // Prefs goes fifth, matching its position in the constructor's parameters. Only the order of
    // these arguments matters, not the order of the lookups above.
    PairSensorPresenter presenter = new PairSensorPresenter(flowRouter, dispatchers, deleteSensorUseCase, getCurrentUserUseCase, prefs, updateCurrentConnectionUserUseCase);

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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
