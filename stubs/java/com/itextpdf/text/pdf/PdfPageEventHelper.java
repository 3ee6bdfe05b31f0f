/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

/**
 * Subclassed to act at page events; set on a writer with {@link PdfWriter#setPageEvent}.
 */
public class PdfPageEventHelper {

    /**
     * Called as each page is finished, before the next one starts and at close().
     *
     * @param document the document as it stands on the page being finished (its page number,
     *                 page size and margins)
     */
    public void onEndPage(PdfWriter writer, Document document) {
    }
}
