/*
 * An empty final class with no fields or methods.
 */
package com.belvomex.capture.troy;

public final class UpgradeEvent {

}
