/*
 * Supplies a fresh EULA presenter whenever the Toothpick scope asks for one, reading its four
 * collaborators from the scope it is given: two licence-acceptance use cases, a dispatchers
 * provider and a flow router. All flag methods return false, so nothing about the product is
 * scoped, cached as a singleton or marked releasable.
 */
package com.dalvono.presentation.splash;

import com.dalvono.model.interactor.GetLicenceAcceptUseCase;
import com.dalvono.model.interactor.SaveLicenceAcceptUseCase;
import com.dalvono.system.DispatchersProvider;
import com.dalvono.system.flow.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class EulaPresenter__Factory implements Factory<EulaPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public EulaPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SaveLicenceAcceptUseCase saveLicenceAcceptUseCase = (SaveLicenceAcceptUseCase) targetScope.getInstance(SaveLicenceAcceptUseCase.class);
    GetLicenceAcceptUseCase getLicenceAcceptUseCase = (GetLicenceAcceptUseCase) targetScope.getInstance(GetLicenceAcceptUseCase.class);
    DispatchersProvider dispatcherProvider = (DispatchersProvider) targetScope.getInstance(DispatchersProvider.class);
    FlowRouter flowRouter = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    // Arguments must follow the constructor's order, with the save use case first and the router
    // last.
    EulaPresenter eulaPresenter = new EulaPresenter(saveLicenceAcceptUseCase, getLicenceAcceptUseCase, dispatcherProvider, flowRouter);
    return eulaPresenter;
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

  /**
   * Returning the argument unchanged means dependencies come from the caller's scope rather than
   * from some other scope picked by an annotation.
   */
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
