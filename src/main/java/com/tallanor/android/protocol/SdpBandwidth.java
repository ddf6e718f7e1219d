package com.tallanor.android.protocol;

public class SdpBandwidth extends SdpLine
{
	/**
	 * The modifier specifies whether the bandwidth number is intended to be
	 * interpreted as the RTP "session bandwidth" or the RTP "application
     * specific bandwidth". RTP session bandwidth refers to the total
     * bandwidth used by all senders. RTP application refers to the bandwidth
     * used by a single sender within the session. RTP application bandwidth
     * is specified through the "b=AS:" attribute.
	 */
	public final String Modifier;

	/**
	 * The second sub-field is the bandwidth value in kilobits per second by
	 * default.
	 */
	public final String Bandwidth;

	/**
	 * Initialization by strings
	 * @param modifier bandwidth modifier
	 * @param bandwidth bandwidth value in kilobits per second
	 */
	public SdpBandwidth(String modifier, String bandwidth)
	{
		Modifier = modifier;
		Bandwidth = bandwidth;
	}

	/**
	 * Parse line format:
	 * <p>b=modifier:bandwidth</p>
	 * @param line line of SDP format
	 */
	public SdpBandwidth(String line)
	{
		// b=. IGNORISEM b=
		final int begin = 2;
		// b=AS:64 gives modifier AS and bandwidth 64. Without a colon, the whole rest is the
		// modifier and bandwidth is null; any trailing '\r' stays in the last part.
		final int end = line.indexOf(':', begin);
		if (end < 0)
		{
			Modifier = line.substring(begin);
			Bandwidth = null;
		}
		else
		{
			Modifier = line.substring(begin, end);
			Bandwidth = (end + 1) < line.length() ? line.substring(end + 1) : null;
		}
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.BANDWIDTH_INFORMATION;
	}

	@Override
	public String toString()
	{
		return Bandwidth == null ? String.format("%c=%s", SdpLineType.BANDWIDTH_INFORMATION.Key, Modifier) : String.format("%c=%s:%s", SdpLineType.BANDWIDTH_INFORMATION.Key, Modifier, Bandwidth);
	}
}
