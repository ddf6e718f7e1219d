/*
 * Checks the prefix and the value text that the NormalPlayTime and SmpteTime constructors produce
 * for a Range header.
 */
package com.tallanor.android.protocol;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeTest
{
	@Test
	public void writesRangeTimeValues()
	{
		assertEquals("npt", new NormalPlayTime().getPrefix());
		// With no arguments the value is "now".
		assertEquals("now", new NormalPlayTime().getValue());
		assertEquals("42", new NormalPlayTime(42).getValue());
		// The two-argument form joins seconds and a fraction with a dot.
		assertEquals("1.5", new NormalPlayTime(1, 5).getValue());
		// Minutes and seconds are padded to two digits, but hours are not.
		assertEquals("1:02:03", new NormalPlayTime(1, 2, 3).getValue());
		assertEquals("1:02:03.25", new NormalPlayTime(1, 2, 3, 25).getValue());

		// SMPTE pads every field to two digits. Frames follow a colon, and subframes follow a dot
		// only when they are given.
		SmpteTime smpte = new SmpteTime(SmpteTime.Type.SMPTE_DEFAULT, 1, 2, 3);
		assertEquals("smpte", smpte.getPrefix());
		assertEquals("01:02:03", smpte.getValue());
		smpte = new SmpteTime(SmpteTime.Type.SMPTE_30_DROP, 1, 2, 3, 4);
		assertEquals("smpte-30-drop", smpte.getPrefix());
		assertEquals("01:02:03:04", smpte.getValue());
		smpte = new SmpteTime(SmpteTime.Type.SMPTE_25, 1, 2, 3, 4, 5);
		assertEquals("smpte-25", smpte.getPrefix());
		assertEquals("01:02:03:04.05", smpte.getValue());
	}
}
