/*
 * Contract every UI request meets: it can report its request type.
 */
package com.dalvono.common.model.request;

public interface IUIRequest
{
    RequestType getType();
}
