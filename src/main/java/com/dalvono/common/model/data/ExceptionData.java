/*
 * Describes an exception either by an ExceptionID or by a free-text message, with audible,
 * displayable and modifier flags, and defines an alarm priority scale. Instances come only from
 * the nested Builder, whose two constructors pick the ID or the message. The private constructor
 * copies the builder's fields and sets the message type from whether a message was given. Each of
 * the two guarded getters works only for its own type and throws IllegalStateException for the
 * other.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ExceptionID;

import java.util.Comparator;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class ExceptionData
{

    //////////////////////////////////////////////////
    public enum ExceptionMessageType
    {
        DYNAMIC,
        STATIC
    }

    //////////////////////////////////////////////////
    public enum Priority {
        NONE,
        LOW,
        MEDIUM,
        HIGH;

        /**
         * Cached once because values() returns a new array on each call; fromValue indexes it
         * directly, so any value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        private static Priority values[] = values();

        public static Priority fromValue(int value)
        {
            return values[value];
        }

        /**
         * Orders by declaration order, NONE lowest and HIGH highest; the ordinals are small, so
         * the subtraction cannot overflow.
         */
        public static Comparator<Priority> alarmPriorityComparator =
                (
                        ExceptionData.Priority alarm1,
                        ExceptionData.Priority alarm2
                ) ->
                        alarm1.ordinal() - alarm2.ordinal();

        /**
         * True only when this priority is strictly higher: HIGH against LOW gives 3 - 1 = 2, so
         * true; MEDIUM against MEDIUM gives 0, so false.
         */
        public boolean supersedes(Priority newAlarmPriority)
        {
            return alarmPriorityComparator.compare(this, newAlarmPriority) > 0;
        }

    }


    //////////////////////////////////////////////////
    private ExceptionID mExceptionID;
    private String mMessage;
    private ExceptionMessageType exceptionMessageType;
    private boolean mIsAudible;
    private boolean mIsDisplayable;
    private boolean mIsModifier;


    public ExceptionID getExceptionID()
    {
        if (exceptionMessageType == ExceptionMessageType.DYNAMIC)
        {
            throw new IllegalStateException("Exception type is Dynamic, should use method getExceptionMessage()");
        }

        return mExceptionID;
    }

    public String getExceptionMessage()
    {
        if (exceptionMessageType == ExceptionMessageType.STATIC)
        {
            throw new IllegalStateException("Exception type is Static, should use method getExceptionID()");
        }

        return mMessage;
    }

    public boolean isStaticExceptionMessage()
    {
        return exceptionMessageType == ExceptionMessageType.STATIC;
    }

    public boolean isIsModifier()
    {
        return mIsModifier;
    }

    public boolean isAudible()
    {
        return mIsAudible;
    }

    public boolean isDisplayable()
    {
        return mIsDisplayable;
    }

    private ExceptionData(final Builder builder)
    {
        this.mExceptionID = builder.exceptionID;
        this.mMessage = builder.message;
        this.mIsModifier = builder.isModifier;
        this.mIsAudible = builder.isAudible;
        this.mIsDisplayable = builder.isDisplayable;
        // A text message makes the exception dynamic, otherwise it is identified by its ID
        this.exceptionMessageType = builder.message != null ? ExceptionMessageType.DYNAMIC : ExceptionMessageType.STATIC;
    }

    //////////////////////////////////////////////////
    public static class Builder
    {
        private ExceptionID exceptionID;
        private String message;
        /**
         * By default the exception is neither a modifier nor audible, but it is displayable unless
         * turned off.
         */
        private boolean isModifier = false;
        private boolean isAudible = false;
        private boolean isDisplayable = true;

        public Builder(ExceptionID exceptionID)
        {
            this.exceptionID = exceptionID;
        }

        /**
         * Passing null here leaves both message and ID null, so the result is STATIC and
         * getExceptionID returns null.
         */
        public Builder(String message)
        {
            this.message = message;
        }

        public Builder audible(final boolean val)
        {
            isAudible = val;
            return this;
        }

        public Builder displayable(final boolean val)
        {
            isDisplayable = val;
            return this;
        }

        public Builder modifier(final boolean val)
        {
            isModifier = val;
            return this;
        }

        public ExceptionData build()
        {
            return new ExceptionData(this);
        }
    }
}
