package com.starmicronics.starprntsdk;

import com.starmicronics.starioextension.StarIoExt;

/**
 * The emulation of a Star printer as the int kept in its PrinterDescriptor. 2 is the raster-only
 * emulation of 80 mm printers and 3 the dot-impact emulation of 76 mm printers; -1 is unknown.
 */
public class PrinterSetting {

    /**
     * The index is the int kept in PrinterDescriptor, so entries may only be appended; reordering
     * changes kept values.
     */
    private static final StarIoExt.Emulation[] EMULATIONS = {
            StarIoExt.Emulation.StarPRNT,       // 0
            StarIoExt.Emulation.StarLine,       // 1
            StarIoExt.Emulation.StarGraphic,    // 2
            StarIoExt.Emulation.StarDotImpact,  // 3
            StarIoExt.Emulation.EscPos,         // 4
            StarIoExt.Emulation.EscPosMobile,   // 5
            StarIoExt.Emulation.StarPRNTL,      // 6
    };

    /**
     * Returns null for a value with no emulation.
     */
    public static StarIoExt.Emulation getEmulationFromInt(int value) {
        if (value < 0 || value >= EMULATIONS.length) {
            return null;
        }
        return EMULATIONS[value];
    }

    /**
     * Returns -1 for an emulation with no int.
     */
    public static int getEmulationInt(StarIoExt.Emulation emulation) {
        // e.g. StarLine gives 1; null matches no entry and gives -1.
        for (int i = 0; i < EMULATIONS.length; i++) {
            if (EMULATIONS[i] == emulation) {
                return i;
            }
        }
        return -1;
    }
}
