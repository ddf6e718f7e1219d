/*
 * Receives each RTP payload slice and counts of skipped sequence numbers.
 */
package com.tallanor.android.protocol;

public interface RtpPacketHandler
{
	public void RtpPacketHandle(byte[] data, int offset, int count);
	public void RtpPacketLost(int packets);
}
