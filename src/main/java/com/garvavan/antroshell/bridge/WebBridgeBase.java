/*
 * Base class for the page bridges. It holds the activity, the web view and the bridge's window
 * name, and turns Java calls into JavaScript run in the view. invokeAction builds
 * "javascript:name(args)" with prepareParameters and loads it on the UI thread. invokeFunction
 * wraps the call in window.<bridgeName>.setReturnValue(...), so the page's result comes back
 * through setReturnValue, which wakes the thread waiting in invokeFunction. Subclasses override
 * the fire hooks for lifecycle events. The script-file methods load asset JavaScript into the
 * page, either by eval or as a script element.
 */
package com.garvavan.antroshell.bridge;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.Logger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringEscapeUtils;

public class WebBridgeBase {

	protected Activity activity;
	protected PosWebView webView;
	protected String bridgeName;
	/**
	 * setReturnValue writes it from the page and invokeFunction reads it; both methods are
	 * synchronized on this bridge.
	 */
	private String returnValue = null;

	public WebBridgeBase(Activity activity, PosWebView webView, String bridgeName) {
		this.activity = activity;
		this.webView = webView;
		this.bridgeName = bridgeName;
	}

	public void setWebView(PosWebView webView) {
		this.webView = webView;
	}

	/**
	 * Whether one of the bridge's rules applies to the url; a bridge without rules has none.
	 */
	public boolean isMatchPatterns(String url) {
		return false;
	}

	public void fireOnResume() {
	}

	public void fireOnPause() {
	}

	public void fireOnDestroy() {
	}

	/**
	 * Whether the shell may go back; a bridge with no say lets it.
	 */
	public boolean fireOnBackButton() {
		return true;
	}

	@JavascriptInterface
	public synchronized void setReturnValue(String value) {
		this.returnValue = value;
		// Wakes a thread blocked in the wait inside invokeFunction.
		notify();
	}
	
	@JavascriptInterface
	public void logError(String message) {
		Logger.webError(message);
	}
	
	@JavascriptInterface
	public void logInfo(String message) {
		Logger.webInfo(message);
	}
	
	/**
	 * Strings are single-quoted after ECMAScript escaping, and other values go in through %s. For
	 * example, {"it's", 5, null} gives "'it\'s', 5, null". A null array gives an empty string.
	 */
	private String prepareParameters(Object[] params) {
		String paramsSt = "";

		if(params == null) {
			return paramsSt;
		}

		for (int i = 0; i < params.length; i++) {
			if(paramsSt.length() > 0) {
				paramsSt += ", ";
			}

			if(params[i] instanceof String) {
				paramsSt += String.format("'%s'", StringEscapeUtils.escapeEcmaScript((String)params[i]));
			} else {
				paramsSt += String.format("%s", params[i]);
			}
		}
		return paramsSt;
	}

	protected void invokeAction(String actionName) {
		// An empty array produces "javascript:name();".
		invokeAction(actionName, new String[] {});
	}

	protected void invokeAction(final String bridge, final String action, final String param) {
		invokeAction(bridge + "." + action, new String[]{param});
	}

	protected void invokeAction(final String bridge, final String action, final String[] params) {
		invokeAction(bridge + "." + action, params);
	}

	protected void invokeAction(final String action, final String param) {
		invokeAction(action, new String[]{param});
	}
	
	protected void invokeAction(final String action, final Object[] params) {
		// The script is loaded on the UI thread, so callers on background threads such as reader
		// callbacks or AsyncTasks can use this. The method returns before the script runs.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String paramsSt = prepareParameters(params);
				String js = "javascript:%s(%s);";

				js = String.format(js, action, paramsSt);
				webView.openUrl(js, null);
			}
		});
	}

	public void invokeJs(final String script) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String js = "javascript:%s";

				js = String.format(js, script);
				webView.openUrl(js, null);
			}
		});
	}

	protected synchronized String invokeFunction(final String action, final String[] params) {
		invokeFunctionInternal(action, params);

		try {
			// wait releases this bridge's lock so setReturnValue can enter. returnValue is not
			// reset before the call, so after 3000 ms without a notify the method returns whatever
			// value was last set.
			wait(3000);
		} catch (Exception e) {
			Logger.error("Exception occurred during waiting callback.", e);
		}

		return this.returnValue;
	}

	private void invokeFunctionInternal(final String action, final String[] params) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String paramsSt = prepareParameters(params);
				String js = "%s(%s)";

				js = String.format(js, action, paramsSt);
				// For example, action "getTotal" with no params and bridgeName "pos" gives
				// "javascript:window.pos.setReturnValue(getTotal());".
				js = String.format("javascript:window.%s.setReturnValue(%s);", bridgeName, js);
				webView.openUrl(js, null);
			}
		});
	}

	public void invokeJsScriptFile(String pathToScriptFile) {
		try {
			AssetManager mngr = activity.getAssets();
			InputStream iStream = mngr.open(pathToScriptFile);

			// The size from available() is used as the whole file length, and the file is read
			// once into a buffer of that size.
			byte[] fileBytes = new byte[iStream.available()];
			iStream.read(fileBytes);
			iStream.close();

			// The Base64 text contains no quotes or newlines, so it fits inside the single-quoted
			// URL string; the page decodes it with atob and evaluates it.
			String base64Script = Base64.encodeToString(fileBytes, Base64.NO_WRAP);

			webView.openUrl("javascript:(function() {eval(window.atob('" + base64Script + "'));})()", null);
		} catch (IOException e) {
			Logger.error(e);
		}
	}

	public void injectScriptFile(String pathToScriptFile) {
		try {
			AssetManager mngr = activity.getAssets();
			InputStream iStream = mngr.open(pathToScriptFile);

			byte[] fileBytes = new byte[iStream.available()];
			iStream.read(fileBytes);
			iStream.close();

			String base64Script = Base64.encodeToString(fileBytes, Base64.NO_WRAP);

			// Unlike invokeJsScriptFile, this adds the decoded code as a script element in head
			// instead of calling eval.
			webView.openUrl(
					"javascript:(function() {" +
					"var parent = document.getElementsByTagName('head').item(0);" +
					"var script = document.createElement('script');" +
					"script.type = 'text/javascript';" +
					"script.innerHTML = window.atob('" + base64Script + "');" +
					"parent.appendChild(script)})()", null);
		} catch (IOException e) {
			Logger.error(e);
		}
	}
}
