package com.dalvono.common.model;

/** State that a mobile client's authentication is in during the client's lifetime. */
public enum AuthenticationState {
	/**
	 * AUTHENTICATING comes first because each client starts here, before success or either failure
	 * reason is known.
	 */
	AUTHENTICATING,
	FAILED_AUTHENTICATION_BAD_CREDENTIALS,
	FAILED_AUTHENTICATION_SYSTEM_ERROR,
	AUTHENTICATION_SUCCESSFUL,
	LOGGING_OUT
}
