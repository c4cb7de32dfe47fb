/*
 * IPv4 address conversions.
 */
package ru.seltevo.bgbilling.common.bean;

public class IPUtils
{
	/**
	 * The dotted form of an IPv4 address held in the low 32 bits of ip.
	 */
	public static String convertLongIpToString( long ip )
	{
		return ((ip >> 24) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 8) & 0xff) + "." + (ip & 0xff);
	}
}
