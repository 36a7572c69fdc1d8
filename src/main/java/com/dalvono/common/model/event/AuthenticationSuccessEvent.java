/*
 * Event of type AUTHENTICATION_SUCCESS that also carries an UpdateAction through BaseActionEvent.
 * It bundles context, user, role and token UUIDs with sets of privilege and domain strings. All
 * values are fixed in the constructor and exposed only through getters.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.Set;
import java.util.UUID;

public class AuthenticationSuccessEvent extends BaseActionEvent {
    private UUID mContext;
    private UUID mUserUUID;
    private UUID mRoleUUID;
    private UUID mToken;
    /**
     * Both sets are stored by reference, not copied or wrapped. Later changes by the caller
     * therefore show through getPrivileges and getDomains.
     */
    private Set<String> mPrivileges;
    private Set<String> mDomains;

    public AuthenticationSuccessEvent(UpdateAction updateAction,
                                      UUID context,
                                      UUID userUUID,
                                      UUID roleUUID,
                                      UUID token,
                                      Set<String> privileges,
                                      Set<String> domainUUIDs) {
        super(IEvent.Type.AUTHENTICATION_SUCCESS, updateAction);
        mContext = context;
        mUserUUID = userUUID;
        mRoleUUID = roleUUID;
        mToken = token;
        mPrivileges = privileges;
        // The parameter named domainUUIDs holds strings, not UUIDs. It is stored in mDomains and
        // returned by getDomains.
        mDomains = domainUUIDs;
    }

    public UUID getContext() {
        return mContext;
    }

    public UUID getUserUUID() {
        return mUserUUID;
    }

    public UUID getRoleUUID() {
        return mRoleUUID;
    }

    public UUID getToken() {
        return mToken;
    }

    public Set<String> getPrivileges() {
        return mPrivileges;
    }

    public Set<String> getDomains() {
        return mDomains;
    }
}
