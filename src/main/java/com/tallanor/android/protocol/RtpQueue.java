/*
 * Keeps a fixed number of RTP datagrams sorted by their 16-bit sequence number so that add can
 * release them in order. Until the array fills, add only stores the packet. After that, each call
 * returns the lowest-ordered packet, reuses its slot for the new one and re-sorts the whole array.
 */
package com.tallanor.android.protocol;

import java.net.DatagramPacket;
import java.util.Arrays;
import java.util.Comparator;

public class RtpQueue
{
	class RtpQueueElement
	{
		DatagramPacket mPacket;
		int mSequenceNumber;
		
		public RtpQueueElement(DatagramPacket packet)
		{
			set(packet);
		}
		
		void set(DatagramPacket packet)
		{
			mPacket = packet;
			byte[] data = packet.getData();
			// Reads bytes 2 and 3 as an unsigned big-endian sequence number; the masks remove the
			// sign extension of Java bytes.
			mSequenceNumber = (data[2] << 8) & 0xff00;
			mSequenceNumber |= data[3] & 0xff;
		}
	};

	RtpQueueElement[] mQueue;
	private int mSize;

	public RtpQueue(int queue_size)
	{
		mSize = 0;
		mQueue = new RtpQueueElement[queue_size];
	}

	DatagramPacket add(DatagramPacket packet)
	{
		DatagramPacket out_packet = null;

		if (mSize < mQueue.length)
		{
			mQueue[mSize] = new RtpQueueElement(packet);
			mSize++;
		}
		else
		{
			// OKIDAM PROSLI ONAJ NAJSTARIJI
			out_packet = mQueue[0].mPacket;

			// DODAJEM OVAJ
			mQueue[0].set(packet);
		}
		Arrays.sort(mQueue, mComparator);

		return out_packet;
	}

	private Comparator<RtpQueueElement> mComparator = new Comparator<RtpQueueElement>()
	{
		@Override
		public int compare(RtpQueueElement object1, RtpQueueElement object2)
		{
			// Empty (null) slots sort after every element, so the filled part stays at the front.
			if (object1 == null && object2 == null)
				return 0;

			if (object1 == null && object2 != null)
				return 1;

			if (object1 != null && object2 == null)
				return -1;

			// Handles wrap-around: a number with the top bit set sorts before one below 256, so
			// 65530 against 3 gives 65530 - 65539 = -9.
			if ((object1.mSequenceNumber & 0x8000) == 0x8000 && (object2.mSequenceNumber & 0xff00) == 0)
				return object1.mSequenceNumber - (object2.mSequenceNumber + 65536);

			if ((object2.mSequenceNumber & 0x8000) == 0x8000 && (object1.mSequenceNumber & 0xff00) == 0)
				return (object1.mSequenceNumber + 65536) - object2.mSequenceNumber;

			return object1.mSequenceNumber - object2.mSequenceNumber;
		}
	};
}
