/*
 * Holds an SMPTE time as a type name and a time string formatted once at construction, both
 * exposed through BaseTime's prefix and value getters.
 */
package com.tallanor.android.protocol;

public class SmpteTime implements BaseTime {

	public enum Type {
		SMPTE_DEFAULT("smpte"),
		SMPTE_30_DROP("smpte-30-drop"),
		SMPTE_25("smpte-25");

		public final String mText;

		Type(String text) {
			mText = text;
		}
	}
	private final String mTime;
	private final Type mType;

	@SuppressWarnings("SameParameterValue")
	public SmpteTime(Type type, int hours, int minutes, int seconds, int frames, int subframes) {
		mType = type;
		// For example 1, 2, 3, 4, 5 gives "01:02:03:04.05"; values over 99 print with more digits.
		mTime = String.format("%02d:%02d:%02d:%02d.%02d",
				hours,
				minutes,
				seconds,
				frames,
				subframes);
	}

	public SmpteTime(Type type, int hours, int minutes, int seconds, int frames) {
		mType = type;
		mTime = String.format("%02d:%02d:%02d:%02d",
				hours,
				minutes,
				seconds,
				frames);
	}

	public SmpteTime(Type type, int hours, int minutes, int seconds) {
		mType = type;
		// Hours, minutes and seconds only, e.g. "01:02:03".
		mTime = String.format("%02d:%02d:%02d",
				hours,
				minutes,
				seconds);
	}

	@Override
	public String getPrefix() {
		return mType.mText;
	}

	@Override
	public String getValue() {
		return mTime;
	}
}
