/*
 * Gives the page printer search, receipt printing and cash drawer opening. findNetworkPrinters
 * asks every printer manager from PrinterManagerFactory for printers in an AsyncTask, merges the
 * lists and passes them to the page callback as one JSON array. printReceipt and printHtml hand
 * the markup and the descriptor JSON to a ReceiptRenderer. openCashDrawer parses the descriptor,
 * checks the matching manager's printer on a new thread and, if it is available, starts
 * PrintService with an open_cash_drawer task.
 */
package com.garvavan.antroshell.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.printer.IPrinterManager;
import com.garvavan.antroshell.printer.PrintService;
import com.garvavan.antroshell.printer.PrinterManagerFactory;
import com.garvavan.antroshell.printer.ReceiptRenderer;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PrinterBridge extends WebBridgeBase {

	public PrinterBridge(Activity activity, PosWebView webView, String bridgeName) {
		super(activity, webView, bridgeName);
	}

	/**
	 * Static, so every PrinterBridge instance shares it. It is set at the start of the background
	 * search and cleared after the callback is queued, and a call made while it is set starts
	 * nothing.
	 */
	private static boolean findNetworkPrintersLaunchFlag = false;
	
	@JavascriptInterface
	public void findNetworkPrinters(String callbackName, boolean isCashDrawer) {
		AsyncTask<Void, Void, Void> searchPrintersAsyncTask = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... nulll) {
				findNetworkPrintersLaunchFlag = true;
				ArrayList<PrinterDescriptor> ul = new ArrayList<PrinterDescriptor>();
				for (IPrinterManager pm : PrinterManagerFactory.getPrinterManagers()) {
					try {
						// A manager that throws is logged and skipped, so the result holds
						// whatever the others found. When no printers are found, the callback gets
						// "[]".
						ArrayList<PrinterDescriptor> ld = pm.searchPrinters(activity, isCashDrawer);
						ul.addAll(ld);
					} catch (Throwable e) {
						Logger.error(e);
					}
				}
				
				Gson gson = new Gson();
				String json = gson.toJson(ul);
				// prepareParameters escapes and quotes the JSON as one string argument.
				invokeAction(callbackName, json);
				
				findNetworkPrintersLaunchFlag = false;
				
				return null;
			}
		};
		
		if(!findNetworkPrintersLaunchFlag) {
			searchPrintersAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
		}
	}

	@JavascriptInterface
	public void printReceipt(String receipt, String printerDescriptorJson) {
		ReceiptRenderer rr = new ReceiptRenderer(this.activity, printerDescriptorJson, receipt);
		rr.render();
	}
	
	@JavascriptInterface
	public void printHtml(String html, String specs, String printerDescriptorJson) {
		// specs is not used; the HTML goes through the same renderer as a receipt.
		printReceipt(html, printerDescriptorJson);
	}

	@JavascriptInterface
	public void openCashDrawer(final String printerDescriptorJson) {
		Gson gson = new Gson();
		PrinterDescriptor printerDescriptorObject = null;
		try {
			// Bad JSON is logged and ends the call before any thread is started.
			printerDescriptorObject = gson.fromJson(printerDescriptorJson, PrinterDescriptor.class);
		} catch(Exception e) {
			Logger.error("Cannot parse PrinterDescriptor from JSON.", e);
			return;
		}
		
		final PrinterDescriptor finalPrinterDescriptorObject = printerDescriptorObject;
		Runnable task = new Runnable() {
			@Override
			public void run() {
				IPrinterManager pm = PrinterManagerFactory.getPrinterManager(finalPrinterDescriptorObject);
				// A null manager short-circuits, so checkPrinterAvailability is not called. When
				// the printer is unavailable, nothing is started and the page is not told.
				boolean available = pm != null && pm.checkPrinterAvailability(activity, finalPrinterDescriptorObject, 0L);
				if(available) {
					Intent i = new Intent(activity, PrintService.class);
					
					PrintTaskDescriptor ptd = new PrintTaskDescriptor();
					ptd.setPrinterDescriptor(finalPrinterDescriptorObject);
					ptd.setAction("open_cash_drawer");
					// The task travels in the Intent under the key print_Task_Descriptor, and the
					// same action is set on both the task and the Intent.
					i.putExtra("print_Task_Descriptor", ptd);
					
					i.setAction("open_cash_drawer");
					activity.getApplicationContext().startService(i);
				}
			}
		};
		
		// openCashDrawer returns before the availability check runs; the outcome is never reported
		// to the page.
		new Thread(task).start();
	}
    
    public void release() {
    }
}
