package com.tallanor.android.protocol;

// i=<session information>
// This value MUST NOT be repeated.
// The "i=" field provides textual information about the session.  The
// sense of this field is to provide a human-readable session
// description, although it is not meant to be an exhaustive
// description of the session.  It is a session-wide attribute and MUST
// NOT contain more than one "i=" field.
//
// Not usable: every member fails with an Error.
public class SdpSessionInformation extends SdpLine {
	/**
	 * Not final, unlike the text fields of the other line classes.
	 */
	public String Information;
	
	public SdpSessionInformation(String info, int id) {
		throw new Error("Unresolved compilation problems: \n\tThe import android cannot be resolved\n\tLog cannot be resolved\n");
	}

	public SdpSessionInformation(String info) {
		throw new Error("Unresolved compilation problems: \n\tThe import android cannot be resolved\n\tLog cannot be resolved\n");
	}

	@Override
	public String toString() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public SdpLineType getType() {
		throw new Error("Unresolved compilation problem: \n");
	}
}
