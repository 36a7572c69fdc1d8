package com.dalvono.common.model.event;

import com.dalvono.common.model.RegoxSensorSite;
import com.dalvono.common.model.data.UpdateAction;
import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.DeviceID;
import com.dalvono.common.model.universal.WaveformID;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Event signaling the connection and disconnection of devices
 */
public class DeviceEvent extends BaseActionEvent {
    /**
     * All fields are public and final, so the getters below only duplicate direct field access.
     */
    public final boolean isMDS;
    public final int totalAvailableVMDs;
    public final boolean isVMD;
    public final UUID mdsUUID;
    public final int positionX;
    public final int positionY;

    ///////////////////////////////////////////////////////////////////////////////
    //////// Device data //////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////
    public final boolean isConnected;

    ///////////////////////////////////////////////////////////////////////////////
    //////// ID data //////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////
    public final DeviceID deviceID;
    public final String deviceLabel;
    public final String serialNumber;
    public final UUID deviceUUID;
    public final UUID domainUUID;
    public final UUID locationUUID;

    ///////////////////////////////////////////////////////////////////////////////
    //////// Other data ///////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////

    /**
     * Map of current channel IDs assumed by sensors connected to the device, and their sensor site
     */
    public final Map<ChannelID, RegoxSensorSite> regoxSensorSiteMap;

    /**
     * This and the two other collections are wrapped as unmodifiable views.
     */
    public final Map<WaveformID, Integer> waveformSamplingRateMap;
    public final Set<UUID> associatedVMDs;

    /**
     * Constructor for new data
     *
     * @param updateAction             status of the data
     * @param deviceID                 ID of the device that generated the data
     * @param isMDS true if the device is a MDS
     * @param totalAvailableVMDs number of VMDs available
     * @param isVMD true if the device is a VMD
     * @param mdsUUID MDS UUID of the VMD if applicable
     * @param positionX X position if it's a VMD
     * @param positionY Y position if it's a VMD
     * @param isConnected device connection state
     * @param deviceLabel device label
     * @param serialNumber device serial number
     * @param deviceUUID device UUID
     * @param domainUUID UUID of the device's domain
     * @param locationUUID UUID of the device's location
     * @param sensorSiteMap map of channels to their sensor sites
     * @param samplingRateMap map of waveforms to their sampling rates
     * @param associatedVMDUUIDs {@link UUID}s of all the VMDs belonging to the MDS
     */
    public DeviceEvent(UpdateAction updateAction,
                       DeviceID deviceID,
                       boolean isMDS,
                       int totalAvailableVMDs,
                       boolean isVMD,
                       UUID mdsUUID,
                       int positionX,
                       int positionY,
                       boolean isConnected,
                       String deviceLabel,
                       String serialNumber,
                       UUID deviceUUID,
                       UUID domainUUID,
                       UUID locationUUID,
                       Map<ChannelID, RegoxSensorSite> sensorSiteMap,
                       Map<WaveformID, Integer> samplingRateMap,
                       Set<UUID> associatedVMDUUIDs) {
        super(Type.DEVICE, updateAction);

        this.deviceID = deviceID;
        this.isMDS = isMDS;
        this.totalAvailableVMDs = totalAvailableVMDs;
        this.isVMD = isVMD;
        this.mdsUUID = mdsUUID;
        this.positionX = positionX;
        this.positionY = positionY;
        this.isConnected = isConnected;
        this.deviceLabel = deviceLabel;
        this.serialNumber = serialNumber;
        this.deviceUUID = deviceUUID;
        this.domainUUID = domainUUID;
        this.locationUUID = locationUUID;
        // unmodifiableMap and unmodifiableSet throw NullPointerException on null, so these three
        // collections must not be null. They are views, not copies, so changes the caller makes to
        // the originals still show through. Consumers cannot modify them.
        this.regoxSensorSiteMap = Collections.unmodifiableMap(sensorSiteMap);
        this.waveformSamplingRateMap = Collections.unmodifiableMap(samplingRateMap);
        this.associatedVMDs = Collections.unmodifiableSet(associatedVMDUUIDs);
    }

    /**
     * The getters are deprecated in favour of the public final fields, which hold the same values.
     */
    @Deprecated
    public DeviceID getDeviceID() {
        return deviceID;
    }

    @Deprecated
    public boolean isConnected() {
        return isConnected;
    }

    @Deprecated
    public String getDeviceLabel() {
        return deviceLabel;
    }

    @Deprecated
    public String getDeviceSerialNumber() {
        // The name differs from the field: getDeviceSerialNumber returns serialNumber.
        return serialNumber;
    }

    @Deprecated
    public UUID getDeviceUUID() {
        return deviceUUID;
    }

    @Deprecated
    public UUID getDomainUUID() {
        return domainUUID;
    }

    @Deprecated
    public UUID getLocationUUID() {
        return locationUUID;
    }

    @Deprecated
    public Map<ChannelID, RegoxSensorSite> getChannelSensorSiteMap() {
        // Returns the regoxSensorSiteMap field under a different name.
        return regoxSensorSiteMap;
    }

    @Deprecated
    public Map<WaveformID, Integer> getWaveformSamplingRateMap() {
        return waveformSamplingRateMap;
    }
}
