/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text;

/**
 * Thrown when a document can't be built. OpenPDF's exception is unchecked, and so is this one.
 */
public class DocumentException extends com.lowagie.text.DocumentException {
}
