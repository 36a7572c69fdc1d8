/*
 * Toothpick creates AboutPresenter through this class. It resolves a FlowRouter and a
 * DispatchersProvider from the caller's scope and passes them to the presenter's constructor,
 * returning a new presenter per call. getTargetScope leaves the scope unchanged, and all five
 * annotation queries answer false.
 */
package com.dalvono.presentation.about;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class AboutPresenter__Factory implements Factory<com.dalvono.presentation.about.AboutPresenter> {
  @Override
  public com.dalvono.presentation.about.AboutPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup asks for FlowRouter specifically, so a binding for the base Cicerone Router alone
    // would not satisfy it.
    FlowRouter parameterRouter = targetScope.getInstance(FlowRouter.class);
    DispatchersProvider parameterDispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // The router comes first and the dispatchers provider second, matching the constructor's
    // parameter order.
    return new com.dalvono.presentation.about.AboutPresenter(parameterRouter, parameterDispatchersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
