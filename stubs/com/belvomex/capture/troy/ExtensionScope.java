// Stand-in for the Capture SDK's ExtensionScope (not served by any registry).
package com.belvomex.capture.troy;

public enum ExtensionScope {
    LOCAL,
    GLOBAL
}
