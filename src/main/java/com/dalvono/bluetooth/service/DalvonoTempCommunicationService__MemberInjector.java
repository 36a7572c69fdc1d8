/*
 * Fills the dependencies of a DalvonoTempCommunicationService from a Toothpick scope. Each of its
 * thirteen fields gets one scope.getInstance lookup keyed on a class: repositories for temperature
 * data, sensor exceptions, users and reminders, the Bluetooth manager, several user and connection
 * use cases, a log writer and prefs. The factory calls inject right after the constructor, so the
 * service's fields are unset until this method returns.
 */
package com.dalvono.bluetooth.service;

import com.dalvono.domain.SensorExceptionRepository;
import com.dalvono.logging.LogWriter;
import com.dalvono.model.data.storage.Prefs;
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.GetLastUpdatedUseCase;
import com.dalvono.model.interactor.GetShowDisconnectAlertsFlagUseCase;
import com.dalvono.model.interactor.GetUserUseCase;
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase;
import com.dalvono.model.interactor.UpdateUserLastTemperatureConditionUseCase;
import com.dalvono.model.repository.BluetoothManager;
import com.dalvono.model.repository.ReminderRepository;
import com.dalvono.model.repository.TemperatureDataRepository;
import com.dalvono.model.repository.UserRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DalvonoTempCommunicationService__MemberInjector implements MemberInjector<DalvonoTempCommunicationService> {

    @Override
    public void inject(DalvonoTempCommunicationService target, Scope scope) {
        // Each assignment writes straight into a field of the target, so these fields must stay
        // visible to this class in the same package; making one private would break this line.
        target.temperatureDataRepository = scope.getInstance(TemperatureDataRepository.class);
        target.sensorExceptionRepository = scope.getInstance(SensorExceptionRepository.class);
        target.userRepository = scope.getInstance(UserRepository.class);
        target.reminderRepository = scope.getInstance(ReminderRepository.class);
        target.bluetoothManager = scope.getInstance(BluetoothManager.class);
        target.getLastUpdatedUseCase = scope.getInstance(GetLastUpdatedUseCase.class);
        target.getCurrentConnectionUserUseCase = scope.getInstance(GetCurrentConnectionUserUseCase.class);
        target.updateCurrentConnectionUserUseCase = scope.getInstance(UpdateCurrentConnectionUserUseCase.class);
        target.getUserUseCase = scope.getInstance(GetUserUseCase.class);
        target.updateUserLastTemperatureConditionUseCase =
                scope.getInstance(UpdateUserLastTemperatureConditionUseCase.class);
        target.getShowDisconnectAlertsFlagUseCase = scope.getInstance(GetShowDisconnectAlertsFlagUseCase.class);
        target.logWriter = scope.getInstance(LogWriter.class);
        // Fields are filled one at a time in this order; if any lookup throws, the fields above it
        // are already set and the ones below keep their default values.
        target.prefs = scope.getInstance(Prefs.class);
    }

}
