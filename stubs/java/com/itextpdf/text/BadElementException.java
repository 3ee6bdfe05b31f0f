/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text;

/**
 * Thrown when an element can't be built.
 */
public class BadElementException extends DocumentException {
}
