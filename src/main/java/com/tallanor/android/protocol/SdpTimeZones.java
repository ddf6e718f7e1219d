package com.tallanor.android.protocol;

import java.util.Vector;

// z=<adjustment time> <offset> <adjustment time> <offset> ....
// This value MUST NOT be repeated.
public class SdpTimeZones extends SdpLine {
	public final long[] AdjustmentTime;
	public final long[] Offset;

	public SdpTimeZones(String line) {
		Vector<String> args = parseWordArray(line, 2);
		// Words are taken in pairs, and integer division drops an odd trailing word: five words
		// give two entries.
		AdjustmentTime = new long[args.size() / 2];
		// Both arrays always have the same length, which toString relies on when it indexes
		// Offset.
		Offset = new long[AdjustmentTime.length];
		for (int x = 0; x < AdjustmentTime.length; ++x) {
			AdjustmentTime[x] = stringToSeconds(args.get(2 * x));
			Offset[x] = stringToSeconds(args.get(2 * x + 1));
		}
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(SdpLineType.TIME_ZONES.Key)
				.append('=');

		// The first pair has no leading space, so the output has no space after '='; an empty list
		// prints only the key and '='.
		if (AdjustmentTime.length > 0) {
			builder.append(AdjustmentTime[0])
					.append(' ')
					.append(secondsToString(Offset[0]));
		}

		for (int x = 1; x < AdjustmentTime.length; ++x) {
			// Adjustment times are printed as raw numbers, while offsets are formatted through
			// secondsToString.
			builder.append(' ')
					.append(AdjustmentTime[x])
					.append(' ')
					.append(secondsToString(Offset[x]));
		}

		return builder.toString();
	}

	@Override
	public SdpLineType getType() {
		return SdpLineType.TIME_ZONES;
	}
}
