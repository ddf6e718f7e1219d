package com.tallanor.android.protocol;

public class SdpAttribute extends SdpLine
{
	/**
	 * Attribute name
	 */
	public final String Attribute;

	/**
	 * Attribute value, can be null
	 */
	public final String Value;

	/**
	 * Attribute initialization by strings
	 * @param attribute name
	 * @param value attribute value
	 */
	public SdpAttribute(String attribute, String value)
	{
		Attribute = attribute;
		Value = value;
	}

	/**
	 * Parse SDP attribute
	 * @param line line of SDP format
	 */
	public SdpAttribute(String line)
	{
		// a=rtpmap:96 H263 gives rtpmap and "96 H263"; a=recvonly gives a null value.
		final int begin = 2; // a=. IGNORISEM a=
		final int end = line.indexOf(':', begin);
		if (end < 0)
		{
			Attribute = line.substring(begin);
			Value = null;
		}
		else
		{
			Attribute = line.substring(begin, end);
			// An empty value after the colon becomes null, so toString drops the colon. No '\r' is
			// stripped here.
			Value = (end + 1) < line.length() ? line.substring(end + 1) : null;
		}
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.ATTRIBUTE;
	}

	@Override
	public String toString()
	{
		return Value == null ? String.format("%c=%s", SdpLineType.ATTRIBUTE.Key, Attribute) : String.format("%c=%s:%s", SdpLineType.ATTRIBUTE.Key, Attribute, Value);
	}
}
