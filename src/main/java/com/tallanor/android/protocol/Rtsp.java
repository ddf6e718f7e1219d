package com.tallanor.android.protocol;

/**
 * RTSP values shared by the protocol classes.
 */
public class Rtsp
{
	/**
	 * Type of the data carried by a stream.
	 */
	public enum ContentType
	{
		AUDIO,
		VIDEO
	}
}
