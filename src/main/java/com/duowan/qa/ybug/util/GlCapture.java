/*
 * Reads the current GL framebuffer into a bitmap and saves it as a JPEG at quality 80. Pixels read
 * by glReadPixels have their red and blue bytes swapped and their rows reversed so they match
 * Bitmap's ARGB layout and top-down order.
 */
package com.duowan.qa.ybug.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GlCapture {
	public static void captureImage(GL10 gl, String path, int width, int height)
			throws Throwable {
		Bitmap bmp = CaptureBitmap(width, height, gl);
		FileOutputStream fos = null;
		// Open and write errors are printed and swallowed, so the caller gets no exception for
		// them.
		try {
			fos = new FileOutputStream(new File(
					path));
			bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				// The bitmap is recycled whether or not the write succeeded.
				bmp.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static Bitmap CaptureBitmap(int w, int h, GL10 mGl) {
		// b receives the raw GL rows; bt holds the converted image.
		int b[] = new int[w * h];
		int bt[] = new int[w * h];
		IntBuffer ib = IntBuffer.wrap(b);
		ib.position(0);
		mGl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);

		// swap red and blue channels and flip vertically
		for (int i = 0, k = 0; i < h; i++, k++) {
			for (int j = 0; j < w; j++) {
				int pix = b[i * w + j];
				// Keeps the alpha and green bytes and exchanges bits 16–23 with bits 0–7:
				// 0xFF112233 becomes 0xFF332211.
				int pb = (pix >> 16) & 0xff;
				int pr = (pix << 16) & 0x00ff0000;
				int pix1 = (pix & 0xff00ff00) | pr | pb;
				// GL rows start at the bottom, so source row i is stored at row h-1-i; k always
				// equals i.
				bt[(h - k - 1) * w + j] = pix1;
			}
		}
		Bitmap sb = Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
		return sb;
	}
}
