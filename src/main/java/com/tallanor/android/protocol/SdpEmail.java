package com.tallanor.android.protocol;

/**
 * Everything after e= is kept as one string, including any trailing '\r'.
 */
public class SdpEmail extends SdpLine
{
	public final String Email;

	/**
	 * Email Address, can be in format:
	 * <p>Additional Text Subfield – Email Address</p>
	 * <p>Additional Phone Subfield -- Email Address</p>
	 * where:
	 * <br>Additional Text -- additional information about email
	 * <br>Email Address -- Email address using the format defined in RFC 5322
	 * <br>Additional Phone -- a valid number
	 * <br><br>The "parenthesized" and "non-parenthesized" forms must not be
	 * mixed within one email field specification.
	 * @param email email or email with text and phone
	 */
	public SdpEmail(String email, int not_parse)
	{
		// not_parse only tells this constructor apart from the parsing one, which also takes one
		// String; its value is ignored.
		Email = email;
	}

	/**
	 * Parse format:
	 * <p>e=text <address></p>
	 * <p>e=address (text)</p>
	 * @param line SDP line
	 */
	public SdpEmail(String line)
	{
		// IGNORISEM e=
		Email = line.substring(2);
	}

	@Override
	public SdpLineType getType()
	{
		return SdpLineType.EMAIL_ADDRESS;
	}

	@Override
	public String toString()
	{
		return String.format("%c=%s", SdpLineType.EMAIL_ADDRESS.Key, Email);
	}
}
