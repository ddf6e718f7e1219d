package com.tallanor.android.protocol;

import java.util.Vector;

/**
 * Origin line. All six fields stay strings, so 64-bit session ids and versions are never parsed
 * and cannot overflow.
 */
public class SdpOrigin extends SdpLine
{
	/**
	 * If an appropriate username for use on the sub-field is not available,
     * the single hyphen ("-") is used to identify this field.
	 * <p>user - user's login on the originating host</p>
	 */
	public final String UserName;

	/**
	 * Session id is a numeric string such that the tuple of <username>, <sess
     * -id>, <nettype>, <addrtype>from the connection-address sub-field are
     * globally unique.
	 */
	public final String SessionId;

	/**
	 * Each time an SDP session description is modified a new version must be
     * generated for the SDP. This is ideally a 64bit values initialized with
     * NTP time. The <sess-version> is needed for proxy based forking systems
     * because it is not possible for one proxy server in a forking scenario to
     * know if another proxy has already forked a particular session so that it
     * can avoid re-forking the session. Thus each time the session is
     * re-forked, a new incarnation of the session is created. This new
     * incarnation uses the <sess-version> field to ensure that this new
     * incarnation of the session is distinct from others.
	 * <p>sess-version: version of session</p>
	 */
	public final String Version;

	/**
	 * nettype: IN - Internet
	 */
	public final String NetworkType;

	/**
	 * addrtype: IP4 - Internet Protocol Version 4 [20][1]
	 * <p>IP6 - Internet Protocol Version 6 [20][1]</p>
	 */
	public final String AddressType;

	/**
	 * address is the address of the machine from which the session was
     * created.
	 * <p>For an address type of IP4, this is either the fully-qualified domain
     * name of the machine, or the dotted-decimal representation of the IP
     * version 4 address of the machine.</p>
     * <p>For an address type of IP6, this is either the fully-qualified
     * domain name of the machine, or the compressed textual
     * representation of the IP version 6 address of the machine.</p>
     * <p>For both IP4 and IP6, the fully-qualified domain name is the form
     * that SHOULD be given unless this is unavailable, in which case
     * the globally unique address SHOULD be used. Although it is
     * possible to set up a session on a machine for which the
     * address does not map to a fully-qualified domain name,
     * this is unwise since the Session Description contains no
     * way to indicate the "scope" of such addresses.</p>
	 */
	public final String Address;

	/**
	 * Initialization by strings
	 * @param user_name user name
	 * @param session_id numeric session id
	 * @param version session version string
	 * @param network_type only "IN"
	 * @param address_type "IP4" and "IP6"
	 * @param address IP address or domain name
	 */
	public SdpOrigin(String user_name, String session_id, String version, String network_type, String address_type, String address)
	{
		UserName = user_name;
		SessionId = session_id;
		Version = version;
		NetworkType = network_type;
		AddressType = address_type;
		Address = address;
	}

	/**
	 * Parse SDP origin
	 * @param line SDP line
	 */
	public SdpOrigin(String line)
	{
		// o=. IGNORISEM o=
		Vector<String> word = parseWordArray(line, 2);

		// o=- 1 2 IN IP4 host fills the fields in order, keeping the hyphen user name as '-'.
		// Missing words leave null, words past the sixth are ignored, and double spaces shift
		// fields.
		if (word.size() > 0)
			UserName = word.get(0);
		else
			UserName = null;

		if (word.size() > 1)
			SessionId = word.get(1);
		else
			SessionId = null;

		if (word.size() > 2)
			Version = word.get(2);
		else
			Version = null;

		if (word.size() > 3)
			NetworkType = word.get(3);
		else
			NetworkType = null;

		if (word.size() > 4)
			AddressType = word.get(4);
		else
			AddressType = null;

		if (word.size() > 5)
			Address = word.get(5);
		else
			Address = null;
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.OWNER_AND_SESSION_IDENTIFIER;
	}

	@Override
	public String toString()
	{
		// Null fields print as the text null.
		return String.format("%c=%s %s %s %s %s %s", SdpLineType.OWNER_AND_SESSION_IDENTIFIER.Key, UserName, SessionId, Version, NetworkType, AddressType, Address);
	}
}
