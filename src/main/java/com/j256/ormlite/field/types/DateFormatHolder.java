/*
 * Gives each thread its own date format: a thread's first get() calls initialValue, which builds a
 * SimpleDateFormat from the config's pattern, and later gets on that thread reuse it.
 */
package com.j256.ormlite.field.types;

import com.j256.ormlite.field.types.BaseDateType.DateStringFormatConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * {@link ThreadLocal} holding a date format built from a {@link DateStringFormatConfig}.
 */
@SuppressWarnings("unchecked")
public class DateFormatHolder extends ThreadLocal {

	final DateStringFormatConfig formatConfig;

	public DateFormatHolder(DateStringFormatConfig formatConfig) {
		this.formatConfig = formatConfig;
	}

	@Override
	protected Object initialValue() {
		return createFormat();
	}

	/**
	 * Each call builds a new instance, so sharing happens only through the per-thread cache.
	 */
	protected DateFormat createFormat() {
		return new SimpleDateFormat(formatConfig.dateFormatStr);
	}
}
