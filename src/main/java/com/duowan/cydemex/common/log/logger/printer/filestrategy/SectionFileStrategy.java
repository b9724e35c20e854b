/*
 * Chooses the log file by time and size: names are built from a prefix plus year, month, day, hour
 * and minute, and a file is replaced when it reaches SECTION_FILE_SIZE MiB, when the clock leaves
 * the expected window, or when it disappears from disk. getFile drives everything; countdown
 * counters make the size, clock and existence checks run only after a number of calls instead of
 * on every call. updatePath must supply a directory and prefix before getFile, which throws
 * otherwise. A new File object is created only when a new name is chosen or creation is forced.
 */
package com.duowan.cydemex.common.log.logger.printer.filestrategy;

import com.duowan.cydemex.common.log.logger.Utils;
import com.duowan.cydemex.util.StringUtils;

import java.io.File;
import java.util.Calendar;

public class SectionFileStrategy implements IFileStrategy {
    /**
     * Number of getFile calls between clock checks after each successful file creation.
     */
    private static final int CHECK_TIME_GAP = 150;
    private static final int CHECK_FILE_EXIST_GAP = 150;
    /**
     * Size limit in MiB, compared with the file length shifted right by 20 bits.
     */
    public static final int SECTION_FILE_SIZE = 4;
    /**
     * Year, month, day, hour and minute of the current file name; setting the year slot to 0
     * forces a new name on the next lookup.
     */
    private int[] mTimes = new int[5];
    private long mLastRenameTime;
    /**
     * Deadline after which the next clock check creates a file, set from the minute of the current
     * name.
     */
    private long mNextRenameCheckTime;
    private int mCheckTimeAfterTimes = CHECK_TIME_GAP;
    private static int FILE_SIZE_ONE_M = 1;
    /**
     * Starts at 0 so the size of a newly created file is measured on the first check.
     */
    private int mCheckFileSizeAfterTimes;
    private int mCheckFileExistAfterTimes = CHECK_FILE_EXIST_GAP;
    private File mCurrentFile;
    private String mCurrentFileName;
    private String mDir;
    private String mFileNamePrefix;
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * Month is shifted to 1..12 because Calendar months start at 0; all fields use the default
     * time zone of the shared Calendar.
     */
    private int[] getTime(long now) {
        int[] times = new int[5];
        mCalendar.setTimeInMillis(now);
        times[0] = mCalendar.get(Calendar.YEAR);
        times[1] = mCalendar.get(Calendar.MONTH) + 1;
        times[2] = mCalendar.get(Calendar.DAY_OF_MONTH);
        times[3] = mCalendar.get(Calendar.HOUR_OF_DAY);
        times[4] = mCalendar.get(Calendar.MINUTE);
        return times;
    }

    /**
     * Keeps the current name unless it is empty or any of the five fields changed; a new name pads
     * single-digit fields, so month 3 gives _03 and month 11 gives _11, ending in .txt.
     */
    private String getLogFileName(int[] times) {
        boolean update = StringUtils.isEmpty(mCurrentFileName);
        if (!update) {
            if (times[0] != mTimes[0]) {
                update = true;
            }
            if (times[1] != mTimes[1]) {
                update = true;
            }
            if (times[2] != mTimes[2]) {
                update = true;
            }
            if (times[3] != mTimes[3]) {
                update = true;
            }
            if (times[4] != mTimes[4]) {
                update = true;
            }
        }
        if (update) {
            mTimes = times;
            StringBuilder builder = new StringBuilder(mFileNamePrefix + "_" + mTimes[0]);
            if (mTimes[1] > 9) {
                builder.append("_").append(mTimes[1]);
            } else {
                builder.append("_0").append(mTimes[1]);
            }
            if (mTimes[2] > 9) {
                builder.append("_").append(mTimes[2]);
            } else {
                builder.append("_0").append(mTimes[2]);
            }
            if (mTimes[3] > 9) {
                builder.append("_").append(mTimes[3]);
            } else {
                builder.append("_0").append(mTimes[3]);
            }
            if (mTimes[4] > 9) {
                builder.append("_").append(mTimes[4]);
            } else {
                builder.append("_0").append(mTimes[4]);
            }
            builder.append(".txt");
            return builder.toString();
        }

        return mCurrentFileName;
    }

    /**
     * Repeating the same directory and prefix is a no-op; otherwise the file is dropped so the
     * next getFile builds a fresh name.
     */
    @Override
    public void updatePath(String dir, String name) {
        if (Utils.equal(dir, mDir) && Utils.equal(name, mFileNamePrefix)) {
            return;
        }

        mCurrentFileName = null;
        mCurrentFile = null;
        mDir = dir;
        mFileNamePrefix = name;
        mTimes[0] = 0;
    }

    @Override
    public File getFile() {
        if (mCurrentFile != null) {
            // The existence check starts after 150 calls and then runs on each call until a new
            // file is created, which resets the countdown to 150.
            if (mCheckFileExistAfterTimes > 0) {
                mCheckFileExistAfterTimes--;
            } else {
                // A deleted file resets the name and year slot, so a new file with a freshly
                // computed name is created below.
                if (!mCurrentFile.exists()) {
                    mCheckFileExistAfterTimes = CHECK_FILE_EXIST_GAP;
                    mCurrentFileName = null;
                    mCurrentFile = null;
                    mTimes[0] = 0;
                }
            }
        }
        if (mCurrentFile == null) {
            if (Utils.isEmpty(mDir) || Utils.isEmpty(mFileNamePrefix)) {
                throw new RuntimeException("SectionFileStrategy" + "logDir and logName must be not empty!");
            }
            createNewFile();
        }
        checkFile();
        return mCurrentFile;
    }

    /**
     * Size check first: a file of 4 MiB or more triggers a new file and skips the clock check for
     * this call.
     */
    private void checkFile() {
        boolean doTimeCheck = true;
        if (mCheckFileSizeAfterTimes <= 0) {
            // Whole MiB, rounded down: 2.5 MiB gives 2, 0.9 MiB gives 0.
            long fileSize = mCurrentFile.length() >>> 20;
            // If the new name equals the current one (same minute), no file is created and the
            // countdown stays at zero, so the size is checked again on the next call.
            if (fileSize >= SECTION_FILE_SIZE) {
                doTimeCheck = false;
                createNewFile();
            } else {
                // A file of 2 or 3 whole MiB is rechecked after 100 calls, a smaller one after
                // 300.
                if (fileSize > FILE_SIZE_ONE_M) {
                    mCheckFileSizeAfterTimes = 100;
                } else {
                    mCheckFileSizeAfterTimes = 300;
                }
            }
        } else {
            mCheckFileSizeAfterTimes--;
        }
        if (doTimeCheck) {
            if (mCheckTimeAfterTimes > 0) {
                mCheckTimeAfterTimes--;
            } else {
                long current = System.currentTimeMillis();
                // A new file is tried when the clock is negative, went back before the last
                // creation, or passed the deadline; the countdown is only reset by a successful
                // creation.
                if (current < 0 || current < mLastRenameTime || current > mNextRenameCheckTime) {
                    createNewFile();
                }
            }
        }
    }

    /**
     * Override makes a new File object and resets the counters even when the name is unchanged.
     */
    @Override
    public File createNewFileForce() {
        createNewFile(true);
        return mCurrentFile;
    }

    /**
     * Timestamps and counters update only when a file was actually created.
     */
    private boolean createNewFile(boolean override) {
        long now = System.currentTimeMillis();
        int[] times = getTime(now);
        String fileNename = getLogFileName(times);
        boolean result = createNewFile(fileNename, override);
        if (result) {
            mLastRenameTime = now;
            // Minute values 0..59 make the deadline 2 to 61 minutes ahead; a name at minute 45
            // gives a deadline 16 minutes after creation.
            if (61 - mTimes[4] > 0) {
                mNextRenameCheckTime = mLastRenameTime + (61 - mTimes[4]) * 60 * 1000;
            } else {
                mNextRenameCheckTime = mLastRenameTime + 30 * 60 * 1000;
            }
            mCheckTimeAfterTimes = CHECK_TIME_GAP;
        }

        return result;
    }

    private boolean createNewFile(String fileName, boolean override) {
        // Without override an unchanged name keeps the current File object and returns false.
        if (Utils.equal(fileName, mCurrentFileName) && !override) {
            return false;
        }
        mCurrentFileName = fileName;
        mCurrentFile = new File(mDir, mCurrentFileName);
        Utils.ensureFileExist(mCurrentFile);
        // Zero makes the next checkFile measure size at once.
        mCheckFileSizeAfterTimes = 0;
        mCheckFileExistAfterTimes = CHECK_FILE_EXIST_GAP;
        return true;
    }

    private boolean createNewFile() {
        return createNewFile(false);
    }
}
