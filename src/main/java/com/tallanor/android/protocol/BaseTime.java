package com.tallanor.android.protocol;

/**
 * A time value in two parts: a prefix such as npt, and its text.
 */
public interface BaseTime
{
	/**
	 * Return time prefix
	 * @return time prefix, e.g. npt
	 */
	public String getPrefix();
	
	/**
	 * Return string representation of time value
	 * @return value
	 */
	public String getValue();
}
