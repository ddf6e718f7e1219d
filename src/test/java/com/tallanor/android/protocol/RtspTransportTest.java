/*
 * Checks that RtspTransport parses a Transport header into its public fields and writes one back,
 * both from a parsed server response and from the constructors used for requests.
 */
package com.tallanor.android.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RtspTransportTest
{
	@Test
	public void parsesResponseHeaderAndWritesItBack()
	{
		// The "Transport: " prefix is optional; headerRules passes a header without it.
		RtspTransport transport = new RtspTransport("Transport: RTP/AVP;unicast;destination=host.example.com;interleaved=4-5;"
				+ "ttl=16;layers=2;port=5000-5001;client_port=6000-6001;server_port=7000;ssrc=1A2B;mode=RECORD;append");
		assertTrue(transport.unicast);
		assertEquals("host.example.com", transport.destination);
		assertEquals(4, transport.start_channel);
		assertEquals(5, transport.end_channel);
		assertEquals(16, transport.ttl);
		assertEquals(2, transport.layers);
		assertEquals(5000, transport.port);
		assertEquals(6000, transport.client_port);
		assertEquals(7000, transport.server_port);
		// ssrc is read as hexadecimal, so 1A2B gives 6699.
		assertEquals(0x1a2b, transport.ssrc);
		assertEquals("RECORD", transport.mode);
		assertTrue(transport.append);
		// Output follows a fixed field order rather than the input's. A lone server_port 7000
		// comes back as 7000-7001, and ssrc as eight lowercase hex digits.
		assertEquals("Transport: RTP/AVP;unicast;destination=host.example.com;interleaved=4-5;append;ttl=16;layers=2;"
				+ "port=5000-5001;client_port=6000-6001;server_port=7000-7001;mode=RECORD;ssrc=00001a2b", transport.toString());
	}

	@Test
	public void writesRequestHeader()
	{
		// The content-type constructor gives channel 0 for audio and 2 for video, both with mode
		// RECORD; the no-argument form sets neither.
		assertEquals("Transport: RTP/AVP;multicast;interleaved=0;mode=RECORD", new RtspTransport(Rtsp.ContentType.AUDIO).toString());
		assertEquals("Transport: RTP/AVP;multicast;interleaved=2;mode=RECORD", new RtspTransport(Rtsp.ContentType.VIDEO).toString());
		assertEquals("Transport: RTP/AVP;multicast", new RtspTransport().toString());
	}

	@Test
	public void headerRules()
	{
		// a single interleaved channel, append left out outside RECORD, multicast after unicast
		RtspTransport transport = new RtspTransport("RTP/AVP;unicast;multicast;interleaved=3;mode=PLAY;append");
		assertFalse(transport.unicast);
		assertEquals(3, transport.start_channel);
		// -1 marks an interleaved value with no end channel.
		assertEquals(-1, transport.end_channel);
		assertEquals("Transport: RTP/AVP;multicast;interleaved=3;mode=PLAY", transport.toString());

		// a mode other than PLAY or RECORD is not written
		assertEquals("Transport: RTP/AVP;multicast", new RtspTransport("RTP/AVP;mode=TEARDOWN").toString());
	}
}
