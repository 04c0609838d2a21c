/*
 * Drives Star Micronics receipt printers: it finds printers over TCP, Bluetooth and USB, builds a
 * PrinterDescriptor for each one, checks readiness by polling status, opens the cash drawer and
 * prints receipts. For TCP printers with a known emulation, printReceipt sends either raster data
 * from the receipt bitmap or text commands built from the Receipt lines, through Communication
 * with a shared lock. The send callback records the result and frees the shared semaphore. All
 * other printers get the bitmap through PrinterFunctions.PrintBitmap. Opened ports are cached per
 * address, and a timer task can release them once printing has been idle for over 7 seconds.
 */
package com.garvavan.antroshell.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterManaufacture;
import com.garvavan.antroshell.entities.PrinterStatus;
import com.garvavan.antroshell.entities.PrinterType;
import com.garvavan.antroshell.entities.Receipt;
import com.garvavan.antroshell.entities.ReceiptLine;
import com.garvavan.antroshell.entities.ReceiptLineAlign;
import com.garvavan.antroshell.entities.ReceiptLineType;
import com.garvavan.antroshell.util.BitmapHelper;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.Logger;
import com.starmicronics.StarIOSDK.PrinterFunctions;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;
import com.starmicronics.starprntsdk.Communication;
import com.starmicronics.starprntsdk.ModelCapability;
import com.starmicronics.starprntsdk.PrinterSetting;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

public class StarMicronicsPrinterManager extends AbstractPrinterManager {

    /**
     * Default polling window in milliseconds for checkPrinterAvailability, used when the caller
     * passes 0.
     */
    private static final long CHECK_PRINTER_TIMEOUT = 10000;
	/**
	 * Milliseconds handed to StarIOPort.getPort by the search, status and firmware helpers.
	 */
	private static final int PRINTER_GETPORT_TIMIOUT = 30000;

	/**
	 * Static, so every instance sends through Communication.sendPlainCommandsSync with the same
	 * lock object.
	 */
	private static Object lock = new Object();
	/**
	 * Fair single-permit semaphore shared by all instances: the idle timer task takes the permit
	 * with tryAcquire, and finishPrinting gives it back.
	 */
	private static Semaphore semaphore = new Semaphore(1, true);

	/**
	 * Cache of open ports keyed by the address passed to getPort; releasePorts empties it.
	 */
	private HashMap<String, StarIOPort> ports = new HashMap<String, StarIOPort>();

	/**
	 * Updated when printReceipt starts and again when it finishes, so the idle check measures from
	 * the end of the last job.
	 */
	private long lastPrintTime = System.currentTimeMillis();

	/**
	 * Volatile because mCallback writes it and printReceipt reads it right after the synchronous
	 * send.
	 */
	private volatile boolean lastSendSucceeded;

	private Timer timer = new Timer();
	private ReleasePortsTimerTask releasePortsTimerTask = new ReleasePortsTimerTask();

	private static final String BLUETOOTH_PRINTER_SEARCH_KEY = "BT:";
	private static final String NETWORK_PRINTER_SEARCH_KEY = "TCP:";

	private static final String portable = "portable;";
	private static final String[] supportedPortableModels =  new String[] {"SM-T300I"};


	public StarMicronicsPrinterManager() {
	}
	
	/**
	 * Releases every cached port and then clears the map, so the next getPort opens a fresh port.
	 */
	protected synchronized void releasePorts() {
		Logger.info("star micronics release ports");
		for(String address : ports.keySet()) {
			releasePort(ports.get(address));
		}
		ports.clear();
	}

	@Override
	public synchronized void release() {
		releasePorts();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * Release failures are only logged, so releasePorts carries on with the remaining ports.
	 */
	private void releasePort(StarIOPort port) {
		if(port != null) {
			try {
				StarIOPort.releasePort(port);
			} catch (StarIOPortException e) {
				Logger.error(e);
			}
		}
	}
	
	/**
	 * Returns the cached port when one exists. Otherwise it makes up to four attempts to open one
	 * (n runs 1..4), sleeping 400 ms after each failure, and caches the port only when an attempt
	 * succeeds. A null address returns null at once.
	 */
	private synchronized StarIOPort getPort(String address, String portSettings, int timeout, Context context) {
		if (address == null)
			return null;
		
		if(ports.containsKey(address)) {
			return ports.get(address);
		}

		StarIOPort port = null;
		int n = 0;
		while(port == null && ++n <= 4) {
			try {
				port = StarIOPort.getPort(address, portSettings, timeout, context);
			} catch (StarIOPortException e) {
				Logger.error(String.format("error getting port: %s, try # %s", address, n), e);
				try {
					long tmt = 400;
					Thread.sleep(tmt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}

		if(port == null) {
			Logger.error(String.format("Printer result: Fail to open Port %s", address));			
		} else {
			// add port to our ports variable
			ports.put(address, port);
		}	    	
		return port;
	}

	@Override
	public synchronized boolean openCashDrawer(Context context, PrintTaskDescriptor ptd) {
		boolean result;
		PrinterDescriptor printerDescriptor = ptd.getPrinterDescriptor();
		try {
			PrinterFunctions.OpenCashDrawer(context, printerDescriptor.getFullAddress(), "");
			result = true;
		} catch (StarIOPortException e) {
			Logger.error(e);
			result = false;
		}
		return result;
	}

	/**
	 * Releases only when no permit is free, so repeated calls never raise the count above one.
	 */
	private void finishPrinting() {
		if(semaphore.availablePermits() == 0)
			semaphore.release(1);
	}

	@Override
	public synchronized boolean printReceipt(Context context, PrintTaskDescriptor ptd) {
		// A missing or unreadable bitmap returns true, so the caller treats the job as done rather
		// than failed.
		PrinterDescriptor pd = ptd.getPrinterDescriptor();
		String bitmapName = ptd.getBitmapName();
		lastPrintTime = System.currentTimeMillis();
		try {
			if (!BitmapHelper.bitmapExist(bitmapName)) {
				Logger.error("image not found: " + bitmapName);
				return true;
			}

			Bitmap bitmap = BitmapHelper.getBitmap(bitmapName);
			if(bitmap == null) {
				Logger.error("image not found: " + bitmapName);
				return true;
			}

			try {
				int emulationInt = pd.getEmulationInt();
				// Only TCP printers with a non-negative emulation take the Communication path;
				// everything else uses PrinterFunctions.PrintBitmap.
				if (pd.getFullAddress().contains("TCP:") && emulationInt >= 0) {
					StarIoExt.Emulation emulation = getEmulation(pd);
					// Emulation value 2 sends the scaled bitmap as raster data; any other value
					// sends text commands built from the Receipt lines, so the bitmap is not
					// printed then.
					byte[] commands = emulationInt == 2 ? com.starmicronics.starprntsdk.functions.PrinterFunctions.
							createRasterData(emulation,
									BitmapHelper.getScaledBitmap(bitmap, pd.getScale()),
									Math.round(pd.getPrintableAreaWidth()),
									true) : createTextReceiptData(emulation, ptd.getReceipt());
					// Reset before the synchronous send so that a send where onStatus never
					// reports Success leaves it false, and the method returns false.
					lastSendSucceeded = false;
					Communication.sendPlainCommandsSync(lock, commands, pd.getFullAddress(), pd.getPortSettings(), 20000, context, mCallback);
					if (!lastSendSucceeded) {
						return false;
					}
				} else {
					// Port settings and raster type depend on the model: the portable model gets
					// "portable;" and Graphics raster, and every other model gets "" and Standard.
					PrinterFunctions.PrintBitmap(context, pd.getFullAddress(), getPortSettings(pd),
							BitmapHelper.getScaledBitmap(bitmap, pd.getScale()),
							Math.round(pd.getPrintableAreaWidth()), true, getRasterType(pd));
				}
				// Short pause after sending, before the receipt image may be deleted.
				Thread.sleep(200);
				if (!AppSettings.getInstance().getKeepReceipts())
					BitmapHelper.deleteBitmap(bitmapName);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
				Logger.error(throwable);
				finishPrinting();
				return false;
			}
		} finally {
			// Runs on every exit, including the early returns for a missing image.
			lastPrintTime = System.currentTimeMillis();
		}
		return true;
	}

	@Override
	public ArrayList<PrinterDescriptor> searchPrinters(Context context, boolean includeAll) {
		ArrayList<PrinterDescriptor> printerDescriptors = new ArrayList<>();
		ArrayList<PortInfo> result;
		try {
			result = StarIOPort.searchPrinter(NETWORK_PRINTER_SEARCH_KEY);
			if(result != null) {
				for (PortInfo pi: result) {
					PrinterDescriptor printerDescriptor = createPrinterDescriptor(PrinterType.Network, pi, null, null, null, includeAll);
					printerDescriptors.add(printerDescriptor);
				}
			}
		} catch (Exception e1) {
			Logger.error(e1);
		}
		try {
			result = StarIOPort.searchPrinter(BLUETOOTH_PRINTER_SEARCH_KEY);
			if(result != null) {
				for (PortInfo pi: result) {
					PrinterDescriptor printerDescriptor = createPrinterDescriptor(PrinterType.Bluetooth, pi, null, null, getBTModelName(pi), includeAll);
					printerDescriptors.add(printerDescriptor);
				}
			}
		} catch (Exception e1) {
			Logger.error(e1);
		}

		StarIOPort port = null;
		try {
			// Probes one USB printer, waits a second, then reads the model name from firmware
			// information; the port is always released in finally.
			port = StarIOPort.getPort("USB:", "", PRINTER_GETPORT_TIMIOUT);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			if(port != null) {
				Map<String,String> info = port.getFirmwareInformation();
				String modelName = info != null ? info.get("ModelName") : null;
				printerDescriptors.add(createPrinterDescriptor(PrinterType.USB, null, port, modelName, null, includeAll));
			}
		} catch (StarIOPortException e1) {
			// no USB printer attached
		} catch (Exception e1) {
			Logger.error(e1);
		} finally {
			if (port != null) {
				try {
					StarIOPort.releasePort(port);
				} catch (StarIOPortException e) {
				}
			}
		}

		return printerDescriptors;
	}

	@Override
	public boolean checkPrinterAvailability(Context context, PrinterDescriptor printer, long timeout) {
		if(timeout == 0) {
			timeout = CHECK_PRINTER_TIMEOUT;
		}

		String portName = printer.getFullAddress();
		String portSettings = getPortSettings(printer);

		long startTimestamp = System.currentTimeMillis();
		do {
			if(getPrinterStatus(context, portName, portSettings).isReady()) {
				return true;
			}
		} while((System.currentTimeMillis() - startTimestamp) <= timeout);

		return false;
	}

	/**
	 * A printer counts as ready only if it is not offline, has receipt paper and has a closed
	 * cover. These are checked in that order and only the first problem found is logged. The port
	 * is opened per call and released in finally.
	 */
	private PrinterStatus getPrinterStatus(Context context, String portName, String portSettings) {
		PrinterStatus printerStatus = new PrinterStatus();
		printerStatus.setReady(false);
		StarIOPort port = null;
		try {
			port = StarIOPort.getPort(portName, portSettings, PRINTER_GETPORT_TIMIOUT);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}

			printerStatus.setAdditionalStatus(port.retreiveStatus());

			if (printerStatus.getAdditionalStatus().offline == true) {
				Logger.error("Printer: offline." + portSettings);
			} else if (printerStatus.getAdditionalStatus().receiptPaperEmpty == true) {
				Logger.error("Printer: Paper is empty. " + portSettings);
			} else if (printerStatus.getAdditionalStatus().coverOpen == true) {
				Logger.error("Printer: Cover is open. " + portSettings);
			} else {
				printerStatus.setReady(true);
			}
		} catch (StarIOPortException e) {
			Logger.error(e);
		} finally {
			if (port != null) {
				try {
					StarIOPort.releasePort(port);
				} catch (StarIOPortException e) {
					Logger.error(e);
				}
			}
		}

		return printerStatus;
	}

	/**
	 * Maps the descriptor's stored emulation number back to the SDK emulation enum.
	 */
	private StarIoExt.Emulation getEmulation(PrinterDescriptor descriptor) {
		return PrinterSetting.getEmulationFromInt(descriptor.getEmulationInt());
	}

	/**
	 * Exactly one source must match the type: a Network or Bluetooth printer needs a PortInfo and
	 * no USB values, and a USB printer needs a port and no PortInfo. Any other combination throws
	 * a RuntimeException.
	 */
	private PrinterDescriptor createPrinterDescriptor(PrinterType printerType, PortInfo bt, StarIOPort usb, String usbModelName, String btModelName, boolean includeAll) {
		PrinterDescriptor printerDescriptor = new PrinterDescriptor();
		String modelName, fullAddress, address;
		if(bt == null) {
			// USB printers come without port info
			modelName = usbModelName;
		} else if(bt.getPortName().startsWith(BLUETOOTH_PRINTER_SEARCH_KEY)) {
			// Bluetooth port names carry the model after the "BT:" prefix, so the first three
			// characters are dropped.
			modelName = bt.getPortName().substring(BLUETOOTH_PRINTER_SEARCH_KEY.length());
			fullAddress = BLUETOOTH_PRINTER_SEARCH_KEY + bt.getMacAddress();
			address = bt.getMacAddress();
		} else {
			modelName = bt.getModelName();
			fullAddress = bt.getPortName();
			address = bt.getMacAddress();
		}
		StarIoExt.Emulation emulation = null;
		boolean drawerOpen;
		// The model name is looked up in ModelCapability; -1 means an unknown model, and then the
		// emulation, paper size and port settings stay unset.
		int model = ModelCapability.getModel(modelName);
		if (model != -1) {
			String portSettings = ModelCapability.getPortSettings(model);
			emulation = ModelCapability.getEmulation(model);
			drawerOpen = ModelCapability.getDrawerOpenStatus(model);
			int emulationInt = PrinterSetting.getEmulationInt(emulation);
			printerDescriptor.setEmulationInt(emulationInt);
			// Emulation value 2 gives 80 mm paper and value 3 gives 76 mm; other values leave the
			// paper size unset.
			if(emulationInt == 2) {
				printerDescriptor.setPaperSize(80);
				printerDescriptor.setPaperSizeName("80");
			} else if(emulationInt == 3) {
				printerDescriptor.setPaperSize(76);
				printerDescriptor.setPaperSizeName("76");
			}
			printerDescriptor.setPortSettings(portSettings);
			printerDescriptor.setDrawerOpenActiveHigh(false);
		}

		if(printerType == PrinterType.Bluetooth && bt != null && usb == null && usbModelName == null) {
			if(bt.getPortName().startsWith(BLUETOOTH_PRINTER_SEARCH_KEY)) {
				printerDescriptor.setFullAddress(BLUETOOTH_PRINTER_SEARCH_KEY + bt.getMacAddress());
				printerDescriptor.setAddress(bt.getMacAddress());
				printerDescriptor.setModelName(btModelName);
				printerDescriptor.setPrinterType(PrinterType.Bluetooth);
			} else {
				throw new RuntimeException("Trying to create PrinterDescriptor for Bluetooth printer, but there are wrong incoming values.");
			}
		} else	if(printerType == PrinterType.Network && bt != null && usb == null && usbModelName == null) {
			if(!bt.getPortName().startsWith(BLUETOOTH_PRINTER_SEARCH_KEY)) {
				printerDescriptor.setFullAddress(bt.getPortName());
				// Drops the four-character "TCP:" prefix, so the address holds only the host part
				// of the port name.
				printerDescriptor.setAddress(bt.getPortName().substring(NETWORK_PRINTER_SEARCH_KEY.length()));
				printerDescriptor.setModelName(bt.getModelName());
				printerDescriptor.setPrinterType(PrinterType.Network);
			} else {
				throw new RuntimeException("Trying to create PrinterDescriptor for Network printer, but there are wrong incomming values.");
			}
		} else if(printerType == PrinterType.USB && usb != null && bt == null) {
			printerDescriptor.setFullAddress(usb.getPortName());
			printerDescriptor.setAddress(usb.getPortName());
			printerDescriptor.setModelName(usbModelName);
			printerDescriptor.setPrinterType(PrinterType.USB);
		} else {
			throw new RuntimeException("Trying to create PrinterDescriptor, but there are wrong incomming values.");
		}

		printerDescriptor.setPrinterManaufacture(PrinterManaufacture.StarMicronics);
		// Fixed for every Star printer: 576 dots wide at 203 dpi, which is about 2.84 inches or 72
		// mm of printable width.
		printerDescriptor.setPrintableAreaWidth(576);
		printerDescriptor.setDpi(203);
		printerDescriptor.setDpiX(203);
		printerDescriptor.setDpiY(203);

		return printerDescriptor;
	}

	/**
	 * Uses the model name from the search result, then the name read from the printer's firmware,
	 * and finally the port name, so a non-empty PortInfo port name always gives a non-null result.
	 */
	private String getBTModelName(PortInfo port) {
        String modelName = null;
		if(port.getModelName() == null || port.getModelName().isEmpty()) {
			modelName = getBTModelNameFromFirmware(port.getMacAddress());
		} else {
			modelName = port.getModelName();
		}
        if(modelName == null || modelName.isEmpty())
        	modelName = port.getPortName();
		return modelName;
    }
    
    /**
     * Opens "BT:" plus the MAC address, waits 500 ms and reads ModelName from the firmware. Any
     * exception is logged and null is returned, and the port is released in finally.
     */
    private String getBTModelNameFromFirmware(String address) {
		StarIOPort port = null;
		String model = null;
    	try {
    		port = StarIOPort.getPort(BLUETOOTH_PRINTER_SEARCH_KEY + address, "", PRINTER_GETPORT_TIMIOUT);
    	    Thread.sleep(500);
			if(port != null) {
        		Map<String,String> info = port.getFirmwareInformation();
        		if(info != null)
        			model = info.get("ModelName");
        	}
    	} catch (Exception e1) {
    		Logger.error(e1);
    	} finally {
    		if (port != null) {
    			try {
					StarIOPort.releasePort(port);
				} catch (StarIOPortException e) {
					Logger.error(e);
				}
    		}
    	}
    	return model;
    }
    
    /**
     * Releases cached ports only when it wins the semaphore and the last print ended more than
     * 7000 ms ago. The permit it takes is not returned here; a later finishPrinting call returns
     * it.
     */
    class ReleasePortsTimerTask extends TimerTask {
    	@Override
    	public void run() {
    		if(semaphore.tryAcquire()) {
    			if(System.currentTimeMillis() - lastPrintTime > 7000)
    				releasePorts();
    		}
    	}
    }

    private final Communication.SendCallback mCallback = new Communication.SendCallback() {
        @Override
        public void onStatus(boolean communicateResult, Communication.Result result) {
            // Only Result.Success marks the send as succeeded; every other result is logged as a
            // specific failure.
            lastSendSucceeded = result == Communication.Result.Success;
            switch (result) {
                case Success:
                    Logger.info("Printer result: Success!");
                    break;
                case ErrorOpenPort:
                	Logger.error("Printer result: Fail to openPort");
                    break;
                case ErrorBeginCheckedBlock:
                	Logger.error("Printer result: Printer is offline (beginCheckedBlock)");
                    break;
                case ErrorEndCheckedBlock:
                	Logger.error("Printer result: Printer is offline (endCheckedBlock)");
                    break;
                case ErrorReadPort:
                	Logger.error("Printer result: Read port error (readPort)");
                    break;
                case ErrorWritePort:
                	Logger.error("Printer result: Write port error (writePort)");
                    break;
                default:
                	Logger.error("Printer result: Unknown error");
                    break;
            }
        	// Every status callback, whether it succeeds or fails, gives the semaphore back.
        	finishPrinting();
        }
        @Override
        public void onError(Throwable e) {
        	Logger.error(e);
        }
    };

    /**
     * Returns the portable constant for models listed in supportedPortableModels and "" for all
     * others, including a null model name.
     */
    private String getPortSettings(PrinterDescriptor descriptor) {
		if (Arrays.asList(supportedPortableModels).contains(descriptor.getModelName())) {
			return portable;
		}

		return "";
    	
    }
    private PrinterFunctions.RasterCommand getRasterType(PrinterDescriptor descriptor) {
    	PrinterFunctions.RasterCommand rasterType = PrinterFunctions.RasterCommand.Standard;
    	
    	String portSettings = getPortSettings(descriptor);
    	
    	// The reference comparison holds because getPortSettings returns the same constant object
    	// for portable models.
    	if(portSettings == portable)
    		rasterType = PrinterFunctions.RasterCommand.Graphics;
    	return rasterType;
    }
	/**
	 * Bitmap-only print that passes a null context. It takes no monitor, does not touch the
	 * semaphore or lastPrintTime, and deletes the image before its 1100 ms pause.
	 */
	public boolean _printReceipt(Context context, PrintTaskDescriptor ptd) {
		PrinterDescriptor printerDescriptor = ptd.getPrinterDescriptor();
		String bitmapName = ptd.getBitmapName();
		if (!BitmapHelper.bitmapExist(bitmapName)) {
			Logger.error("image not found: " + bitmapName);
			return true;
		}

		Bitmap bitmap = BitmapHelper.getBitmap(bitmapName);
		if(bitmap == null) {
			Logger.error("image not found: " + bitmapName);
			return true;
		}

		try {
			PrinterFunctions.PrintBitmap(null, printerDescriptor.getFullAddress(),
					getPortSettings(printerDescriptor),
					BitmapHelper.getScaledBitmap(bitmap, printerDescriptor.getScale()),
					Math.round(printerDescriptor.getPrintableAreaWidth()), true, getRasterType(printerDescriptor));
			if (!AppSettings.getInstance().getKeepReceipts())
				BitmapHelper.deleteBitmap(bitmapName);
			Thread.sleep(1100);
			return true;
		} catch (StarIOPortException e) {
			Logger.error("printReceipt error, printer: " + printerDescriptor.getFullAddress(), e);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return false;
	}


    private static int index = 1;

	/**
	 * The first line is always printed centered in font B. Later lines switch alignment only when
	 * it changes. For example, lines aligned center, left, left produce one Left command, before
	 * the second line. Text is UTF-8; lines[0] is read first, so the receipt must have at least
	 * one line.
	 */
	private byte[] createTextReceiptData(StarIoExt.Emulation emulation, Receipt receipt) {
		byte[] list = null;
		ReceiptLine[] lines = receipt.getLines();

		ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
		builder.beginDocument();
		Charset encoding = Charset.forName("UTF-8");
		builder.appendCodePage(ICommandBuilder.CodePageType.UTF8);
		builder.appendInternational(ICommandBuilder.InternationalType.USA);
		builder.appendCharacterSpace(0);
		builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
		builder.appendFontStyle(ICommandBuilder.FontStyleType.B);
		builder.append(String.format("%s\n", lines[0].getContent()).getBytes(encoding));

		boolean isKitchenReceipt = receipt.getType().equals("Kitchen");
		boolean centered = true;
		for(int i = 1; i < lines.length; ++i) {
			if(lines[i].getType() == ReceiptLineType.barcode) {
				// Barcodes are Code39 from the ASCII bytes of the content, 80 dots high, with the
				// text printed under them, followed by a line feed.
				builder.appendBarcode(lines[i].getContent().getBytes(Charset.forName("US-ASCII")),
						ICommandBuilder.BarcodeSymbology.Code39,
						ICommandBuilder.BarcodeWidth.Mode1,
						80, true);
				builder.appendLineFeed();
			} else if (lines[i].getType() != ReceiptLineType.feed || !isKitchenReceipt || i <= 1) {
				// kitchen receipts skip feed lines after the header
				boolean center = lines[i].getFormat().getAlign() == ReceiptLineAlign.center;
				if(center && !centered) {
					builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
					centered = true;
				}
				if(lines[i].getFormat().getAlign() != ReceiptLineAlign.center && centered) {
					builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
					centered = false;
				}
				builder.append(String.format("%s\n", lines[i].getContent()).getBytes(encoding));
			}
		}

		// Ends the document with a partial cut after feeding, then returns the accumulated command
		// bytes.
		builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
		builder.endDocument();
		list = builder.getCommands();

		return list;
	}
}
