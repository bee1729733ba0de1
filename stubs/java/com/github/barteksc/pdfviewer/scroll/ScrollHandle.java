/*
 * Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here: the handle that
 * scrolls the pages.
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
