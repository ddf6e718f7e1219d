package com.tallanor.android.protocol;

/**
 * Unlike the other line types, Phone is not final and can change after construction.
 */
public class SdpPhone extends SdpLine
{
	/**
	 * Phone number, optionally with additional text
	 */
	public String Phone;

	/**
	 * Phone number given directly.
	 * @param phone phone number
	 * @param not_parse not used, for software only
	 */
	public SdpPhone(String phone, int not_parse)
	{
		// not_parse only selects this overload; its value is ignored.
		Phone = phone;
	}

	/**
	 * Parse phone number from message line
	 * @param line message line
	 */
	public SdpPhone(String line)
	{
		// p=. IGNORISEM p=
		Phone = line.substring(2);
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.PHONE_NUMBER;
	}

	@Override
	public String toString()
	{
		return String.format("%c=%s", SdpLineType.PHONE_NUMBER.Key, Phone);
	}
}
