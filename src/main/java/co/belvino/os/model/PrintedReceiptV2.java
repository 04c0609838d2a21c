/*
 * Models a full receipt as nine ordered sections plus optional header and footer bitmaps, parcels
 * it as compressed JSON, and flattens it into printable strings. For parceling, writeToParcel
 * turns the bitmaps into base64 PNG strings held in fields, and CREATOR decodes the JSON and turns
 * those strings back into bitmaps. For printing, convertReceiptToListOfStrings walks the sections
 * in a fixed order, and a running font size, set by escape-command lines, decides how many
 * characters each following text line may keep. That font size is shared across sections, so an
 * escape line in one section affects truncation in all later ones.
 */
package co.belvino.os.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrintedReceiptV2 implements Parcelable {

    private static final String TAG = "PrinterReceiptV2";
    //Printing mode
    public static final byte ESC = 0x1B;
    /**
     * Second byte of a line that changes the font size; the third byte is the new size.
     */
    public static final byte PRINT_MODE = 0x21;

    private Bitmap headerImage;
    private Bitmap footerImage;
    /**
     * Base64 copies of the bitmaps, filled only by writeToParcel and read back by CREATOR; they
     * stay null when the matching bitmap is null or fails to encode.
     */
    private String _headerImageString = null;
    private String _footerImageString = null;

    public static final Parcelable.Creator<PrintedReceiptV2> CREATOR = new Parcelable.Creator<PrintedReceiptV2>() {
        @Override
        public PrintedReceiptV2 createFromParcel(Parcel in) {
            int compressedBytesLength = in.readInt();
            // Rejects a negative length, or one that exceeds the unread data, before allocating
            // the array.
            if (compressedBytesLength < 0 || compressedBytesLength > in.dataAvail()) {
                return null;
            }
            byte[] compressedBytes = new byte[compressedBytesLength];
            in.readByteArray(compressedBytes);
            try {
                String json = Utils.decompress(compressedBytes);
                PrintedReceiptV2 object = Utils.getGsonObject().fromJson(json, PrintedReceiptV2.class);
                // The JSON carries the base64 strings rather than the bitmaps, so the bitmaps are
                // rebuilt here; a null or undecodable string leaves that image null.
                object.setHeaderImage(readBitmapFromString(object._headerImageString));
                object.setFooterImage(readBitmapFromString(object._footerImageString));

                return object;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public PrintedReceiptV2[] newArray(int size) {
            return new PrintedReceiptV2[size];
        }

        // Decodes base64 with default flags, then decodes the image bytes into a mutable bitmap; a
        // bad base64 string is logged and gives null, and bytes BitmapFactory cannot read also
        // give null.
        private Bitmap readBitmapFromString(String inputEncodedString) {
            if (inputEncodedString == null) {
                return null;
            }
            Bitmap output = null;
            try {
                byte[] decodedByte = Base64.decode(inputEncodedString, 0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                output = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length, options);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Exception while trying to decode input string to bitmap: " + e.toString());
            }
            return output;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header and footer images are written as base64 strings instead of bitmaps
        _headerImageString = convertBitmapToString(headerImage);
        // Bitmaps that encode successfully are cleared while the JSON is written and restored
        // afterwards.
        _footerImageString = convertBitmapToString(footerImage);
        // Keeps the live bitmaps so the finally block can put them back, leaving this object
        // unchanged for its caller even if compression throws.
        Bitmap savedHeaderImage = headerImage;
        Bitmap savedFooterImage = footerImage;
        if (_headerImageString != null) {
            Log.i(TAG, "Writing header image base64 string");
            headerImage = null;
        }
        if (_footerImageString != null) {
            Log.i(TAG, "Writing footer image base 64 string");
            footerImage = null;
        }

        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            dest.writeInt(compressedBytes.length);
            // The count written before the bytes lets CREATOR size the array that readByteArray
            // must fill exactly.
            dest.writeByteArray(compressedBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            headerImage = savedHeaderImage;
            footerImage = savedFooterImage;
        }
    }

    /**
     * Encodes the bitmap as lossless PNG and then as base64 with default flags; a null bitmap or
     * an encoding failure returns null, and writeToParcel then leaves that bitmap field in place.
     */
    private String convertBitmapToString(Bitmap input) {
        String encodedString;
        if (input == null) {
            Log.i(TAG, "cannot convert null bitmap to string");
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        input.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            encodedString = Base64.encodeToString(byteArray, 0);
        } catch (java.lang.AssertionError e) {
            Log.e(TAG, "Error while trying to encode string to base64: " + e.toString());
            return null;
        }
        return encodedString;
    }

    /**
     * Each default section starts with null lines and a font: header, merchant info, body4 to
     * body6 and footer use size 15 with spacing 14, and body1 to body3 use size 24 with spacing
     * 24. These fonts are not consulted when converting to strings.
     */
    private PrintedReceiptSection header = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT15, 14));
    private PrintedReceiptSection merchantInfo = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT15, 14));
    private PrintedReceiptSection body1 = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT24, 24));
    private PrintedReceiptSection body2 = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT24, 24));
    private PrintedReceiptSection body3 = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT24, 24));
    private PrintedReceiptSection body4 = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT15, 14));
    private PrintedReceiptSection body5 = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT15, 14));
    private PrintedReceiptSection body6 = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT15, 14));
    private PrintedReceiptSection footer = new PrintedReceiptSection(null, new PrintedReceiptLineFont(PrintedReceiptLineFont.FONT_SIZE.FONT15, 14));

    /**
     * Font size code from the last escape line seen; 1 is the starting value and is restored at
     * the start of each conversion.
     */
    private int currentFontSize = 1;

    public Bitmap getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(Bitmap headerImage) {
        this.headerImage = headerImage;
    }

    public Bitmap getFooterImage() {
        return footerImage;
    }

    public void setFooterImage(Bitmap footerImage) {
        this.footerImage = footerImage;
    }

    public PrintedReceiptSection getHeader() {
        return header;
    }

    public PrintedReceiptSection getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(PrintedReceiptSection printedReceiptSection) {
        merchantInfo = printedReceiptSection;
    }

    public PrintedReceiptSection getBody1() {
        return body1;
    }

    public void setBody1(PrintedReceiptSection printedReceiptSection) {
        body1 = printedReceiptSection;
    }

    public PrintedReceiptSection getBody2() {
        return body2;
    }

    public void setBody2(PrintedReceiptSection printedReceiptSection) {
        body2 = printedReceiptSection;
    }

    public PrintedReceiptSection getBody3() {
        return body3;
    }

    public void setBody3(PrintedReceiptSection printedReceiptSection) {
        body3 = printedReceiptSection;
    }

    public PrintedReceiptSection getBody4() {
        return body4;
    }

    public void setBody4(PrintedReceiptSection printedReceiptSection) {
        body4 = printedReceiptSection;
    }

    public PrintedReceiptSection getBody5() {
        return body5;
    }

    public void setBody5(PrintedReceiptSection printedReceiptSection) {
        body5 = printedReceiptSection;
    }

    public PrintedReceiptSection getBody6() {
        return body6;
    }

    public void setBody6(PrintedReceiptSection printedReceiptSection) {
        body6 = printedReceiptSection;
    }

    public PrintedReceiptSection getFooter() {
        return footer;
    }

    public void setFooter(PrintedReceiptSection printedReceiptSection) {
        footer = printedReceiptSection;
    }

    public void setHeader(PrintedReceiptSection printedReceiptSection) {
        header = printedReceiptSection;
    }

    // Maximum characters per line for each font size: font0=48, font1=32, font2=24, font3=16
    private static final int MAX_TEXT_LINE_LENGHTH_FONT_0 = 48;
    private static final int MAX_TEXT_LINE_LENGHTH_FONT_1 = 32;
    private static final int MAX_TEXT_LINE_LENGHTH_FONT_2 = 24;
    private static final int MAX_TEXT_LINE_LENGHTH_FONT_3 = 16;

    /**
     * Any code outside 0 to 3, for example 5 or a negative byte taken from an escape line, falls
     * back to the 32-character width.
     */
    public int getMaxTextLineLength() {
        if (currentFontSize == 0) {
            return MAX_TEXT_LINE_LENGHTH_FONT_0;
        } else if (currentFontSize == 1) {
            return MAX_TEXT_LINE_LENGHTH_FONT_1;
        } else if (currentFontSize == 2) {
            return MAX_TEXT_LINE_LENGHTH_FONT_2;
        } else if (currentFontSize == 3) {
            return MAX_TEXT_LINE_LENGHTH_FONT_3;
        } else {
            return MAX_TEXT_LINE_LENGHTH_FONT_1;
        }
    }

    /**
     * Cuts overlong text to the current width; at size code 2, a 30-character line keeps its first
     * 24 characters, and shorter lines pass through unchanged.
     */
    private String truncatePrinterLine(String text) {
        int max = getMaxTextLineLength();
        if (text.length() > max) {
            return text.substring(0, max);
        } else {
            return text;
        }
    }

    /**
     * Treats a line as a font change only when its first character is ESC and its bytes start with
     * ESC, PRINT_MODE and a size byte; the size byte is stored as the new code and true is
     * returned. For the bytes 0x1B 0x21 0x00 the code becomes 0, so later lines may hold 48
     * characters.
     */
    private boolean getFontSizeAndCalculate(String text) {
        if (text.length() > 0 && text.charAt(0) == ESC) {
            byte[] mBytes = text.getBytes();
            //3 stands for size of esc command: "ESC PRINT_MODE new_size"
            if (mBytes.length >= 3 && mBytes[1] == PRINT_MODE) {
                int size = mBytes[2];
                currentFontSize = size;
                return true;
            }
        }
        return false;
    }

    //Generate printer receipt from PrintedReceiptSection, put all string into array of strings.
    //take in account that printer font size might change and adjust it.
    public void printPrintedReceipLineList(List<PrintedReceiptLine> lines, List<String> result) {
        // A null line list adds nothing.
        if (lines != null) {
            for (PrintedReceiptLine line : lines) {
                // Escape lines are passed through whole, so the printer still receives the full
                // command.
                if (getFontSizeAndCalculate(line.getText())) {
                    result.add(line.getText());
                    continue;
                }
                result.add(truncatePrinterLine(line.getText()));
            }
        }
    }

    public List<String> convertReceiptToListOfStrings() {
        List<String> result = new ArrayList<String>();
        // Reset so that the last font change from a previous conversion does not carry into this
        // one.
        currentFontSize = 1;

        // Sections are appended in the fixed order header, merchant info, body1 to body6, footer;
        // a null section is skipped, since the setters accept null.
        if (header != null) {
            printPrintedReceipLineList(header.getLines(), result);
        }

        if (merchantInfo != null) {
            printPrintedReceipLineList(merchantInfo.getLines(), result);
        }

        if (body1 != null) {
            printPrintedReceipLineList(body1.getLines(), result);
        }
        if (body2 != null) {
            printPrintedReceipLineList(body2.getLines(), result);
        }
        if (body3 != null) {
            printPrintedReceipLineList(body3.getLines(), result);
        }
        if (body4 != null) {
            printPrintedReceipLineList(body4.getLines(), result);
        }
        if (body5 != null) {
            printPrintedReceipLineList(body5.getLines(), result);
        }
        if (body6 != null) {
            printPrintedReceipLineList(body6.getLines(), result);
        }
        if (footer != null) {
            printPrintedReceipLineList(footer.getLines(), result);
        }
        return result;
    }
}
