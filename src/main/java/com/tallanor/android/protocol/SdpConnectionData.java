package com.tallanor.android.protocol;

import java.util.Vector;

/**
 * All three fields are kept as unparsed text.
 */
public class SdpConnectionData extends SdpLine
{
	/**
	 * The connection data is of the form: "c=nettype addrtype
     * connection-address"
	 * <p>nettype: IN - Internet</p>
	 */
	public final String NetworkType;

	/**
	 * addrtype: IP4 - Internet Protocol Version 4 [20][1]
	 * <p>IP6 - Internet Protocol Version 6 [20][1]</p>
	 */
	public final String AddressType;

	/**
	 * Connection address.
     * <p>When the addrtype field is IP4 or IP6, the connection-address field
     * may be either: fully qualified domain name; or an unicast IP address.</p>
	 * <p>When multicasting is used, the following sub-fields are used to specify
     * the TTL followed by the number of addresses. These sub-fields are
     * separated from each other and from the connection address by a "slash"
     * symbol (ASCII/ISO.IR #47 decimal 47, hexadecimal 2F, octal 57, symbol
     * /): ttl/number of addresses.</p>
	 */
	public final String Address;

	public SdpConnectionData(String NetworkType, String AddressType, String Address)
	{
		this.NetworkType = NetworkType;
		this.AddressType = AddressType;
		this.Address = Address;
	}

	/**
	 * Parse connection data header
	 * @param line message line
	 */
	public SdpConnectionData(String line)
	{
		// c=. IGNORISEM c=
		Vector<String> word = parseWordArray(line, 2);

		// c=IN IP4 host/127 gives IN, IP4 and host/127, with the TTL suffix staying in Address.
		// Missing words leave null and extra words are ignored.
		if (word.size() > 0)
			NetworkType = word.get(0);
		else
			NetworkType = null;

		if (word.size() > 1)
			AddressType = word.get(1);
		else
			AddressType = null;

		if (word.size() > 2)
			Address = word.get(2);
		else
			Address = null;
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.CONNECTION_INFORMATION;
	}

	@Override
	public String toString()
	{
		// Null fields print as the text null.
		return String.format("%c=%s %s %s", SdpLineType.CONNECTION_INFORMATION.Key, NetworkType, AddressType, Address);
	}
}
