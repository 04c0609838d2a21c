/*
 * Stand-in for com.bxl.config.util.BXLNetwork of the Bixolon SDK, which no registry serves: the
 * network search for printers. It does not search the network; it probes the hosts named in the
 * system property bxl.network.hosts (comma-separated, none by default) and returns those that
 * accept a connection on the raw print port 9100.
 */
package com.bxl.config.util;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.LinkedHashSet;
import java.util.Set;

import jpos.JposException;

public class BXLNetwork {

    public static final String HOSTS_PROPERTY = "bxl.network.hosts";

    private static final int PRINT_PORT = 9100;

    /**
     * The addresses of the printers that answered, each probed for up to timeoutSeconds.
     */
    public static Set<CharSequence> getNetworkPrinters(Context context, int timeoutSeconds) throws JposException {
        if (context == null) {
            throw new JposException("No context to search from");
        }
        Set<CharSequence> found = new LinkedHashSet<>();
        for (String host : System.getProperty(HOSTS_PROPERTY, "").split(",")) {
            host = host.trim();
            if (host.isEmpty()) {
                continue;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, PRINT_PORT), timeoutSeconds * 1000);
                found.add(host);
            } catch (IOException e) {
                // no printer there
            }
        }
        return found;
    }
}
