package com.starmicronics.starmgsio;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the parser of the scale's setting acknowledgements, whose format is not in the
 * project. It takes the echo of a command written by the ScaleCommandBuilder stand-in as the
 * scale accepting that setting; everything else stays in the remainder.
 */
class SettingResponseParser {
    private final Map<ScaleSetting, Boolean> results = new EnumMap<>(ScaleSetting.class);
    private byte[] remainder = new byte[0];

    void parse(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        for (ScaleSetting setting : ScaleSetting.values()) {
            String echo = new String(new ScaleCommandBuilder().withSetting(setting).build(), StandardCharsets.ISO_8859_1);
            int index = text.indexOf(echo);
            if (index >= 0) {
                results.put(setting, Boolean.TRUE);
                text = text.substring(0, index) + text.substring(index + echo.length());
            }
        }
        remainder = text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * TRUE when the scale accepted the setting, null when it did not answer for it.
     */
    Boolean getResult(ScaleSetting setting) {
        return results.get(setting);
    }

    byte[] getRemainder() {
        return remainder;
    }
}
