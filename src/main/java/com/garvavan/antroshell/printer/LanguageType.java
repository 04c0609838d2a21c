/*
 * Text language options passed to setLanguage and setFont when building printer commands.
 */
package com.garvavan.antroshell.printer;

public enum LanguageType {English, Chinise}
