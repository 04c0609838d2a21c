package co.belvino.os.model;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Components of the terminal's OS services, and the explicit intents that bind them.
 */
public class Intents {

    /**
     * Both components live in this package. A package rename changes only this constant.
     */
    private static final String BELVINO_SERVICES_PACKAGE = "co.belvino.services";

    public static final ComponentName COMPONENT_BELVINO_ACCESSORY_SERVICE =
            new ComponentName(BELVINO_SERVICES_PACKAGE, BELVINO_SERVICES_PACKAGE + ".AccessoryManagerService");

    public static final ComponentName COMPONENT_CAPABILITY_MANAGER_SERVICE =
            new ComponentName(BELVINO_SERVICES_PACKAGE, BELVINO_SERVICES_PACKAGE + ".CapabilityManagerService");

    /**
     * bindService needs an explicit intent, so the component is set rather than an action.
     */
    public static Intent getComponentIntent(ComponentName component) {
        // A new intent is built on every call, so a caller that adds extras affects no other
        // caller.
        Intent intent = new Intent();
        intent.setComponent(component);
        return intent;
    }
}
