/*
 * Holds the parameters of an RTSP Transport header. It can parse them from a server's header value
 * or build them for sending, and it also collects received RTP payloads. Each parameter uses -1 or
 * null to mean absent, and toString writes only the parameters that are present after a fixed
 * RTP/AVP prefix. As an RtpPacketHandler it appends every payload to an in-memory byte stream;
 * GetData exposes that stream, and Stop flushes and closes it. Lost-packet counts are ignored.
 */
package com.tallanor.android.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Scanner;

/**
 * Class represents Transport header described in document RFC 2326 12.39
 * <p>Transport is defined unlike the other RTSP header fields as a list of
 * alternative transport options</p>
 * <p>Use for parsing response header</p>
 * <p><li>Unicast</li>
 * <li>Destination</li>
 * <li>Append</li>
 * <li>Interleaved</li>
 * <li>TTL(time-to-live)</li>
 * <li>Layers</li>
 * <li>Port(RTP and RTCP)</li>
 * <li>ClientPort</li>
 * <li>ServerPort</li>
 * <li>Mode</li>
 * </p>
 * <p>By default multicast transport</p>
 */
public class RtspTransport implements RtpPacketHandler
{

	private OutputStream outData;
	/**
	 * Returns the same stream the handler writes to, not a snapshot, so its contents keep growing
	 * while packets arrive.
	 */
	public OutputStream GetData()
	{
		return outData;
	}

	/**
	 * Errors from flush or close are printed and swallowed, so Stop never throws.
	 */
	public void Stop()
	{
		try
		{
			outData.flush();
			outData.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Defaults mean absent: false for the flags, -1 for numbers and null for strings. toString
	 * skips any field left at its default, except that unicast false is written as multicast.
	 */
	public boolean unicast = false;
	public String destination = null;
	public int start_channel = -1;
	public int end_channel = -1;
	public boolean append = false;
	public int ttl = -1;
	public int layers = -1;
	public int port = -1;
	public int client_port = -1;
	public int server_port = -1;
	public long ssrc = -1;
	public String mode = null;

	public RtspTransport()
	{
		outData = new ByteArrayOutputStream();
	}

	/**
	 * Create transport header for sending to server
	 * @param content_type outgoing data type
	 */
	public RtspTransport(Rtsp.ContentType content_type)
	{
		outData = new ByteArrayOutputStream();
		// Outgoing headers start as multicast with mode RECORD.
		unicast = false;
		mode = RECORD;

		if (content_type == null)
			return;

		// AUDIO selects interleaved channel 0 and VIDEO channel 2; null or any other constant
		// keeps start_channel at -1, which leaves interleaved out of toString.
		switch (content_type)
		{
			case AUDIO:
				start_channel = 0;
				return;

			case VIDEO:
				start_channel = 2;
				return;
		}
	}

	/**
	 * Parse transport header from response
	 * @param header transport header from response
	 */
	public RtspTransport(String header)
	{
		outData = new ByteArrayOutputStream();
		Scanner scanner = new Scanner(header);
		// The first semicolon-separated token, the transport spec, is skipped unread; an empty
		// header makes that first next() throw NoSuchElementException.
		scanner.useDelimiter(";");

		// SKOCIM HEADER TIPA
		scanner.next();

		while (scanner.hasNext())
		{
			String field = scanner.next();
			// Empty fields, as between two adjacent semicolons, are ignored.
			if (field.length() <= 0)
				continue;
			
			// Fields containing = are key=value pairs matched case-sensitively. Unknown keys, and
			// bare words other than unicast, multicast and append, are ignored. A malformed number
			// throws NumberFormatException out of the constructor.
			int i = field.indexOf('=');
			if (i >= 0)
			{
				String key = field.substring(0, i);
				String val = field.substring(i + 1);

				if (DESTINATION.equals(key))
					destination = val;
				else if (INTERLEAVED.equals(key))
				{
					// interleaved=0-1 gives start_channel 0 and end_channel 1; a single number
					// sets only start_channel.
					i = val.indexOf('-');
					if (i < 0)
						start_channel = Integer.parseInt(val);
					else
					{
						start_channel = Integer.parseInt(val.substring(0, i));
						end_channel = Integer.parseInt(val.substring(i + 1));
					}
				}

				else if (TTL.equals(key))
					ttl = Integer.parseInt(val);
				else if (LAYERS.equals(key))
					layers = Integer.parseInt(val);
				else if (PORT.equals(key))
				{
					// Only the first number of a port range is kept, so port=5000-5001 stores
					// 5000; client_port and server_port below are handled the same way, and
					// toString writes each back as n and n+1.
					i = val.indexOf('-');
					port = Integer.parseInt(i < 0 ? val : val.substring(0, i));
				}
				else if (CLIENT_PORT.equals(key))
				{
					i = val.indexOf('-');
					client_port = Integer.parseInt(i < 0 ? val : val.substring(0, i));
				}
				else if (SERVER_PORT.equals(key))
				{
					i = val.indexOf('-');
					server_port = Integer.parseInt(i < 0 ? val : val.substring(0, i));
				}
				else if (SSRC.equals(key))
					ssrc = Long.parseLong(val, 16);
				else if (MODE.equals(key))
					mode = val;
			}
			else if (UNICAST.equals(field))
				unicast = true;
			else if (MULTICAST.equals(field))
				unicast = false;
			else if (APPEND.equals(field))
				append = true;
		}
	}

	/**
	 * Generate transport header string as described in docs
	 * @return transport header description
	 */
	@Override
	public String toString()
	{
		// The prefix already ends with a semicolon, so a unicast transport with client_port 5000
		// yields Transport: RTP/AVP;unicast;client_port=5000-5001.
		StringBuilder buffer = new StringBuilder(TRANSPORT_HEADER);
		buffer.append(unicast ? UNICAST : MULTICAST);
		if (destination != null)
		{
			buffer.append(semicolon);
			buffer.append(DESTINATION);
			buffer.append(equal);
			buffer.append(destination);
		}

		if (start_channel >= 0)
		{
			buffer.append(semicolon);
			buffer.append(INTERLEAVED);
			buffer.append(equal);
			buffer.append(start_channel);
			if (end_channel >= 0)
			{
				buffer.append('-');
				buffer.append(end_channel);
			}
		}

		// append is written only when mode is RECORD, even if it was parsed from a header with
		// another mode.
		if (mode != null && RECORD.equals(mode) && append)
		{
			buffer.append(semicolon);
			buffer.append(APPEND);
		}

		if (ttl >= 0)
		{
			buffer.append(semicolon);
			buffer.append(TTL);
			buffer.append(equal);
			buffer.append(ttl);
		}

		if (layers >= 0)
		{
			buffer.append(semicolon);
			buffer.append(LAYERS);
			buffer.append(equal);
			buffer.append(layers);
		}

		// Each port is written as a pair of consecutive numbers, so 6970 becomes 6970-6971.
		if (port >= 0)
		{
			buffer.append(semicolon);
			buffer.append(PORT);
			buffer.append(equal);
			buffer.append(port);
			buffer.append('-');
			buffer.append(port + 1);
		}

		if (client_port >= 0)
		{
			buffer.append(semicolon);
			buffer.append(CLIENT_PORT);
			buffer.append(equal);
			buffer.append(client_port);
			buffer.append('-');
			buffer.append(client_port + 1);
		}

		if (server_port >= 0)
		{
			buffer.append(semicolon);
			buffer.append(SERVER_PORT);
			buffer.append(equal);
			buffer.append(server_port);
			buffer.append('-');
			buffer.append(server_port + 1);
		}

		// mode is written only when it is exactly PLAY or RECORD, matched case-sensitively; any
		// other parsed value is dropped.
		if (mode != null && (PLAY.equals(mode) || RECORD.equals(mode)))
		{
			buffer.append(semicolon);
			buffer.append(MODE);
			buffer.append(equal);
			buffer.append(mode);
		}

		// ssrc is parsed as hex and written back as lowercase hex padded to eight digits, so
		// 0x1A2B gives ssrc=00001a2b.
		if (ssrc >= 0)
		{
			String temp = Long.toHexString(ssrc);
			buffer.append(semicolon);
			buffer.append(SSRC);
			buffer.append(equal);
			for (int i = temp.length(); i < 8; i++)
				buffer.append('0');
			buffer.append(temp);
		}		
		return buffer.toString();
	}

	private final static String semicolon = ";";
	private final static String equal = "=";

	/**
	 * Header search key values.
	 */
	private final static String TRANSPORT_HEADER = "Transport: RTP/AVP;";
	private final static String UNICAST = "unicast";
	private final static String DESTINATION = "destination";
	private final static String INTERLEAVED = "interleaved";
	private final static String TTL = "ttl";
	private final static String LAYERS = "layers";
	private final static String PORT = "port";
	private final static String CLIENT_PORT = "client_port";
	private final static String SERVER_PORT = "server_port";
	private final static String SSRC = "ssrc";
	private final static String MODE = "mode";
	private final static String APPEND = "append";
	private final static String MULTICAST = "multicast";
	private final static String PLAY = "PLAY";
	private final static String RECORD = "RECORD";

	/**
	 * Appends the payload slice to the byte stream; a write error is printed and that payload is
	 * dropped.
	 */
	@Override
	public void RtpPacketHandle(byte[] data, int offset, int count)
	{
		try
		{
			outData.write(data, offset, count);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Losses are not recorded; the stream simply lacks the missing payloads.
	 */
	@Override
	public void RtpPacketLost(int packets)
	{
	}
}
