/*
 * Parses the printer and receipt JSON, then, on a background thread, either draws the receipt into
 * a bitmap or skips drawing, saves any bitmap under a time-stamped name, and starts PrintService
 * with a print_receipt task. The constructor must run before render(), because it loads the shared
 * barcode font and parses both models that the worker reads. Text lines are padded with spaces to
 * the width of the last horizontal-rule line. Non-kitchen receipts that have a barcode line are
 * drawn as a title, body, barcode and tail, stacked on one bitmap. splitText is a separate
 * word-wrapping helper that the rest of the class does not call.
 */
package com.garvavan.antroshell.printer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterType;
import com.garvavan.antroshell.entities.Receipt;
import com.garvavan.antroshell.entities.ReceiptLine;
import com.garvavan.antroshell.entities.ReceiptLineAlign;
import com.garvavan.antroshell.entities.ReceiptLineType;
import com.garvavan.antroshell.util.BitmapHelper;
import com.garvavan.pos.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReceiptRenderer {
	/**
	 * These fields are static, so every renderer shares them; the barcode font stays null until
	 * the first constructor loads it from assets.
	 */
	static final Gson gson = new Gson();
	static Typeface generalTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
	static Typeface barcodeTypeface = null;

	Activity activity;
	PrinterDescriptor printerDescriptor;
	Receipt receiptModel;
	
	public ReceiptRenderer(Activity activity, String printerJson, String receiptJson) {
		this.activity = activity;
		// Only the first construction reads the font asset; later instances reuse the cached
		// typeface.
		if (null == barcodeTypeface)
			barcodeTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/free3of9.ttf");
		printerDescriptor = gson.fromJson(printerJson, PrinterDescriptor.class);
		receiptModel = gson.fromJson(receiptJson, Receipt.class);
	}

	/**
	 * Wraps text into lines of at most len_per_line characters joined by '\n', breaking at the
	 * last space in each chunk when there is one. Example with width 5 and "ab cdef gh": chunk "ab
	 * cd" is followed by 'e', so it breaks at its space to give "ab" and restarts at 3; chunk
	 * "cdef " breaks at its space to give "cdef" and restarts at 8; "gh" is short and ends the
	 * loop, giving "ab\ncdef\ngh".
	 */
	public static String splitText(String text, int len_per_line) {
		StringBuilder loBuilder = new StringBuilder();
		int len = text.length();
		for (int i = 0; i < len; ) {
			int iEndIndex = Math.min(i + len_per_line, len);
			String lsSubString = text.substring(i, iEndIndex);
			// A shorter final chunk is appended as it is and ends the loop with no trailing
			// newline.
			if (lsSubString.length() < len_per_line) {
				loBuilder.append(lsSubString);
				break;
			}
			// A full chunk followed by a space fits exactly, so it is kept whole and that space is
			// skipped.
			if (iEndIndex < len && text.substring(iEndIndex, iEndIndex + 1).equals(" ")) {
				loBuilder.append(lsSubString);
				loBuilder.append('\n');
				i += len_per_line + 1;
				continue;
			}
			int lastIndexOfSpace = lsSubString.lastIndexOf(' ');
			// A chunk with no space is hard-cut at the width, which can split a word. When such a
			// chunk ends the text exactly, the output ends with '\n'.
			if (-1 == lastIndexOfSpace) {
				loBuilder.append(lsSubString);
				loBuilder.append('\n');
				i += len_per_line;
				continue;
			}
			String s = lsSubString.substring(0, lastIndexOfSpace);
			loBuilder.append(s);
			loBuilder.append('\n');
			i += lastIndexOfSpace + 1;
		}
		return loBuilder.toString();
	}

	/**
	 * Returns at once; drawing, saving and starting the service happen on a new thread, and any
	 * exception there is only logged, so the caller never sees a result or an error.
	 */
	public void render() {
		Runnable runnable = new Runnable() {
			public void run() {
				try {
					PrinterType type = printerDescriptor.getPrinterType();
					// For SNBC, SUNMI and BELVINO no bitmap is drawn; a null bitmap makes
					// printReceipt pass an empty name, and the print service gets the receipt
					// model instead.
					Bitmap receiptBitmap = (type == PrinterType.SNBC) || (type == PrinterType.SUNMI) || (type == PrinterType.BELVINO) ? null : getReceiptBitmap();
					printReceipt(receiptBitmap, printerDescriptor, receiptModel);
				} catch (Exception ignored) {
					Logger.error(ignored);
				}
			}
		};

		// start the thread
		new Thread(runnable).start();
	}

	/**
	 * Gives the padding width in characters: the length of the last hr line, or 30 when there is
	 * no such line. Example: a last rule of 42 dashes gives 42.
	 */
	private int getLineLength() {
		ReceiptLine[] lines = receiptModel.getLines();
		for (int i = lines.length - 1; i >= 0; i--)
			if (lines[i].getType() == ReceiptLineType.hr)
				return lines[i].getContent().length();
		return 30;
	}
	
	private String getReceiptText(int fromIndex) {
		boolean kitchenStyle = receiptModel.getType().equals("Kitchen");
		StringBuilder loBuilder = new StringBuilder();
		ReceiptLine[] lines = receiptModel.getLines();
		int llLineLength = getLineLength();

		for (int i = fromIndex; i < lines.length; i++) {
			if (lines[i].getType() == ReceiptLineType.barcode)
				break;
			if (kitchenStyle && i > 1 && lines[i].getType() == ReceiptLineType.feed)
				continue;
			String lsContent = (lines[i].getType() == ReceiptLineType.hr) ?
				lines[i].getContent().replace('-', '\u2014'): lines[i].getContent();
			int llCurrentLength = lsContent.length();
			if ((llCurrentLength < llLineLength) && (kitchenStyle || i > 0)) {
				ReceiptLineAlign leAlignMode = lines[i].getFormat().getAlign();
				if (leAlignMode == ReceiptLineAlign.center) {
					// Example: width 30 and a 10-character centred line give 10 spaces on each
					// side; a gap of 11 gives 5 on each side, so the result is one character
					// short.
					int llLengthPrefix = (llLineLength - llCurrentLength) / 2;
					String lsPrefix = new String(new char[llLengthPrefix]).replace('\0', ' ');
					lsContent = lsPrefix + lsContent + lsPrefix;
				} else {
					int llLengthFill = llLineLength - llCurrentLength;
					String lsFill = new String(new char[llLengthFill]).replace('\0', ' ');
					if (leAlignMode == ReceiptLineAlign.right)
						lsContent = lsFill + lsContent;
					else
						lsContent += lsFill;
				}
			}
			// The separator goes before every line except the first, so the text has no trailing
			// newline.
			if (i > fromIndex)
				loBuilder.append('\n');
			loBuilder.append(lsContent);
		}
		return loBuilder.toString();
	}
	
	/**
	 * Returns the index of the first barcode line, or -1 when there is none.
	 */
	private int getBarcodeLineNo() {
		int liRV = -1;
		ReceiptLine[] lines = receiptModel.getLines();
		int llLength = lines.length;
		for (int i = 0; i < llLength; i++) {
			if (lines[i].getType() == ReceiptLineType.barcode) {
				liRV = i;
				break;
			}
		}

		return liRV;
	}
	
	/**
	 * Every layout is 576 pixels wide. Kitchen receipts use 38 px text and never take the barcode
	 * path; other receipts use 26 px text.
	 */
	private Bitmap getReceiptBitmap() {
		boolean kitchenStyle = receiptModel.getType().equals("Kitchen");
		int fontSize = kitchenStyle ? 38 : 26;
		int barcodeLineIndex = kitchenStyle ? -1 : getBarcodeLineNo();
		Paint paint = new Paint();
	    paint.setTextSize(fontSize);
	    paint.setTypeface(generalTypeface);
	    String text;
	    TextPaint loTextPaint;
	    Rect bounds;
	    StaticLayout loLayout;
	    Bitmap bitmap;
	    Canvas loCanvas;
	    if (kitchenStyle || barcodeLineIndex < 0) {
		    text = getReceiptText(0);
		    bounds = new Rect();
	        paint.getTextBounds(text, 0, text.length(), bounds);
	        loTextPaint = new TextPaint(paint);
			loLayout = new StaticLayout(text, loTextPaint, 576, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
			
		    // prepare bitmap with the correct size and background color
		    bitmap = Bitmap.createBitmap(loLayout.getWidth(), loLayout.getHeight(), Bitmap.Config.ARGB_8888);
			loCanvas = new Canvas(bitmap);
			loCanvas.drawColor(Color.WHITE);
	
			// Draw lines
		    loCanvas.translate(0, 0);
		    loLayout.draw(loCanvas);
	    } else {
	    	//Receipt title line
	    	text = receiptModel.getLines()[0].getContent();
		    bounds = new Rect();
	        paint.getTextBounds(text, 0, text.length(), bounds);
	        TextPaint loTextPaint1 = new TextPaint(paint);
	        loTextPaint1.setTextSize(fontSize*1.5f);
	        loTextPaint1.setFakeBoldText(true);
			StaticLayout layout1 = new StaticLayout(text, loTextPaint1, 576, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
			int height1 = layout1.getHeight();
			
			//Receipt body
			text = getReceiptText(1);
		    bounds = new Rect();
	        paint.getTextBounds(text, 0, text.length(), bounds);
	        loTextPaint = new TextPaint(paint);
			StaticLayout layout2 = new StaticLayout(text, loTextPaint, 576, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
			int height2 = layout2.getHeight();

			//Receipt barcode
			String barcode = "*" + receiptModel.getLines()[barcodeLineIndex].getContent() + "*";
			loTextPaint1 = new TextPaint(paint);
			loTextPaint1.setTextSize(96.0f);
			loTextPaint1.setTypeface(barcodeTypeface);
			StaticLayout barcodeLayout = new StaticLayout(barcode, loTextPaint1, 576, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
			int height3 = barcodeLayout.getHeight() + 10;
			
			//Receipt tail
			text = getReceiptText(barcodeLineIndex + 1);
			StaticLayout layout3 = new StaticLayout(text, loTextPaint, 576, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
			int height4 = layout3.getHeight();
			
		    // prepare bitmap with the correct size and background color
		    bitmap = Bitmap.createBitmap(layout3.getWidth(), height1 + height2 + height3 + height4, Bitmap.Config.ARGB_8888);
			loCanvas = new Canvas(bitmap);
			loCanvas.drawColor(Color.WHITE);
	
			// Draw lines
		    loCanvas.translate(0, 0);
		    layout1.draw(loCanvas);
		    // Translations add up, so each part starts below the previous ones; with the example
		    // heights, the barcode is drawn from y=460 and the tail from y=570.
		    loCanvas.translate(0, height1);
		    layout2.draw(loCanvas);
		    loCanvas.translate(0, height2);
		    barcodeLayout.draw(loCanvas);
		    loCanvas.translate(0, height3);
		    layout3.draw(loCanvas);
	    }
	    
		return bitmap;
	}
	
	/**
	 * A non-null bitmap is saved, recycled and sent by its file name; a null bitmap sends an empty
	 * name instead. The bitmap cannot be drawn after the recycle call.
	 */
	private void printReceipt(Bitmap lpBitmap, PrinterDescriptor printerDescriptor, Receipt receiptModel) throws IOException {
		String bitmapName = null;
		if (null != lpBitmap) {
			bitmapName = generateName("jpg");
			BitmapHelper.saveBitmap(lpBitmap, bitmapName);
			lpBitmap.recycle();
		}
		else
			bitmapName = "";

		sendBitmapToPrintService(bitmapName, printerDescriptor, receiptModel);
	}
	
	/**
	 * Generates a name for a bitmap based on the current time stamp.
	 * 
	 * @param extension
	 * 		a String, the extension of the file.
	 */
	private String generateName(String extension) {
		// Every call ends in .jpg or .png; a null, empty or unmatched extension falls back to
		// .jpg.
		String newExtension = ".jpg";
		if (extension != null && !"".equals(extension)) {
			if (extension == "jpg" || extension == "jpeg")
				newExtension = ".jpg";
			else if (extension == "png")
				newExtension = ".png";
		}
		String newName = "Receipt-" + getTimeStamp() + newExtension;
		return newName;
	}
	
	/**
	 * Gets the current time stamp.
	 * 
	 * @return a String, the time stamp that has the following format: 
	 * yyyy_MM_dd_HH_mm_ss_SSS
	 */
	private String getTimeStamp() {
		// A new formatter is made on each call, so no formatter instance is shared between
		// threads; it uses the device's default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
		return dateFormat.format(new Date());
	}
	
	/**
	 * Sends a print task with the bitmap name and the receipt to the print service.
	 * 
	 * @param bitmapName
	 * 		a String, the name of the bitmap.
	 */
	private void sendBitmapToPrintService(String bitmapName, PrinterDescriptor printerDescriptor, Receipt receiptModel) {
		// With no printer descriptor, nothing is sent and no error is reported.
		if (printerDescriptor != null) {
			PrintTaskDescriptor printTaskDescriptor = new PrintTaskDescriptor();
			printTaskDescriptor.setPrinterDescriptor(printerDescriptor);
			printTaskDescriptor.setBitmapName(bitmapName);
			printTaskDescriptor.setReceipt(receiptModel);
			printTaskDescriptor.setAction("print_receipt");
			// The intent action and the task action are both print_receipt. The task travels as
			// the print_Task_Descriptor extra, so PrintTaskDescriptor must be a type that an
			// Intent can hold.
			Intent loRV = new Intent(activity.getApplicationContext(), PrintService.class);
			loRV.putExtra("print_Task_Descriptor", printTaskDescriptor);
			loRV.setAction("print_receipt");
			activity.startService(loRV);
		}
	}
}
