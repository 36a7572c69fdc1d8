package com.dalvono.common.model.data;

import com.dalvono.common.model.ActiveAgentID;

/** Parameter data that represents the ActiveAgentID parameter for an anesthesia channel. */
public class ActiveAgentIDParameterData extends ParameterData
{
	// member variables
	private ActiveAgentID mActiveAgentID;

	// public setters
	public void setActiveAgentID(final ActiveAgentID activeAgentID) {
		// No null check is made, so a null agent is stored and later returned by getActiveAgentID
		// as null.
		mActiveAgentID = activeAgentID;
	}

	// public getters
	public ActiveAgentID getActiveAgentID() {
		return mActiveAgentID;
	}
}
