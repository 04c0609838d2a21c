package com.garvavan.antroshell.belvino;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import belvino.terminal.BelvinoTerminalService;
import co.belvino.api.model.Business;
import co.belvino.os.services.v1.IBelvinoBusinessService;
import co.belvino.os.services.v1.IBelvinoSecondScreenService;
import co.belvino.os.services.v1.IBelvinoTransactionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Puts the terminal stand-in (stubs/) behind the binds BelvinoManager makes, in Robolectric, and
 * drops a manager made before so the next one binds anew. Used by the tests and by ShellRun.
 */
public final class BelvinoTerminalHost {

    private BelvinoTerminalHost() {
    }

    /**
     * Clears the cached manager before binding, so that the next getInstance builds a manager
     * whose binds meet the shadowed services below.
     */
    public static BelvinoTerminalService install() {
        BelvinoManager.instance = null;
        BelvinoTerminalService service = Robolectric.setupService(BelvinoTerminalService.class);
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        for (Class<?> type : new Class<?>[]{IBelvinoTransactionService.class, IBelvinoBusinessService.class,
                IBelvinoSecondScreenService.class}) {
            Intent intent = BelvinoManager.getServiceIntent(type);
            application.setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(BelvinoManager.BELVINO_SERVICES_PACKAGE, type.getName()), service.onBind(intent));
        }
        return service;
    }

    /**
     * For ShellRun: the terminal unless -Dbelvino=off; -Dbelvino.business=NAME activates it for a
     * business, -Dbelvino.scan=CODE,... holds codes up to its scanner, -Dvt=URL is the virtual
     * terminal's address (default a local one).
     */
    public static void installForRun() {
        if ("off".equals(System.getProperty("belvino"))) {
            // Even when off, a manager from an earlier install is dropped, so none of its bindings
            // carry over.
            BelvinoManager.instance = null;
            return;
        }
        BelvinoTerminalService service = install();
        if (System.getProperty("belvino.business") != null) {
            Business business = new Business();
            business.setDoingBusinessAs(System.getProperty("belvino.business"));
            service.setBusiness(business);
        }
        // An unset property splits to a single empty string. Empty entries from ",," or a trailing
        // comma are skipped as well.
        for (String code : System.getProperty("belvino.scan", "").split(",")) {
            if (!code.isEmpty()) {
                service.presentCode(code);
            }
        }
        // Runs after install, so it reaches the manager made for these bindings.
        BelvinoManager.getInstance().setVirtualTerminalUrl(System.getProperty("vt", "http://127.0.0.1:8080/virtualterminal"));
    }
}
