/*
 * Callback contract fed by DataDispatcher, with one method per dispatch method, each invoked with
 * whatever object was passed to the dispatcher. Implementations run on the dispatching thread, so
 * slow work here delays the remaining listeners and the caller.
 */
package com.dalvono.communication.base.dispatcher;

import com.dalvono.common.model.ConnectionState;
import com.dalvono.common.model.data.ChannelData;
import com.dalvono.common.model.data.DeviceData;
import com.dalvono.common.model.data.ParameterData;
import com.dalvono.common.model.data.PatientData;
import com.dalvono.common.model.data.WaveformData;
import com.dalvono.common.model.event.ParameterTrendEvent;
import com.dalvono.communication.base.ICommunication;
import com.dalvono.communication.base.model.data.WaveformConfiguration;

public interface IDataListener {
    void newPatientData(PatientData data);
    void newDeviceData(DeviceData data);
    void newChannelData(ChannelData data);
    void newParameterData(ParameterData data);
    void newWaveformData(WaveformData data);
    void newTrendData(ParameterTrendEvent event);

    /**
     * Status callbacks, as opposed to the data callbacks above.
     */
    void onConnectionStateChange(ConnectionState state);
    void onCommunicationNotificationAvailable(ICommunication.CommunicationNotificationType notificationType);
    void onWaveformConfigurationChange(WaveformConfiguration configuration);
}
