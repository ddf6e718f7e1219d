package com.tallanor.android.protocol;

import java.util.Vector;

/**
 * Media line; every field is kept as unparsed text.
 */
public class SdpMediaAnnouncements extends SdpLine
{
	/**
	 * The <b>media</b> field has the following values:
	 * <p>audio - audio</p>
     * <p>video - video</p>
	 * <p>text - text</p>
	 * <p>application - application data</p>
	 * <p>message - real time messaging</p>
	 */
	public final String Media;

	/**
	 * The <b>port</b> field is the transport port to which the media stream is bound.
	 */
	public final String Port;

	/**
	 * The media <b>transport</b> allows these values:
	 * <p>RTP/AVP - standard RTP profile -- Audio Video Profile</p>
	 * <p>RTP/SAVP -- Sequre Audio Video Profile</p>
	 * <p>UDP -- intended to be used for custom protocols that are based directly on UDP.
	 * It is up to the application writer to ensure that only
     * suitable application content, formatted using a publicly
     * defined and maintained specification, is carried over this
     * profile and in relation to each media specification that is
     * intended to be used in combination with this profile.</p>
     * <p>DCCP -- The "DCCP" transport protocol matches 'media' types that are
     * carried using the Datagram Congestion Control Protocol (DCCP).
     * Future specifications may define further matches for DCCP
     * by overriding the "transport-ext" ABNF rule. The DCCP spec
     * [6] also envisages the definition of an unprotected "RTP/
     * AVP" and a secure "RTP/SAVP" profile by IANA.</p>
     * <p>TCP -- The TCP protocol will be used.</p>
	 */
	public final String Transport;

	/**
	 * The <b>fmt list</b> is a media format description.
	 * <p>A list of payload format numbers</p>
     * <p>For media using RTP, the "RTP/AVP" and "RTP/SAVP" profiles
     * define the meaning of the payload type number. The profile
     * definitions registered with IANA define a set of static
     * payload type numbers, and payload type numbers from 96
     * through 127 can be bound to particular formats dynamically
     * using the "a=rtpmap:" attribute.</p>
     * <p>Note that RTP payload type numbers are per media description,
     * and not for the entire session. Also note that the same
     * payload format may be given different payload type numbers by
     * different media descriptions.</p>
	 */
	public final String FmtList;

	public SdpMediaAnnouncements(String media, String port, String transport, String fmt_list)
	{
		Media = media;
		Port = port;
		Transport = transport;
		FmtList = fmt_list;
	}

	/**
	 * Parse format:
	 * <br>m=<media> <port>/<number of ports> <proto> <fmt> ...
	 * @param line SDP line
	 */
	public SdpMediaAnnouncements(String line)
	{
		// IGNORISEM m=
		Vector<String> word = parseWordArray(line, 2);

		// m=video 49170/2 RTP/AVP 31 34 gives video, 49170/2, RTP/AVP and 31 34. The port keeps its
		// /count part, and missing words leave null.
		if (word.size() > 0)
			Media = word.get(0);
		else
			Media = null;

		if (word.size() > 1)
			Port = word.get(1);
		else
			Port = null;

		if (word.size() > 2)
			Transport = word.get(2);
		else
			Transport = null;

		if (word.size() > 3)
			FmtList = String.join(" ", word.subList(3, word.size()));
		else
			FmtList = null;
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.MEDIA_ANNOUNCEMENTS;
	}

	@Override
	public String toString()
	{
		// Null fields print as the text null.
		return String.format("%c=%s %s %s %s", SdpLineType.MEDIA_ANNOUNCEMENTS.Key, Media, Port, Transport, FmtList);
	}
}
