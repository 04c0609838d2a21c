/*
 * Setting passed to Scale.updateSetting and echoed in onUpdateSetting; one constant.
 */
package com.starmicronics.starmgsio;

public enum ScaleSetting {
    ZeroPointAdjustment
}
