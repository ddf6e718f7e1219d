package com.tallanor.android.protocol;

import java.util.Vector;

public class SdpRepeatTimes extends SdpLine
{
	/**
	 * The first sub-field of the "r=" line is the repeat interval that must
	 * be a positive non-zero time.
	 */
	public final long RepeatInterval;

	/**
	 * The second sub-field is the active duration that must be a positive
	 * non-zero time.
	 */
	public final long ActiveDuration;

	/**
	 * All the rest of the sub-fields are offsets from the "start-time" in the
	 * related "t=" field. The start time of the session must be added to these
	 * offsets to obtain the list of starting times for repeated sessions.
	 * <br>The list of offsets must be in ascending order and said offsets must
	 * not exceed or equal the time interval between repeats.
	 * <br><br>All the time values sub-fields have an optional suffix for the time
	 * magnitude. Without the suffix the value is in seconds.
	 */
	public final long[] OffsetList;

	/**
	 * Parse SDP repeat times by sub-fields
	 * @param line message line
	 */
	public SdpRepeatTimes(String line)
	{
		// IGNORISEM r=
		Vector<String> word = parseWordArray(line, 2);

		String string;

		if (word.size() > 0)
			string = word.get(0);
		else
			string = null;

		// Fewer than two words leaves a null string here, and stringToSeconds then throws
		// NullPointerException.
		RepeatInterval = stringToSeconds(string);

		if (word.size() > 1)
			string = word.get(1);
		else
			string = null;

		ActiveDuration = stringToSeconds(string);

		// r=7d 1h 0 25h gives 604800, 3600 and offsets 0 and 90000; toString writes it back as
		// r=7d 1h 0d 25h.
		int length = word.size() > 2 ? word.size() - 2 : 0;

		OffsetList = new long[length];
		for (int i = 0; i < OffsetList.length; i++)
			OffsetList[i] = stringToSeconds(word.get(i + 2));
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.REPEAT_TIMES;
	}

	@Override
	public String toString()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append(SdpLineType.REPEAT_TIMES.Key);
		buffer.append('=');
		buffer.append(secondsToString(RepeatInterval));
		buffer.append(' ');
		buffer.append(secondsToString(ActiveDuration));

		for (int i = 0; i < OffsetList.length; i++)
		{
			buffer.append(' ');
			buffer.append(secondsToString(OffsetList[i]));
		}
		return buffer.toString();
	}
}
