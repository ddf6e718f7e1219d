/*
 * Builds a normal play time value for an RTSP time header. Each constructor formats its arguments
 * into one fixed string, getValue returns that string, and getPrefix always returns npt.
 */
package com.tallanor.android.protocol;

public class NormalPlayTime implements BaseTime
{
	public final String mTime;

	public final static String PREFIX = "npt";
	public final static String NOW = "now";
	
	/**
	 * <p>Time format: 'now'</p>
	 */
	public NormalPlayTime()
	{
		mTime = NOW;
	}

	/**
	 * <p>Time format: seconds</p>
	 */
	public NormalPlayTime(int seconds)
	{
		mTime = Integer.toString(seconds);
	}

	/**
	 * <p>Time format: seconds.fraction</p>
	 */
	public NormalPlayTime(int seconds, int fraction)
	{
		// The fraction is printed as a plain integer, so (5, 25) gives 5.25 and (5, 5) gives 5.5.
		mTime = String.format("%d.%d", seconds, fraction);
	}

	/**
	 * <p>Time format: hh:mm:ss</p>
	 */
	public NormalPlayTime(int hours, int minutes, int seconds)
	{
		// Minutes and seconds are zero-padded to two digits but hours are not, so (1, 2, 3) gives
		// 1:02:03.
		mTime = String.format("%d:%02d:%02d", hours, minutes, seconds);
	}

	/**
	 * <p>Time format: hh:mm:ss.fraction</p>
	 */
	public NormalPlayTime(int hours, int minutes, int seconds, int fraction)
	{
		mTime = String.format("%d:%02d:%02d.%d", hours, minutes, seconds, fraction);
	}

	@Override
	public String getPrefix()
	{
		return PREFIX;
	}

	@Override
	public String getValue()
	{
		return mTime;
	}
}
