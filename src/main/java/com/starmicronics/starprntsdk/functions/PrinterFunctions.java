package com.starmicronics.starprntsdk.functions;

import android.graphics.Bitmap;

import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

/**
 * Builds Star command data with the StarIO extension.
 */
public class PrinterFunctions {

    /**
     * A receipt printed as a raster image of the given width (bothScale keeps the aspect ratio),
     * followed by a partial cut.
     */
    public static byte[] createRasterData(StarIoExt.Emulation emulation, Bitmap bitmap, int width, boolean bothScale) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();
        builder.appendBitmap(bitmap, false, width, bothScale);
        // The cut follows the image, so each receipt ends cut.
        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        builder.endDocument();
        // Only builds bytes; the caller sends them, e.g. through
        // Communication.sendPlainCommandsSync.
        return builder.getCommands();
    }
}
