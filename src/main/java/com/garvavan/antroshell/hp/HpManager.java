/*
 * Detects whether the device is an HP terminal and lazily creates one shared manager holding the
 * model matched from Build.MODEL. The nested enum maps exact model names to constants, with
 * UNKNOWN as the fallback, and the manager turns that model into a suffix string.
 */
package com.garvavan.antroshell.hp;

import android.os.Build;

public class HpManager {
    private static final String HP = "HP";
    /**
     * Exact, case-sensitive match against Build.MANUFACTURER, computed once when the class loads.
     */
    public static final boolean isHpTerminal = HP.equals(Build.MANUFACTURER);

    public static volatile HpManager instance;
    private HpModel model;

    /**
     * Double-checked locking: the second check inside the lock stops a second instance, and model
     * is set before the volatile write publishes it.
     */
    public static HpManager getInstance() {
        HpManager localInstance = instance;
        if (localInstance == null) {
            synchronized (HpManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new HpManager();
                    localInstance.model = HpModel.getByModelString(Build.MODEL);
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    private HpManager() {

    }

    public HpModel getModel() {
        return model;
    }

    public String getModelString() {
        // Only ENGAGE_ONE_PRIME has its own suffix, and UNKNOWN takes the default.
        switch (model) {
            case ENGAGE_ONE_PRIME:
                return ".hp.1prime";
            default:
                return ".hp.Unknown";
        }
    }

    public enum HpModel {
        ENGAGE_ONE_PRIME("Engage One Prime"),
        UNKNOWN("Unknown"),
        ;

        private String modelName;

        HpModel(String modelName) {
            this.modelName = modelName;
        }

        public String getModelName() {
            return modelName;
        }

        /**
         * A model string that differs only in case, such as "engage one prime", still yields
         * UNKNOWN.
         */
        public static HpModel getByModelString(String modelName) {
            for (HpModel model : values()) {
                if (model.getModelName().equals(modelName)) {
                    return model;
                }
            }

            return HpModel.UNKNOWN;
        }

        @Override
        public String toString() {
            return "HpModel{" +
                    "modelName='" + modelName + '\'' +
                    '}';
        }
    }
}
