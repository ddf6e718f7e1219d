/*
 * Accepts RTP payloads and loss counts but does nothing with either.
 */
package com.tallanor.android.protocol;

public class RtpH263PacketHandler implements RtpPacketHandler
{

	@Override
	public void RtpPacketHandle(byte[] data, int offset, int count)
	{
	}

	@Override
	public void RtpPacketLost(int packets)
	{
		
	}
	
}
