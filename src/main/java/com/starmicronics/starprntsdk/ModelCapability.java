package com.starmicronics.starprntsdk;

import com.starmicronics.starioextension.StarIoExt;

/**
 * What the shell knows of Star printer models: the emulation each speaks and the port settings it
 * needs. A model is found by the start of the model name the printer reports, e.g.
 * "TSP143IIILAN (STR_T-001)".
 */
public class ModelCapability {

    /**
     * The three arrays are parallel by index; a new model goes into all three at the same place.
     */
    private static final String[] MODEL_NAME_PREFIXES = {
            "TSP100", "TSP143", "TSP650", "TSP700", "TSP800", "SP700", "mC-Print", "mPOP", "SM-T300",
    };

    private static final StarIoExt.Emulation[] EMULATIONS = {
            StarIoExt.Emulation.StarGraphic, StarIoExt.Emulation.StarGraphic, StarIoExt.Emulation.StarLine,
            StarIoExt.Emulation.StarLine, StarIoExt.Emulation.StarLine, StarIoExt.Emulation.StarDotImpact,
            StarIoExt.Emulation.StarPRNT, StarIoExt.Emulation.StarPRNT, StarIoExt.Emulation.EscPosMobile,
    };

    /**
     * Only SM-T300 needs "portable;".
     */
    private static final String[] PORT_SETTINGS = {
            "", "", "", "", "", "", "", "", "portable;",
    };

    /**
     * Returns the model's index, or -1 for an unknown or missing name.
     */
    public static int getModel(String modelName) {
        if (modelName == null) {
            return -1;
        }
        // The first matching prefix wins, e.g. "TSP143IIILAN" gives 1; a longer prefix must
        // precede any shorter one it starts with.
        for (int i = 0; i < MODEL_NAME_PREFIXES.length; i++) {
            if (modelName.startsWith(MODEL_NAME_PREFIXES[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * model must come from getModel and not be -1.
     */
    public static String getPortSettings(int model) {
        return PORT_SETTINGS[model];
    }

    public static StarIoExt.Emulation getEmulation(int model) {
        return EMULATIONS[model];
    }

    /**
     * Whether the model's drawer signals open as high; every model here is taken as set up so.
     */
    public static boolean getDrawerOpenStatus(int model) {
        return true;
    }
}
