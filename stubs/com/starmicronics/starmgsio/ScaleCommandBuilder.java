package com.starmicronics.starmgsio;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the scale's command encoder: the scale's command bytes are not in the project.
 * It writes each requested setting as its name in ASCII followed by CR LF; a real scale does not
 * understand these lines.
 */
class ScaleCommandBuilder {
    private final StringBuilder commands = new StringBuilder();

    ScaleCommandBuilder withSetting(ScaleSetting setting) {
        commands.append(setting.name()).append("\r\n");
        return this;
    }

    ScaleCommandBuilder withOutputConditionSetting(ScaleOutputConditionSetting setting) {
        commands.append(setting.name()).append("\r\n");
        return this;
    }

    byte[] build() {
        return commands.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
