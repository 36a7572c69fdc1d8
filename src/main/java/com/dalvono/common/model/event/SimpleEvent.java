/*
 * Event that carries only the type given to its constructor.
 */
package com.dalvono.common.model.event;

public class SimpleEvent extends BaseEvent
{
    public SimpleEvent(Type type)
    {
        super(type);
    }
}
