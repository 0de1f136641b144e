/*
 * Stand-in for the PDF viewer com.github.barteksc.pdfviewer, see stubs/README.md: its renderer (pdfium)
 * loads on Android devices only. It reads the PDF asset with Apache PDFBox and reports the pages it
 * would show, or the error; it draws nothing.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
