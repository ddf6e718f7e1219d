/*
 * Stores a session name, given directly or cut from a raw line, and prints it back in key=value
 * form.
 */
package com.tallanor.android.protocol;

// s=<session name>
// This value MUST NOT be repeated.
public class SdpSessionName extends SdpLine {
	public final String Name; 
	
	public SdpSessionName(String name, int not_parse) {
		Name = name;
	}
	
	public SdpSessionName(String line) {
		// Drops the first two characters, the key and '='.
		Name = line.substring(2);
	}

	@Override
	public String toString() {
		return String.format("%c=%s", SdpLineType.SESSION_NAME.Key, Name);
	}

	@Override
	public SdpLineType getType() {
		return SdpLineType.SESSION_NAME;
	}
}
