/*
 * Prepares a picked image for use. loadImage runs a background task that reads the EXIF rotation,
 * optionally shrinks and rotates the image into a temp file when either side exceeds 850 pixels,
 * copies the result under an MD5-based name, and decodes a screen-width bitmap. The copy's path is
 * appended to resultImages and delivered with the bitmap to the listener on the UI thread, after
 * which temp files are deleted. mRotate carries the rotation from the orientation read to
 * reSizePhoto and stays readable through getRotate afterwards.
 */
package com.duowan.cydemex.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.AsyncTask;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.Md5;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.YYFileUtils;
import com.duowan.cydemex.util.YYImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoController
{
	private static final String JPG_EXT = ".jpg";
	private static final String CLIP_NAME = "photo_clip_temp";
	/**
	 * Limit in pixels for both width and height when resizing; reSizePhoto's size check uses the
	 * literal 850, so both must change together.
	 */
	public static final int IMAGE_SCALE_WIDTH = 850;
	/**
	 * Paths of the copies made by loadImage, kept until removeResultsFiles deletes them; the
	 * newest entry is the one reported to the listener.
	 */
	private final ArrayList<String> resultImages = new ArrayList();

	private Context mContext;
	private PhotoController.LoadPhotoListener mListener;
	/**
	 * Resize outputs made during loads, deleted by removeTempFiles once each load has been
	 * reported.
	 */
	private List<File> tempFiles = new ArrayList();
	/**
	 * The rotation of the photo loaded last, 0 when it has none.
	 */
	private int mRotate;

	public PhotoController(Context context, PhotoController.LoadPhotoListener listener) {
		this.mContext = context;
		this.mListener = listener;
	}

	/**
	 * Deletes every tracked temp file, ignoring delete failures, then empties the list so later
	 * calls do not retry them.
	 */
	public void removeTempFiles() {
		Iterator iterator = this.tempFiles.iterator();
		while (iterator.hasNext()) {
			File file = (File)iterator.next();
			file.delete();
		}
		this.tempFiles.clear();
	}

	/**
	 * Deletes the copied result images from disk and forgets them; paths earlier passed to
	 * onPostLoad then point to missing files.
	 */
	public void removeResultsFiles()
	{
		Iterator iterator = this.resultImages.iterator();
		while (iterator.hasNext()) {
			String path = (String)iterator.next();
			File file = new File(path);
			file.delete();
		}
		this.resultImages.clear();
	}

	/**
	 * Returns path unchanged when both sides are at most 850 or when resizing fails; otherwise
	 * returns a temp file written by resizeAndRotateImage with 850 by 850 limits and the mRotate
	 * matrix. For example a 1200x800 photo exceeds on width and is rewritten, while an 850x850 one
	 * is kept as is.
	 */
	private String reSizePhoto(String path)
	{
		Rect size = YYImageUtils.decodeBmpSize(path);
        if ((size.width() > 850) || (size.height() > 850)) {
            String resizedPath;
            Matrix rotateMatrix;
            // A source already in the temp directory gets a resize_ prefix so the output does not
            // take the same file name as its input.
            File tempFile = YYFileUtils.getTempFile(this.mContext, YYFileUtils.isTempFile(this.mContext, path) ? "resize_" + YYFileUtils.getFileName(path) : YYFileUtils.getFileName(path));
            // Removes any leftover file of that name before writing.
            tempFile.delete();
            Matrix matrix = null;
            // Only a positive rotation builds a matrix; with 0 a null matrix is passed.
            if (mRotate > 0) {
                rotateMatrix = new Matrix();
                rotateMatrix.postRotate(mRotate);
                matrix = rotateMatrix;
            }
            if (YYImageUtils.resizeAndRotateImage(path, tempFile.getPath(), IMAGE_SCALE_WIDTH, IMAGE_SCALE_WIDTH, matrix)) {
                resizedPath = tempFile.getPath();
                path = resizedPath;
                // Recorded so removeTempFiles deletes it after the load is reported.
                tempFiles.add(new File(path));
            }
        }
		return path;
	}

	/**
	 * Copies the file into the directory of the local path YYFileUtils.getYYImageFileLocalPath
	 * derives, naming it by the MD5 of that local path plus the source's extension, so the same
	 * source path maps to the same target every time.
	 */
	private String copyFileToImageDir(String path)
	{
		String localPath = YYFileUtils.getYYImageFileLocalPath(path);
		String dir = YYFileUtils.getDirOfFilePath(localPath);
		String targetPath = dir + File.separator + Md5.strMd5(localPath) + YYFileUtils.getFileExtension(path);
		YYFileUtils.copyFile(path, targetPath);
		MLog.debug(this, targetPath);
		return targetPath;
	}

	/**
	 * Writes bitmap to filePath, first shrinking it through YYImageUtils.resizeBitmap when a side
	 * exceeds maxSize. Returns true once write and close succeed, and false for a null bitmap or
	 * any exception, in which case the writer is closed if it was opened.
	 */
	public boolean saveResizedBmpToFile(Bitmap bitmap, int maxSize, String filePath)
	{
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			if ((width > maxSize) || (height > maxSize)) {
				MLog.verbose(this, "resizeBitmap %d", maxSize);
				bitmap = YYImageUtils.resizeBitmap(bitmap, maxSize, false);
			}
			YYFileUtils fileUtils = null;
			try {
				fileUtils = YYFileUtils.createFile(filePath);
				fileUtils.write(bitmap, 100);
				fileUtils.close();
				return true;
			} catch (Exception e) {
				MLog.error(this, e);
				if (fileUtils != null) {
					try {
						fileUtils.close();
					} catch (Exception ignored) {
					}
				}
                return false;
			}
		}


		return false;
	}

    /**
     * Starts one asynchronous load of imgPath; cleap decides whether reSizePhoto runs. The
     * constructor's listener gets onPreLoad on the UI thread before the work and onPostLoad on the
     * UI thread after it.
     */
    public void loadImage(String imgPath, final boolean cleap) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected void onPostExecute(Bitmap result) {
                // Reports the latest entry of resultImages, the copy made by this call.
                if (!resultImages.isEmpty()) {
                    mListener.onPostLoad(resultImages.get(resultImages.size() - 1), result);
                }
                MLog.info("PhotoControlle", "resultImages %s", new Object[] {resultImages});
                // Temp resize files are removed only after the listener has been called; the
                // reported path is the copy, which is kept.
                PhotoController.this.removeTempFiles();

            }

            @Override
            protected Bitmap doInBackground(String... params) {
                String path = params[0];
                // Orientation is read from the original file before any resizing and stored in
                // mRotate for reSizePhoto to apply.
                int rotate = getCameraPhotoOrientation(path);
                mRotate = rotate;
                if (cleap) {
                    path = PhotoController.this.reSizePhoto(path);
                }
                // The copy is made from the resized temp file when cleap is set and resizing
                // happened, otherwise from the original.
                final String ChoicePath = PhotoController.this.copyFileToImageDir(path);
                PhotoController.this.resultImages.add(ChoicePath);
                // Decodes from path, the resized temp file or the original, aimed at screen width;
                // on null it falls back to a full decode of the copy.
                Bitmap bmp = YYImageUtils.decodeBySize(path, DimensionUtil.getScreenWidth(mContext));
                if (bmp == null) {
                    bmp = BitmapFactory.decodeFile(ChoicePath);
                }
                return bmp;
            }

            // Maps EXIF orientation to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180,
            // ROTATE_270 gives 270; any other value, a missing tag (read as NORMAL) or a read
            // error gives 0.
            private int getCameraPhotoOrientation(String imagePath){
                int rotate = 0;
                try {
                    File imageFile = new File(imagePath);
                    ExifInterface exif = new ExifInterface(
                            imageFile.getAbsolutePath());
                    int orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                    }
                } catch (Exception e) {
                    MLog.error(this, "getCameraPhotoOrientation error:" + e);
                }
                return rotate;
            }

            @Override
            protected void onPreExecute() {
                mListener.onPreLoad();
            }
        }.execute(imgPath);


    }

	/**
	 * Callbacks for loadImage, both run on the UI thread; onPostLoad receives the copied path and
	 * a bitmap that is null when both decodes fail.
	 */
	public static abstract interface LoadPhotoListener
	{
		public abstract void onPreLoad();

		public abstract void onPostLoad(String imagePath, Bitmap bmp);
	}

    /**
     * Rotation in degrees from the most recent orientation read, 0, 90, 180 or 270.
     */
    public int getRotate() {
        return mRotate;
    }
}
