package selvilor;

/**
 * Wi-Fi helper of the SNBC SDK; the printer code only holds a field of this type and calls
 * nothing on it.
 */
public class WiFiSDKAPI {
}
