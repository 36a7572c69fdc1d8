/*
 * Event of type DOMAIN, carrying an UpdateAction, that describes one domain. It holds the domain's
 * UUID, name and location, and places the domain in a hierarchy through a parent UUID and a set of
 * child UUIDs.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.Set;
import java.util.UUID;

public class DomainEvent extends BaseActionEvent {
    private UUID mDomainUUID;
    private String mDomainName;
    /**
     * Kept as the caller's set reference, so later changes to that set are visible through
     * getChildren.
     */
    private Set<UUID> mChildren;
    private UUID mParentDomain;
    private UUID mLocationUUID;

    /**
     * Every argument is stored without checks, so any getter returns null if null was passed here.
     */
    public DomainEvent(UpdateAction updateAction, UUID domainUUID, String domainName, Set<UUID> children, UUID parentDomain, UUID locationUUID) {
        super(Type.DOMAIN, updateAction);
        mDomainUUID = domainUUID;
        mDomainName = domainName;
        mChildren = children;
        mParentDomain = parentDomain;
        mLocationUUID = locationUUID;
    }

    public UUID getDomainUUID() {
        return mDomainUUID;
    }

    public String getDomainName() {
        return mDomainName;
    }

    public Set<UUID> getChildren() {
        return mChildren;
    }

    public UUID getParentDomain() {
        return mParentDomain;
    }

    public UUID getLocationUUID() {
        return mLocationUUID;
    }
}
