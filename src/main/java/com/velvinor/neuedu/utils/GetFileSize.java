package com.velvinor.neuedu.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File sizes: reading the size behind a content or file uri, and formatting it for display.
 */
public class GetFileSize {

    /**
     * The size in bytes of the file behind the uri: from the provider's SIZE column for content
     * uris, from the file itself for file uris; 0 when unknown.
     */
    public static long getFileSizeFromUri(Context context, Uri uri) {
        // File uris are measured on disk, and length() gives 0 for a missing file.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        long size = 0;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                // The provider may omit the SIZE column, return no row, or leave the size null. In
                // each case the size stays 0.
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                    size = cursor.getLong(index);
                }
            } finally {
                cursor.close();
            }
        }
        return size;
    }

    /**
     * Bytes as text in B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB" and 0 gives
     * "0B".
     */
    public String FormentFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Zero is caught here so it reads "0B" rather than "0.00B".
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }
}
