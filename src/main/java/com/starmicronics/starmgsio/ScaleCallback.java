package com.starmicronics.starmgsio;

/**
 * Results of a Scale, called on the main thread; code 0 is success.
 */
public abstract class ScaleCallback {
    /**
     * Each method takes the Scale, so one callback can tell several scales apart.
     */
    public abstract void onConnect(Scale scale, int status);

    public abstract void onDisconnect(Scale scale, int status);

    public abstract void onReadScaleData(Scale scale, ScaleData scaleData);

    public abstract void onUpdateSetting(Scale scale, ScaleSetting setting, int status);

    public abstract void onUpdateOutputConditionSetting(Scale scale, ScaleOutputConditionSetting setting, int status);
}
