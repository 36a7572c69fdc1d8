/*
 * Event of type AUTHENTICATION_STATE that reports an authentication state and, when the
 * two-argument constructor is used, a token UUID.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.AuthenticationState;

import java.util.UUID;

public class AuthenticationStateEvent extends BaseEvent {
    private AuthenticationState mAuthenticationState;
    private UUID mToken;

    public AuthenticationStateEvent(AuthenticationState mAuthenticationState, UUID token) {
        super(IEvent.Type.AUTHENTICATION_STATE);
        this.mAuthenticationState = mAuthenticationState;

        mToken = token;
    }

    /**
     * Leaves the token null, so code calling getToken on such an event must handle null.
     */
    public AuthenticationStateEvent(AuthenticationState mAuthenticationState) {
        super(IEvent.Type.AUTHENTICATION_STATE);
        this.mAuthenticationState = mAuthenticationState;

        mToken = null;
    }

    public AuthenticationState getAuthenticationState() {
        return mAuthenticationState;
    }

    public UUID getToken() {
        return mToken;
    }
}
