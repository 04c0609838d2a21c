/*
 * Sends the page's card reader calls to a list of ICardReader implementations and routes their
 * events back through one set of page callbacks. The constructor registers two readers, and
 * addCardReader can append more. open stores the callback names, makes this bridge the listener of
 * each reader and opens the readers in list order. close, which fireOnDestroy also calls, closes
 * each one. The listener methods forward data, arrival, removal and error to the stored callbacks
 * and drop any event whose callback name is null.
 */
package com.garvavan.antroshell.bridge;

import android.webkit.JavascriptInterface;

import com.garvavan.antroshell.hardware.ICardReader;
import com.garvavan.antroshell.hardware.ICardReaderListener;
import com.garvavan.antroshell.hardware.IdTechAudioCardReader;
import com.garvavan.antroshell.hardware.SyviViaBulletCardReader;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.ShellActivity;

import java.util.ArrayList;

public class CardReaderBridge extends WebBridgeBase implements ICardReaderListener {

	private String deviceArrivalCallbackName;
	private String deviceRemovalCallbackName;
	private String dataReceivedCallbackName;
	private String errorCallbackName;
	
	/**
	 * open walks this list each time it is called, so a reader added after open is not opened
	 * until open is called again.
	 */
	private ArrayList<ICardReader> readers;

	public CardReaderBridge(ShellActivity activity, PosWebView webView, String bridgeName) {
		super(activity, webView, bridgeName);
		readers = new ArrayList<ICardReader>();
		readers.add(new IdTechAudioCardReader(activity));
		readers.add(new SyviViaBulletCardReader(activity));
	}

	public void addCardReader(ICardReader cardReader) {
		readers.add(cardReader);
	}
	
	@JavascriptInterface
	public boolean open(
		String deviceArrivalCallbackName, 
		String deviceRemovalCallbackName, 
		String dataReceivedCallbackName,
		String errorCallbackName) {
		
		this.deviceArrivalCallbackName = deviceArrivalCallbackName;
		this.deviceRemovalCallbackName = deviceRemovalCallbackName;
		this.dataReceivedCallbackName = dataReceivedCallbackName;
		this.errorCallbackName = errorCallbackName;

		// Runs synchronously; a reader failing to open is reported through the error callback and
		// the readers after it are still opened.
		final boolean[] allOpened = { true };
		new Runnable() {
			@Override
			public void run() {
				for (ICardReader reader : readers) {
					try {
						reader.setCardReaderListener(CardReaderBridge.this);
						reader.open();
					} catch(Exception ex) {
						allOpened[0] = false;
						// ex.toString() gives the exception class and message. It goes through
						// error(), so it is dropped when errorCallbackName is null.
						error(ex.toString());
					}
				}
			}
		}.run();
		
		// False when any reader failed to open.
		return allOpened[0];
	}

	@JavascriptInterface
	public void close() {
		// Closes in list order; unlike open, this loop catches nothing.
		for (ICardReader reader : readers) {
			reader.close();
		}
	}

	@Override
	public void fireOnDestroy() {
		close();
	}
	
	@Override
	public void dataReceived(boolean isSwipe, String data) {
		if(this.dataReceivedCallbackName == null) {
			return;
		}
		
		// isSwipe is written unquoted and data is quoted, so the page receives a call such as
		// name(true, '...').
		invokeAction(this.dataReceivedCallbackName, new Object[] {isSwipe, new String(data)});
	}

	@Override
	public void arrival(String deviceId) { 
		if(this.deviceArrivalCallbackName == null) {
			return;
		}
		
		invokeAction(this.deviceArrivalCallbackName, deviceId);
	}

	@Override
	public void removal(String deviceId) {
		if(this.deviceRemovalCallbackName == null) {
			return;
		}
		
		invokeAction(this.deviceRemovalCallbackName, deviceId);
	}

	@Override
	public void error(String details) {
		if(this.errorCallbackName == null) {
			return;
		}
		
		invokeAction(this.errorCallbackName, details);
	}
}
