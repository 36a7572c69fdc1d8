/*
 * Fills five fields of a constructed TemperatureSyncJob from the scope: the sensor, sensor sync,
 * temperature data and user repositories and the last-updated use case.
 * TemperatureSyncJob__Factory calls it right after construction.
 */
package com.dalvono.services;

import com.dalvono.domain.SensorRepository;
import com.dalvono.domain.SensorSyncRepository;
import com.dalvono.model.interactor.GetLastUpdatedUseCase;
import com.dalvono.model.repository.TemperatureDataRepository;
import com.dalvono.model.repository.UserRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TemperatureSyncJob__MemberInjector implements MemberInjector<TemperatureSyncJob> {
  @Override
  public void inject(TemperatureSyncJob target, Scope scope) {
      // Fields are assigned directly, so they must not be private.
      target.sensorRepository = scope.getInstance(SensorRepository.class);
      target.temperatureDataRepository = scope.getInstance(TemperatureDataRepository.class);
      target.userRepository = scope.getInstance(UserRepository.class);
      target.sensorSyncRepository = scope.getInstance(SensorSyncRepository.class);
      target.getLastUpdatedUseCase = scope.getInstance(GetLastUpdatedUseCase.class);
  }
}
