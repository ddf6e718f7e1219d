/*
 * Lists the SDP line types with the single character each line starts with, which the SDP line
 * classes use when writing themselves out.
 */
package com.tallanor.android.protocol;

public enum SdpLineType
{
	PROTOCOL_VERSION('v'),				// EXIST
	OWNER_AND_SESSION_IDENTIFIER('o'),	// EXIST
	SESSION_NAME('s'),					// EXIST
	SESSION_INFORMATION('i'),
	URI('u'),
	EMAIL_ADDRESS('e'),
	PHONE_NUMBER('p'),
	CONNECTION_INFORMATION('c'),	// EXIST
	BANDWIDTH_INFORMATION('b'),
	TIME_ZONES('z'),
	ENCRYPTION_KEY('k'),
	ATTRIBUTE('a'),					// EXIST
	SESSION_TIME('t'),
	REPEAT_TIMES('r'),
	
	MEDIA_ANNOUNCEMENTS('m'),
	/**
	 * MEDIA_TITLE shares 'i' with SESSION_INFORMATION, so the key character alone cannot tell them
	 * apart.
	 */
	MEDIA_TITLE('i');				// USED ONLY AFTER MEDIA_ANNOUNCEMENTS
	
	/** ASCII symbol */
	final char Key;
	
	SdpLineType(char key)
	{
		Key = key;
	}
}
