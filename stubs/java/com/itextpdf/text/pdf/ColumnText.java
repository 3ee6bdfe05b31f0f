/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

public class ColumnText {

    /**
     * Unlike iText's ColumnText, this one can't be made; only the static showTextAligned is there.
     */
    private ColumnText() {
    }

    /**
     * Draws one line of text at (x, y), aligned on that point by alignment (an Element.ALIGN_*
     * constant) and turned by rotation degrees.
     */
    public static void showTextAligned(PdfContentByte canvas, int alignment, Phrase phrase, float x, float y, float rotation) {
        com.lowagie.text.pdf.ColumnText.showTextAligned(canvas.content, alignment, phrase, x, y, rotation);
    }
}
