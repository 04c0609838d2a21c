package com.starmicronics.starmgsio;

/**
 * A scale reached through StarDeviceManager.createScale; results come back through the
 * ScaleCallback given to connect.
 */
public abstract class Scale {
    /**
     * Package-private constructor: only classes in this package can extend Scale.
     */
    Scale() {
    }

    public abstract void connect(ScaleCallback scaleCallback);

    public abstract void disconnect();

    public abstract void updateSetting(ScaleSetting setting);

    public abstract void updateOutputConditionSetting(ScaleOutputConditionSetting setting);
}
