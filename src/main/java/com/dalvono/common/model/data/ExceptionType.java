/*
 * Declares four exception categories: SAFETYNET, DEVICE, CHANNEL and PARAMETER.
 */
package com.dalvono.common.model.data;

public enum ExceptionType
{
    SAFETYNET,
    DEVICE,
    CHANNEL,
    PARAMETER
}
