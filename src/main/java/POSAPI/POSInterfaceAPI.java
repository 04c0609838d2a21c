package POSAPI;

import selvilor.SearchPortInfo;

/**
 * Common base of the SNBC transports (POSNetAPI, POSWIFIAPI, POSUSBAPI). Each transport overrides
 * only the calls it supports; the rest report ERR_PROCESSING, or 0 bytes for reads and writes.
 */
public class POSInterfaceAPI
{
	/**
	 * Status codes for the open, close and setting calls. Reads, writes and searches return counts
	 * instead, where 0 means none.
	 */
	public static final int POS_SUCCESS = 1000;
	public static final int ERR_PROCESSING = 1001;

	public int USBManagerOpen()
	{
		return ERR_PROCESSING;
	}

	public int USBManagerOpen(int vid, int pid)
	{
		return ERR_PROCESSING;
	}

	/**
	 * Each transport overrides only the overload it needs: no arguments, a vid/pid pair, or a name
	 * and port.
	 */
	public int OpenDevice()
	{
		return ERR_PROCESSING;
	}

	public int OpenDevice(int vid, int pid)
	{
		return ERR_PROCESSING;
	}

	public int OpenDevice(String dstName, int dstPort)
	{
		return ERR_PROCESSING;
	}

	public int CloseDevice()
	{
		return ERR_PROCESSING;
	}

	/**
	 * Returns the number of bytes written.
	 */
	public int WriteBuffer(byte[] buffer, int offset, int count, int timeout)
	{
		return 0;
	}

	/**
	 * Returns the number of bytes read.
	 */
	public int ReadBuffer(byte[] buffer, int offset, int count, int timeout)
	{
		return 0;
	}

	/**
	 * Reads from the given endpoint; returns the number of bytes read.
	 */
	public int ReadBuffer(byte[] buffer, int offset, int count, int timeout, int ep)
	{
		return 0;
	}

	/**
	 * Fills up to portsize entries and returns how many were found.
	 */
	public int WIFISearchPort(SearchPortInfo[] tINFO_info, int portsize)
	{
		// Nothing is stored into tINFO_info here, so its entries keep whatever they held.
		return 0;
	}

	public int NetSearchPort(SearchPortInfo[] ssi, int maxNum)
	{
		return 0;
	}

	public int SetIpAddress(String MacAddress, String IpAddress)
	{
		return ERR_PROCESSING;
	}

	public int SetSubMask(String MacAddress, String SubnetMask)
	{
		return ERR_PROCESSING;
	}

	public int SetGateWay(String MacAddress, String GatewayIP)
	{
		return ERR_PROCESSING;
	}

	public int SetDnsAddress(String MacAddress, String dnsAddress)
	{
		return ERR_PROCESSING;
	}

	public int SetRawTime(String macAddress, int rawTime)
	{
		return ERR_PROCESSING;
	}
}
