package com.tallanor.android.protocol;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, run only by name (see README): parses the SDP file given by -Dsdp, prints its lines and
 * the SETUP Transport header of each m= line, receives RTP on each m= port for -Dseconds and prints
 * how many payload bytes each stream collected.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run() throws Exception
	{
		Sdp sdp = new Sdp(new Scanner(new File(System.getProperty("sdp"))).useDelimiter("\r?\n"));
		List<Rtp> receivers = new ArrayList<Rtp>();
		List<RtspTransport> transports = new ArrayList<RtspTransport>();
		for (SdpLine line : sdp.getContent())
		{
			System.out.println(line);
			if (line.getType() != SdpLineType.MEDIA_ANNOUNCEMENTS)
				continue;

			SdpMediaAnnouncements media = (SdpMediaAnnouncements) line;
			RtspTransport transport = new RtspTransport("video".equals(media.Media) ? Rtsp.ContentType.VIDEO : Rtsp.ContentType.AUDIO);
			transport.client_port = Integer.parseInt(media.Port.split("/")[0]);
			System.out.println("SETUP " + transport);

			Rtp rtp = new Rtp(transport.client_port);
			rtp.setRtpPacketHandler(transport);
			rtp.start();
			receivers.add(rtp);
			transports.add(transport);
		}

		Thread.sleep(1000L * Integer.parseInt(System.getProperty("seconds", "5")));
		for (int i = 0; i < receivers.size(); i++)
		{
			receivers.get(i).stop();
			transports.get(i).Stop();
			System.out.println("port " + transports.get(i).client_port + ": "
					+ ((ByteArrayOutputStream) transports.get(i).GetData()).size() + " payload bytes");
		}
	}
}
