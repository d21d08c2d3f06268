/*
 * Shows a PDF stored on the device under a title bar. handleIntent keeps the "title" and "path"
 * extras, and onCreate reads both when it builds the screen.
 */
package com.velvinor.neuedu.activities.assess;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * 测评报告预览：显示已下载到本地的 PDF（"path"），标题为文件名（"title"）。
 */
public class AssessPDFViewActivity extends BaseActivity {

    private String mTitle;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_pdf_view);
        TextView tvTitle = findViewById(R.id.tv_title);
        PDFView pdfView = findViewById(R.id.pdfView);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        tvTitle.setText(mTitle);
        // The path is turned into a file URI, so it must name a file already on the device.
        // Loading starts at the first page and scrolls vertically.
        pdfView.fromUri(Uri.fromFile(new File(path)))
                .defaultPage(0)
                .swipeHorizontal(false)
                .load();
    }

    @Override
    protected void handleIntent(Intent intent) {
        mTitle = intent.getStringExtra("title");
        path = intent.getStringExtra("path");
    }
}
