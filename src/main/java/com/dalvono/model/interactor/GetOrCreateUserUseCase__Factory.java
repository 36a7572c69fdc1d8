/*
 * Lets Toothpick create GetOrCreateUserUseCase by resolving a UserRepository from the scope picked
 * by getTargetScope and passing it to the constructor; the flag methods report no scope or
 * singleton annotations.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetOrCreateUserUseCase__Factory implements Factory<GetOrCreateUserUseCase> {

  @Override
  public GetOrCreateUserUseCase createInstance(Scope scope) {
    // The UserRepository binding reachable from the caller's scope decides which repository the
    // use case works with.
    com.dalvono.model.repository.UserRepository targetUserRepository = (com.dalvono.model.repository.UserRepository)getTargetScope(scope).getInstance(com.dalvono.model.repository.UserRepository.class);
    return new GetOrCreateUserUseCase(targetUserRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All flags are false, so every injection constructs a new use case.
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
