/*
 * Stand-in for the PDF viewer (com.github.barteksc:android-pdf-viewer), which is not served here: the default
 * scroll handle, a plain view.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
