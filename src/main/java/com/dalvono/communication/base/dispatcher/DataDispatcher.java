/*
 * Fans each kind of incoming data and status change out to every registered IDataListener, calling
 * the matching callback in registration order on the caller's thread. Listeners are held in a
 * copy-on-write list. Each loop walks the snapshot taken when it started, so registering or
 * unregistering during a dispatch does not disturb that loop. An exception thrown by one listener
 * ends the loop and reaches the caller, and the listeners after it are not called.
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataDispatcher {

    /**
     * Protected so subclasses can read or dispatch to the same listeners; copy-on-write makes
     * iteration snapshot-based at the cost of copying the whole array on every add or remove.
     */
    protected final List<IDataListener> mDataListeners = new CopyOnWriteArrayList<>();

    /**
     * Duplicates are rejected by equals, so a listener registered twice still receives each event
     * once, and a single unregister call removes it.
     */
    public void registerListener(IDataListener listener) {
        if (!mDataListeners.contains(listener)) {
            mDataListeners.add(listener);
        }
    }

    public void unregisterListener(IDataListener listener) {
        // Removing a listener that was never registered does nothing.
        mDataListeners.remove(listener);
    }

    public void dispatchNewPatientData(PatientData data) {
        for (IDataListener listener : mDataListeners) {
            listener.newPatientData(data);
        }
    }

    public void dispatchNewDeviceData(DeviceData data) {
        for (IDataListener listener : mDataListeners) {
            listener.newDeviceData(data);
        }
    }

    public void dispatchNewChannelData(ChannelData data) {
        for (IDataListener listener : mDataListeners) {
            listener.newChannelData(data);
        }
    }
    public void dispatchNewParameterData(ParameterData data) {
        for (IDataListener listener : mDataListeners) {
            listener.newParameterData(data);
        }
    }

    public void dispatchNewWaveformData(WaveformData data) {
        for (IDataListener listener : mDataListeners) {
            listener.newWaveformData(data);
        }
    }

    public void dispatchNewTrendData(ParameterTrendEvent event) {
        for (IDataListener listener : mDataListeners) {
            listener.newTrendData(event);
        }
    }

    public void dispatchOnConnectionStateChange(ConnectionState state) {
        for (IDataListener listener : mDataListeners) {
            listener.onConnectionStateChange(state);
        }
    }
	
	public void dispatchOnCommunicationNotificationAvailable(ICommunication.CommunicationNotificationType notificationType) {
		for (IDataListener listener : mDataListeners) {
			listener.onCommunicationNotificationAvailable(notificationType);
		}
	}

    public void dispatchOnWaveformConfigurationChange(WaveformConfiguration configuration) {
        for (IDataListener listener : mDataListeners) {
            listener.onWaveformConfigurationChange(configuration);
        }
    }
}
