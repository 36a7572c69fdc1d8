/*
 * Builds a FirestoreImplRepository for the toothpick injector: createInstance resolves the target
 * scope, asks it for a FirebaseFirestore and passes that to a new repository. Every annotation
 * query returns false, so the injector gets no scope, singleton or releasable hint from this
 * factory.
 */
package com.dalvono.data;

import com.google.firebase.firestore.FirebaseFirestore;

import toothpick.Factory;
import toothpick.Scope;

public final class FirestoreImplRepository__Factory implements Factory<FirestoreImplRepository> {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public FirestoreImplRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FirebaseFirestore param1 = targetScope.getInstance(FirebaseFirestore.class);
    return new FirestoreImplRepository(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means the FirebaseFirestore is looked up in whatever
    // scope asked for the repository.
    return scope;
  }
}
