/*
 * Finds network devices by UDP broadcast and exchanges raw bytes with one of them over a TCP
 * socket. WIFISearchPort runs searchPort twice with different probe strings and merges the second
 * round into the caller's array, dropping devices whose MAC is already listed. OpenDevice
 * remembers the host and port and opens the socket, which WriteBuffer reuses or reopens when it is
 * no longer usable. ReadBuffer reads once and then closes the socket, so the next WriteBuffer
 * reconnects. Open and close return POS_SUCCESS or ERR_PROCESSING, while read and write return
 * byte counts, with 0 on failure.
 */
package POSAPI;

import android.util.Log;

import selvilor.SearchPortInfo;
import selvilor.SocketSDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

public class POSWIFIAPI extends POSInterfaceAPI
{
	
	private static final String LOG_TAG = "SNBC_WIFI_POS_SDK_API";
	private static final String DEBUG_FLAG = "D";
	private static final String ERROR_FLAG = "E";
	
	public static final int POS_SUCCESS = 1000;
	public static final int ERR_PROCESSING = 1001;
	public static final int POS_FAIL = 1002;
	
	public static final int READBYTEMAX = 1024;
	public static final int WRITETIMEOUT = 10000;
	/**
	 * 4096 bytes, the chunk size WriteBuffer uses for large sends.
	 */
	public static final int WRITEBYTEMAX = READBYTEMAX * 4;
	public  SocketSDK mSocketSDK;
	
	String dstName;
	int dstPort;
	
	protected Socket mSocket = null;
	protected int mTimeOut = 3000;
	protected OutputStream mOutputStream = null;
	protected InputStream mInputStream = null;
	
	@Override
	public synchronized int WIFISearchPort(SearchPortInfo [] tINFO_info,  int portsize) 
	{
			// Slot 0 counts devices found by the first probe in the caller's array, slot 1 those
			// found by the second probe in the scratch array.
			int[] BroadTotle = new int[2];
			// searchPort calls setters on existing entries, so every index below portsize must
			// hold an object here and in the caller's array.
			SearchPortInfo [] tINFO_info1 = new SearchPortInfo [portsize];
			int i,j;

			for(i=0;i<portsize;i++)
			{
				tINFO_info1[i] = new SearchPortInfo();
			}

			BroadTotle[0] = searchPort(tINFO_info, portsize,1);
			BroadTotle[1] = searchPort(tINFO_info1, portsize,2);

			// A full array from the first round means the second round's results are dropped.
			if(BroadTotle[0] >= portsize)
				return BroadTotle[0];
			else
			{
				boolean macBool;
				// Each second-round device whose MAC matches no first-round MAC is appended. E.g.
				// portsize 4, first round A and B, second round B and C: C lands at index 2 and 3
				// is returned.
				for(i=0;i<BroadTotle[1];i++)
				{
					macBool = false;

					for(j = 0; j<BroadTotle[0]; j++)
					{
						String tempMac;
						tempMac = tINFO_info[j].GetMACAddress();

						// A first-round entry with no MAC is replaced by the scratch entry at the
						// same index j.
						if(tempMac == null)
						{
							tINFO_info[j] = tINFO_info1[j];
						}


						if(tempMac!=null && tINFO_info1[i].GetMACAddress()!=null)
							macBool = tempMac.equals(tINFO_info1[i].GetMACAddress());

						if(macBool)//如果找到相同的mac
							break;
					}
					if(macBool)
					{}
					else
					{
						tINFO_info[BroadTotle[0]] = tINFO_info1[i];
						BroadTotle[0]++;

						if(BroadTotle[0] >= portsize)
						{
							break;
						}
					}
				}
				return BroadTotle[0];
			}

		}


		public synchronized int searchPort(SearchPortInfo [] tINFO_info, int portsize,int type) 
		{
			DatagramSocket in;
			try {
				in = new DatagramSocket();
			} catch (SocketException e2) {
				e2.printStackTrace();
				return 0;
			}

			String sendStr = null;
			// The probe text depends on type; any type other than 1 or 2 sends nothing and reports
			// 0 devices.
			if(type==1)
				sendStr = new String("BG");
			else if(type==2)
				sendStr = new String("B[]G");
			else
				return 0;

			byte[] data;
			data = sendStr.getBytes();
			
			InetAddress ip=null;
			try {
				// Probes go to the limited broadcast address on UDP port 3000.
				ip = InetAddress.getByName("255.255.255.255");
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			}
			int port;
			port = 3000;
			DatagramPacket packet = new DatagramPacket(data,data.length,ip,port);
			try {
				in.send(packet);
			} catch (IOException e2) {
				e2.printStackTrace();
				return 0;
			}
			byte datain[] = new byte[1024];
			DatagramPacket pin = new DatagramPacket(datain,datain.length);
			boolean macBool;
			int n = 0;

			try {
				// Each receive waits up to 3000 ms; the timeout throws an IOException that ends
				// the loop, so a search takes at least 3 s after the last reply.
				in.setSoTimeout(3000);
			} catch (SocketException e) {
				e.printStackTrace();
				return 0;
			}
			while(true)
			{
				try {
					in.receive(pin);
				} catch (IOException e1) {
					e1.printStackTrace();
					break;
				}
				if(pin.getLength()!=0)
				{
					String resultTemp1;
					int s_val;
					char [] temp;
					resultTemp1 = new String(datain,0,pin.getLength());
					temp = resultTemp1.toCharArray();
					if(resultTemp1.length() < 1)
					{
						break;
					}
					// Keeps the whole reply, then pulls each field out as the text after its key
					// up to the next ';' (0x3B). The offsets 3, 11 and 4 skip "IP:", "DEVICENAME:"
					// and "MAC:". A field with no ';' after it is left unset.
					tINFO_info[n].SetAllinfo(resultTemp1);

					s_val = resultTemp1.indexOf("IP:");
					if(s_val >= 0)
					{
						for(int i = s_val; i < temp.length;i++)
						{
							if(temp[i]==0x3B)
							{
								tINFO_info[n].SetIPAddress(resultTemp1.substring(s_val+3, i));
								break;
							}
						}
					}

					s_val = resultTemp1.indexOf("DEVICENAME:");
					if(s_val >= 0)
					{
						for(int i = s_val; i < temp.length;i++)
						{
							if(temp[i]==0x3B)
							{
								tINFO_info[n].SetPrtName(resultTemp1.substring(s_val+11, i));
								break;
							}
						}
					}

					s_val = resultTemp1.indexOf("MAC:");
					if(s_val >= 0)
					{
						for(int i = s_val; i < temp.length;i++)
						{
							if(temp[i]==0x3B)
							{
								tINFO_info[n].SetMACAddress(resultTemp1.substring(s_val+4, i));
								break;
							}
						}
					}
					
					// While there is room, a reply whose MAC repeats an earlier one ends the
					// search, but it is still counted. When the array fills, the count is raised
					// and the search stops.
					if(n+1 <portsize)
					{
						macBool = false;
						for(int i = 0; i<n;i++)
						{
							String macN = tINFO_info[n].GetMACAddress();
							macBool = macN != null && macN.equals(tINFO_info[i].GetMACAddress());
							if(macBool)
								break;
						}
						if(macBool)
						{
							n++;
							break;
						}
						n++;
					}
					else
					{
					    n++;
						break;
					}

				}
				else
					break;
			}
			in.close();
			return n;
		}
		
		
		
		@Override
		public int OpenDevice(String dstName,int dstPort)
		{
			try {
				this.dstName = dstName;
				this.dstPort = dstPort;
					// The constructor blocks until the connection is made or fails; mTimeOut only
					// bounds later reads.
					mSocket = new Socket(this.dstName,this.dstPort);
					mSocket.setSoTimeout(mTimeOut);
					mOutputStream = mSocket.getOutputStream();
					mInputStream = mSocket.getInputStream();
			}
			catch(Exception e) {
				Log.i("Error", new String("net connect Io Error!"));
				return ERR_PROCESSING;
			}

			return POS_SUCCESS;
		}
		
		@Override
		public int CloseDevice()
		{
			// If OpenDevice never succeeded, these streams may be null and are skipped.
			try{
				// The fields are not cleared, so getConnectedToPos afterwards sees a closed socket
				// and WriteBuffer reopens it.
				if(mOutputStream != null)
					mOutputStream.close();
				if(mInputStream != null)
					mInputStream.close();
				if(mSocket != null)
					mSocket.close();
			}
			catch(IOException e) {
				Log.i("Error", new String("wifi disconnect Io Error!"));
				e.printStackTrace();
				return ERR_PROCESSING;
			}

			return POS_SUCCESS;
		}
		
		@Override
		public int WriteBuffer(byte [] buffer,int offset,int count,int timeout)
		{
			if(buffer == null || count <= 0 || offset < 0)
			{
				return 0;
			}
			// Reconnects to the host and port saved by the last OpenDevice call.
			if(!getConnectedToPos())
			{
				CloseDevice();
				if(OpenDevice(dstName,dstPort) != POS_SUCCESS)
					return 0;
			}
			long timeS;
			timeS = System.currentTimeMillis();// deadline for the whole write
			timeS += (long)timeout;

			byte [] sendBuffer = new byte[count];
			Arrays.fill(sendBuffer, (byte)0);
			// Checked after any reconnect, so a range error can still follow a new connection.
			if(offset + count > buffer.length)
			{
				return 0;
			}
			System.arraycopy(buffer, offset, sendBuffer, 0, count);

			// E.g. count 10000 sends two 4096-byte chunks and then 1808 bytes. The deadline is
			// checked only before each full chunk, and the bytes already sent are returned, e.g.
			// 4096 if time runs out before the second chunk. Sends of 4096 bytes or fewer ignore
			// the timeout.
			if(count > WRITEBYTEMAX)
			{
				byte [] tempBuffer = new byte[WRITEBYTEMAX];
				Arrays.fill(tempBuffer, (byte)0);
				int writeCount = count/WRITEBYTEMAX;
				int lastCount = count%WRITEBYTEMAX;
				for(int i = 0;i<writeCount;i++)
				{

					if(System.currentTimeMillis() > timeS)//cost time and can do nothing but return back
					{
						return (i * WRITEBYTEMAX);
					}
					System.arraycopy(sendBuffer, (i * WRITEBYTEMAX), tempBuffer, 0, WRITEBYTEMAX);
					try {
						mOutputStream.write(tempBuffer);
						mOutputStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
						return 0;
					}
				}
				if(lastCount != 0)
				{
					byte [] tempBufferA = new byte[lastCount];
					for(int i = 0;i<lastCount;i++)
						tempBufferA[i] = sendBuffer[(writeCount * WRITEBYTEMAX) + i];
					try {
						mOutputStream.write(tempBufferA);
						mOutputStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
						return 0;
					}	
				}
				return count;
			}
			else
			{
				try {
					mOutputStream.write(sendBuffer);
					mOutputStream.flush();
				} catch (IOException e) {
					e.printStackTrace();
					return 0;
				}
			return count;
			}
		}
		/**
		 * Caches the last answer of getConnectedToPos.
		 */
		private boolean connectedToPos;
		public boolean getConnectedToPos() {
			// isConnected stays true after a socket is closed, so isClosed and the shutdown checks
			// are what detect a socket that can no longer be used.
			if(mSocket!= null && !mSocket.isClosed() && mSocket.isConnected() && !mSocket.isInputShutdown() && !mSocket.isOutputShutdown()) 
		    {
				connectedToPos = true; 
		    } 
		    else 
		    { 
		    	connectedToPos = false; 
		    } 
			return connectedToPos;
		}
		
		
		@Override
		public int ReadBuffer(byte [] buffer,int offset,int count,int timeout)
		{
				if(mInputStream == null)
					return 0;
				int readNum = 0;
				try {
					// Reads at most once into buffer from index 0, waiting at most mTimeOut; a
					// timeout returns 0 and end of stream (-1) also maps to 0.
					readNum = mInputStream.read(buffer);
				} catch (Exception e) {
					e.printStackTrace();
					return 0;
				}		
				try {
					// Every read ends the connection, so the next WriteBuffer has to reconnect.
					mSocket.shutdownInput();
					mSocket.shutdownOutput();
					mSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			return readNum > 0 ? readNum : 0;
		}
		/**
		 * True only while a ReadInput thread is inside its mSocketSDK.read call.
		 */
		private boolean ThreadFlg = false;
		/**
		 * Performs one mSocketSDK.read into a 1024-byte buffer on its own thread. Callers poll
		 * isread and then take getlen and gettemp.
		 */
		private class ReadInput extends Thread
		{
			private boolean isread = false;
			private int len;
			private byte []temp = new byte[1024];
			@Override
			public void run() {
				super.run();
				ThreadFlg = true;
				len = mSocketSDK.read(temp);
				isread = true;
				ThreadFlg = false;
			}
			public boolean isread()
			{
				return isread;
			}
			public int getlen()
			{
				return len;
			}
			public byte[] gettemp()
			{
				return temp;
			}
			
		
		}
}
