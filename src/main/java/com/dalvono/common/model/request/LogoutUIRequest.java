/*
 * Request of the LOGOUT type that carries the user and session context UUIDs, kept exactly as
 * passed.
 */
package com.dalvono.common.model.request;

import java.util.UUID;

public class LogoutUIRequest extends BaseUIRequest
{
    private UUID mUserContext;
    private UUID mSessionContext;
    public LogoutUIRequest(UUID userContext, UUID sessionContext)
    {
        super(RequestType.LOGOUT);
        this.mUserContext = userContext;
        this.mSessionContext = sessionContext;
    }

    public UUID getUserContext()
    {
        return mUserContext;
    }

    public UUID getSessionContext()
    {
        return mSessionContext;
    }
}
