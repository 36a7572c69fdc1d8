/*
 * Static logging helpers over SLF4J loggers. The varargs overloads check whether the level is
 * enabled before formatting, so arguments cost no String.format work when that level is off.
 */
package com.dalvono.common.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Log
{
	/**
	 * Private constructor, so the class cannot be instantiated; callers use its static methods
	 * only.
	 */
	private Log() {
	}

	/**
	 * Returns a new TaggedLog on every call; nothing is cached.
	 */
	public static TaggedLog tag(String tag) {
		return new TaggedLog(tag);
	}

	/**
	 * Looks up the logger by the tag name on every call.
	 */
	public static void d(String tag, String message) {
		LoggerFactory.getLogger(tag).debug(message);
	}

	public static void e(Logger logger, Throwable exception, String message) {
		logger.error(message, exception);
	}

	public static void w(Logger logger, Throwable exception, String message) {
		logger.warn(message, exception);
	}

	public static void d(Logger logger, Throwable exception, String message) {
		logger.debug(message, exception);
	}

	public static void e(Logger logger, String message, Object... format) {
		if (logger.isErrorEnabled()) logger.error(format(message, format));
	}

	public static void w(Logger logger, String message, Object... format) {
		if (logger.isWarnEnabled()) logger.warn(format(message, format));
	}

	public static void i(Logger logger, String message, Object... format) {
		if (logger.isInfoEnabled()) logger.info(format(message, format));
	}

	public static void d(Logger logger, String message, Object... format) {
		if (logger.isDebugEnabled()) logger.debug(format(message, format));
	}

	public static void v(Logger logger, String message, Object... format) {
		if (logger.isTraceEnabled()) logger.trace(format(message, format));
	}

	/**
	 * With null or no arguments the message is returned unchanged, so "rate 5%" logs as written;
	 * with arguments it goes through String.format, so "id %d" with 7 becomes "id 7", and a bad
	 * specifier throws.
	 */
	private static String format(String message, Object... format) {
		return format == null || format.length == 0 ? message : String.format(message, format);
	}
}
