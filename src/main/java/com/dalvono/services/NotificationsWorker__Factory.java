/*
 * Builds a NotificationsWorker in two steps: it constructs the worker from a Context and
 * WorkerParameters found in the scope, then fills its remaining fields through
 * NotificationsWorker__MemberInjector. No flag is set, so each request produces a new, unscoped
 * worker.
 */
package com.dalvono.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsWorker__Factory implements Factory<NotificationsWorker> {
  /**
   * Created once per factory and reused for every worker this factory builds.
   */
  private MemberInjector<NotificationsWorker> memberInjector = new NotificationsWorker__MemberInjector();

  @Override
  public NotificationsWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = targetScope.getInstance(Context.class);
    WorkerParameters param2 = targetScope.getInstance(WorkerParameters.class);
    NotificationsWorker notificationsWorker = new NotificationsWorker(param1, param2);
    // Field injection follows construction, so the injected fields still hold their defaults while
    // the constructor runs.
    memberInjector.inject(notificationsWorker, targetScope);
    return notificationsWorker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
