/*
 * Builds an EnableBluetoothStepPresenter for the Toothpick injector. createInstance resolves an
 * Android Context, a FlowRouter, an ObserveBluetoothUseCase and a DispatchersProvider from the
 * scope it is given and passes them to the constructor. Every annotation query answers false, so
 * no scoping, singleton caching or releasing applies, and each request yields a new presenter.
 */
package com.dalvono.presentation.connect;

import android.content.Context;

import com.dalvono.model.interactor.ObserveBluetoothUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class EnableBluetoothStepPresenter__Factory implements Factory<EnableBluetoothStepPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public EnableBluetoothStepPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all four lookups run against the caller's
    // scope, which must be able to provide each type.
    Scope toothpick_injector_targetScope = getTargetScope(scope);
    Context context = toothpick_injector_targetScope.getInstance(android.content.Context.class);
    FlowRouter flowRouter = toothpick_injector_targetScope.getInstance(com.dalvono.system.flow.FlowRouter.class);
    ObserveBluetoothUseCase observeBluetoothUseCase = toothpick_injector_targetScope.getInstance(com.dalvono.model.interactor.ObserveBluetoothUseCase.class);
    DispatchersProvider dispatchersProvider = toothpick_injector_targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    EnableBluetoothStepPresenter presenter = new EnableBluetoothStepPresenter(context, flowRouter, observeBluetoothUseCase, dispatchersProvider);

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
