package com.dalvono.common.model.data;

/** Model class that represents authentication credentials for a clinician. */
public class AuthenticationCredentials
{
	// member variables
	private String mPassCode;

	/** Constructor which sets the passcode. */
	public AuthenticationCredentials(final String passCode)
	{
		// The passcode is stored as given, including null, and getPassCode returns the same
		// reference.
		mPassCode = passCode;
	}

	// public getters
	public String getPassCode()
	{
		return mPassCode;
	}
}
