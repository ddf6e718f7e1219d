package com.tallanor.android.protocol;

import java.util.Scanner;
import java.util.Vector;

public abstract class SdpLine
{
	/**
	 * Return SDP line type that can be mandatory or optional
	 * @return SDP line type
	 */
	public abstract SdpLineType getType();

	/**
	 * Parse parameters separated by white space
	 * @param line message line
	 * @param begin begin index of parameters
	 * @return vector of parameters
	 */
	protected Vector<String> parseWordArray(String line, int begin)
	{
		// Cuts at the first '\r', so "c=IN IP4 host\r\n" yields IN, IP4 and host. A lone '\n'
		// stays on the last word, and two spaces in a row yield an empty word.
		final int end = line.indexOf('\r', begin);
		Scanner scanner = new Scanner(end > 0 ? line.substring(begin, end) : line.substring(begin));
		Vector<String> vector = new Vector<String>();
		scanner.useDelimiter(" ");
		while (scanner.hasNext())
			vector.add(scanner.next());

		return vector;
	}

	/**
	 * SDP time string to seconds
	 * @param time string time
	 * @return seconds
	 */
	protected long stringToSeconds(String time)
	{
		long mul = 1;

		final int last = time.length() - 1;

		// A trailing s, m, h or d scales the number, so 2h gives 7200 and 1d gives 86400; no
		// suffix means seconds. Empty or null input throws.
		switch (time.charAt(last))
		{
			case 's':
				time = time.substring(0, last);
				mul = 1;
				break;
			case 'm':
				time = time.substring(0, last);
				mul = 60;
				break;
			case 'h':
				time = time.substring(0, last);
				mul = 3600;
				break;
			case 'd':
				time = time.substring(0, last);
				mul = 3600 * 24;
				break;
		}
		return Long.parseLong(time) * mul;
	}

	/**
	 * Seconds to SDP time string
	 * @param time seconds
	 * @return string time
	 */
	protected String secondsToString(long time)
	{
		// Picks the largest unit that divides exactly: 90 gives 90, 120 gives 2m, 90000 gives 25h
		// and 0 gives 0d.
		if (time % 60 != 0)
			return Long.toString(time);

		time /= 60;
		if (time % 60 != 0)
			return new StringBuilder(Long.toString(time)).append("m").toString();

		time /= 60;
		if (time % 24 != 0)
			return new StringBuilder(Long.toString(time)).append("h").toString();

		time /= 24;
		return new StringBuilder(Long.toString(time)).append("d").toString();
	}
}
