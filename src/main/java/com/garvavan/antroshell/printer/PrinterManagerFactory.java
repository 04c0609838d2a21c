package com.garvavan.antroshell.printer;

import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterManaufacture;
import com.garvavan.antroshell.entities.PrinterType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class encapsulates vendor specific types of printers, and provides the appropriate
 * PrinterManager instances to interact with them.
 */
public class PrinterManagerFactory {

    /**
     * Stores instances of available printer managers.
     */
    private static final Map<PrinterManaufacture, IPrinterManager> printerManagers;

    /**
     * Creates instances of all supported IPrinterManagers on the current platform.
     */
    static {
        // BELVINO and SUNMI managers are registered only on devices where they are available.
        Map<PrinterManaufacture, IPrinterManager> m = new HashMap<>();
        m.put(PrinterManaufacture.StarMicronics, new StarMicronicsPrinterManager());
        m.put(PrinterManaufacture.SNBC, new SNBCPrinterManager());
        if (BelvinoPrinterManager.isAvailable()) {
            m.put(PrinterManaufacture.BELVINO, new BelvinoPrinterManager());
        }
        if (SunmiPrinterManager.isAvailable()) {
            m.put(PrinterManaufacture.SUNMI, new SunmiPrinterManager());
        }
        m.put(PrinterManaufacture.BIXOLON, new BixolonPrinterManager());
        // The map is frozen, so the manager set never changes after class load.
        printerManagers = Collections.unmodifiableMap(m);
    }

    /**
     * Gets a reference to an IPrinterManager.
     *
     * @param pd The PrinterDescriptor associated with the printer to get a manager for.
     * @return the manager, or null if none is available for the printer's manufacturer
     */
    public static IPrinterManager getPrinterManager(PrinterDescriptor pd) {
        PrinterManaufacture manaufacture = pd.getPrinterManaufacture();
        if (manaufacture == PrinterManaufacture.Unset) {
            manaufacture = resolvePrinterManaufacture(pd);
        }
        // Bixolon is never derived from the type, so an unset Bixolon manufacturer falls back to
        // StarMicronics.
        if (printerManagers.containsKey(manaufacture)) {
            return printerManagers.get(manaufacture);
        }

        return null;
    }

    /**
     * Returns instances of all available printer managers.
     */
    public static Collection<IPrinterManager> getPrinterManagers() {
        return printerManagers.values();
    }

    /**
     * Releases all resources held by printer managers.
     */
    public static void releaseManagers() {
        for (IPrinterManager manager : getPrinterManagers()) {
            manager.release();
        }
    }

    /**
     * Derives the manufacturer from the printer type when it is unset;
     * defaults to StarMicronics.
     */
    private static PrinterManaufacture resolvePrinterManaufacture(PrinterDescriptor pd) {
        if (pd.getPrinterType() == PrinterType.BELVINO) {
            return PrinterManaufacture.BELVINO;
        } else if (pd.getPrinterType() == PrinterType.SNBC) {
            return PrinterManaufacture.SNBC;
        } else if (pd.getPrinterType() == PrinterType.SUNMI) {
            return PrinterManaufacture.SUNMI;
        }
        return PrinterManaufacture.StarMicronics;
    }

}
