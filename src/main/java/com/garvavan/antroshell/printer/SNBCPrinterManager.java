/*
 * Drives a network receipt printer through a vendor SDK. Each public operation opens a connection
 * to the descriptor's address, makes SDK calls, and closes the connection in a finally block.
 * connect builds pos_sdk around a WiFi interface and disconnect clears both, so the protected
 * formatting, feed and cut overrides, which call pos_sdk directly, only work between those two
 * calls. searchPrinters finds up to ten printers and turns each one into a descriptor with fixed
 * resolution and width. The status query turns four returned bytes into PrinterStatus flags.
 */
package com.garvavan.antroshell.printer;

import POSAPI.POSInterfaceAPI;
import POSAPI.POSWIFIAPI;

import JALDAZA.JALDAZA_2;

import android.content.Context;

import selvilor.SearchPortInfo;
import selvilor.WiFiSDKAPI;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterManaufacture;
import com.garvavan.antroshell.entities.PrinterStatus;
import com.garvavan.antroshell.entities.PrinterType;
import com.garvavan.antroshell.entities.Receipt;
import com.garvavan.antroshell.entities.ReceiptFormat;
import com.garvavan.antroshell.entities.ReceiptLine;
import com.garvavan.pos.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class SNBCPrinterManager extends AbstractPrinterManager {
	
	/**
	 * In page mode, feed and cut also print and clear the page buffer; in standard mode, only the
	 * command is sent.
	 */
	private final static int PRINT_MODE_STANDARD = 0; 
	private final static int PRINT_MODE_PAGE = 1;
	private static int printMode = PRINT_MODE_STANDARD;
	
      
    public static final int USBPORT = 1;
    public static final int SERIALPORT = 2;
    public static final int WIFIPORT = 3;
    public static final int BLUETOOTHPORT = 4;
    
    /**
     * Printing connects on port 9100, and availability checks connect on port 4000 instead.
     */
    private static final int POSPORT = 9100;
    private static final int STATEPORT = 4000;
    
    private static final int DoubleDensity_8 = 0x01;
    private static final int DoubleDensity_24 = 0x21;
    
    /**
     * This caps the number of search results and matches the array of 10 slots allocated in
     * searchPrinters.
     */
    private static final int SearchPortMAX = 10;
    
    private static final int SingleDensity_8 = 0x00;
    private static final int SingleDensity_24 = 0x20;
    
    private static final int ERR_PROCESSING = 1001;
    
    /**
     * Every SDK result is compared against this success code; any other value counts as a failure.
     */
    private static final int POS_SUCCESS = 1000;
    
    private static final int ERR_PARAM = 1002;
    
    public static int port_type;
    
    private JALDAZA_2 pos_sdk = null;

    private POSInterfaceAPI interface_wifi = null;
    
    private WiFiSDKAPI mWifiAdmin;
    
    private AtomicInteger imageId = new AtomicInteger(0);

	public SNBCPrinterManager() {
		// port_type is static, so constructing any instance sets it to WiFi for all instances; the
		// status query passes it to the SDK.
		port_type = WIFIPORT;
	}

	@Override
	public boolean openCashDrawer(Context context, PrintTaskDescriptor printTaskDescriptror) {
		PrinterDescriptor printerDescriptor = printTaskDescriptror.getPrinterDescriptor();
		boolean connectionOpen = connect(printerDescriptor);
		if (!connectionOpen) {
			return false;
		}
		try {
			int ret = pos_sdk.cashdrawerOpen(0, 100, 100);
			if (ret != POS_SUCCESS) {
				Logger.error(String.format("Failed to open cashdrawer: %s.", printerDescriptor.getFullAddress()));
				return false;
			}
			ret = pos_sdk.cashdrawerOpen(1, 100, 100);
			if (ret != POS_SUCCESS) {
				Logger.error(String.format("1 Failed to open cashdrawer: %s.", printerDescriptor.getFullAddress()));
				return false;
			}
			return true;
		} finally {
			disconnect();
		}
	}
	
	@Override
	public boolean printReceipt(Context context, PrintTaskDescriptor printTaskDescriptror) {
		return printText(context, printTaskDescriptror);
	}

	/**
	 * Prints, feeds, cuts, then waits 1.1 seconds before the finally block closes the connection.
	 * Any exception in these steps, including an interrupt, is logged and gives false.
	 */
	private boolean printText(Context context, PrintTaskDescriptor printTaskDescriptror) {
		PrinterDescriptor printerDescriptor = printTaskDescriptror.getPrinterDescriptor();
		boolean connectionOpen = connect(printerDescriptor);
		if (!connectionOpen) {
			return false;
		}
		try {
			Receipt receipt = printTaskDescriptror.getReceipt();
			try {
				printReceipt(context, receipt);
				feedLine();
				cutPaper();
				
				Thread.sleep(1100);
			
			}catch(Exception e) {
				Logger.error("printReceipt error, printer: " + printerDescriptor.getFullAddress(), e);
				return false;
			}
		} finally {
			disconnect();
		}
		return true;
	}

	@Override
	public ArrayList<PrinterDescriptor> searchPrinters(Context context, boolean fetchAttributes) {
		int ret;
		SearchPortInfo searchPortInfo[] = new SearchPortInfo[10];
		ArrayList<PrinterDescriptor> printerDescriptors = new ArrayList<PrinterDescriptor>();
		if (interface_wifi == null)
			interface_wifi = new POSWIFIAPI();

		for(int i=0; i<SearchPortMAX; i++)
		{
			searchPortInfo[i]= new SearchPortInfo();
		}
		ret = interface_wifi.WIFISearchPort(searchPortInfo, SearchPortMAX);
	
		if (ret > 0) {
			for(int i = 0; i < ret; i++)
			{
				PrinterDescriptor printerDescriptor = createPrinterDescriptor(PrinterType.SNBC, searchPortInfo[i], fetchAttributes);
				printerDescriptors.add(printerDescriptor);
			}
		}
		return printerDescriptors;
	}

	@Override
	public PrinterStatus getPrinterStatus(Context context) {
		return POSNETQueryStatus();
	}

	@Override
	public boolean checkPrinterAvailability(Context context, PrinterDescriptor printerDescriptor, long timeout) {
		// Connects on the status port. The printer counts as available unless the status shows an
		// error or offline.
		boolean connectionOpen = connect(printerDescriptor, true);
		if (!connectionOpen) {
			return false;
		}
		try {
			PrinterStatus currentStatus = getPrinterStatus(context);
			return !(currentStatus.printerError || currentStatus.isOffline);
		} finally {
			disconnect();
		}
	}

	@Override
	protected int feedLine(int lines) {
		if (printMode == PRINT_MODE_PAGE) {
			pos_sdk.systemFeedLine(lines);
			pos_sdk.pageModePrint();
			return pos_sdk.pageModeClearBuffer();
		} else {
			return pos_sdk.systemFeedLine(lines);
		}
	}
	
	@Override
	protected int cutPaper() {
		if (printMode == PRINT_MODE_PAGE) {
			pos_sdk.pageModePrint();
			pos_sdk.systemCutPaper(0x42, 0);
			return pos_sdk.pageModeClearBuffer();
		} else {
			return pos_sdk.systemCutPaper(0x42, 0);
		}
	}

	@Override
	protected int setLineHeight(int height, ArrayList<Byte> commandList) {
		return pos_sdk.textSetLineHeight(height);
	}

	@Override
	protected int setFont(LanguageType codePage, ReceiptFormat format, int horizontalScale, int verticalScale,
			ArrayList<Byte> commandList) {
		// A bold format selects font argument 8, and anything else selects 0; scales below 1 are
		// raised to 1. Example: bold with scales 0 and 2 selects font (0, 8), then 1x2
		// magnification.
		int fontSize = 0;
		if (format != null && format.isBold()) {
			fontSize = 8;
		}
		if (horizontalScale < 1) {
			horizontalScale = 1;
		}
		if (verticalScale < 1) {
			verticalScale = 1;
		}
		pos_sdk.textSelectFont(0, fontSize);
		return pos_sdk.textSelectFontMagnifyTimes(horizontalScale, verticalScale);
	}

	@Override
	protected int resetFont(ArrayList<Byte> commandList) {
		// Only the magnification returns to 1x1; the selected font is left as it is.
		return pos_sdk.textSelectFontMagnifyTimes(1, 1);
	}

	@Override
	protected int printLineFeed(ArrayList<Byte> commandList) throws PrinterException {
		int ret = feedLine();
		if (ret != POS_SUCCESS) {
			throw new PrinterException("Error line feed");
		}
		return ret;
	}

	@Override
	protected int alignLeft(ArrayList<Byte> commandList) throws PrinterException {
		// The three alignment overrides pass 0 for left, 1 for centre and 2 for right, and each
		// throws on any non-success result.
		int ret = pos_sdk.textStandardModeAlignment(0);
		if (ret != POS_SUCCESS) {
			throw new PrinterException("Align error");
		}
		return ret;
	}

	@Override
	protected int alignRight(ArrayList<Byte> commandList) throws PrinterException {
		int ret = pos_sdk.textStandardModeAlignment(2);
		if (ret != POS_SUCCESS) {
			throw new PrinterException("Align error");
		}
		return ret;
	}

	@Override
	protected int alignCenter(ArrayList<Byte> commandList) throws PrinterException {
		// set center alignment
		int ret = pos_sdk.textStandardModeAlignment(1);
		if (ret != POS_SUCCESS) {
			throw new PrinterException("Align error");
		} else {
			return ret;
		}
	}

	@Override
	protected int printContent(String content, ArrayList<Byte> commandList) throws PrinterException {
		try {
			// Text is encoded as GB18030 before sending, so the byte count, not the character
			// count, is passed.
			byte[] gb18030Bytes = content.getBytes("GB18030");
			int ret = pos_sdk.textPrint(gb18030Bytes, gb18030Bytes.length);
			if (ret != POS_SUCCESS) {
				throw new PrinterException("Print content error");
			} else {
				return ret;
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
			throw new PrinterException("Print content error", ex);
		}
	}

	@Override
	protected int newLine(ArrayList<Byte> commandList) throws PrinterException {
		int ret = feedLine(1);
		if (ret != POS_SUCCESS) {
			throw new PrinterException("Error line feed");
		}
		return ret;
	}

	@Override
	protected int printBarCode(ReceiptLine receiptLine, ArrayList<Byte> commandList) throws PrinterException {
		String content = receiptLine.getContent();
		try {
			ReceiptFormat format = receiptLine.getFormat();
			// The byte length of the GB18030 encoding is passed alongside the string; for ASCII
			// content such as "12345", both are 5. After a successful print, one line is fed and
			// its result returned.
			byte[] bytes = content.getBytes("GB18030");
			int length = bytes.length;
			int ret = pos_sdk.barcodePrint1Dimension(content, length,
				0x45, 2, 100, 0, 1);
			if (ret != POS_SUCCESS) {
				throw new PrinterException("Print barcode error");
			}
			else
				return pos_sdk.systemFeedLine(1);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
			throw new PrinterException("Print barcode error", ex);
		}
	}

	private PrinterDescriptor createPrinterDescriptor(PrinterType printerType, SearchPortInfo searchPortInfo, boolean fetchAttributes) {
		// The full address is the printer name, then " - ", then the IP address. The printable
		// width of 515 and 203 dpi on both axes are fixed for every discovered printer.
		PrinterDescriptor printerDescriptor = new PrinterDescriptor();
		printerDescriptor.setFullAddress(searchPortInfo.GetPrtName() + " - " + searchPortInfo.GetIPAddress());
		printerDescriptor.setAddress(searchPortInfo.GetIPAddress());
		printerDescriptor.setModelName(searchPortInfo.GetPrtName());
		
		printerDescriptor.setPrinterType(printerType);
		printerDescriptor.setScale(printerType.scale());
		printerDescriptor.setTextLength(printerType.textLength());
			printerDescriptor.setPrinterManaufacture(PrinterManaufacture.SNBC);
		printerDescriptor.setPaperSizeNotSwitchable(true);
		printerDescriptor.setPrintableAreaWidth(515f);
		printerDescriptor.setDpi(203f);
		printerDescriptor.setDpiX(203f);
		printerDescriptor.setDpiY(203f);
		
		return printerDescriptor;
	}

	private boolean connect(PrinterDescriptor printerDescriptor) { return connect(printerDescriptor, false); }
	
	/**
	 * Reuses the interface kept by a search if there is one, otherwise makes a new one. pos_sdk
	 * and the field are only replaced after a successful open, so a failed open leaves them
	 * unchanged.
	 */
	private boolean connect(PrinterDescriptor printerDescriptor, boolean checkOnly) {
		String ip= printerDescriptor.getAddress();
		
		int ports = checkOnly ? STATEPORT : POSPORT;
		
		POSInterfaceAPI interface_wifi = this.interface_wifi != null ? this.interface_wifi : new POSWIFIAPI();
		
		if (interface_wifi.OpenDevice(ip, ports) != POS_SUCCESS) {
			Logger.error(String.format("Failed to connect device: %s, please try again.", printerDescriptor.getFullAddress()));
			return false;
		}
	
		pos_sdk = new JALDAZA_2(interface_wifi);
		this.interface_wifi = interface_wifi;
		return true;
	}
	
	private void disconnect() {
		// Nothing is closed unless both are set; afterwards the next connect creates a fresh
		// interface.
		if (pos_sdk != null && interface_wifi != null) {
			interface_wifi.CloseDevice();
			interface_wifi = null;
			pos_sdk = null;
		}
	}
	
	
		/**
		 * Reads 4 status bytes into a zeroed buffer and sets one flag per tested bit; the paper
		 * flags need both bits of their mask. The SDK's return value is not checked, so if nothing
		 * is written, every flag stays false.
		 */
		private PrinterStatus POSNETQueryStatus()
		{
			PrinterStatus printerStatus = new PrinterStatus();
			byte[] databuff = new byte[4];
			pos_sdk.systemQueryStatus(databuff,  4, port_type);

			if((databuff[0]&0x04) == 0x04)
				printerStatus.drawerIsOpen = true;
			if((databuff[0]&0x08) == 0x08)
				printerStatus.isOffline = true;
			if((databuff[0]&0x20) == 0x20)
				printerStatus.coverIsOpen = true;
			if((databuff[0]&0x40) == 0x40)
				printerStatus.feeding = true;
			if((databuff[1]&0x40) == 0x40)
				printerStatus.printerError = true;
			if((databuff[1]&0x08) == 0x08)
				printerStatus.cutterError = true;
			if((databuff[2]&0x03) == 0x03)
				printerStatus.paperNearEnd = true;
			if((databuff[2]&0x0C) == 0x0C)
				printerStatus.paperEnd = true;
			
			return printerStatus;
		}

}
