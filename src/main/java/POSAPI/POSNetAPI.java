/*
 * Talks to network printers in three ways. It finds them by UDP broadcast to port 3000 and parses
 * their "KEY:value;" replies into SearchPortInfo entries. It streams bytes to one printer over a
 * TCP socket, in slices. It sends per-device settings (IP, subnet mask, gateway, DNS and a raw
 * time value) as broadcast datagrams addressed by MAC. OpenDevice sets mSocket and its two
 * streams, which WriteBuffer, ReadBuffer and CloseDevice then use, and it stores dstName and
 * dstPort so WriteBuffer can reconnect by itself. ReadBuffer closes the socket after one read, so
 * the next write reopens it; the search and settings calls need no open connection.
 */
package POSAPI;

import JALDAZA.LogManager;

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

public class POSNetAPI extends POSInterfaceAPI {
    private static final String LOG_TAG = "SNBC_WIFI_POS_SDK_API";
    /**
     * Return codes: POS_SUCCESS on success, ERR_PROCESSING when a socket, address or stream step
     * throws, and POS_FAIL when a settings call rejects its address or MAC argument.
     */
    public static final int POS_SUCCESS = 1000;
    public static final int ERR_PROCESSING = 1001;
    public static final int POS_FAIL = 1002;
    public static final int PRINTER_FAIL = 1003;
    /**
     * WriteBuffer sends payloads longer than this in slices of exactly this many bytes, flushing
     * after each.
     */
    public static final int WRITEBYTEMAX = 4096;
    public static final int READBYTEMAX = 1024;
    public static final int WRITETIMEOUT = 10000;
    protected Socket mSocket = null;
    /**
     * Read timeout in milliseconds that OpenDevice applies to mSocket; a read blocked longer than
     * this throws, which ReadBuffer turns into a return of 0.
     */
    protected int mTimeOut = 3000;
    protected OutputStream mOutputStream = null;
    protected InputStream mInputStream = null;
    private static final String DEBUG_LEVEL = "D";
    private static final String ERROR_LEVEL = "E";
    /**
     * Set true by ReadInput while its blocking read is in progress, and set back to false when the
     * read ends, whether it succeeded or threw.
     */
    private boolean ThreadFlg = false;
    public SocketSDK mSocketSDK = null;
    /**
     * Holds the result of the last getConnectedToPos call; that method recomputes it every time,
     * so reading the field directly can give a stale value.
     */
    private boolean connectedToPos = false;
    /**
     * Target of the last OpenDevice call, kept so WriteBuffer can reopen the connection without
     * the caller passing it again.
     */
    String dstName;
    int dstPort;

    /**
     * Performs one blocking read of up to 1024 bytes from mInputStream on its own thread; a poller
     * checks isread() and then takes getlen() and gettemp(). len is -1 after an IOException, which
     * is the same value InputStream.read gives at end of stream.
     */
    private class ReadInput extends Thread {
        private boolean isread = false;
        private int len;
        private byte[] temp = new byte[1024];

        @Override
        public void run() {
            super.run();
            POSNetAPI.this.ThreadFlg = true;
            try {
                // Blocks until data arrives, the stream ends or the socket's read timeout fires;
                // mInputStream must already have been opened by OpenDevice.
                this.len = POSNetAPI.this.mInputStream.read(this.temp);
            } catch (IOException e) {
                this.len = -1;
                Log.e(POSNetAPI.LOG_TAG, "error in read method");
                e.printStackTrace();
            }
            // Set on both the success and the failure path, so a poller waiting for it is not left
            // spinning when the read throws.
            this.isread = true;
            POSNetAPI.this.ThreadFlg = false;
        }

        public boolean isread() {
            return this.isread;
        }

        public int getlen() {
            return this.len;
        }

        public byte[] gettemp() {
            return this.temp;
        }
    }

    /*
     * Searches for printers with two UDP broadcasts:
     *  "BG" and "B[]G".
     *  Results of the second search are added when their MAC address
     *  was not found by the first one.
     */
    @Override
    public synchronized int NetSearchPort(SearchPortInfo[] ssi, int maxNum) {
        int num = 0;
        int num1 = 0;
        // tssi gets fresh objects because searchPort only calls setters on existing entries and
        // never allocates them.
        SearchPortInfo[] tssi = new SearchPortInfo[maxNum];
        for (int ii = 0; ii < maxNum; ii++) {
            tssi[ii] = new SearchPortInfo();
        }
        
        // Both searches use the same maxNum. searchPort needs non-null ssi entries up to
        // min(maxNum, ssi.length), and the merge below needs ssi to have a length of at least
        // maxNum, because it assigns up to index maxNum-1.
        num = searchPort(ssi, maxNum, 1);
        num1 = searchPort(tssi, maxNum, 2);
        
        // When the first search fills every slot, the second search's answers are discarded and
        // nothing is logged.
        if (num >= maxNum) {
            return num;
        }
        
        // Example: with maxNum 4, the first search finds MACs A and B and the second finds B and
        // C. B matches, C is placed at ssi[2], and 3 is returned. An entry from the second search
        // with a null MAC never matches, so it is appended while room remains.
        for (int ii = 0; ii < num1; ii++) {
            boolean find = false;
            for (int jj = 0; jj < num; jj++) {
                String mac = ssi[jj].GetMACAddress();
                find = mac != null && mac.equals(tssi[ii].GetMACAddress());
                if (find)
                    break;
            }
            if (!find) {
                ssi[num] = tssi[ii];
                num++;
                // Returning here on a full array skips the log lines below.
                if (num >= maxNum)
                    return num;
            }
        }
        
        LogManager.writeLog(DEBUG_LEVEL, " " + num + " printers were found");
        for (int i = 0; i < num; i++) {
            String prtInfo = ssi[i].GetAllinfo();
            if (prtInfo != null) {
                LogManager.writeLog(DEBUG_LEVEL, " " + (i + 1) + ":The printer's information is:" + ssi[i].GetAllinfo());
            }
        }
        return num;
    }

    /**
     * Broadcasts one search command and fills ssi from index 0 with the replies, returning how
     * many entries were written. searchType 1 sends "BG" and 2 sends "B[]G"; any other value
     * returns 0 without sending. Replies are parsed with fieldValue into entries that already
     * exist.
     */
    public synchronized int searchPort(SearchPortInfo[] ssi, int maxNum, int searchType) {
        DatagramSocket dSocket;
        int ibegin = 0;
        int iend = 0;
        String str = null;
        boolean find = false;

        if (ssi == null) {
            return 0;
        }
        // limit is whichever of maxNum and the array length is smaller, so writes never index past
        // the end of a short array.
        int limit = Math.min(maxNum, ssi.length);
        if (limit <= 0) {
            return 0;
        }

        try {
            dSocket = new DatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Search printer failed.Failed to create agramSocket,nReturn=0");
            return 0;
        }

        if (searchType == 1){
            str = new String("BG");        // start search
        } else if (searchType == 2){
            str = new String("B[]G");    // start search
        } else {
            return 0;
        }
        byte[] szSendBuf = str.getBytes();
        InetAddress loc = null;
        try {
            loc = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }        // broadcast address
        // Port 3000 is the destination for this search and for every settings command below.
        // Replies are read from this same socket, so they must come back to its automatically
        // chosen local port.
        DatagramPacket dPacket = new DatagramPacket(szSendBuf, szSendBuf.length, loc, 3000);        // broadcast to all hosts on the local network
        // send broadcast packet
        try {
            dSocket.send(dPacket);
        } catch (IOException e) {
            e.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Search printer failed.Failed to send data over a socket,nReturn=0");
            return 0;
        }
        // receive broadcast packet
        byte[] szRecBuf = new byte[1024];
        DatagramPacket recvPacket = new DatagramPacket(szRecBuf, 1024);
        final int recvTimeout = 3000;
        // wait timeout
        try {
            // Each receive waits at most 3000 ms, and the timeout is the normal way the loop ends.
            // Unless the array fills or a MAC repeats, a search therefore lasts about 3 seconds
            // after the last reply.
            dSocket.setSoTimeout(recvTimeout);
        } catch (SocketException e2) {
            e2.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Search printer failed.Read timed out,nReturn=0");
            return 0;
        }
        
        // receive answers until timeout, an empty packet, a full array or a repeated MAC address
        while (true) {
            try {
                // Any IOException here, SocketTimeoutException included, ends collection; entries
                // already stored are kept and counted.
                dSocket.receive(recvPacket);
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
            if (recvPacket.getLength() == 0) {
                break;
            }
            // Only the bytes actually received are decoded, using the platform default charset;
            // szRecBuf is reused for every reply.
            String info = new String(szRecBuf, 0, recvPacket.getLength());
            
            if(info.length() >= 1) {
                int i = 0;
                String value;
                // The whole reply text is stored. Each field below is set only when its
                // "KEY:value;" pair is present, so missing fields keep whatever the entry held
                // before.
                ssi[iend].SetAllinfo(info);

                value = fieldValue(info, "IP:");
                if (value != null) {
                    ssi[iend].SetIPAddress(value);
                }

                value = fieldValue(info, "DEVICENAME:");
                if (value != null) {
                    ssi[iend].SetPrtName(value);
                }

                value = fieldValue(info, "MAC:");
                if (value != null) {
                    ssi[iend].SetMACAddress(value);
                }

                value = fieldValue(info, "SUBNETWORK:");
                if (value != null) {
                    ssi[iend].SetSUBNETWORKAddress(value);
                }

                value = fieldValue(info, "GATEWAY:");
                if (value != null) {
                    ssi[iend].SetGATEWAYAddress(value);
                }

                // The contains check is looser than the key: fieldValue still returns null when
                // "DNS:" itself or its closing ';' is absent.
                if(info.contains("DNS")){
                    value = fieldValue(info, "DNS:");
                    if (value != null) {
                        ssi[iend].SetDNSAddress(value);
                    }
                }

                if(info.contains( "RAWTIME")){
                    value = fieldValue(info, "RAWTIME:");
                    if (value != null) {
                        try {
                            // The reported value is divided by 50 with integer division before it
                            // is stored: "RAWTIME:500;" stores "10" and 120 stores "2". A
                            // non-numeric value leaves the field unset.
                            int rawTime = Integer.parseInt(value) / 50;
                            ssi[iend].SetRAWTime(String.valueOf(rawTime));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // iend now counts this reply, whether or not any of its fields parsed.
                iend++;

                // Once iend reaches limit the array is full and the loop breaks. Otherwise the
                // newest MAC is compared with every earlier entry, and a match ends the search. A
                // null MAC on either side never matches, so it cannot stop the search.
                if (iend < limit) {
                    find = false;
                    for (i = 0; i < iend - 1; i++) {
                        String mac = ssi[i].GetMACAddress();
                        find = mac != null && mac.equals(ssi[iend - 1].GetMACAddress());
                        if (find)
                            break;
                    }
                    if (!find) {
                        // try receive packet again
                        continue;
                    }
                }
                break;
            } else {
                LogManager.writeLog(DEBUG_LEVEL, " Not search Printer devices");
                break;
            }
        }
        dSocket.close();

        return iend;
    }

    private static String fieldValue(String info, String key) {
        int begin = info.indexOf(key);
        if (begin < 0) {
            return null;
        }
        int end = info.indexOf(';', begin);
        if (end < 0) {
            return null;
        }
        return info.substring(begin + key.length(), end);
    }

    /**
     * Connects a TCP socket to dstName:dstPort and takes its streams. The arguments are stored
     * first, so even a failed attempt becomes the target WriteBuffer reconnects to. Returns
     * POS_SUCCESS, or ERR_PROCESSING for any exception, such as an unknown host or a refused
     * connection.
     */
    @Override
    public int OpenDevice(String dstName, int dstPort) {
        int nReturn = POS_SUCCESS;
        try {
            this.dstName = dstName;
            this.dstPort = dstPort;
            mSocket = new Socket(dstName, dstPort);
            // Sets the read timeout on the new socket; without it ReadBuffer and ReadInput could
            // block indefinitely.
            mSocket.setSoTimeout(mTimeOut);
            mOutputStream = mSocket.getOutputStream();
            mInputStream = mSocket.getInputStream();
            LogManager.writeLog(DEBUG_LEVEL, " The printer with ip " + dstName + " was successfully connected");

        } catch (Exception e) {
            LogManager.writeLog(DEBUG_LEVEL, " Failed to connect the printer with ip " + dstName + ".Socket failed to create");
            Log.i("Error", new String("net connect Io Error!"));
            nReturn = ERR_PROCESSING;
        }
        return nReturn;
    }

    /**
     * Closes the output stream, the input stream and the socket in that order, skipping any that
     * are null, and returns ERR_PROCESSING if a close throws. The fields keep their references, so
     * getConnectedToPos afterwards sees a closed socket and WriteBuffer reopens the connection.
     */
    @Override
    public int CloseDevice() {
        int nReturn = POS_SUCCESS;
        try {
            if (mOutputStream != null)
                mOutputStream.close();
            if (mInputStream != null)
                mInputStream.close();
            if (mSocket != null)
                mSocket.close();


        } catch (IOException e) {

            Log.i("Error", new String("wifi disconnect Io Error!"));
            e.printStackTrace();
            nReturn = ERR_PROCESSING;
        }
        return nReturn;
    }

    /*
     * write the given data. return: host writed data[0:fail]
     */
    @Override
    public int WriteBuffer(byte[] data, int offset, int length, int timeout) {
        // A null buffer, a non-positive length or a negative offset returns 0 before any reconnect
        // attempt.
        if (data == null || length <= 0 || offset < 0) {
            return 0;
        }

        // determine if the printer is online, if not reconnect
        if (!getConnectedToPos()) {
            Log.e(LOG_TAG, "无法判断连接状态，重新通讯");
            // Closing first releases the old streams before OpenDevice replaces mSocket and both
            // stream fields. The reconnect reuses the target stored by the last OpenDevice, and if
            // it fails, 0 is returned and nothing is written.
            CloseDevice();
            int openRet = OpenDevice(dstName, dstPort);
            if (openRet == POSNetAPI.POS_SUCCESS)
                ;
            else
                return 0;
        }

        // The deadline is measured from here and checked only before each full slice. It therefore
        // matters only when length exceeds WRITEBYTEMAX, and the final partial slice is still sent
        // once the full slices are done.
        long endTimeMillis = System.currentTimeMillis() + timeout;
        byte[] writed_data = new byte[length];
        Arrays.fill(writed_data, (byte) 0);
        // The range check runs after any reconnect; an offset plus length past the end of data
        // returns 0.
        if (offset + length > data.length) {
            return 0;
        }
        System.arraycopy(data, offset, writed_data, 0, length);
        // Example: length 10000 gives nLoop 2 and leftLen 1808, so slices of 4096, 4096 and 1808
        // bytes are sent, each one flushed. If the deadline passes before the second slice, 4096
        // is returned as the count already written.
        if (length > WRITEBYTEMAX) {
            byte[] TempSend = new byte[WRITEBYTEMAX];
            Arrays.fill(TempSend, (byte) 0);
            int nLoop = length / WRITEBYTEMAX;
            int leftLen = length % WRITEBYTEMAX;
            int i = 0;
            for (i = 0; i < nLoop; i++) {
                if (System.currentTimeMillis() > endTimeMillis) {
                    return i * WRITEBYTEMAX;
                }
                System.arraycopy(writed_data, (int) (i * WRITEBYTEMAX), TempSend, 0, WRITEBYTEMAX);
                try {
                    mOutputStream.write(TempSend);
                    mOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A write failure returns 0 regardless of how many earlier slices were already
                    // sent.
                    return 0;
                }
            }

            if (leftLen != 0) {
                byte[] TempSend2 = new byte[leftLen];
                for (int ii = 0; ii < leftLen; ii++) {
                    // i equals nLoop once the loop has finished, so this copies the tail that
                    // begins right after the last full slice.
                    TempSend2[ii] = writed_data[i * WRITEBYTEMAX + ii];
                }
                try {
                    mOutputStream.write(TempSend2);
                    mOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    return 0;
                }
            }

        } else {
            try {
                mOutputStream.write(writed_data);
                mOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
        }
        // On success the full length is returned, the same value the caller passed.
        return length;
    }

    // determine the printer status
    public boolean getConnectedToPos() {
        // Checks only local socket state and sends nothing, so a peer that went away while this
        // socket stayed open still reads as connected. isClosed is needed because isConnected
        // stays true after a socket is closed.
        if (mSocket == null || mSocket.isClosed() || !mSocket.isConnected() || mSocket.isInputShutdown() || mSocket.isOutputShutdown()) {
            connectedToPos = false;
        } else {
            connectedToPos = true;
        }
        return connectedToPos;
    }


    /**
     * Performs a single read into data and returns the byte count, or 0 on end of stream, timeout
     * or error. After a successful read, the socket's input and output are shut down and the
     * socket is closed, so the next WriteBuffer finds it disconnected and reopens it.
     */
    @Override
    public int ReadBuffer(byte[] data, int offset, int length, int timeout) {
        // Returns 0 without reading when no connection was ever opened.
        if (mInputStream == null)
            return 0;
        int len = 0;

        try {
            len = mInputStream.read(data);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        try {
            mSocket.shutdownInput();
            mSocket.shutdownOutput();
            mSocket.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        if (len > 0) {
            return len;
        } else {
            return 0;
        }
    }

    /**
     * Broadcasts a command telling the device with the given MAC to use IpAddress. No reply is
     * read, so POS_SUCCESS means only that the datagram was sent. Returns POS_FAIL when the IP
     * fails ipCheck or the MAC does not convert to exactly six bytes.
     */
    @Override
    public int SetIpAddress(String MacAddress, String IpAddress) {
        int nReturn = POS_SUCCESS;
        DatagramSocket dSocket;

        //Have an escape character ":" to filter out, mac is 12 bits into 6 bits of binary representation
        String temp = MacAddress.replaceAll(" ", "");
        // Colons are removed here as well as spaces, so "00:11:22:33:44:55" and "001122334455"
        // give the same six bytes.
        temp = temp.replace(":", "");
        byte[] macAddress = hexStringToBytes(temp);

        if (!ipCheck(IpAddress) || macAddress.length != 6) {

            nReturn = POS_FAIL;
            return nReturn;
        }

        try {
            dSocket = new DatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change ip.Failed to create DatagramSocket");
            return ERR_PROCESSING;
        }

        // b is turned into a two-character String and appended after the address to end the
        // command.
        byte[] b = {(byte) 0x44, 0};
        String END = new String(b);

        String temp3 = "B[" + "******]YJKE02I";
        String temp2 = temp3 + IpAddress + END;     // set ip address instruction

        byte[] szSendBuf = temp2.getBytes();
        // The offsets hold because every character before the address is ASCII, so each encodes to
        // one byte.
        System.arraycopy(macAddress, 0, szSendBuf, 2, 6);

        InetAddress loc = null;
        try {
            loc = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            dSocket.close();
            return ERR_PROCESSING;
        }

        DatagramPacket dPacket = new DatagramPacket(szSendBuf, szSendBuf.length, loc, 3000);
        try {
            dSocket.send(dPacket);
        } catch (IOException e1) {
            e1.printStackTrace();
            dSocket.close();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change ip.Failed to send DatagramSocket");
            return ERR_PROCESSING;
        }

        LogManager.writeLog(DEBUG_LEVEL, " Ip has changed.The new IP is " + IpAddress);

        dSocket.close();

        return nReturn;

    }

    /**
     * Builds the same command shape as SetIpAddress, using the S variant to carry SubnetMask,
     * which is checked by the same ipCheck. Only spaces are stripped from MacAddress here, so a
     * colon-separated MAC returns POS_FAIL: its 17 characters convert to 8 bytes.
     */
    @Override
    public int SetSubMask(String MacAddress, String SubnetMask) {
        int nReturn = POS_SUCCESS;
        DatagramSocket dSocket;

        //Spaces are filtered out, mac is 12 hex digits into 6 bytes of binary representation
        String temp = MacAddress.replaceAll(" ", "");
        byte[] macAddress = hexStringToBytes(temp);

        if (!ipCheck(SubnetMask) || macAddress.length != 6) {
            nReturn = POS_FAIL;
            return nReturn;
        }

        try {
            dSocket = new DatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change submask.Failed to create DatagramSocket");
            return ERR_PROCESSING;
        }

        byte[] b = {(byte) 0x44, 0};
        String END = new String(b);

        String temp3 = "B[" + "******]YJKE02S";
        String temp2 = temp3 + SubnetMask + END;     // set submask instruction

        byte[] szSendBuf = temp2.getBytes();
        System.arraycopy(macAddress, 0, szSendBuf, 2, 6);

        InetAddress loc = null;
        try {
            loc = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            dSocket.close();
            return ERR_PROCESSING;
        }

        DatagramPacket dPacket = new DatagramPacket(szSendBuf, szSendBuf.length, loc, 3000);

        try {
            dSocket.send(dPacket);
        } catch (IOException e1) {

            e1.printStackTrace();
            dSocket.close();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change submask.Failed to send DatagramSocket");
            return ERR_PROCESSING;
        }

        LogManager.writeLog(DEBUG_LEVEL, " Submask has changed.The new submask is " + SubnetMask);

        dSocket.close();

        return nReturn;

    }

    /**
     * Broadcasts the W variant of the command with GatewayIP; MAC handling and return codes match
     * SetSubMask.
     */
    @Override
    public int SetGateWay(String MacAddress, String GatewayIP) {
        DatagramSocket dSocket;
        int nReturn = POS_SUCCESS;

        //Spaces are filtered out, mac is 12 hex digits into 6 bytes of binary representation
        String temp = MacAddress.replaceAll(" ", "");
        byte[] macAddress = hexStringToBytes(temp);

        if (!ipCheck(GatewayIP) || macAddress.length != 6) {
            nReturn = POS_FAIL;
            return nReturn;
        }

        try {
            dSocket = new DatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change gateway.Failed to create DatagramSocket");
            return ERR_PROCESSING;
        }

        byte[] b = {(byte) 0x44, 0};
        String END = new String(b);

        String temp3 = "B[" + "******]YJKE02W";
        String temp2 = temp3 + GatewayIP + END;     // set gateway instruction

        byte[] szSendBuf = temp2.getBytes();
        System.arraycopy(macAddress, 0, szSendBuf, 2, 6);

        InetAddress loc = null;
        try {
            loc = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            dSocket.close();
            return ERR_PROCESSING;
        }

        DatagramPacket dPacket = new DatagramPacket(szSendBuf, szSendBuf.length, loc, 3000);

        try {
            dSocket.send(dPacket);
        } catch (IOException e1) {

            e1.printStackTrace();
            dSocket.close();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change gateway.Failed to send DatagramSocket");
            return ERR_PROCESSING;
        }

        LogManager.writeLog(DEBUG_LEVEL, " Gateway has changed.The new gateway is " + GatewayIP);

        dSocket.close();

        return nReturn;
    }

    /**
     * Broadcasts the N variant with dnsAddress; as in SetSubMask, only spaces are stripped from
     * the MAC.
     */
    @Override
    public int SetDnsAddress(String MacAddress, String dnsAddress) {
        DatagramSocket dSocket;
        int nReturn = POS_SUCCESS;

        //Spaces are filtered out, mac is 12 hex digits into 6 bytes of binary representation
        String temp = MacAddress.replaceAll(" ", "");
        byte[] macAddress = hexStringToBytes(temp);

        if (!ipCheck(dnsAddress) || macAddress.length != 6) {
            nReturn = POS_FAIL;
            return nReturn;
        }

        try {
            dSocket = new DatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change dns.Failed to create DatagramSocket");
            return ERR_PROCESSING;
        }

        byte[] b = {(byte) 0x44, 0};
        String END = new String(b);

        String temp3 = "B[" + "******]YJKE02N";
        String temp2 = temp3 + dnsAddress + END;     // set dns instruction

        byte[] szSendBuf = temp2.getBytes();
        System.arraycopy(macAddress, 0, szSendBuf, 2, 6);

        InetAddress loc = null;
        try {
            loc = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            dSocket.close();
            return ERR_PROCESSING;
        }

        DatagramPacket dPacket = new DatagramPacket(szSendBuf, szSendBuf.length, loc, 3000);

        try {
            dSocket.send(dPacket);
        } catch (IOException e1) {
            e1.printStackTrace();
            dSocket.close();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change dns.Failed to send DatagramSocket");
            return ERR_PROCESSING;
        }

        LogManager.writeLog(DEBUG_LEVEL, " Dns has changed.The new dns is " + dnsAddress);

        dSocket.close();

        return nReturn;
    }

    /**
     * Builds a fixed 20-byte datagram: the 16-byte header with the MAC at offsets 2 to 7, rawTime
     * in bytes 16 and 17, and zeros in bytes 18 and 19. Only the MAC length is validated, and like
     * the other setters it returns POS_SUCCESS once the datagram is sent.
     */
    @Override
    public int SetRawTime(String macAddress, int rawTime) {
        byte[] szSendBuf = new byte[20];
        Arrays.fill(szSendBuf, (byte) 0);
        DatagramSocket dSocket;

        //Spaces are filtered out, mac is 12 hex digits into 6 bytes of binary representation
        String temp = macAddress.replaceAll(" ", "");
        byte[] macAddressByte = hexStringToBytes(temp);

        if(macAddressByte.length != 6) {
            return POS_FAIL;
        }

        try {
            dSocket = new DatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change Rawtime.Failed to create DatagramSocket");
            return ERR_PROCESSING;
        }

        byte[] b = new byte[]{(byte) 0x44, 0};
        String END = new String(b);

        String temp2 = "B[" + "******]YJKE02a";

        byte[] szSendBuf2 = temp2.getBytes();  // set rawtime instruction
        System.arraycopy(macAddressByte, 0, szSendBuf2, 2, 6);

        // The header text is exactly 16 ASCII characters, so copying 16 bytes takes all of it, MAC
        // included.
        System.arraycopy(szSendBuf2, 0, szSendBuf, 0, 16);

        // 2 bytes represent RawTime, the low byte first, the high byte after
        int high =  rawTime / 256;
        // Example: rawTime 300 gives high 1 and low 44, sent as byte 44 and then byte 1. Only
        // values from 0 to 65535 survive the byte casts unchanged. Unlike the RAWTIME that
        // searchPort reads, no division by 50 is applied here.
        int low = rawTime % 256;
        byte[] rawTypeByte = new byte[]{(byte) low,(byte) high};
        System.arraycopy(rawTypeByte, 0, szSendBuf, 16, 2);

        InetAddress loc;
        try {
            loc = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            dSocket.close();
            return ERR_PROCESSING;
        }

        DatagramPacket dPacket = new DatagramPacket(szSendBuf, 20, loc, 3000);

        try {
            dSocket.send(dPacket);
        } catch (IOException e1) {
            e1.printStackTrace();
            dSocket.close();
            LogManager.writeLog(DEBUG_LEVEL, " Failed to change rawtime.Failed to send datagramPacket");
            return ERR_PROCESSING;
        }

        LogManager.writeLog(DEBUG_LEVEL, " Rawtime has changed.The new rawtime is " + rawTime);
        dSocket.close();

        return POS_SUCCESS;
    }

    public static boolean ipCheck(String text) {
        if (text != null && !text.isEmpty()) {
            String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\." +
                    "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +
                    "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +
                    "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
            return text.matches(regex);
        }
        return false;
    }

    /**
     * Converts a Hex string to its byte representation
     *
     * @param s hex string
     * @return byte[], or null for a null or empty string
     */
    public static byte[] hexStringToBytes(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        // Uppercasing is needed because charToByte looks digits up in an uppercase-only table.
        s = s.toUpperCase();
        // Each pair of characters makes one byte, high digit first, and an odd-length string drops
        // its final character. Example: "a1b2" becomes "A1B2" and gives 0xA1, 0xB2.
        int length = s.length() / 2;
        char[] hexChars = s.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * char to byte
     *
     * @return byte
     */
    private static int charToByte(char c) {
        // A character's index in the table is its digit value, 0 to 15; a character not in the
        // table yields -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
