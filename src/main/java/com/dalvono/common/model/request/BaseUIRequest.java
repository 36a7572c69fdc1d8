/*
 * Base for UI requests: it stores the request type given at construction and returns it through
 * the interface getter.
 */
package com.dalvono.common.model.request;

public class BaseUIRequest implements IUIRequest
{
    private RequestType mType;

    public BaseUIRequest(RequestType requestType)
    {
        this.mType = requestType;
    }

    @Override
    public RequestType getType()
    {
        return mType;
    }

}
