package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.UUID;

/**
 * Event to communicate changes to domain assignments for users
 */
public class DomainAssignmentEvent extends BaseActionEvent {
    private UUID mDomainUUID;
    private UUID mUserUUID;

    /**
     * Constructor
     *
     * @param updateAction action signaled by this event
     * @param domainUUID   domain UUID for this assignment
     * @param userUUID     user UUID for this assignment
     */
    public DomainAssignmentEvent(UpdateAction updateAction, UUID domainUUID, UUID userUUID) {
        // The action describes the assignment itself, so CONDEMNED means the user and domain
        // pairing was removed.
        super(Type.DOMAIN_ASSIGNMENT, updateAction);

        mDomainUUID = domainUUID;
        mUserUUID = userUUID;
    }


    public UUID getDomainUUID() {
        return mDomainUUID;
    }

    public UUID getUserUUID() {
        return mUserUUID;
    }
}
