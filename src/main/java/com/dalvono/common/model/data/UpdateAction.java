package com.dalvono.common.model.data;

/**
 * Description of stored data
 */
@SuppressWarnings("WeakerAccess")
public enum UpdateAction {
    /**
     * Entry newly added to cache
     */
    ADDED,
    /**
     * Entry removed from cache
     */
    CONDEMNED,
    /**
     * Entry content changed
     */
    CHANGED,
    /**
     * Entry first populated
     */
    POPULATED
}
