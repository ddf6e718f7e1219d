/*
 * Checks the SDP parser and line classes. A CRLF-joined text is parsed into typed lines whose
 * fields and toString output are compared with the input. Lines built from fields are also written
 * out, and the rules for malformed lines, early end, unknown types and time units are tested. The
 * lookup methods are checked too: first line by type, and next index of a type from a start
 * position.
 */
package com.tallanor.android.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdpTest
{
	private static Sdp parse(String... lines)
	{
		// Joining and splitting on the same CRLF makes each string exactly one scanner token.
		return new Sdp(new Scanner(String.join("\r\n", lines)).useDelimiter("\r\n"));
	}

	@Test
	public void parsesEveryLineTypeInOrderAndWritesItBack()
	{
		// Every line type appears once, except i=, which appears before the m= line and again
		// after it, and a=, which appears in both places.
		String[] in = {
			"v=0",
			"o=- 2890844526 2890842807 IN IP4 host.example.com",
			"s=SDP Seminar",
			"i=A Seminar on the session description protocol",
			"u=http://www.example.com/seminars/sdp.pdf",
			"e=j.doe@example.com (Jane Doe)",
			"p=+1 617 555-6011",
			"c=IN IP4 224.2.17.12/127",
			"b=AS:64",
			"t=2873397496 2873404696",
			"r=7d 1h 0 25h",
			"z=2882844526 -1h 2898848070 0",
			"k=prompt",
			"a=recvonly",
			"m=audio 49170 RTP/AVP 0 8 96",
			"i=Audio track",
			"a=rtpmap:96 H263",
		};
		Sdp sdp = parse(in);

		SdpLineType[] types = {
			SdpLineType.PROTOCOL_VERSION, SdpLineType.OWNER_AND_SESSION_IDENTIFIER, SdpLineType.SESSION_NAME,
			SdpLineType.SESSION_INFORMATION, SdpLineType.URI, SdpLineType.EMAIL_ADDRESS, SdpLineType.PHONE_NUMBER,
			SdpLineType.CONNECTION_INFORMATION, SdpLineType.BANDWIDTH_INFORMATION, SdpLineType.SESSION_TIME,
			SdpLineType.REPEAT_TIMES, SdpLineType.TIME_ZONES, SdpLineType.ENCRYPTION_KEY, SdpLineType.ATTRIBUTE,
			SdpLineType.MEDIA_ANNOUNCEMENTS, SdpLineType.MEDIA_TITLE, SdpLineType.ATTRIBUTE,
		};
		assertEquals(types.length, sdp.getSize());
		// get and getContent hand out the same line objects.
		assertSame(sdp.get(0), sdp.getContent().get(0));
		for (int i = 0; i < types.length; i++)
			assertEquals(in[i], types[i], sdp.get(i).getType());

		// toString gives the input back, but for r= and z=, whose zero values come back as 0d
		for (int i = 0; i < in.length; i++)
			if (i != 10 && i != 11)
				assertEquals(in[i], sdp.get(i).toString());
		// Time values are written in the largest unit that divides them evenly. So zero becomes
		// 0d, and 25h stays 25h because 90000 s is not a whole number of days.
		assertEquals("r=7d 1h 0d 25h", sdp.get(10).toString());
		assertEquals("z=2882844526 -1h 2898848070 0d", sdp.get(11).toString());

		assertEquals(0, ((SdpVersion) sdp.get(0)).Version);
		SdpOrigin origin = (SdpOrigin) sdp.get(1);
		assertEquals("-", origin.UserName);
		assertEquals("2890844526", origin.SessionId);
		assertEquals("2890842807", origin.Version);
		assertEquals("IN", origin.NetworkType);
		assertEquals("IP4", origin.AddressType);
		assertEquals("host.example.com", origin.Address);
		assertEquals("SDP Seminar", ((SdpSessionName) sdp.get(2)).Name);
		assertEquals("A Seminar on the session description protocol", ((SdpSessionInformation) sdp.get(3)).Information);
		assertEquals("http://www.example.com/seminars/sdp.pdf", ((SdpURI) sdp.get(4)).URI);
		assertEquals("j.doe@example.com (Jane Doe)", ((SdpEmail) sdp.get(5)).Email);
		assertEquals("+1 617 555-6011", ((SdpPhone) sdp.get(6)).Phone);
		SdpConnectionData connection = (SdpConnectionData) sdp.get(7);
		assertEquals("IN", connection.NetworkType);
		assertEquals("IP4", connection.AddressType);
		assertEquals("224.2.17.12/127", connection.Address);
		SdpBandwidth bandwidth = (SdpBandwidth) sdp.get(8);
		assertEquals("AS", bandwidth.Modifier);
		assertEquals("64", bandwidth.Bandwidth);
		SdpSessionTime time = (SdpSessionTime) sdp.get(9);
		assertEquals(2873397496L, time.StartTime);
		assertEquals(2873404696L, time.StopTime);
		SdpRepeatTimes repeat = (SdpRepeatTimes) sdp.get(10);
		// 7d is 7 × 86400 = 604800 s, 1h is 3600 s, and 25h is 90000 s.
		assertEquals(604800, repeat.RepeatInterval);
		assertEquals(3600, repeat.ActiveDuration);
		assertArrayEquals(new long[] {0, 90000}, repeat.OffsetList);
		SdpTimeZones zones = (SdpTimeZones) sdp.get(11);
		assertArrayEquals(new long[] {2882844526L, 2898848070L}, zones.AdjustmentTime);
		// A signed offset keeps its sign through the unit: -1h gives -3600.
		assertArrayEquals(new long[] {-3600, 0}, zones.Offset);
		SdpEncryptionKey key = (SdpEncryptionKey) sdp.get(12);
		assertEquals("prompt", key.Method);
		// k= with no colon leaves Key null, just as a= with no colon leaves Value null.
		assertNull(key.Key);
		SdpAttribute flag = (SdpAttribute) sdp.get(13);
		assertEquals("recvonly", flag.Attribute);
		assertNull(flag.Value);
		SdpMediaAnnouncements media = (SdpMediaAnnouncements) sdp.get(14);
		assertEquals("audio", media.Media);
		// The port stays a string, so a form such as 49170/2 would be kept whole.
		assertEquals("49170", media.Port);
		assertEquals("RTP/AVP", media.Transport);
		assertEquals("0 8 96", media.FmtList);
		assertEquals("Audio track", ((SdpTitle) sdp.get(15)).Title);
		SdpAttribute rtpmap = (SdpAttribute) sdp.get(16);
		assertEquals("rtpmap", rtpmap.Attribute);
		assertEquals("96 H263", rtpmap.Value);

		// the session's own i= and the media title are told apart
		assertSame(sdp.get(3), sdp.getLine(SdpLineType.SESSION_INFORMATION));
		// getLine returns the first line of the type. MEDIA_TITLE finds the i= after m=, not the
		// session's own i=.
		assertSame(sdp.get(15), sdp.getLine(SdpLineType.MEDIA_TITLE));
		// A null type matches nothing.
		assertNull(sdp.getLine(null));
		// A negative start searches from the top and finds index 13. Starting at 14 skips the
		// earlier a= and finds 16. No SESSION_INFORMATION follows index 15, so the result is -1.
		assertEquals(13, sdp.getLineIndex(-5, SdpLineType.ATTRIBUTE));
		assertEquals(16, sdp.getLineIndex(14, SdpLineType.ATTRIBUTE));
		assertEquals(-1, sdp.getLineIndex(15, SdpLineType.SESSION_INFORMATION));
	}

	@Test
	public void buildsLinesFromFields()
	{
		assertEquals("v=0", new SdpVersion(0).toString());
		assertEquals("o=- 1 2 IN IP4 host", new SdpOrigin("-", "1", "2", "IN", "IP4", "host").toString());
		assertEquals("s=Name", new SdpSessionName("Name", 0).toString());
		assertEquals("i=Info", new SdpSessionInformation("Info", 0).toString());
		assertEquals("u=http://example.com/", new SdpURI("http://example.com/", 0).toString());
		assertEquals("e=a@example.com", new SdpEmail("a@example.com", 0).toString());
		assertEquals("p=+1 555", new SdpPhone("+1 555", 0).toString());
		assertEquals("c=IN IP4 host", new SdpConnectionData("IN", "IP4", "host").toString());
		assertEquals("b=AS:64", new SdpBandwidth("AS", "64").toString());
		assertEquals("t=0 0", new SdpSessionTime(0, 0).toString());
		assertEquals("k=prompt", new SdpEncryptionKey("prompt", null).toString());
		assertEquals("k=clear:abc", new SdpEncryptionKey("clear", "abc").toString());
		assertEquals("a=recvonly", new SdpAttribute("recvonly", null).toString());
		assertEquals("a=rtpmap:96 H263", new SdpAttribute("rtpmap", "96 H263").toString());
		assertEquals("m=video 0 RTP/AVP 31 34", new SdpMediaAnnouncements("video", "0", "RTP/AVP", "31 34").toString());
		assertEquals("i=Title", new SdpTitle("Title", 0).toString());
	}

	@Test
	public void parseRules()
	{
		// a line not of the form x=... throws Error with the text after its first two characters
		try
		{
			// The message drops the first two characters of the bad line, so "oops there" gives
			// "ps there".
			parse("v=0", "oops there");
			fail();
		}
		catch (Error e)
		{
			assertEquals("ps there", e.getMessage());
		}

		// a token of two characters or fewer ends the parse
		Sdp sdp = parse("v=0", "s=", "s=Never read");
		assertEquals(1, sdp.getSize());

		// i= before any m= is session information; an unknown line type is skipped
		sdp = parse("v=0", "x=unknown", "t=0 0", "i=Session");
		assertEquals(3, sdp.getSize());
		assertEquals(SdpLineType.SESSION_INFORMATION, sdp.get(2).getType());

		// time units s, m, h and d are read in t=, r= and z=, and written in r= and z=
		SdpSessionTime time = new SdpSessionTime("t=30s 2m");
		assertEquals(30, time.StartTime);
		assertEquals(120, time.StopTime);
		assertEquals("t=30 120", time.toString());
		// After the interval and duration, the rest are offsets: 25h is 90000 and 2d is 172800.
		// Writing back picks units again, so 90 stays 90 and 120 becomes 2m.
		SdpRepeatTimes repeat = new SdpRepeatTimes("r=90 2m 25h 2d");
		assertArrayEquals(new long[] {90000, 172800}, repeat.OffsetList);
		assertEquals("r=90 2m 25h 2d", repeat.toString());
		// z= alternates adjustment time and offset. Adjustment times are written as plain seconds
		// (60m becomes 3600), while offsets take units: 90 stays 90 and -172800 is written -2d.
		SdpTimeZones zones = new SdpTimeZones("z=60m 90s 7200 -2d");
		assertArrayEquals(new long[] {3600, 7200}, zones.AdjustmentTime);
		assertArrayEquals(new long[] {90, -172800}, zones.Offset);
		assertEquals("z=3600 90 7200 -2d", zones.toString());
	}
}
