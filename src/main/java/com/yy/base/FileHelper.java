/*
 * Reads a file line by line and hands each line to subclass callbacks, which steer the loop by
 * returning HandleAction values. Set the file with setFile before calling traverseFileByLine. A
 * null, missing or empty file, or any exception while reading, ends in onError. The finish
 * callback runs only when the loop ends normally or by BREAK.
 */
package com.yy.base;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileHelper {

    public enum HandleAction {
        NOTHING, BREAK, CONTINUE, RETURN
    }

    private final static String TAG = "FileHelper";

    private File mFile = null;

    /**
     *  逐行遍历文件内容
     */
    public void traverseFileByLine() {

        if (mFile == null) {
            onError();
            return;
        }

        // A zero-length file counts as an error rather than an empty traversal.
        if (!mFile.exists() || (mFile.length() <= 0)) {
            Log.i(TAG, "file exist=" + mFile.exists() + ", file length=" + mFile.length());
            onError();
            return;
        }

        FileInputStream fis = null;
        String readLine;

        try {

            fis = new FileInputStream(mFile);

            // Called once the stream is open. Only RETURN is acted on: it skips reading and the
            // finish callback, while the finally block still closes the stream.
            HandleAction action = onTraverseFileByLineStart();
            switch (action) {
                case RETURN:
                    return;
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            readLoop:
            while ((readLine = br.readLine()) != null) {
                action = onHandleLine(readLine);
                // NOTHING and CONTINUE both move on to the next line. BREAK leaves the loop and
                // still runs the finish callback; RETURN skips it.
                switch (action) {
                    case BREAK:
                        break readLoop;
                    case RETURN:
                        return;
                    case CONTINUE:
                }
            }

            br.close();
            fis.close();
            // Nulling the stream after closing keeps the finally block from closing it a second
            // time.
            fis = null;

            onTraverseFileByLineFinish();

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // The HandleAction returned here is not used by traverseFileByLine.
            onError();
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public abstract HandleAction onError();

    public abstract HandleAction onHandleLine(String line);

    public abstract HandleAction onTraverseFileByLineStart();

    public abstract void onTraverseFileByLineFinish();

    public void setFile(File file) {
        this.mFile = file;
    }

}
