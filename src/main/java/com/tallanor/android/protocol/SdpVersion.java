/*
 * Holds the protocol version, given or parsed from a raw line, and prints it as key=number.
 */
package com.tallanor.android.protocol;

// v=<version>
// This value MUST NOT be repeated.
public class SdpVersion extends SdpLine {
	public final int Version;
	
	public SdpVersion(int version) {
		Version = version;
	}
	
	public SdpVersion(String line) {
		// Non-integer text after the two-character prefix throws NumberFormatException.
		Version = Integer.parseInt(line.substring(2));
	}

	@Override
	public String toString() {
		return String.format("%c=%d", SdpLineType.PROTOCOL_VERSION.Key, Version);
	}

	@Override
	public SdpLineType getType() {
		return SdpLineType.PROTOCOL_VERSION;
	}
}
