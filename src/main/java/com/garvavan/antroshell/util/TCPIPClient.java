/*
 * Opens a new TCP connection to the given host on the fixed port for each call, writes the
 * request, and returns every response line read until the peer closes the stream. Any socket or
 * I/O error is logged and turned into an empty string, and the socket is closed in the finally
 * block on every path.
 */
package com.garvavan.antroshell.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class TCPIPClient {
	/**
	 * The connect timeout and the per-read timeout are both 120 seconds.
	 */
	private static int CONNECTION_TIMEOUT = 1000 * 120;
	private static int SO_TIMEOUT = 120000;
	private static int PORT = 1;

	private static final String TAG = TCPIPClient.class.getSimpleName();

	public static String send(String ipAddress, String request) {
		Socket socket = new Socket();
		try {
			socket.setSoTimeout(SO_TIMEOUT);
			socket.connect((new InetSocketAddress(ipAddress, PORT)), CONNECTION_TIMEOUT);

			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream()));

			// getBytes encodes the request with the platform default charset.
			out.write(request.getBytes());
			out.flush();

			Log.v(TAG, "read response");
			StringBuilder response = new StringBuilder();

			String line;
			// Reading stops only at end of stream, so the peer must close the connection. If a
			// read blocks for longer than SO_TIMEOUT, it throws SocketTimeoutException, an
			// IOException, and the lines gathered so far are discarded in favor of "".
			while ((line = br.readLine()) != null) {
				Log.v(TAG, "Line: " + line);
				// Any line containing "108" anywhere is skipped. Each kept line gets a '\n'
				// appended, so the result ends with a newline whenever it is non-empty.
				if (line.contains("108"))
					continue;
				response.append(line).append('\n');
			}
			return response.toString();
		}
		catch (SocketException e){
			e.printStackTrace();
			Log.e(TAG, "SocketException: " + e.getMessage());
		}
		catch (IOException e){
			e.printStackTrace();
			Log.e(TAG, "IOException: " + e.getMessage());
		}
		finally {
			try {
				socket.close();
			}
			catch (IOException e) {
				Log.e(TAG, "IOException: " + e.getMessage());
			}
		}
		return "";
	}
}
