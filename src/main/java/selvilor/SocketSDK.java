/*
 * Connects to a network device by host and port and moves raw bytes over that connection. Port
 * 9100 is opened as a non-blocking SocketChannel with a 3-second connect poll and is written
 * through the channel against a deadline. Any other port uses a blocking Socket whose output is
 * written in 4 KB pieces. The constructor connects at once, write and read are synchronized and
 * first recheck the socket through getConnectedToPos, and clearSocket tears the connection down.
 * isConnected can start a monitor thread that, for port 4000 only, releases resources once the
 * socket is found closed.
 */
package selvilor;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

public class SocketSDK {

    private static final String LOG_TAG = "SNBC_SOCKET_SDK";

    /**
     * Public and reassigned by each createSocket call; on port 9100 it is the channel's own
     * socket, so its state reflects the channel.
     */
    public Socket socket = null;
    private SocketChannel socketChannel=null;
    private OutputStream outputStream = null;
    private DataOutputStream bufOutPutStream = null;

    /**
     * Static, so it is shared by every instance and replaced by whichever instance last created a
     * socket.
     */
    public static InputStream inputStream;

    /**
     * Kept from the constructor; dstPort picks the channel or stream path in clearSocket, write,
     * read and the monitor thread.
     */
    private String dstName;
    private int dstPort;

    /**
     * Cached state that getConnectedToPos and isConnected refresh, while failures in createSocket
     * and the monitor thread set it to false.
     */
    private boolean connectedToPos = false;

    private byte[] posState = new byte[1];

    private boolean ThreadFlg = false;

    // 端口9100使用SocketChannel连接，其他端口使用普通Socket
    private static final int POSPORT = 9100;
    /**
     * Only the monitor thread acts on this port.
     */
    private static final int STATEPORT = 4000;
    private static final int POSOKSTATE = 20;
    private final static int MAX_DATA_LENGTH = 4 * 1024;//4k

    /**
     * @param dstName POS小票机的IP地址
     * @param dstPort 用来通讯的Socket端口
     */
    public SocketSDK(String dstName, int dstPort) {

        Log.d(LOG_TAG, "constructor dstName: " + dstName + " dstPort: " + dstPort);

        this.dstName = dstName;
        this.dstPort = dstPort;

        // The boolean result is not kept, so callers learn the outcome from getConnectedToPos or
        // isConnected.
        createSocket(dstName, dstPort);
    }


    /**
     * @param dstName POS小票机的IP地址
     * @param dstPort 用来通讯的Socket端口
     */
    public boolean createSocket(String dstName, int dstPort) {

        // For port 9100, openPortForwrite may return null after a timed-out connect; the socket()
        // call then throws and the catch marks the connection false.
        if (dstPort == POSPORT) {

            try {

                socketChannel=openPortForwrite(dstName, dstPort, 3000);
                socket=socketChannel.socket();

                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                bufOutPutStream = new DataOutputStream(outputStream);
            }catch (Exception e) {
                Log.e(LOG_TAG, "error in createSocket(String dstName, int dstPort) method");
                e.printStackTrace();
                connectedToPos = false;
            }

        } else {

            try{
                // Blocking connect with no timeout of its own; an unknown host or a refused
                // connection lands in the catch.
                socket = new Socket(dstName, dstPort);

                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                bufOutPutStream = new DataOutputStream(outputStream);
            }catch (Exception e) {
                Log.e(LOG_TAG, "error in createSocket(String dstName, int dstPort) method");
                e.printStackTrace();
                connectedToPos = false;
            }

        }

        // The result is whatever connectedToPos holds at this point, and this method only ever
        // writes false to it, so success has to be read through getConnectedToPos.
        return connectedToPos;
    }


    /**
     * @Des 即时查看socket的连接情况
     */
    public boolean isConnected() {

        try {

            // A null socket throws here and the catch returns false. Each call that finds the
            // socket live starts another monitor thread.
            if (socket.isClosed() == false && socket.isConnected()) {

                connectedToPos = true;
                Log.e(LOG_TAG, "Socket dstName: " + dstName + " dstPort: " + dstPort + "处于活跃状态");

                new CheckSocketConnectionState().start();
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "error in createSocket(String dstName, int dstPort) method");
            e.printStackTrace();
            return false;
        }

        return connectedToPos;
    }

    /**
     * @Des
     * 获得当前socket的连接状态
     */
    public boolean getConnectedToPos() {

        // All five conditions are rechecked on every call, so a half-closed socket with either
        // direction shut down counts as disconnected even while still open.
        if (socket != null && socket.isClosed() == false && socket.isConnected()
                && socket.isInputShutdown() == false && socket.isOutputShutdown() == false) {

            connectedToPos = true;

        } else {

            connectedToPos = false;

        }

        return connectedToPos;
    }

    /**
     * @Des 用于清除Socket所占用的资源，关闭Socket连接
     */
    public boolean clearSocket() {

        boolean isOk = false;

        try {
            // The channel is shut down and closed first, and the stream branches below then run
            // against the channel's socket.
            if(dstPort==POSPORT) {
                writeSocketClose(socketChannel);
            }

            // Only the first matching branch runs. Closing a Socket's output stream also closes
            // the socket, so the usual path ends the connection in one step.
            if (!socket.isOutputShutdown()) {

                outputStream.close();
                Log.e(LOG_TAG, "Socket的输出缓冲区已关。");
            } else if (!socket.isInputShutdown()) {

                inputStream.close();
                Log.e(LOG_TAG, "Socket的输入缓冲区已关。");
            } else if (!socket.isClosed()) {

                socket.close();
                Log.e(LOG_TAG, "Socket已彻底关闭。");
            }

            isOk = true;
            Log.e(LOG_TAG, "Socket所占用的资源得到释放。");

        } catch (Exception e) {

            // A null socket or stream ends up here, and the method returns false.
            Log.e(LOG_TAG, "Socket所占用的部分资源没有得到释放。");
            e.printStackTrace();
        }

        return isOk;
    }


    /**
     * @Des Socket状态监控线程
     */
    private class CheckSocketConnectionState extends Thread {


        @Override
        public void run() {



            // Threads started for any other port exit without doing anything.
            if (dstPort == STATEPORT) {

                Log.e(LOG_TAG, "Socket状态监控线程启动");

                // The condition is the reverse of the check isConnected made before starting this
                // thread, so it only acts if the socket was closed or dropped in between.
                while (socket == null || socket.isClosed() || !socket.isConnected()) {

                    connectedToPos = false;

                    Log.e(LOG_TAG, "Socket不存在或已经断开连接，程序将保证Socket所占用的资源得到释放。");

                    clearSocket();

                    // The loop ends after one pass by break, not by its condition.
                    Log.e(LOG_TAG, "Socket状态监控线程关闭");
                    break;
                }

            }
        }
    }

    private SocketChannel openPortForwrite(String srcIp, int port, int timeout) {
        SocketChannel socketChannel = null;
        // If the host cannot be resolved here, the address stays unresolved and the failure
        // surfaces at connect as UnresolvedAddressException.
        InetSocketAddress address = new InetSocketAddress(srcIp, port);
        try {
            socketChannel = SocketChannel.open();
            // 非阻塞方式连接，轮询直到连接完成或超时
            socketChannel.configureBlocking(false);
            Log.e(LOG_TAG, "connect " + srcIp + " beginning");
            // In non-blocking mode connect usually returns false at once, and the connection is
            // completed by finishConnect below.
            boolean connectState = socketChannel.connect(address);
                    Log.e(LOG_TAG, "connect " + srcIp + " succeed");
            if (!connectState)
            {
                long startTime = System.currentTimeMillis();
                long endTime = startTime + timeout;
                long nowTime = startTime;
                // Polls finishConnect without sleeping until it reports success or the timeout
                // passes; with the 3000 ms from createSocket the loop spins for at most about
                // three seconds.
                while (endTime > nowTime)
                {
                    if (socketChannel.finishConnect())
                    {
                        break;
                    }
                    nowTime = System.currentTimeMillis();
                }
            }
            // A channel still not connected after the deadline is closed, and null is returned.
            if (!socketChannel.isConnected()) {

                writeSocketClose(socketChannel);
                return null;
            }
        } catch (UnresolvedAddressException e) {
            e.printStackTrace();
            System.out.println("UnresolvedAddressException");
        } catch (UnsupportedAddressTypeException e) {
            e.printStackTrace();
            System.out.println("UnsupportedAddressTypeException");
        } catch (SecurityException e) {
            e.printStackTrace();
            System.out.println("SecurityException");
        }
        catch (ClosedByInterruptException e) {
            e.printStackTrace();
            System.out.println("ClosedByInterruptException");
        }
        catch (AsynchronousCloseException e) {
            e.printStackTrace();
            System.out.println("AsynchronousCloseException");
        }
        catch (AlreadyConnectedException e) {
            e.printStackTrace();
            System.out.println("AlreadyConnectedException");
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println("IOException");
        }
        // After any caught exception the channel, possibly unconnected or null, is returned as it
        // is.
        return socketChannel;
    }



    /**
     * Shuts down both directions before closing; any failure, including on a channel that never
     * connected, is logged and swallowed.
     */
    private void writeSocketClose(SocketChannel socketChannel)
    {
        if (socketChannel == null)
        {
            return;
        }

        try
        {
            socketChannel.socket().shutdownInput();
            socketChannel.socket().shutdownOutput();
            socketChannel.close();
        }
        catch (Exception e)
        {
            Log.e(LOG_TAG, "写Socket关闭发生例外");
        }
    }

    private boolean writeData(byte[] byData, int nlength, int iTimeOut)
    {
        // The buffer is sized to nlength, so byData must not be longer than nlength or put throws;
        // write passes the array's own length, which makes them equal.
        ByteBuffer writeBuffer = ByteBuffer.allocate(nlength);
        writeBuffer.clear();
        writeBuffer.put(byData);
        // Rewinding moves the position back to 0 so the write loop sends from the first byte.
        writeBuffer.rewind();

        try
        {
            long startTime = System.currentTimeMillis();
            long endTime = startTime;

            // Deadlines below 5000 ms are raised to 5000 ms.
            if (iTimeOut < 5 * 1000)
            {
                iTimeOut = 5 * 1000;
            }

            endTime = endTime + iTimeOut;

            // The channel is non-blocking, so each write may send only part or none of the
            // remaining bytes; the loop spins until the buffer is empty or the deadline passes.
            while (writeBuffer.hasRemaining()&& endTime >= System.currentTimeMillis())
            {
                socketChannel.write(writeBuffer);
            }

            // Bytes left over mean the deadline ran out, which is reported as false.
            if (writeBuffer.hasRemaining())
            {
                return false;
            }

            return true;
        }

        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * @param writeData 写Socket数据
     * @Des 向Socket输出流写数据
     */
    public synchronized boolean write(byte[] writeData) {
        boolean isWriteOk = false;

        int dataLength = writeData.length;
        // One 10-second unit per started 10 KB: for 25000 bytes, 25000 / 10240 = 2, plus 1 gives
        // 3, so writeData gets a 30000 ms deadline.
        int dataTime = (writeData.length / (10 * 1024)) + 1;

        if(dstPort==POSPORT)
        {
            // The port 9100 path skips getConnectedToPos and reports false when the channel was
            // never opened.
            return socketChannel != null && writeData(writeData,dataLength,10000*dataTime);
        }

        if (getConnectedToPos() && outputStream != null) {

            // For 10000 bytes, d1 = 2 full 4096-byte chunks and d2 = 1808 bytes left over, written
            // from offset 8192.
            int d1 = dataLength / MAX_DATA_LENGTH;
            int d2 = dataLength % MAX_DATA_LENGTH;

            try {
                // 按4K分块写出
                if (d1 != 0) {
                    int i;
                    for (i = 0; i < d1; i++) {
                        bufOutPutStream.write(writeData, i * MAX_DATA_LENGTH, MAX_DATA_LENGTH);
                        bufOutPutStream.flush();
                    }
                    if (d2 > 0) {
                        // The remainder goes straight to the underlying stream, which
                        // bufOutPutStream also wraps, so the bytes reach the same socket in order.
                        outputStream.write(writeData, i * MAX_DATA_LENGTH, d2);
                        bufOutPutStream.flush();
                    }
                } else {
                    // Data shorter than 4096 bytes, including an empty array, is written in one
                    // call.
                    bufOutPutStream.write(writeData);
                    bufOutPutStream.flush();
                }

                // Any exception above skips this, leaving isWriteOk false.
                isWriteOk = true;

            } catch (Exception e) {
                Log.e(LOG_TAG, "error in write method");
                e.printStackTrace();
            }
        } else {
            Log.e(LOG_TAG, "当前Socket已经关闭或输出缓冲区不存在");
        }

        return isWriteOk;
    }


    /**
     * @param inputData 接收数据的Byte[]
     * @Des 从Socket输入流读数据
     */
    public synchronized int read(byte[] inputData) {
        // The result is the number of bytes read, -1 on an error or end of stream, and 0 when the
        // socket fails the state check.
        int len = 0;
        if (getConnectedToPos() && inputStream != null) {

                try {
                    // On port 9100 the channel is non-blocking, so a read can return 0 when no
                    // bytes have arrived yet.
                    len = dstPort == POSPORT ? socketChannel.read(ByteBuffer.wrap(inputData)) : socket.getInputStream().read(inputData);

                } catch (Exception e) {
                    Log.e(LOG_TAG, "error in read method");
                    e.printStackTrace();
                    return -1;
                }
        } else {
            Log.e(LOG_TAG, "当前Socket已经关闭或输出缓冲区不存在");
            return 0;
        }
        return len;
    }

    //输入流转换为byte[]
    private static byte[] inputStreamToByte(InputStream is) throws Exception {
        byte[] bytes = null;
        int total = 0;
        int i = 0;
        // Polls available() up to 50 times with no pause; once it is nonzero, allocates that many
        // bytes and reads once, so the array may be only partly filled. Returns null if no poll
        // found bytes available.
        do {
            if (total != 0) {
                bytes = new byte[total];
                is.read(bytes);
                break;
            }
            total = is.available();
            i++;
        }
        while (i < 50);
        return bytes;
    }
}
