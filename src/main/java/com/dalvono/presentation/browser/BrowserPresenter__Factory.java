/*
 * Supplies BrowserPresenter to Toothpick by fetching a FlowRouter and a DispatchersProvider from
 * the requesting scope and passing both to the constructor. No other scope is consulted, because
 * getTargetScope returns its input. Each call yields a fresh presenter, and none of the singleton,
 * scope or releasable annotations is reported.
 */
package com.dalvono.presentation.browser;

import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class BrowserPresenter__Factory implements Factory<com.dalvono.presentation.browser.BrowserPresenter> {
  @Override
  public com.dalvono.presentation.browser.BrowserPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The same scope reference serves both lookups, and FlowRouter must be bound under that exact
    // type.
    FlowRouter parameterRouter = targetScope.getInstance(FlowRouter.class);
    DispatchersProvider parameterDispatchersProvider = targetScope.getInstance(DispatchersProvider.class);
    // Constructor order is router first, then the dispatchers provider.
    return new com.dalvono.presentation.browser.BrowserPresenter(parameterRouter, parameterDispatchersProvider);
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
