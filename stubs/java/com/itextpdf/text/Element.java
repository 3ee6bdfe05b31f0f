/*
 * Stand-in for iText 5 (AGPL, so not used here): only the members this app calls, handed on to
 * OpenPDF (com.lowagie.text), which writes the PDF.
 */
package com.itextpdf.text;

/**
 * The alignment constants (ALIGN_CENTER, ALIGN_RIGHT, …), which are OpenPDF's.
 */
public interface Element extends com.lowagie.text.Element {
}
