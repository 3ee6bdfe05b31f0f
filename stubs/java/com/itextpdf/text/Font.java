/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text;

/**
 * A font by family, size and style (ITALIC and the other style constants are OpenPDF's).
 */
public class Font extends com.lowagie.text.Font {

    /**
     * Only UNDEFINED is here; iText 5's FontFamily also has COURIER, HELVETICA, TIMES_ROMAN and
     * others.
     */
    public enum FontFamily {
        /** No family chosen: the document's default font is used. */
        UNDEFINED(com.lowagie.text.Font.UNDEFINED);

        private final int family;

        FontFamily(int family) {
            this.family = family;
        }
    }

    public Font(FontFamily family, float size, int style) {
        super(family.family, size, style);
    }
}
