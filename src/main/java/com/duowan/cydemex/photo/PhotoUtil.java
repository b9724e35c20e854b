/*
 * Helpers for the photo screens: one launches the multi-photo viewer with a list and a starting
 * index, the other stores a bitmap in the system image gallery. saveBitmap inserts through
 * MediaStore, looks up the inserted row's file path, renames that file to a timestamped unique
 * name in the same folder and broadcasts a media-scan request for the new file.
 */
package com.duowan.cydemex.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhotoUtil {
    /**
     * Fills the two extras MultiPhotoViewerActivity reads in onCreate; curItem is the index shown
     * first.
     */
    public static void visitMultiPhotoViewer(Context context, ArrayList<String> images, int curItem) {
        Intent intent = new Intent(context, MultiPhotoViewerActivity.class);
        intent.putExtra(MultiPhotoViewerActivity.EXTRA_IMAGES, images);
        intent.putExtra(MultiPhotoViewerActivity.EXTRA_ITEM, curItem);
        context.startActivity(intent);
    }

    /**
     * Returns the renamed file's path, or null when insertion throws, yields an empty URL, or the
     * rename fails; imageUrl is passed as the gallery title.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String imageUrl) {
        String url = "";
        try {
           url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, imageUrl, "yy_plugin");
        } catch (Exception e) {
            MLog.debug("Media", "insertImage image error, " + e.getMessage());
        }

        if (FP.empty(url)) {
            MLog.debug("Orange", "saveBitmap with empty url");
            return null;
        }

        // If getFilePath returns null, the File constructor throws NullPointerException, which
        // this method does not catch.
        final File oldFile = new File(getFilePath(context, url));

        //rename
        final SimpleDateFormat sdf = new SimpleDateFormat("'yy'_yyyyMMdd_HHmmss.'jpg'");

        // Quoted parts of the pattern are literal, so the name is yy_ plus date and time digits
        // plus .jpg; uniqueFilePath adds a counter when that name is already taken.
        final String filePath = uniqueFilePath(oldFile.getParent(), sdf.format(new Date()));
        final File newFile = new File(filePath);
        // renameTo returns false rather than throwing; the gallery row then keeps its original
        // file.
        final boolean rename = oldFile.renameTo(newFile);
        if (rename) {
            final Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final Uri newUri = Uri.fromFile(newFile);
            mediaScanIntent.setData(newUri);
            MLog.debug("Orange", "new file url = " + Uri.fromFile(newFile).toString());
            // The scan broadcast lets the media store pick up the renamed file.
            context.sendBroadcast(mediaScanIntent);


        }

        return rename ? filePath : null;
    }

    /**
     * Reads the _data column of the row at url, returning null when the query yields zero rows or
     * more than one.
     */
    private static String getFilePath(Context context, String url) {
        final ContentResolver contentResovler = context.getContentResolver();
        final Cursor cursor = contentResovler
                .query(Uri.parse(url), null, null, null,null);
        String filePath = null;
        if (cursor.getCount() == 1 && cursor.moveToFirst()) {
            filePath = cursor
                    .getString(cursor
                            .getColumnIndexOrThrow("_data"));
        }
        cursor.close();
        return filePath;
    }

    /**
     * Returns dir/name, or, while that file exists, the name with _1, _2 and so on before ".jpg".
     */
    static String uniqueFilePath(String dir, String name) {
        String filePath = dir + File.separator + name;
        for (int i = 1; new File(filePath).exists(); i++) {
            // Each try builds from the original name, so suffixes replace rather than stack:
            // name_1.jpg, then name_2.jpg.
            filePath = dir + File.separator + name.replace(".jpg", "_" + i + ".jpg");
        }
        return filePath;
    }
}
