/*
 * Exercises the RTP receiver over loopback UDP. Each test gets a fresh receiver on a port found
 * free and sends hand-built RTP datagrams from a second socket. It polls the collecting handler
 * until enough payload has arrived, then stops the receiver before asserting. The tests cover
 * reordering, loss reports across the 16-bit sequence wrap, filtering by source, and the reorder
 * queue on its own.
 */
package com.tallanor.android.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtpTest
{
	private final InetAddress loopback = InetAddress.getLoopbackAddress();
	private DatagramSocket sender;
	private int port;
	private Rtp rtp;

	@Before
	public void setUp() throws Exception
	{
		// The sender's ephemeral port is the source that receivesOnlyFromTheGivenAddress names as
		// the only one to accept.
		sender = new DatagramSocket(0, loopback);
		// The port number is learned from a throwaway socket that is closed at once, so that Rtp
		// can bind the same number.
		try (DatagramSocket free = new DatagramSocket(0, loopback))
		{
			port = free.getLocalPort();
		}
		rtp = new Rtp(port);
	}

	@After
	public void tearDown()
	{
		// Runs after every test, so the receiver's port and the sender socket are released even
		// when an assertion fails.
		rtp.stop();
		sender.close();
	}

	/** An RTP datagram: 12-byte header with the sequence number in bytes 2 and 3, then the payload. */
	private static DatagramPacket packet(int sequence, byte... payload)
	{
		// Byte 0 is 0x80, which puts RTP version 2 in the top two bits. Every other header byte
		// stays zero except the sequence number, which is big-endian; for example 65533 is written
		// as 0xff, 0xfd.
		byte[] data = new byte[12 + payload.length];
		data[0] = (byte) 0x80;
		data[2] = (byte) (sequence >> 8);
		data[3] = (byte) sequence;
		System.arraycopy(payload, 0, data, 12, payload.length);
		return new DatagramPacket(data, data.length);
	}

	private void send(DatagramSocket socket, int sequence, byte... payload) throws Exception
	{
		DatagramPacket p = packet(sequence, payload);
		p.setAddress(loopback);
		p.setPort(port);
		socket.send(p);
	}

	/**
	 * Polls every 10 ms for up to 5 s and returns quietly on timeout, so the assertion that
	 * follows reports any shortfall.
	 */
	private static void waitFor(ByteArrayOutputStream out, int size) throws InterruptedException
	{
		for (long end = System.currentTimeMillis() + 5000; out.size() < size && System.currentTimeMillis() < end; )
			Thread.sleep(10);
	}

	@Test
	public void receivesPayloadsInSequenceOrder() throws Exception
	{
		RtspTransport transport = new RtspTransport();
		rtp.setRtpPacketHandler(transport);
		rtp.start();

		// 40 packets, each pair sent swapped: the 8 that leave the 32-packet queue come in order
		for (int i = 0; i < 40; i++)
		{
			// XOR with 1 swaps each pair: i = 0, 1, 2, 3 sends sequences 1001, 1000, 1003, 1002.
			int n = i ^ 1;
			send(sender, 1000 + n, (byte) n, (byte) 0xee);
		}
		ByteArrayOutputStream data = (ByteArrayOutputStream) transport.GetData();
		// Sixteen bytes is 8 packets of 2 payload bytes each.
		waitFor(data, 16);
		rtp.stop();
		transport.Stop();

		// Each payload's first byte is its sequence minus 1000, so bytes 0 to 7 in order prove
		// that the output follows sequence order.
		byte[] expected = new byte[16];
		for (int i = 0; i < 8; i++)
		{
			expected[2 * i] = (byte) i;
			expected[2 * i + 1] = (byte) 0xee;
		}
		assertArrayEquals(expected, data.toByteArray());
	}

	@Test
	public void reportsLostPacketsAcrossTheWrap() throws Exception
	{
		final List<String> events = new ArrayList<String>();
		final ByteArrayOutputStream data = new ByteArrayOutputStream();
		// The anonymous handler records the order of packets and loss reports, which is what this
		// test asserts.
		rtp.setRtpPacketHandler(new RtpPacketHandler()
		{
			@Override
			public void RtpPacketHandle(byte[] buffer, int offset, int count)
			{
				events.add("packet " + buffer[offset]);
				data.write(buffer, offset, count);
			}

			@Override
			public void RtpPacketLost(int packets)
			{
				events.add("lost " + packets);
			}
		});
		rtp.start();

		// 65533 and 65534 arrive, 65535 and 0 are lost, then 1 onwards
		for (int i = 0; i < 40; i++)
			if (i != 2 && i != 3)
				send(sender, (65533 + i) & 0xffff, (byte) i);
		// Six bytes is six one-byte payloads, i = 0, 1, 4, 5, 6 and 7.
		waitFor(data, 6);
		rtp.stop();

		List<String> expected = new ArrayList<String>();
		expected.add("packet 0");
		expected.add("packet 1");
		// The gap from 65534 to 1 spans 65535 and 0, so the loss is counted modulo 65536; a plain
		// difference would be negative.
		expected.add("lost 2");
		for (int i = 4; i < 8; i++)
			expected.add("packet " + i);
		assertEquals(expected, events);
	}

	@Test
	public void receivesOnlyFromTheGivenAddress() throws Exception
	{
		RtspTransport transport = new RtspTransport();
		rtp.setRtpPacketHandler(transport);
		// Passing an address and port limits receipt to datagrams from the sender socket.
		rtp.start(loopback.getHostAddress(), sender.getLocalPort());

		try (DatagramSocket other = new DatagramSocket(0, loopback))
		{
			for (int i = 0; i < 40; i++)
				send(other, 100 + i, (byte) 'X');
		}
		// Thirty-three packets are one more than the queue holds, so exactly one packet, sequence
		// 0 with payload 'A', is released.
		for (int i = 0; i < 33; i++)
			send(sender, i, (byte) 'A');
		ByteArrayOutputStream data = (ByteArrayOutputStream) transport.GetData();
		waitFor(data, 1);
		rtp.stop();

		assertEquals("A", data.toString("US-ASCII"));
	}

	@Test
	public void queueOrdersAcrossTheWrap()
	{
		// With capacity 4 the first four adds return null. Each later add releases the earliest in
		// wrap-aware order: 65534, 65535, 0, 1.
		RtpQueue queue = new RtpQueue(4);
		int[] in = {65534, 0, 65535, 1, 3, 2, 4, 5};
		List<Integer> out = new ArrayList<Integer>();
		for (int sequence : in)
		{
			DatagramPacket p = queue.add(packet(sequence));
			if (p != null)
				out.add(((p.getData()[2] & 0xff) << 8) | (p.getData()[3] & 0xff));
		}
		assertEquals(List.of(65534, 65535, 0, 1), out);
	}
}
