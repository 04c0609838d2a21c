package com.garvavan.antroshell.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.bxl.config.util.BXLNetwork;
import com.garvavan.antroshell.printer.PrintService;
import com.garvavan.antroshell.printer.SunmiManager;
import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.apache.commons.lang3.StringEscapeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.DatagramSocketImpl;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import woyou.aidlservice.jiuiv5.WoyouPrinterStandIn;

/**
 * The printer and cash-drawer bridges as the page calls them. A local listener on 127.0.0.1:9100
 * stands in for the SNBC and Bixolon printers, WoyouPrinterStandIn for the Sunmi print service, and
 * all UDP (SNBC discovery, StarIO) stays on this machine. Receipt images are drawn with native
 * graphics, as on a terminal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterBridgeTest {

    private static final String RECEIPT = "{\"type\":\"Sale\",\"lines\":["
            + "{\"type\":\"header\",\"content\":\"Shop\",\"format\":{\"align\":\"center\"}},"
            + "{\"type\":\"general\",\"content\":\"Total 12.00\",\"format\":{\"align\":\"left\",\"bold\":true}},"
            + "{\"type\":\"barcode\",\"content\":\"1234\"}]}";
    private static final String BIXOLON = "{\"printerType\":\"BIXOLON\",\"printerManaufacture\":\"BIXOLON\","
            + "\"address\":\"127.0.0.1\",\"modelName\":\"SRP-Q302\",\"printableAreaWidth\":576}";

    private PrinterListener printer;
    private UdpStandIn udp;
    private WoyouPrinterStandIn sunmi;
    private ShellActivity activity;

    @Before
    public void setUp() throws Exception {
        LoopbackUdp.install();
        printer = new PrinterListener(9100);
        udp = new UdpStandIn();
        // A Sunmi terminal whose model matches the blank model names of SunmiManager.
        ShadowBuild.setManufacturer("SUNMI");
        ShadowBuild.setModel("");
        setSunmiTerminal(true); // read from Build once, when SunmiManager loads
        SunmiManager.instance = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // for the receipt images
        sunmi = new WoyouPrinterStandIn();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), sunmi);
        activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        initNativeGraphics();
    }

    /**
     * Robolectric's native graphics look their JNI classes up on first use, and that lookup aborts
     * the JVM or deadlocks when receipt threads race to it: have it done once on the main thread.
     */
    public static void initNativeGraphics() throws IOException {
        BitmapFactory.decodeFile(File.createTempFile("empty", ".png").getPath());
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
        udp.close();
        setSunmiTerminal(false);
        SunmiManager.instance = null;
        System.clearProperty(BXLNetwork.HOSTS_PROPERTY);
    }

    @Test
    public void findNetworkPrintersAnswersAJsonArray() {
        System.setProperty(BXLNetwork.HOSTS_PROPERTY, "127.0.0.1");

        this.<PrinterBridge>bridge("PrinterBridge").findNetworkPrinters("onPrinters", false);

        await(() -> String.valueOf(shadowOf(activity.getWebView()).getLastLoadedUrl()).startsWith("javascript:onPrinters('"));
        String url = shadowOf(activity.getWebView()).getLastLoadedUrl();
        String json = StringEscapeUtils.unescapeEcmaScript(url.substring("javascript:onPrinters('".length(), url.length() - "');".length()));
        List<String> found = new ArrayList<>();
        for (JsonElement printer : JsonParser.parseString(json).getAsJsonArray()) {
            found.add(printer.getAsJsonObject().get("printerManaufacture").getAsString() + " "
                    + printer.getAsJsonObject().get("fullAddress").getAsString());
        }
        assertTrue(found.toString(), found.contains("SNBC Stand-in - 127.0.0.1"));
        assertTrue(found.toString(), found.contains("SUNMI Sunmi Printer"));
        assertTrue(found.toString(), found.stream().anyMatch(p -> p.matches("BIXOLON SRP-\\w+ at 127\\.0\\.0\\.1")));
    }

    @Test
    public void printReceiptReachesThePrinters() {
        PrinterBridge bridge = bridge("PrinterBridge");

        bridge.printReceipt(RECEIPT, "{\"printerType\":\"SNBC\",\"address\":\"127.0.0.1\"}");
        bridge.printReceipt(RECEIPT, "{\"printerType\":\"SUNMI\"}");
        bridge.printReceipt(RECEIPT, BIXOLON);
        // A barcode right after the title leaves the body empty; that receipt prints too.
        bridge.printReceipt("{\"type\":\"Sale\",\"lines\":[{\"type\":\"header\",\"content\":\"Shop\"},"
                + "{\"type\":\"barcode\",\"content\":\"1234\"}]}", BIXOLON);
        // printHtml takes its text through the same receipt renderer, so it is receipt JSON too.
        bridge.printHtml(RECEIPT, "", "{\"printerType\":\"Network\",\"fullAddress\":\"TCP:127.0.0.1\",\"emulationInt\":0}");
        runStartedServices(5);

        // SNBC: the blank status query of POSCommand ends the lines; the feed and the cut go out.
        printer.await("0A 0A 0A 1D 56 42 00"::equals);
        // Bixolon: the rendered receipt as a 560-dot raster image, six line feeds and the cut.
        Predicate<String> bixolon = hex -> hex.startsWith("1B 40 1B 61 01 1D 76 30 00 46 00") && hex.endsWith("0A 0A 0A 0A 0A 0A 1D 56 42 00");
        printer.await(bixolon);
        await(() -> printer.received().stream().filter(bixolon).count() == 2, () -> "printer received " + printer.received());
        List<String> raster = raster(printer.received().stream().filter(bixolon).findFirst().get());
        assertTrue("the raster is blank: " + raster.get(0), raster.stream().distinct().count() > 1);
        // Sunmi: the service is told every line after the header (its format string is blank).
        await(() -> sunmi.getCalls().contains("cutPaper"));
        assertTrue(sunmi.getCalls().toString(), sunmi.getCalls().containsAll(List.of(
                "printText Total 12.00", "printBarCode 1234 4 80 3 0", "printText ")));
        // Star: the StarPRNT commands reach StarIO, which first asks 127.0.0.1 for the printer.
        await(() -> udp.received.stream().anyMatch(r -> r.startsWith("STR_BC")), () -> "udp received " + udp.received);
    }

    /**
     * Nothing listens on 127.0.0.2, and the Sunmi service can't print a receipt without lines:
     * each print is tried again and then logged as an error.
     */
    @Test
    public void failedPrintsAreReported() {
        PrinterBridge bridge = bridge("PrinterBridge");
        int before = printErrors();

        bridge.printReceipt(RECEIPT, BIXOLON.replace("127.0.0.1", "127.0.0.2"));
        bridge.printReceipt("{\"type\":\"Sale\",\"lines\":[]}", "{\"printerType\":\"SUNMI\"}");
        runStartedServices(2);

        await(() -> printErrors() == before + 2, () -> "logs " + Logger.getLogs(new Date(0)));
    }

    /** The print errors of printers without a full address, as the descriptors above are. */
    private static int printErrors() {
        return Logger.getLogs(new Date(0)).split(", printer: null\"", -1).length - 1;
    }

    @Test
    public void openCashDrawerSendsTheKick() {
        Settings.Global.putInt(activity.getContentResolver(), "hasPrinter", 1); // the T1-G's own setting

        this.<PrinterBridge>bridge("PrinterBridge").openCashDrawer(BIXOLON);
        this.<PrinterBridge>bridge("PrinterBridge").openCashDrawer("{\"printerType\":\"SUNMI\"}");
        // Used to end in a leftover test exception; it searches the network for a Star printer.
        this.<CashDrawerBridge>bridge("CashDrawerBridge").open2("{\"address\":\"127.0.0.1\"}");
        runStartedServices(2);

        printer.await("1B 40 1B 70 00 19 FA"::equals);
        // Sunmi: the kick bytes are blank.
        await(() -> sunmi.getCalls().contains("sendRAWData"));
    }

    /**
     * The dot bytes of the GS v 0 images that follow a connection's first five bytes (init, align).
     */
    private static List<String> raster(String hex) {
        List<String> bytes = Arrays.asList(hex.split(" "));
        List<String> dots = new ArrayList<>();
        for (int i = 5; i + 8 <= bytes.size() && String.join(" ", bytes.subList(i, i + 4)).equals("1D 76 30 00"); ) {
            int size = Integer.parseInt(bytes.get(i + 5) + bytes.get(i + 4), 16) * Integer.parseInt(bytes.get(i + 7) + bytes.get(i + 6), 16);
            dots.addAll(bytes.subList(i + 8, i + 8 + size));
            i += 8 + size;
        }
        return dots;
    }

    @SuppressWarnings("unchecked")
    private <T> T bridge(String name) {
        return (T) shadowOf(activity.getWebView()).getJavascriptInterface(name);
    }

    private static void setSunmiTerminal(boolean value) throws Exception {
        Field field = SunmiManager.class.getDeclaredField("isSunmiTerminal");
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the services the shell starts, as the system would, until count have started.
     */
    private void runStartedServices(int count) {
        int started = 0;
        long end = System.currentTimeMillis() + 30000;
        while (started < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent == null) {
                sleep();
            } else if (PrintService.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
                Robolectric.buildService(PrintService.class, intent).create().startCommand(0, ++started);
            }
        }
        assertEquals(count, started);
    }

    private static void await(BooleanSupplier condition) {
        await(condition, () -> "timed out");
    }

    private static void await(BooleanSupplier condition, Supplier<String> message) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue(message.get(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A printer's raw port on 127.0.0.1: keeps what each connection sent, as hex.
     */
    private static final class PrinterListener {
        private final ServerSocket server = new ServerSocket();
        private final List<ByteArrayOutputStream> connections = new CopyOnWriteArrayList<>();

        PrinterListener(int port) throws IOException {
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            new Thread(this::accept).start();
        }

        private void accept() {
            try {
                while (true) {
                    Socket socket = server.accept();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    connections.add(bytes);
                    new Thread(() -> {
                        try (InputStream in = socket.getInputStream()) {
                            int b;
                            while ((b = in.read()) >= 0) {
                                synchronized (bytes) {
                                    bytes.write(b);
                                }
                            }
                        } catch (IOException ignored) {
                        }
                    }).start();
                }
            } catch (IOException closed) {
            }
        }

        void await(Predicate<String> connection) {
            PrinterBridgeTest.await(() -> received().stream().anyMatch(connection), () -> "printer received " + received());
        }

        /**
         * The bytes of each connection as hex, e.g. "1B 40 0A".
         */
        List<String> received() {
            List<String> hexes = new ArrayList<>();
            for (ByteArrayOutputStream c : connections) {
                StringBuilder hex = new StringBuilder();
                synchronized (c) {
                    for (byte b : c.toByteArray()) {
                        hex.append(hex.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
                    }
                }
                hexes.add(hex.toString());
            }
            return hexes;
        }

        void close() throws IOException {
            server.close();
        }
    }

    /**
     * The other end of the shell's UDP: answers SNBC discovery ("BG", "B[]G") as one SNBC printer
     * on 127.0.0.1 and keeps what it was sent, e.g. StarIO's query for a printer.
     */
    private static final class UdpStandIn {
        final List<String> received = new CopyOnWriteArrayList<>();
        private final DatagramChannel channel = DatagramChannel.open();

        UdpStandIn() throws IOException {
            channel.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            int port = channel.socket().getLocalPort();
            LoopbackUdp.PORTS.put(3000, port);
            LoopbackUdp.PORTS.put(22222, port);
            new Thread(() -> {
                ByteBuffer buffer = ByteBuffer.allocate(2048);
                try {
                    while (true) {
                        buffer.clear();
                        SocketAddress from = channel.receive(buffer);
                        String request = new String(buffer.array(), 0, buffer.position(), StandardCharsets.ISO_8859_1);
                        received.add(request);
                        if (request.equals("BG") || request.equals("B[]G")) {
                            channel.send(ByteBuffer.wrap("IP:127.0.0.1;DEVICENAME:Stand-in;MAC:00:00:00:00:00:01;"
                                    .getBytes(StandardCharsets.ISO_8859_1)), from);
                        }
                    }
                } catch (IOException closed) {
                }
            }).start();
        }

        void close() throws IOException {
            channel.close();
        }
    }

    /**
     * Sends every datagram of java.net.DatagramSocket to 127.0.0.1 (broadcasts included), at the
     * port PORTS maps it to, so no run of the shell's discovery leaves this machine.
     */
    public static final class LoopbackUdp extends DatagramSocketImpl {
        static final Map<Integer, Integer> PORTS = new ConcurrentHashMap<>();
        private DatagramChannel channel;
        private int timeout;

        public static synchronized void install() {
            try {
                DatagramSocket.setDatagramSocketImplFactory(LoopbackUdp::new);
            } catch (IOException alreadyInstalled) {
            }
        }

        @Override
        protected void create() throws SocketException {
            try {
                channel = DatagramChannel.open();
            } catch (IOException e) {
                throw new SocketException(e.toString());
            }
        }

        @Override
        protected void bind(int port, InetAddress address) throws SocketException {
            try {
                channel.bind(new InetSocketAddress(address, port));
                localPort = channel.socket().getLocalPort();
            } catch (IOException e) {
                throw new SocketException(e.toString());
            }
        }

        @Override
        protected void send(DatagramPacket p) throws IOException {
            channel.send(ByteBuffer.wrap(p.getData(), p.getOffset(), p.getLength()),
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), PORTS.getOrDefault(p.getPort(), p.getPort())));
        }

        @Override
        protected void receive(DatagramPacket p) throws IOException {
            channel.socket().setSoTimeout(timeout);
            channel.socket().receive(p);
        }

        @Override
        protected int peek(InetAddress i) throws IOException {
            throw new SocketException("peek");
        }

        @Override
        protected int peekData(DatagramPacket p) throws IOException {
            throw new SocketException("peekData");
        }

        @Override
        protected void setTTL(byte ttl) {
        }

        @Override
        protected byte getTTL() {
            return 1;
        }

        @Override
        protected void setTimeToLive(int ttl) {
        }

        @Override
        protected int getTimeToLive() {
            return 1;
        }

        @Override
        protected void join(InetAddress group) throws IOException {
            throw new SocketException("multicast");
        }

        @Override
        protected void leave(InetAddress group) throws IOException {
            throw new SocketException("multicast");
        }

        @Override
        protected void joinGroup(SocketAddress group, java.net.NetworkInterface ni) throws IOException {
            throw new SocketException("multicast");
        }

        @Override
        protected void leaveGroup(SocketAddress group, java.net.NetworkInterface ni) throws IOException {
            throw new SocketException("multicast");
        }

        @Override
        protected void close() {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void setOption(int optID, Object value) {
            if (optID == SO_TIMEOUT) {
                timeout = (Integer) value;
            }
        }

        @Override
        public Object getOption(int optID) throws SocketException {
            switch (optID) {
                case SO_TIMEOUT:
                    return timeout;
                case SO_BINDADDR:
                    return channel.socket().getLocalAddress();
                case SO_BROADCAST:
                case SO_REUSEADDR:
                    return false;
                case SO_RCVBUF:
                case SO_SNDBUF:
                    return 65536;
                default:
                    throw new SocketException("option " + optID);
            }
        }
    }
}
