/*
 * Opens a cash drawer through a TCP Star printer by writing a one-byte command to its port on a
 * background thread. open2 parses a JSON printer descriptor with Gson and passes its address to
 * open. open searches the TCP printers, picks the matching port, writes the command and releases
 * the port in the finally block. search does nothing.
 */
package com.garvavan.antroshell.bridge;

import android.webkit.JavascriptInterface;

import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.ShellActivity;
import com.google.gson.Gson;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import java.util.ArrayList;

public class CashDrawerBridge extends WebBridgeBase {

	public CashDrawerBridge(ShellActivity activity, PosWebView wevView, String bridgeName) {
		super(activity, wevView, bridgeName);
	}
	
    @JavascriptInterface
	public void open2(final String addressJson) {
    	if(addressJson == null) {
    		return;
    	}
    	
    	Gson gson = new Gson();
    	// A null addressJson has already returned above. Malformed JSON makes fromJson throw on
    	// the calling thread, before any thread is started.
    	PrinterDescriptor printer = gson.fromJson(addressJson, PrinterDescriptor.class);
    	this.open(printer.getAddress());
    }
	
	@JavascriptInterface
	public void open(final String address) {
    	
    	Runnable thread = new Runnable() {
			@Override
			public void run() {
				StarIOPort port = null;
				try
				{
					// The TCP Star printer whose port name or MAC address matches the address is
					// the one opened; with no address, the first one found is opened.
					ArrayList<PortInfo> arrayPortInfo = StarIOPort.searchPrinter("tcp:");
					String portName = null;
					for (PortInfo info : arrayPortInfo) {
						String name = info.getPortName();
						if (address == null || name.equalsIgnoreCase(address)
								|| name.equalsIgnoreCase("TCP:" + address)
								|| address.equalsIgnoreCase(info.getMacAddress())) {
							portName = name;
							break;
						}
					}
					
					if (portName != null) {
						// Opened with an empty settings string and a timeout of 1000; when nothing
						// matched, nothing is written.
						port = StarIOPort.getPort(portName, "", 1000);
						
						byte[] command = {7};
						port.writePort (command, 0, command.length);
					}
				} catch (StarIOPortException e) {
					// Search and write failures only go to the log, because the caller has already
					// returned.
					logError(e.getMessage());
				} finally {
					if (port != null) {
						try {
							StarIOPort.releasePort (port);
						} catch (StarIOPortException e) {
						}
					}
				}
			}
		};
		
		// open returns at once; the search and the write run on this new thread.
		new Thread(thread).start();
    }
    
    @JavascriptInterface
    public void search() {
    }
}
