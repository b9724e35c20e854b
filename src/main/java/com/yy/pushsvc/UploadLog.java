/*
 * Copies the lines of a source log whose leading timestamp falls inside a begin and end window
 * into a destination file, then zips that file. Callers set the source with setOriLog, which also
 * hands the file to the FileHelper base through setFile, the destination with setDstLog, the zip
 * target with setDstZip, and the window with setLogBeginTime and setLogEndTime. The traversal
 * callbacks then work in order: start opens an appending writer, each line is parsed and skipped,
 * written or used to stop, and finish closes the writer and compresses the result.
 * uploadLogDirectly zips the whole source with no filtering.
 */
package com.yy.pushsvc;

import android.util.Log;

import com.yy.base.DateInfo;
import com.yy.base.FileHelper;
import com.yy.base.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UploadLog extends FileHelper {
	private static final String TAG = "UploadLog";
	
	public static ArrayList<String> mFileToRemove = new ArrayList<String>();
	
	private String mOriLogPath = null;
	private String mOriLogName = null;
	private File mOriLog = null;
	private String mDstLogPath = null;
	private String mDstLogName = null;
	private File mDstLog = null;
	private FileWriter mFileWriter = null;
	
	private String mZipPath = null;
	private String mZipName = null;
	
	private DateInfo mBeginTime = null;
	private DateInfo mEndTime = null;
	
	
	
	
    	
	/**
	 * Splits on single spaces and needs exactly five tokens, as in "Y-M-D h:m:s - Y-M-D h:m:s";
	 * the middle token is ignored. Either entry of the result may be null if that half is
	 * malformed, and a non-numeric field throws NumberFormatException.
	 */
	public static DateInfo[] handleUploadLogDate(String dateZoon) {    		    	
    	DateInfo[] dates = new DateInfo[2];
    	String[] dateStrs = dateZoon.split(" ");
    	
    	if(dateStrs.length != 5) {
    		return null;
    	}
    	
    	dates[0] = timeStringToDateInfo(dateStrs[0], dateStrs[1]);
    	dates[1] = timeStringToDateInfo(dateStrs[3], dateStrs[4]);
    	
    	
    	
    	return dates;
    }
	
	/**
	 * Needs at least three "-" parts and three ":" parts; extra parts are ignored and fewer return
	 * null.
	 */
	private static DateInfo timeStringToDateInfo(String dateStr, String timeStr) {
    	DateInfo date = new DateInfo();
    	String[] datePots = dateStr.split("-");

    	// year-month-day
    	if(datePots.length < 3) {
    		return null;
    	}
    	
    	date.mYear = Integer.valueOf(datePots[0]);
    	date.mMonth = Integer.valueOf(datePots[1]);
    	date.mDay = Integer.valueOf(datePots[2]);
    	
    	String[] timePots = timeStr.split(":");
    	//hour:minute:second
    	if(timePots.length < 3) {
    		return null;
    	}
    	date.mHour = Integer.valueOf(timePots[0]);
    	date.mMinute = Integer.valueOf(timePots[1]);
    	date.mSecond = Integer.valueOf(timePots[2]);
    	
    	String time = date.mYear + "-" + date.mMonth + "-" + date.mDay + "-" + date.mHour + "-" + date.mMinute + "-" + date.mSecond;
    	Log.i("StateConnected", "time=" + time);
    	
    	return date;    	
    }
	
	
	
	/**
	 * Inserts "_from_<begin>_to_<end>" before the last dot, or appends it if there is no dot, so
	 * "push.log" becomes "push_from_..._to_....log". Fields are not zero-padded.
	 */
	public static String uploadFileName(String logName, DateInfo beginTime, DateInfo endTime) {
        int dotIndex = logName.lastIndexOf(".");
        if(dotIndex == -1) {
            return logName + "_from_" + beginTime.mYear + "-" + beginTime.mMonth + "-" + beginTime.mDay + "-" + beginTime.mHour + "-" + beginTime.mMinute + "-" + beginTime.mSecond + "_to_" + endTime.mYear + "-" + endTime.mMonth + "-" + endTime.mDay + "-" + endTime.mHour + "-" + endTime.mMinute + "-" + endTime.mSecond;
        }
        return logName.substring(0, dotIndex) + "_from_" + beginTime.mYear + "-" + beginTime.mMonth + "-" + beginTime.mDay + "-" + beginTime.mHour + "-" + beginTime.mMinute + "-" + beginTime.mSecond + "_to_" + endTime.mYear + "-" + endTime.mMonth + "-" + endTime.mDay + "-" + endTime.mHour + "-" + endTime.mMinute + "-" + endTime.mSecond + logName.substring(dotIndex, logName.length());
    }
	
	
	
	
	@Override
	public HandleAction onError() {
		Log.e("UploadLog", "onError!!!");
		return null;
	}

	/**
	 * Lines without a parsable timestamp are never written, and the window is inclusive at both
	 * ends. The first line later than mEndTime returns BREAK, and lines earlier than mBeginTime
	 * return CONTINUE.
	 */
	@Override
	public HandleAction onHandleLine(String line) {		
		// All of these are set only after setOriLog, setDstLog and onTraverseFileByLineStart
		// succeed.
		if(mDstLog == null || mOriLog == null || line == null || mFileWriter == null) {
			Log.e("UploadLog", "onHandleLine invalid");
			return HandleAction.RETURN;
		}
		
		DateInfo date = getTimeFromLine(line);	
		
		if(date != null) {
			if(date.compareTo(mBeginTime) < 0 || date.compareTo(mEndTime) > 0){
				if(date.compareTo(mEndTime) > 0) {
					return HandleAction.BREAK;
				}else {
					return HandleAction.CONTINUE;
				}
			} else {
				try {
					mFileWriter.write(line + "\n");
					// Flushing each line keeps what has been written on disk even if a later write
					// fails and BREAK ends the traversal.
					mFileWriter.flush();
				} catch (IOException e) {
					Log.e("UploadLog", "error while FileWriter.write");
					e.printStackTrace();		
					return HandleAction.BREAK;
				}		
			}
		}
		
		return HandleAction.CONTINUE;		
	}
	
	/**
	 * Needs setOriLog and setDstZip first. Returns true only if the zip exists after compression.
	 */
	public boolean uploadLogDirectly() {		
		if(mOriLogPath != null && mOriLogName != null) {
			FileUtils.compression(mOriLogPath, mOriLogName, mZipPath, mZipName);
		
			if(FileUtils.isFileExist(mZipPath + File.separator + mZipName)){
				return true;
			} else {
				Log.e("UploadLog", mZipPath + File.separator + mZipName + " not exist");			
			}
		}
		return false;
	}
	
	/**
	 * Path and name are stored even when the file is not found. The base is then given null, so it
	 * has no file to traverse.
	 */
	public boolean setOriLog(String path, String name) {
		
		this.mOriLogPath = path;
		this.mOriLogName = name;
		mOriLog = FileUtils.getFile(path, name);
		if(mOriLog == null) {
			Log.e("UploadLog", "mOriLog getFile " + (path + File.separator + name) + " fali");
		}
		
		if(mOriLog == null) {
			setFile(null);	
			return false;
		} else {
			setFile(mOriLog);
			return true;
		}
	}
	
	/**
	 * Success only means the file object was obtained. The writer later opens it in append mode.
	 */
	public boolean setDstLog(String path, String name) {
		this.mDstLogPath = path;
		this.mDstLogName = name;
		mDstLog = FileUtils.alwaysCreateFile(path, name);
		if(mDstLog == null) {
			Log.e("UploadLog", "mDstLog alwaysCreateFile " + (path + File.separator + name) + " fali");
		}
		
		return mDstLog != null;
	}
	
	public void setDstZip(String path, String name) {
		this.mZipPath = path;
		this.mZipName = name;
	}
	
	
	/**
	 * Parses the first two space-separated tokens the same way timeStringToDateInfo does, so
	 * "Y-M-D h:m:s text" yields that time. A bad number throws instead of returning null.
	 */
	private DateInfo getTimeFromLine(String line) {
		String[] subStr = line.split(" ");
		if(subStr.length < 2) {
			return null;
		}
		
		String dateStr = subStr[0];
		String timeStr = subStr[1];
		
		DateInfo date = new DateInfo();
		String[] datePots = dateStr.split("-");
		//year-month-day
		if(datePots.length < 3) {
			return null;
		}
		
		date.mYear = Integer.valueOf(datePots[0]);
		date.mMonth = Integer.valueOf(datePots[1]);
		date.mDay = Integer.valueOf(datePots[2]);
		
		
		String[] timePots = timeStr.split(":");
		//hour:minute:second
		if(timePots.length < 3) {
			return null;
		}
		date.mHour = Integer.valueOf(timePots[0]);
		date.mMinute = Integer.valueOf(timePots[1]);
		date.mSecond = Integer.valueOf(timePots[2]);

		return date;	
	}

	public void setLogBeginTime(DateInfo startTime) {
		this.mBeginTime = startTime;
	}

	public void setLogEndTime(DateInfo endTime) {
		this.mEndTime = endTime;		
	}

	@Override
	public void onTraverseFileByLineFinish() {
		Log.i("UploadLog", "UploadLog" + "onTraverseFileByLineFinish");
		try {
			if(mFileWriter != null) {
				mFileWriter.close();
				mFileWriter = null;
            }			
		} catch (IOException e) {
			Log.i("UploadLog", "UploadLog" + "FileWriter.close error");
			e.printStackTrace();
		} finally {
			// mFileWriter is still non-null here only if the close above threw, so closing is
			// tried once more.
			if(mFileWriter != null) {
				try {
					mFileWriter.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		FileUtils.compression(mDstLogPath, mDstLogName, mZipPath, mZipName);
		
		if(!FileUtils.isFileExist(mZipPath + File.separator + mZipName)){
			Log.e("UploadLog", mZipPath + File.separator + mZipName + " not exist");
            return;
        }
	}

	@Override
	public HandleAction onTraverseFileByLineStart() {
		Log.i("UploadLog", "UploadLog" + "onTraverseFileByLineStart");
		
		if(mDstLog == null || mOriLog == null) {
			Log.e("UploadLog", "onHandleLine invalid");
			return HandleAction.RETURN;
		} else {
			try {
				mFileWriter = new FileWriter(mDstLog, true);			
				return HandleAction.NOTHING;
			} catch (IOException e) {
				Log.e("UploadLog", "UploadLog" + "new FileWriter error");
				e.printStackTrace();								
				return HandleAction.RETURN;
			}			
		}		
	}
	
	/**
	 * Rejoins every segment except the last, each prefixed with "/", so "a/b/c.log" gives "/a/b".
	 * A path with no "/" gives "".
	 */
	public static String handleUploadSignalsdkLogPath(String logPath) {
		String realPath = "";
		
		String[] subStr = logPath.split("/");
		if(subStr == null || subStr.length == 0 || subStr.length == 1) {
			return realPath;
		}
		
		for(int i = 0; i < subStr.length - 1; i++) {
			realPath += "/" + subStr[i];
		}
		
		return realPath;
	}
	
	/**
	 * Returns the last segment, so "a/b/c.log" gives "c.log". A path with no "/" gives "", and a
	 * trailing "/" is dropped by split, so "a/b/" gives "b".
	 */
	public static String handleUploadSignalsdkLogName(String logPath) {
		String fileName = "";
		
		String[] subStr = logPath.split("/");
		if(subStr == null || subStr.length == 0 || subStr.length == 1) {
			return fileName;
		}
				
		return  subStr[subStr.length - 1];
	}
}
