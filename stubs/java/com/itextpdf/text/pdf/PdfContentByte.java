/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text.pdf;

/**
 * A page's direct content, to draw on over the document's flow (see {@link ColumnText}).
 */
public class PdfContentByte {

    /**
     * Unlike iText's, this class has no drawing methods; only ColumnText draws, through this
     * canvas.
     */
    final com.lowagie.text.pdf.PdfContentByte content;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }
}
