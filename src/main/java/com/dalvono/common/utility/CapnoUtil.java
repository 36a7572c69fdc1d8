/*
 * Maps an agent ID to its waveform ID and to its pair of Et and Fi parameter IDs. Agents without
 * an entry fall back to the CO2 values.
 */
package com.dalvono.common.utility;

import com.dalvono.common.model.ActiveAgentID;
import com.dalvono.common.model.Pair;
import com.dalvono.common.model.universal.ParameterID;
import com.dalvono.common.model.universal.WaveformID;

public class CapnoUtil {

    /**
     * Only CO2, O2 and AA1 count. getWaveformForAgent still returns CO2 for any other agent, so
     * callers check this first.
     */
    public static boolean hasWaveform(ActiveAgentID agentID) {
        return agentID == ActiveAgentID.CO2 || agentID == ActiveAgentID.O2 || agentID == ActiveAgentID.AA1;
    }

    public static WaveformID getWaveformForAgent(ActiveAgentID agentID) {
        // A null agentID makes this switch throw a NullPointerException.
        switch(agentID) {
            case CO2:
                return WaveformID.CO2;
            case AA1:
                return WaveformID.AA1;
            case O2:
                return WaveformID.O2;
        }
        // Reached for agents such as AA2 or N2O, which hasWaveform reports as false.
        return WaveformID.CO2;
    }

    public static Pair<ParameterID, ParameterID> getParametersForAgent(ActiveAgentID agentID) {
        switch(agentID) {
            // The first item of each pair is the Et parameter and the second is the Fi parameter.
            case CO2: return new Pair<>(ParameterID.EtCO2, ParameterID.FiCO2);
            case AA1: return new Pair<>(ParameterID.EtAA1, ParameterID.FiAA1);
            case AA2: return new Pair<>(ParameterID.EtAA2, ParameterID.FiAA2);
            case N2O: return new Pair<>(ParameterID.EtN2O, ParameterID.FiN2O);
            case O2:  return new Pair<>(ParameterID.EtO2, ParameterID.FiO2);
        }
        // Fallback for agents without a case, matching the CO2 case.
        return new Pair<>(ParameterID.EtCO2, ParameterID.FiCO2);
    }

}
