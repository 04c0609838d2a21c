package com.garvavan.antroshell.web;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * A rule the page sets on the web view's loads: inject an asset script into matching pages, drop
 * the frame restrictions of matching responses, report matching requests (sniff: a regular
 * expression, peek: a part of the URL).
 */
public class JsRule {

    public enum Type {
        INJECT_RULE,
        IGNORE_X_FRAME,
        SNIFF_RULE,
        PEEK_URL
    }

    private final Type type;
    private final String jsFileName;
    private final String urlPart;
    private final String options;
    private final Pattern pattern;

    /**
     * A sniff rule's regular expression is compiled here, so a bad one fails the rule's making
     * (PatternSyntaxException) and is never kept.
     */
    public JsRule(Type type, String jsFileName, String urlPart, String options) {
        this.type = type;
        this.jsFileName = jsFileName;
        this.urlPart = urlPart;
        this.options = options;
        // Only a sniff rule gets a pattern; the other types match urlPart as plain text.
        this.pattern = type == Type.SNIFF_RULE ? Pattern.compile(urlPart) : null;
    }

    public JsRule(Type type, String urlPart) {
        // No script file and no options, as for the rules that only match a URL.
        this(type, null, urlPart, null);
    }

    public Type getType() {
        return type;
    }

    public String getJsFileName() {
        return jsFileName;
    }

    public String getOptions() {
        return options;
    }

    /**
     * Whether the rule applies to str: a URL (or, for clearRules, the rule's script file).
     */
    public boolean isCorrectFor(String str) {
        if (str == null) {
            return false;
        }
        if (type == Type.SNIFF_RULE) {
            // find, not matches: the expression may match any part of the URL.
            return pattern.matcher(str).find();
        }
        // Plain substring test; the file-name comparison lets an inject rule be found by its
        // script's name as well as by a URL.
        return str.contains(urlPart) || (jsFileName != null && jsFileName.equals(str));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsRule)) return false;
        JsRule rule = (JsRule) o;
        // The compiled pattern is left out, since type and urlPart already decide it.
        return type == rule.type && Objects.equals(jsFileName, rule.jsFileName)
                && Objects.equals(urlPart, rule.urlPart) && Objects.equals(options, rule.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, jsFileName, urlPart, options);
    }
}
