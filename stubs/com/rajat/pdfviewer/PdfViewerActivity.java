// Stand-in for Pdf-Viewer (io.github.afreakyelf:Pdf-Viewer; only 2.1.1 is served, on a newer
// AndroidX/Compose stack than this app's): an activity that fetches the PDF at the given address
// and shows its pages with Android's PdfRenderer, under its title.
package com.rajat.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PdfViewerActivity extends Activity {

    public static final String FILE_URL = "pdf_file_url";
    public static final String FILE_TITLE = "pdf_file_title";
    public static final String ENABLE_FILE_DOWNLOAD = "enable_download";
    public static final String FILE_DIRECTORY = "pdf_file_directory";

    private LinearLayout pages;
    private TextView status;

    public static Intent launchPdfFromUrl(Context context, String pdfUrl, String pdfTitle,
                                          String directoryName, boolean enableDownload) {
        return new Intent(context, PdfViewerActivity.class)
                .putExtra(FILE_URL, pdfUrl)
                .putExtra(FILE_TITLE, pdfTitle)
                .putExtra(FILE_DIRECTORY, directoryName)
                .putExtra(ENABLE_FILE_DOWNLOAD, enableDownload);
    }

    /**
     * The download-flag and directory extras are never read, so no download option is offered,
     * unlike the library's viewer, which can save the file when download is enabled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(FILE_TITLE));
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setText(getIntent().getStringExtra(FILE_TITLE));
        pages.addView(status);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);
        String url = getIntent().getStringExtra(FILE_URL);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(getCacheDir(), "pdf_viewer.pdf");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                main.post(() -> render(file));
            } catch (Exception e) {
                main.post(() -> status.setText(e.toString()));
            }
        }).start();
    }

    private void render(File file) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth()), Math.max(1, page.getHeight()), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (Exception e) {
            status.setText(e.toString());
        }
    }
}
