/*
 * Creates a support presenter from five bindings in the given scope, among them an Android Context
 * alongside the dispatchers provider, router, resource manager and current-user use case. Each
 * call yields a separate presenter, as every flag method reports false and getTargetScope leaves
 * the scope as given.
 */
package com.dalvono.presentation.support;

import android.content.Context;

import com.dalvono.model.interactor.GetCurrentUserUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportPresenter__Factory implements Factory<SupportPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SupportPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context comes from the scope like any other binding, so the scope in use must supply
    // one, or this first lookup fails before anything else is resolved.
    Context context = (Context) targetScope.getInstance(Context.class);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    FlowRouter router = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    ResourceManager resourceManager = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    GetCurrentUserUseCase getCurrentUserUseCase = (GetCurrentUserUseCase) targetScope.getInstance(GetCurrentUserUseCase.class);
    // Context goes first here, matching the constructor's parameter order.
    SupportPresenter supportPresenter = new SupportPresenter(context, dispatcherProvider, router, resourceManager, getCurrentUserUseCase);
    return supportPresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
