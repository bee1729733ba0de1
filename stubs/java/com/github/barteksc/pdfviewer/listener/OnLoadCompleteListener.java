/*
 * Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here: told when the
 * document has been loaded, with its page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
