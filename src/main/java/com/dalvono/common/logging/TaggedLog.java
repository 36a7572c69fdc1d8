/*
 * Binds an SLF4J logger named by a tag and passes its logging calls, with that logger, to the
 * static Log helper at the matching level. Callers can also reach the logger directly or read the
 * tag back.
 */
package com.dalvono.common.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaggedLog
{
	public final Logger logger;

	TaggedLog(String tag) {
		logger = LoggerFactory.getLogger(tag);
	}

	/**
	 * Exception-only overloads pass a null message on to the two-argument form.
	 */
	public void e(Throwable exception) {
		e(exception, null);
	}

	public void e(Throwable exception, String message) {
		Log.e(logger, exception, message);
	}

	public void w(Throwable exception) {
		w(exception, null);
	}

	public void w(Throwable exception, String message) {
		Log.w(logger, exception, message);
	}

	public void d(Throwable exception) {
		d(exception, null);
	}

	public void d(Throwable exception, String message) {
		Log.d(logger, exception, message);
	}

	/**
	 * The message and its format arguments go to Log unchanged; how the arguments are applied is
	 * up to Log.
	 */
	public void e(String message, Object... format) {
		Log.e(logger, message, format);
	}

	public void w(String message, Object... format) {
		Log.w(logger, message, format);
	}

	public void i(String message, Object... format) {
		Log.i(logger, message, format);
	}

	public void d(String message, Object... format) {
		Log.d(logger, message, format);
	}

	public void v(String message, Object... format) {
		Log.v(logger, message, format);
	}

	/**
	 * The logger's name, which is the tag given to the constructor.
	 */
	public String tag() {
		return logger.getName();
	}
}
