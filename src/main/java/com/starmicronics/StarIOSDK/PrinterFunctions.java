package com.starmicronics.StarIOSDK;

import android.content.Context;
import android.graphics.Bitmap;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

/**
 * Prints bitmaps and opens the cash drawer of Star printers on a port named by StarIO
 * ("TCP:<ip>", "BT:<mac>", "USB:...").
 */
public class PrinterFunctions {

    /**
     * Timeout handed to StarIOPort.getPort when opening the port.
     */
    private static final int PORT_TIMEOUT = 10000;

    /**
     * Standard is Star raster mode; Graphics is the graphics mode of portable printers.
     */
    public enum RasterCommand {
        Standard, Graphics
    }

    /**
     * Sends BEL (0x07), the drawer kick of Star printers.
     */
    public static void OpenCashDrawer(Context context, String portName, String portSettings) throws StarIOPortException {
        // The drawer kick uses the same checked send, so an offline printer raises here too.
        sendCommand(context, portName, portSettings, new byte[]{0x07});
    }

    /**
     * Prints the bitmap scaled to maxWidth dots and cuts the paper. The command builder compresses
     * the raster data itself, so compressionEnable leaves it as it is.
     */
    public static void PrintBitmap(Context context, String portName, String portSettings, Bitmap source, int maxWidth, boolean compressionEnable, RasterCommand rasterType) throws StarIOPortException {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(rasterType == RasterCommand.Graphics ? StarIoExt.Emulation.EscPosMobile : StarIoExt.Emulation.StarGraphic);
        builder.beginDocument();
        // bothScale true keeps the aspect ratio while fitting the image to maxWidth.
        builder.appendBitmap(source, false, maxWidth, true);
        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        builder.endDocument();
        // The whole document, image and cut, goes out in one write.
        sendCommand(context, portName, portSettings, builder.getCommands());
    }

    /**
     * Writes inside a checked block, so a printer that goes offline meanwhile is reported; the port
     * is released in every case.
     */
    private static void sendCommand(Context context, String portName, String portSettings, byte[] commands) throws StarIOPortException {
        // Stays null until getPort succeeds, so finally releases only a port that was opened.
        StarIOPort port = null;
        try {
            port = StarIOPort.getPort(portName, portSettings, PORT_TIMEOUT, context);
            // Checked before writing, so nothing is sent to a printer already offline.
            if (port.beginCheckedBlock().offline) {
                throw new StarIOPortException("Printer is offline");
            }
            port.writePort(commands, 0, commands.length);
            if (port.endCheckedBlock().offline) {
                throw new StarIOPortException("Printer is offline");
            }
        } finally {
            if (port != null) {
                StarIOPort.releasePort(port);
            }
        }
    }
}
