package com.tallanor.android.protocol;

public class SdpEncryptionKey extends SdpLine
{
	/**
	 * Encryption method
	 * <p>prompt - no key is included with this field, prompt the user for the
     * key when attempting to join a session that includes this attribute</p>
	 * <p>clear - the key included with this attribute is to be used without
     * modification</p>
	 * <p>base64 - the key included is base64 encoded</p>
	 * <p>uri - a Universal Resource Identifier as used by [11] defined in RFC
     * 3986</p>
	 */
	public final String Method;

	/**
	 * The optional Encryption Key field is also included in this format:
     * <p>k=method</p>
	 * <p>k=method:encryptionkey</p>
	 */
	public final String Key;

	/**
	 * Initialization by sub-fields
	 * @param method encryption method
	 * @param key encryption key
	 */
	public SdpEncryptionKey(String method, String key)
	{
		Method = method;
		Key = key;
	}

	/**
	 * Parse SDP encryption key
	 * @param line SDP line
	 */
	public SdpEncryptionKey(String line)
	{
		// k=. IGNORISEM k=
		final int begin = 2;
		// k=clear:abc gives method clear and key abc. k=prompt gives a null key, as does an empty
		// key after the colon.
		final int end = line.indexOf(':', begin);
		if (end < 0)
		{
			Method = line.substring(begin);
			Key = null;
		}
		else
		{
			Method = line.substring(begin, end);
			Key = (end + 1) < line.length() ? line.substring(end + 1) : null;
		}
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.ENCRYPTION_KEY;
	}

	@Override
	public String toString()
	{
		return Key == null ? String.format("%c=%s", SdpLineType.ENCRYPTION_KEY.Key, Method) : String.format("%c=%s:%s", SdpLineType.ENCRYPTION_KEY.Key, Method, Key);
	}
}
