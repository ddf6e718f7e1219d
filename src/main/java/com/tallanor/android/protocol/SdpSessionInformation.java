package com.tallanor.android.protocol;

// i=<session information>
// This value MUST NOT be repeated.
// The "i=" field provides textual information about the session.  The
// sense of this field is to provide a human-readable session
// description, although it is not meant to be an exhaustive
// description of the session.  It is a session-wide attribute and MUST
// NOT contain more than one "i=" field.
public class SdpSessionInformation extends SdpLine {
	/**
	 * Not final, unlike the text fields of the other line classes.
	 */
	public String Information;
	
	public SdpSessionInformation(String info, int not_parse) {
		Information = info;
	}

	public SdpSessionInformation(String line) {
		// Drops the two-character key prefix.
		Information = line.substring(2);
	}

	@Override
	public String toString() {
		return String.format("%c=%s", SdpLineType.SESSION_INFORMATION.Key, Information);
	}

	@Override
	public SdpLineType getType() {
		return SdpLineType.SESSION_INFORMATION;
	}
}
