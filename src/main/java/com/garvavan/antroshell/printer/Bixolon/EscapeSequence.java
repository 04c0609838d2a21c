/*
 * Defines the printer escape sequences, each built by putting a shared two-byte control prefix in
 * front of a short ASCII command suffix. getString maps the contiguous indexes 0 to 32 onto these
 * sequences, so callers can pick a command by number. The order of the cases fixes the index
 * numbering: line end, alignment, cut paper, bold, underline, reverse print, then the font size
 * sequences.
 */
package com.garvavan.antroshell.printer.Bixolon;

public final class EscapeSequence {
	// Control Characters
	private static String ESCAPE_CHARACTERS = new String(new byte[] { 0x1B, 0x7C });

	// New Line at end of line
	static String EndOfLn = ESCAPE_CHARACTERS + "N";

	// Alignment
	static String AlignLeft = ESCAPE_CHARACTERS + "aM";
	/**
	 * The three alignment sequences share the "M" suffix and differ only in the leading letter, a,
	 * b or c.
	 */
	static String AlignCenter = ESCAPE_CHARACTERS + "bM";
	static String AlignRight = ESCAPE_CHARACTERS + "cM";

	// Left justified. Center justified. Right justified.
	static String CutPaperLeft = ESCAPE_CHARACTERS + "lA";
	/**
	 * The three cut-paper sequences end in "A" and differ only in the letter before it, l, c or r.
	 */
	static String CutPaperCenter = ESCAPE_CHARACTERS + "cA";
	static String CutPaperRight = ESCAPE_CHARACTERS + "rA";

	// Bold Sequences.
	static String BoldOn = ESCAPE_CHARACTERS + "bC";
	/**
	 * Each "off" sequence is its "on" sequence with "!" inserted after the prefix, for example
	 * "bC" and "!bC".
	 */
	static String BoldOff = ESCAPE_CHARACTERS + "!bC";

	// Underline Sequences.
	static String UnderlineOn = ESCAPE_CHARACTERS + "uC";
	static String UnderlineOff = ESCAPE_CHARACTERS + "!uC";

	// Reverse Print Sequences
	static String ReversePrintOn = ESCAPE_CHARACTERS + "rvC";
	static String ReversePrintOff = ESCAPE_CHARACTERS + "!rvC";

	// Font Size Sequences.
	static String Room1SingleFontSize = ESCAPE_CHARACTERS + "1C";
	/**
	 * The four "Room" sizes are the digit 1 to 4 followed by "C", with no direction letter.
	 */
	static String Room2DoubleFontSize = ESCAPE_CHARACTERS + "2C";
	static String Room3TripleFontSize = ESCAPE_CHARACTERS + "3C";
	static String Room4QuadroupleFontSize = ESCAPE_CHARACTERS + "4C";
	/**
	 * Horizontal sizes take a digit 1 to 8 followed by "hC", and the vertical sizes below use "vC"
	 * in the same way.
	 */
	static String HorizontalSingleFontSize = ESCAPE_CHARACTERS + "1hC";
	static String HorizontalDoubleFontSize = ESCAPE_CHARACTERS + "2hC";
	static String HorizontalTripleFontSize = ESCAPE_CHARACTERS + "3hC";
	static String HorizontalQuadroupleFontSize = ESCAPE_CHARACTERS + "4hC";
	static String HorizontalQuintupleFontSize = ESCAPE_CHARACTERS + "5hC";
	static String HorizontalSextupleFontSize = ESCAPE_CHARACTERS + "6hC";
	static String HorizontalSeptupleFontSize = ESCAPE_CHARACTERS + "7hC";
	static String HorizontalOctupleFontSize = ESCAPE_CHARACTERS + "8hC";
	static String VerticalSingleFontSize = ESCAPE_CHARACTERS + "1vC";
	static String VerticalDoubleFontSize = ESCAPE_CHARACTERS + "2vC";
	static String VerticalTripleFontSize = ESCAPE_CHARACTERS + "3vC";
	static String VerticalQuadroupleFontSize = ESCAPE_CHARACTERS + "4vC";
	static String VerticalQuintupleFontSize = ESCAPE_CHARACTERS + "5vC";
	static String VerticalSextupleFontSize = ESCAPE_CHARACTERS + "6vC";
	static String VerticalSeptupleFontSize = ESCAPE_CHARACTERS + "7vC";
	static String VerticalOctupleFontSize = ESCAPE_CHARACTERS + "8vC";

	// Maps a command index to its escape sequence; unknown indexes give an empty string.
	static String getString(int idx) {
		switch (idx) {
		// Case 0 gives the end-of-line sequence, so getString(0) ends the current line.
		case 0: {
			return EndOfLn;
		}
		case 1: {
			return AlignLeft;
		}
		case 2: {
			return AlignCenter;
		}
		case 3: {
			return AlignRight;
		}
		// Indexes 4 to 6 select the cut-paper sequences in left, center, right order.
		case 4: {
			return CutPaperLeft;
		}
		case 5: {
			return CutPaperCenter;
		}
		case 6: {
			return CutPaperRight;
		}
		case 7: {
			return BoldOn;
		}
		case 8: {
			return BoldOff;
		}
		case 9: {
			return UnderlineOn;
		}
		case 10: {
			return UnderlineOff;
		}
		case 11: {
			return ReversePrintOn;
		}
		case 12: {
			return ReversePrintOff;
		}
		// Indexes 13 to 16 are the Room sizes, 17 to 24 the horizontal sizes 1 to 8, and 25 to 32
		// the vertical sizes 1 to 8. For example, getString(18) gives the horizontal double size.
		case 13: {
			return Room1SingleFontSize;
		}
		case 14: {
			return Room2DoubleFontSize;
		}
		case 15: {
			return Room3TripleFontSize;
		}
		case 16: {
			return Room4QuadroupleFontSize;
		}
		case 17: {
			return HorizontalSingleFontSize;
		}
		case 18: {
			return HorizontalDoubleFontSize;
		}
		case 19: {
			return HorizontalTripleFontSize;
		}
		case 20: {
			return HorizontalQuadroupleFontSize;
		}
		case 21: {
			return HorizontalQuintupleFontSize;
		}
		case 22: {
			return HorizontalSextupleFontSize;
		}
		case 23: {
			return HorizontalSeptupleFontSize;
		}
		case 24: {
			return HorizontalOctupleFontSize;
		}
		case 25: {
			return VerticalSingleFontSize;
		}
		case 26: {
			return VerticalDoubleFontSize;
		}
		case 27: {
			return VerticalTripleFontSize;
		}
		case 28: {
			return VerticalQuadroupleFontSize;
		}
		case 29: {
			return VerticalQuintupleFontSize;
		}
		case 30: {
			return VerticalSextupleFontSize;
		}
		case 31: {
			return VerticalSeptupleFontSize;
		}
		case 32: {
			return VerticalOctupleFontSize;
		}
		}
		// Negative indexes and anything above 32 reach this line. getString(-1) and getString(33)
		// both return an empty, non-null string that adds nothing when appended.
		return new String();
	}
}
