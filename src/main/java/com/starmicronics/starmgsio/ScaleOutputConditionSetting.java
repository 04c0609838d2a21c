/*
 * Output-condition choice passed to Scale.updateOutputConditionSetting; it has one constant.
 */
package com.starmicronics.starmgsio;

public enum ScaleOutputConditionSetting {
    OneTimeOutputAtStableTimes
}
