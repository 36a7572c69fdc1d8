/*
 * Assembles ImportTemperatureDataFromDBBackupFile for Toothpick from four scope lookups: the
 * temperature and user repositories, an Android Context and a DispatchersProvider. The lookups run
 * in constructor-argument order and feed the constructor directly. All flags are false, so each
 * injection makes a separate importer instead of sharing one.
 */
package com.dalvono.model.interactor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ImportTemperatureDataFromDBBackupFile__Factory implements Factory<ImportTemperatureDataFromDBBackupFile> {

  @Override
  public ImportTemperatureDataFromDBBackupFile createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.dalvono.model.repository.TemperatureDataRepository temperatureRepository = (com.dalvono.model.repository.TemperatureDataRepository) targetScope.getInstance(com.dalvono.model.repository.TemperatureDataRepository.class);
    com.dalvono.model.repository.UserRepository userRepository = (com.dalvono.model.repository.UserRepository) targetScope.getInstance(com.dalvono.model.repository.UserRepository.class);
    // Context and DispatchersProvider come from the same scope as the repositories, so that scope
    // or one of its parents has to provide them too.
    android.content.Context context = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    com.dalvono.system.DispatchersProvider dispatchersProvider = (com.dalvono.system.DispatchersProvider) targetScope.getInstance(com.dalvono.system.DispatchersProvider.class);
    return new ImportTemperatureDataFromDBBackupFile(temperatureRepository, userRepository, context, dispatchersProvider);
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
