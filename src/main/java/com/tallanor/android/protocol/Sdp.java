package com.tallanor.android.protocol;

import java.util.Scanner;
import java.util.Vector;

import android.util.Log;

/**
 * Parsed SDP body: one SdpLine per recognised line, in input order.
 */
public class Sdp
{
	private Vector<SdpLine> Content;

	/**
	 * Parse Session Description Protocol
	 * @param scanner message text to parse
	 */
	public Sdp(Scanner scanner)
	{
		Content = new Vector<SdpLine>();

		char key;
		char equal;
		SdpLine line = null;
		String string;

		Content.ensureCapacity(5);
		Log.e("Parsovanje SDP", "ponasa se barem ok");

		do
		{
			// Tokens are split by the caller's scanner delimiter. At least one token must be
			// present, or next() throws.
			string = scanner.next();

			// A token of two characters or fewer, such as an empty line, ends parsing.
			if (string.length() <= 2)
				break;

			key = string.charAt(0);
			equal = string.charAt(1);

			// Anything not of the form x=... throws Error carrying the text after the first two
			// characters.
			if (equal != '=' || key == 0 || key == '\n' || key == '\r')
				throw new Error(string.substring(2));

			switch (key)
			{
				// ALWAYS EXIST
				case 'v':
					Content.add(new SdpVersion(string));
					break;
				case 'o':
					Content.add(new SdpOrigin(string));
					break;
				case 's':
					Content.add(new SdpSessionName(string));
					break;


				// An i line after an m line is the media title; before it, session information.
				case 'i':
					if (line instanceof SdpMediaAnnouncements)
						Content.add(new SdpTitle(string));
					else
						Content.add(new SdpSessionInformation(string));
					break;
				case 'u':
					Content.add(new SdpURI(string));
					break;
				case 'e':
					Content.add(new SdpEmail(string));
					break;
				case 'p':
					Content.add(new SdpPhone(string));
					break;
				case 'c':
					Content.add(new SdpConnectionData(string));
					break;
				case 'b':
					Content.add(new SdpBandwidth(string));
					break;
				case 'z':
					line = new SdpTimeZones(string);
					Content.add(line);
					break;
				case 'k':
					Content.add(new SdpEncryptionKey(string));
					break;
				case 'a':
					Content.add(new SdpAttribute(string));
					break;
				case 'm':
					line = new SdpMediaAnnouncements(string);
					Content.add(line);
					break;

				case 't':
					line = new SdpSessionTime(string);
					Content.add(line);
					break;

				case 'r':
					Content.add(new SdpRepeatTimes(string));
					break;
				default:
					// unknown line types are skipped
					break;
			}
		}
		while (scanner.hasNext());
	}

	/**
	 * Returns the live vector, so changes made by the caller alter this object.
	 */
	public final Vector<SdpLine> getContent()
	{
		return Content;
	}

	/**
	 * Return line of content at given index
	 * @param index index in vector of line
	 * @return line instance by type
	 */
	public final SdpLine get(int index)
	{
		return Content.get(index);
	}

	public final int getSize()
	{
		return Content.size();
	}

	/**
	 * Return first line by given type
	 * @param type line type
	 * @return first line with this type
	 */
	public SdpLine getLine(SdpLineType type)
	{
		if (type != null)
			for (int i = 0; i < Content.size(); i++)
				if (Content.get(i).getType() == type)
					return Content.get(i);

		return null;
	}

	/**
	 * Return index of first line by given type
	 * @param type line type
	 * @param start index for starting search
	 * @return index of first line with this type, -1 if line is not exist
	 */
	public int getLineIndex(int start, SdpLineType type)
	{
		// A negative start is treated as 0.
		if (start < 0)
			start = 0;

		if (type != null)
			for (int i = start; i < Content.size(); i++)
				if (Content.get(i).getType() == type)
					return i;

		return -1;
	}
}
