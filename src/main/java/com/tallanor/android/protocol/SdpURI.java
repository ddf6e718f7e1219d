package com.tallanor.android.protocol;

// u=<uri>
// This value SHOULD NOT be specified multiple times.
public class SdpURI extends SdpLine {
	public final String URI;
	
	public SdpURI(String uri, int not_parse) {
		URI = uri;
	}
	
	public SdpURI(String line) {
		// Keeps everything after the two-character key prefix unchanged.
		URI = line.substring(2);
	}
	
	@Override
	public String toString() {
		return String.format("%c=%s", SdpLineType.URI.Key, URI);
	}

	@Override
	public SdpLineType getType() {
		return SdpLineType.URI;
	}
}
