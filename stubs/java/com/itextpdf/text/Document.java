/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

/**
 * A document of the given page size. Elements added to it between open() and close() go to the
 * PdfWriter made for it.
 */
public class Document extends com.lowagie.text.Document {

    public Document(Rectangle pageSize) {
        super(pageSize);
    }
}
