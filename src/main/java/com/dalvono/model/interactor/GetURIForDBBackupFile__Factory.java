/*
 * Creates GetURIForDBBackupFile objects for Toothpick, resolving an Android Context, the
 * AppDatabase and a DispatchersProvider from the requesting scope and passing all three to the
 * constructor.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetURIForDBBackupFile__Factory implements Factory<GetURIForDBBackupFile> {

  @Override
  public GetURIForDBBackupFile createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups run in the order Context, AppDatabase, DispatchersProvider, and the
    // constructor receives them in that same order.
    android.content.Context context = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    com.dalvono.model.data.room.AppDatabase db = (com.dalvono.model.data.room.AppDatabase) targetScope.getInstance(com.dalvono.model.data.room.AppDatabase.class);
    com.dalvono.system.DispatchersProvider dispatchersProvider = (com.dalvono.system.DispatchersProvider) targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    return new GetURIForDBBackupFile(context, db, dispatchersProvider);
  }

  /**
   * All three lookups use the scope passed in.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so no singleton, releasable or scope annotation applies.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
