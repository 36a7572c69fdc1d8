/*
 * Sets ten fields of an already built NotificationsWorker straight from the given scope: sensor,
 * sensor sync, temperature, user, medication and reminder repositories, plus the system notifier,
 * preferences, resource manager and NotificationUtils. The fields are assigned directly, so they
 * must be accessible from this package. NotificationsWorker__Factory calls it right after
 * construction.
 */
package com.dalvono.services;

import com.dalvono.domain.SensorRepository;
import com.dalvono.domain.SensorSyncRepository;
import com.dalvono.model.data.storage.Prefs;
import com.dalvono.model.repository.MedicationRepository;
import com.dalvono.model.repository.ReminderRepository;
import com.dalvono.model.repository.TemperatureDataRepository;
import com.dalvono.model.repository.UserRepository;
import com.dalvono.system.ResourceManager;
import com.dalvono.system.notifier.SystemNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsWorker__MemberInjector implements MemberInjector<NotificationsWorker> {
  @Override
  public void inject(NotificationsWorker target, Scope scope) {
      target.sensorRepository = scope.getInstance(SensorRepository.class);
      target.temperatureDataRepository = scope.getInstance(TemperatureDataRepository.class);
      target.userRepository = scope.getInstance(UserRepository.class);
      target.sensorSyncRepository = scope.getInstance(SensorSyncRepository.class);
      target.medicationRepository = scope.getInstance(MedicationRepository.class);
      target.reminderRepository = scope.getInstance(ReminderRepository.class);
      target.systemNotifier = scope.getInstance(SystemNotifier.class);
      target.prefs = scope.getInstance(Prefs.class);
      target.resourceManager = scope.getInstance(ResourceManager.class);
      // NotificationUtils is resolved through the injector as well, so NotificationUtils__Factory
      // builds it unless the scope binds it some other way.
      target.notificationUtils = scope.getInstance(NotificationUtils.class);
  }
}
