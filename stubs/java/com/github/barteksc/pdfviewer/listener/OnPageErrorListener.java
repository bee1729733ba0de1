/*
 * Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here: told when a page
 * cannot be shown.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
