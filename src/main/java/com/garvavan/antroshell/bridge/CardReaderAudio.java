/*
 * Connects a uniMagReader card swipe reader over the audio path and passes its events to the page
 * as JavaScript callbacks. open stores the page's callback names, builds a fixed
 * StructConfigParameters profile, creates the reader with this object as its message listener and
 * connects it. The reader then calls the onReceiveMsg methods, and those forward arrival, removal,
 * card data, failures and timeouts to the stored callbacks through invokeAction. startSwipe and
 * stopSwipe arm and disarm swiping on the open reader. close, which fireOnDestroy also calls,
 * stops swiping and releases the reader. The reader field and the callback names are the state
 * shared by the page-facing calls and the listener methods.
 */
package com.garvavan.antroshell.bridge;

import IDTech.MSR.XMLManager.StructConfigParameters;
import IDTech.MSR.uniMag.uniMagReader;
import IDTech.MSR.uniMag.uniMagReaderMsg;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.App;
import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;

public class CardReaderAudio extends WebBridgeBase implements uniMagReaderMsg {
	private static final String TAG = "CardReaderAudio";

	private String deviceArrivalCallbackName;
	private String deviceRemovalCallbackName;
	private String dataReceivedCallbackName;
	private String errorCallbackName;

	/**
	 * Passed to setTimeoutOfSwipeCard in startSwipe, so an armed swipe waits for the largest
	 * timeout an int can hold.
	 */
	public static final int SWIPE_TIMEOUT = Integer.MAX_VALUE;
	/**
	 * Milliseconds that the watcher thread started in onReceiveMsgProcessingCardData sleeps before
	 * it checks whether card data has arrived.
	 */
	public static final int PROCESSING_TIMEOUT = 2000; 
	
	/**
	 * Set when the reader announces card data processing and cleared when the data arrives; the
	 * watcher thread reads it after its sleep.
	 */
	private boolean isProcessingCardData = false;

	public CardReaderAudio(ShellActivity activity, PosWebView webView, String bridgeName) {
		super(activity, webView, bridgeName);
	}
	
	private uniMagReader reader;
	
	@JavascriptInterface
	public void open(
		final String initializeCompleteCallbackName, 
		final String deviceArrivalCallbackName, 
		String deviceRemovalCallbackName, 
		String dataReceivedCallbackName,
		String errorCallbackName) {
		
		this.deviceArrivalCallbackName = deviceArrivalCallbackName;
		this.deviceRemovalCallbackName = deviceRemovalCallbackName;
		this.dataReceivedCallbackName = dataReceivedCallbackName;
		this.errorCallbackName = errorCallbackName;

		// The anonymous Runnable is run directly on the calling thread, not on a new thread, so
		// the reader exists and the init callback is queued before open returns.
		new Runnable() {
			@Override
			public void run() {
				try {
					// Every profile value is set here by hand, and onReceiveMsgAutoConfigCompleted
					// only logs.
					StructConfigParameters profile = new StructConfigParameters();
					profile.setDirectionOutputWave((short) 1);
					profile.setFrequenceInput(48000);
					profile.setFrequenceOutput(48000);
					profile.setWaveDirection(1);
					profile.sethighThreshold((short) 10000);
					profile.setlowThreshold((short) -10000);
					profile.setMin((short) 2);
					profile.setMax((short) 8);
					profile.setBaudRate(9600);
					profile.setPreAmbleFactor((short) 2);
					profile.setPowerupLastBeforeCMD((short) 500);
	
					// The reader is assigned only here; startSwipe and stopSwipe do nothing while it
					// is null, before open or after close.
					reader = new uniMagReader(CardReaderAudio.this, activity);
	
					reader.setVerboseLoggingEnable(true);
					reader.registerListen();
					reader.connectWithProfile(profile);
					
					// A null name skips the notification. "success" only means that none of the
					// setup calls threw; device arrival is reported separately through
					// onReceiveMsgConnected.
					if(initializeCompleteCallbackName != null) {
						invokeAction(initializeCompleteCallbackName, "success");
					}

				} catch(Exception e) {
					// Any exception during setup is logged and reported as "error". The reader
					// field may already be assigned if the failure came after the reader was
					// constructed.
					Logger.error("Cannot init card reader.", e);
					if(initializeCompleteCallbackName != null) {
						invokeAction(initializeCompleteCallbackName, "error");
					}
				}
			}
		}.run();
	}

	@JavascriptInterface
	public void close() {
		if(reader == null) {
			return;
		}
		
		// Swiping is stopped before the listener is unregistered and the reader is disconnected
		// and released. The field is cleared last, so later calls return early.
		stopSwipe();
		reader.unregisterListen();
		reader.disconnect();
		reader.release();
		reader = null;
	}

	@Override
	public void fireOnDestroy() {
		close();
	}
	
	@JavascriptInterface
	public void startSwipe() {
		if(reader == null) {
			return;
		}

		boolean ret = false;
		// A false result from either call is only logged; the page gets no callback from here.
		ret = reader.setTimeoutOfSwipeCard(SWIPE_TIMEOUT);
		if (ret == false) {
			Logger.error( "setTimeoutOfSwipeCard return error." );
		}
		
		ret = reader.startSwipeCard();
		if (false == ret) {
			Logger.error( "startSwipeCard return error." );
		}
	}
	
	@JavascriptInterface
	public void stopSwipe() {
		// Because of the isSwipeCardRunning check, calling this while no swipe is armed does
		// nothing.
		if (reader != null && reader.isSwipeCardRunning()) {
			reader.stopSwipeCard();
		}
	}
	

	/**
	 * Only logged. Like the command result, swipe prompt, calibration and auto-config messages
	 * below, it reaches no page callback.
	 */
	@Override
	public void onReceiveMsgToConnect()
	{
		Logger.info("onReceiveMsgToConnect");
	}

	//! Device connected; notifies the page of the arrival.
	@Override
	public void onReceiveMsgConnected()
	{
		Logger.info("onReceiveMsgConnected");
		
		if(this.deviceArrivalCallbackName != null) {
			invokeAction(deviceArrivalCallbackName);
		}
	}

	//! Device disconnected; stops swiping and notifies the page of the removal.
	@Override
	public void onReceiveMsgDisconnected()
	{
		Logger.info("onReceiveMsgDisconnected");
		
		// stopSwipe does nothing if the reader was already released when the disconnect
		// arrives.
		stopSwipe();
		
		if(this.deviceRemovalCallbackName != null) {
			invokeAction(deviceRemovalCallbackName);
		}
	}

	//! Reader failure; passes the error code and details to the page.
	@Override
	public void onReceiveMsgFailureInfo(int errorCode, String message)
	{
		Logger.info("onReceiveMsgFailureInfo");
		
		if(this.errorCallbackName != null) {
			// App.getLocale() controls how %d is formatted here; the timeout message below uses
			// the default locale.
			String errorMessage = String.format(App.getLocale(), "onReceiveMsgFailureInfo. ErrorCode: %d, Details: %s", errorCode, message);
			invokeAction(this.errorCallbackName, errorMessage);
		}
	}

	//! Card data is about to be sent; logs an error if it does not arrive within PROCESSING_TIMEOUT.
	@Override
	public void onReceiveMsgProcessingCardData()
	{
		Logger.info("onReceiveMsgProcessingCardData");

		this.isProcessingCardData = true;
		
		// The watcher sleeps 2000 ms on its own thread. If onReceiveMsgCardData has not cleared
		// the flag by then, it logs an error. The page is not told, and an interrupt only cuts the
		// sleep short.
		Runnable thread = new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(PROCESSING_TIMEOUT);
				} catch (InterruptedException e) {
				}

				if(CardReaderAudio.this.isProcessingCardData) {
					Logger.error("onReceiveMsgProcessingCardData timeout error.");
				}
			}
		};
		
		new Thread(thread).start();
	}

	//! Card data received; passes it to the page as Base64.
	@Override
	public void onReceiveMsgCardData(byte flag, byte[] data)
	{
		Logger.info("onReceiveMsgCardData");
		
		this.isProcessingCardData = false;
		
		// NO_WRAP keeps the Base64 on one line so it goes through as a single quoted JS argument;
		// for example, bytes {1, 2, 3} become "AQID".
		byte[] encodedData = Base64.encode(data, Base64.NO_WRAP);
		
		if(this.dataReceivedCallbackName != null) {
			invokeAction(this.dataReceivedCallbackName, new String(encodedData));
		}
	}

	@Override
	public void onReceiveMsgCommandResult(int command, byte[] status) {
		
		Logger.info("onReceiveMsgCommandResult");
	}

	@Override
	public void onReceiveMsgToSwipeCard()
	{
		Logger.info("onReceiveMsgToSwipeCard");
	}

	//! No card swipe or timeout; passes the details to the page.
	@Override
	public void onReceiveMsgTimeout(String msg)
	{
		Logger.info("onReceiveMsgTimeout: " + msg);
		if(this.errorCallbackName != null) {
			String errorMessage = String.format("onReceiveMsgTimeout. Details: %s", msg );
			invokeAction(this.errorCallbackName, errorMessage);
		}
	}

	@Override
	public void onReceiveMsgAutoConfigCompleted(StructConfigParameters readerConfigInfo)
	{
		Logger.info("onReceiveMsgAutoConfigCompleted");
	}

	@Override
	public void onReceiveMsgAutoConfigProgress(int progressValue)
	{
		Logger.info("onReceiveMsgAutoConfigProgress");
	}

	@Override
	public void onReceiveMsgToCalibrateReader()
	{
		Logger.info("onReceiveMsgToCalibrateReader");
	}

	@Override
	public void onReceiveMsgAutoConfigProgress(int progress, double rssi, String profileName) {
		Logger.info("onReceiveMsgAutoConfigProgress");
	}
	
	@Override
	@Deprecated
	public void onReceiveMsgSDCardDFailed(String arg0) {
    }

	/**
	 * Returns true for every request, so this listener never refuses the reader a grant.
	 */
	@Override
	public boolean getUserGrant(int arg0, String arg1) {
		return true;
	}
}
