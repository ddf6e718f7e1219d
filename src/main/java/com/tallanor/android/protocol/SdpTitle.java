package com.tallanor.android.protocol;

// i=<session description>
// The "i=" field provides textual information about the session.  The
// sense of this field is to provide a human-readable session
// description, although it is not meant to be an exhaustive
// description of the session.  It is a session-wide or media-level
// attribute, and it MUST NOT be repeated.  A text description, such as
// a media title, should not be regarded as a contact address to be
// associated with a multicast group session.  Separate mechanisms
// should be defined to relate contact addresses to the multicast
// address and users.
//
// A session description MAY contain either a single session-level "i="
// field, or a single "i=" field for each recvonly media, but not both.
public class SdpTitle extends SdpLine {
	public final String Title;
	
	/**
	 * The not_parse argument is ignored.
	 */
	public SdpTitle(String title, int not_parse) {
		Title = title;
	}
	
	public SdpTitle(String line) {
		// Drops the two-character key prefix; a line shorter than two characters throws
		// StringIndexOutOfBoundsException.
		Title = line.substring(2);
	}

	@Override
	public String toString() {
		// Always written under the MEDIA_TITLE key, whichever constructor built the object.
		return String.format("%c=%s", SdpLineType.MEDIA_TITLE.Key, Title);
	}

	@Override
	public SdpLineType getType() {
		return SdpLineType.MEDIA_TITLE;
	}
}
