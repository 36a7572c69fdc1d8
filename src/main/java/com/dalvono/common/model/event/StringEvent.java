package com.dalvono.common.model.event;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The StringEvent class is a wrapper class for a set of strings
 *
 */
public class StringEvent extends BaseStreamingEvent {

    /**
     * Name to value map; keys and values may be null because HashMap allows both.
     */
    private final Map<String, String> stringMap;

    /**
     * The public string event constructor
     * @param hostID the UUID of the host that is sending the string data
     */
    public StringEvent(UUID hostID) {
        super(IEvent.Type.STRING, hostID);
        stringMap = new HashMap<>();
    }

    /**
     * The public string event constructor
     * @param hostID the UUID of the host that is sending the string data
     * @param stringMap map of string data
     */
    public StringEvent(UUID hostID, Map<String, String> stringMap) {
        super(IEvent.Type.STRING, hostID);
        // Copies the caller's map, so later changes to it do not reach this event. A null map
        // throws NullPointerException here.
        this.stringMap = new HashMap<>(stringMap);
    }

    /**
     * Method to add an element to the string map
     * @param name  identifier of the string
     * @param value string data associated with the identifier
     */
    public void addString(String name, String value) {
        // A repeated name replaces the earlier value.
        stringMap.put(name, value);
    }

    /**
     * Method to get the collection of strings that can be requested
     *
     * @return names of the strings that are supported by this object
     */
    public Collection<String> getStringNames() { return Collections.unmodifiableSet(stringMap.keySet()); }

    /**
     * Method to get a particular string
     * @param name the identifier of the string requested
     * @return the requested string data
     */
    public String getString(String name) { return stringMap.get(name); }
}
