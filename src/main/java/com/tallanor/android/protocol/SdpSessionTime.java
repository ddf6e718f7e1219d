/*
 * Holds a start and stop time, given as numbers or parsed from a raw line, and prints them back as
 * two decimals.
 */
package com.tallanor.android.protocol;

import java.util.Vector;

// t=<start-time> <stop-time>
public class SdpSessionTime extends SdpLine {
	public final long StartTime;
	public final long StopTime;
	
	public SdpSessionTime(long start, long stop) {
		StartTime = start;
		StopTime = stop;
	}
	
	public SdpSessionTime(String line) {
		Vector<String> args = parseWordArray(line, 2);
		
		// Missing words are passed as null to stringToSeconds instead of failing on get.
		StartTime = stringToSeconds( (args.size() > 0) ? args.get(0) : null);
		StopTime = stringToSeconds( (args.size() > 1) ? args.get(1) : null);
	}
	
	@Override
	public String toString() {
		return String.format("%c=%d %d", SdpLineType.SESSION_TIME.Key, StartTime, StopTime);
	}
	
	@Override
	public SdpLineType getType() {
		return SdpLineType.SESSION_TIME;
	}
};
