/*
 * Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here: told which page is
 * shown, of how many.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
