/*
 * Static helpers that return constants: a new one-byte array, the text "no mac", and an empty
 * string.
 */
package unnamed;

public class DeviceUtils2
{
	public static byte[] newMacAddressBytes()
	{
		byte[] result = new byte[1];

		return result;
	}

	public static String noMacAddress()
	{
		return "no mac";
	}

	public static String emptyString()
	{
		return "";
	}
}
