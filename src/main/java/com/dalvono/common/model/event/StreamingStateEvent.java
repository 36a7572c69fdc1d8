/*
 * Event of the STREAMING_STATE type that carries one streaming state value, stored as passed and
 * returned unchanged.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.StreamingState;

public class StreamingStateEvent extends BaseEvent
{
    private StreamingState mStreamingState;

    public StreamingStateEvent(StreamingState streamingState)
    {
        super(Type.STREAMING_STATE);
        mStreamingState = streamingState;
    }

    public StreamingState getStreamingState() { return mStreamingState; }
}
