// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), which no registry serves. Only the
// members this app calls: shows one page of the document, drawn by the framework's PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class PDFView extends ImageView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** One page is shown at a time, so there is no swipe direction to choose. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public void load() {
            try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
                 PdfRenderer renderer = new PdfRenderer(fd);
                 PdfRenderer.Page page = renderer.openPage(defaultPage)) {
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                setImageBitmap(bitmap);
            } catch (IOException | RuntimeException e) {
                setImageDrawable(null);
            }
        }
    }
}
