/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

/**
 * Writes a document as PDF to a stream, from open() to close().
 */
public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os));
    }

    public PdfContentByte getDirectContent() {
        return new PdfContentByte(writer.getDirectContent());
    }

    public void setPageEvent(final PdfPageEventHelper event) {
        writer.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter pdfWriter, com.lowagie.text.Document pdfDocument) {
                event.onEndPage(PdfWriter.this, pageView(pdfDocument));
            }
        });
    }

    /**
     * OpenPDF reports page events with its own document, which counts the pages; the event gets a
     * Document that shows that one's page number, page size and margins.
     */
    private static Document pageView(com.lowagie.text.Document pdfDocument) {
        // The event gets a fresh Document for each page: only page size, margins and page number
        // are carried over, and changes made to it reach nothing.
        Document view = new Document(pdfDocument.getPageSize());
        view.setMargins(pdfDocument.leftMargin(), pdfDocument.rightMargin(),
                pdfDocument.topMargin(), pdfDocument.bottomMargin());
        view.setPageCount(pdfDocument.getPageNumber());
        return view;
    }
}
