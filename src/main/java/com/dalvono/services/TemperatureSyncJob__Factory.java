/*
 * Builds a TemperatureSyncJob by constructing it from a Context and WorkerParameters found in the
 * scope, then handing it to TemperatureSyncJob__MemberInjector to set its other fields. All flags
 * are false, so each request yields a fresh, unscoped job.
 */
package com.dalvono.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TemperatureSyncJob__Factory implements Factory<TemperatureSyncJob> {
  /**
   * One injector per factory, shared by every job it creates.
   */
  private MemberInjector<TemperatureSyncJob> memberInjector = new TemperatureSyncJob__MemberInjector();

  @Override
  public TemperatureSyncJob createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = targetScope.getInstance(Context.class);
    WorkerParameters param2 = targetScope.getInstance(WorkerParameters.class);
    TemperatureSyncJob temperatureSyncJob = new TemperatureSyncJob(param1, param2);
    // Runs after the constructor, so injected fields are still unset while the constructor
    // executes.
    memberInjector.inject(temperatureSyncJob, targetScope);
    return temperatureSyncJob;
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
