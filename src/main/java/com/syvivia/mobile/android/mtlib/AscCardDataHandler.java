package com.syvivia.mobile.android.mtlib;

/**
 * Card data in the reader's ASCII output: the tracks as text, each from its start sentinel ('%'
 * for track 1, ';' for tracks 2 and 3, in that order) to its end sentinel '?'. The text carries
 * no fixed-offset fields and no masked tracks.
 */
class AscCardDataHandler extends SyviViaCardData {

    @Override
    protected byte[] readLengthPrefixedBytes(int lengthOffset, int dataOffset) {
        // The text has no length-prefixed or fixed-offset fields, so these give null.
        return null;
    }

    @Override
    protected byte[] readFixedBytes(int dataOffset, int length) {
        return null;
    }

    @Override
    public String getTrack1() {
        return readTrack('%', 0);
    }

    @Override
    public String getTrack2() {
        return readTrack(';', 0);
    }

    @Override
    public String getTrack3() {
        return readTrack(';', 1);
    }

    /**
     * The index-th track that starts with the sentinel, with both sentinels, or "" when absent.
     */
    private String readTrack(char startSentinel, int index) {
        String text = MTParser.getTextString(getData(), 0);
        int start = -1;
        for (int i = 0; i <= index; i++) {
            start = text.indexOf(startSentinel, start + 1);
            if (start < 0) {
                return "";
            }
            // A start sentinel with no '?' after it counts as absent.
            int end = text.indexOf('?', start);
            if (end < 0) {
                return "";
            }
            if (i < index) {
                // The next search begins after this track's '?', e.g. in "%A?;B?;C?" index 1 skips
                // ";B?" and returns ";C?".
                start = end;
            } else {
                return text.substring(start, end + 1);
            }
        }
        return "";
    }
}
