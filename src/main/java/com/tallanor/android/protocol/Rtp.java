/*
 * Receives RTP datagrams on a local UDP port in a background thread. It passes them through a
 * fixed-size reordering queue and gives each payload to the registered handler, along with a count
 * of sequence numbers that went missing. start binds the socket and spawns the thread. stop sets
 * the shared volatile flag, waits for the thread and closes the socket. Handler callbacks run on
 * the receive thread.
 */
package com.tallanor.android.protocol;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import android.util.Log;

public class Rtp implements Runnable
{
	private DatagramSocket mSocket;
	private int mPort;
	private volatile boolean mStop;
	private Thread mThread;
	private RtpPacketHandler mHandler;
	private int mLastSequence;

	private static final int QUEUE_SIZE = 32;
	private static final int BUFFER_SIZE = 8192;

	private RtpQueue mQueue;


	public Rtp(int port)
	{
		mQueue = new RtpQueue(QUEUE_SIZE);
		mPort = port;
	}

	public void setRtpPacketHandler(RtpPacketHandler handler)
	{
		mHandler = handler;
	}

	public void start() throws SocketException, UnknownHostException
	{
		start(null, 0);
	}

	public void start(String ip, int port)  throws SocketException, UnknownHostException
	{
		if (mSocket != null)
		{
			stop();
		}

		mSocket = new DatagramSocket(mPort, InetAddress.getByName("0.0.0.0"));
		// The timeout makes receive return at least every 5 seconds so the loop can notice mStop;
		// each timeout arrives as an IOException that is logged and skipped.
		mSocket.setSoTimeout(5000);
		// Given an address, only datagrams from ip:port are received.
		if (ip != null)
			mSocket.connect(InetAddress.getByName(ip), port);

		mStop = false;
		// -1 means no packet has been handed on yet, so the first packet never reports a loss.
		mLastSequence = -1;
		mThread = new Thread(this);
		mThread.start();
	}

	public void stop()
	{
		if (mStop || mSocket == null)
			return;

		mStop = true;
		mThread.interrupt();

		try
		{
			// join can wait up to the receive timeout; the socket is closed only after the loop
			// has ended.
			mThread.join();
		}
		catch (InterruptedException e)
		{
		}

		mSocket.disconnect();
		mSocket.close();

		mSocket = null;
	}

	@Override
	public void run()
	{
		while (!mStop)
		{
			DatagramPacket packet = new DatagramPacket(new byte[BUFFER_SIZE], BUFFER_SIZE);

			try
			{
				mSocket.receive(packet);
			}
			catch (IOException e)
			{
				Log.w("Iscitavam RTP", "" + e);
				continue;
			}

			// The queue returns null until it has filled, then the lowest-ordered packet it held,
			// so payloads reach the handler 32 packets late but sorted by sequence.
			packet = mQueue.add(packet);
			if (packet == null || mHandler == null)
				continue;

			byte[] data = packet.getData();

			// Sequence numbers skipped since the last packet handed on, wrapping at 65536, are lost.
			int sequence = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
			// For example, after 65535 a packet numbered 2 gives lost = 2; a repeated or older
			// number gives 0xffff or another value at or above 0x8000, which is not reported.
			int lost = (sequence - mLastSequence - 1) & 0xffff;
			if (mLastSequence >= 0 && lost > 0 && lost < 0x8000)
				mHandler.RtpPacketLost(lost);
			mLastSequence = sequence;

			// Skips the fixed 12-byte RTP header, so the handler gets the rest of the datagram.
			//preskacem 12 bajta RTP headera
			mHandler.RtpPacketHandle(data, 12, packet.getLength() - 12);
		}

		Log.i("RTP zaustavljen", "port:" + mSocket.getPort());
	}

}
