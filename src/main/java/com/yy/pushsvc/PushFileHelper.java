/*
 * Lays out and creates a per-package working directory for the push service and writes run-status
 * records into it. init first derives every path, then checks that external storage is mounted and
 * creates the directories and the two files. Any failure is reported to PushInfoCollector and
 * leaves the helper uninitialised, so a later init call tries again. The three crash-info writers
 * append timestamped lines only after init has fully succeeded, while setLogPathToFile overwrites
 * the log-path config file and passes the same text to AppInfo.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.yy.base.AppInfo;
import com.yy.pushsvc.util.PushLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 日志文件相关工作类
 */
public class PushFileHelper
{
    private static PushFileHelper mInstance;

    private Context mContext = null;
    private String mPkgName = null;
    private String pushDir = null;
    private String pushDirCrashInfo = null;
    private String pushDirLog = null;
    private String pushFileCrashInfo = null;
    private String pushDirConfig = null;
    private String pushFileLogConfigPath = null;

    private boolean mAllFilesAndDirsOkey = false;
    private boolean mInit = false;

    private PushFileHelper() {}

    /**
     * The keyword serves both as PushLog's directory setting and as the text stored in the
     * log-path config file. init runs first so that the config file's path is known.
     */
    public void initPushLog(Context context, String keyword) {
        init(context);
        PushLog.inst().setupLogDir(keyword);
        PushLog.inst().init(context);
        PushLog.inst().setTag("App");
        setLogPathToFile(keyword);
    }

    public void init(Context context)
    {
        // A null context or an earlier successful run makes this a no-op. After a failed run mInit
        // stays false, so the paths are rebuilt on the next call.
        if ((null != context) && !mInit){
            mContext = context;
            mPkgName = mContext.getPackageName();
            try {
                // Falls back to the data directory only if querying the external storage path
                // throws. The mounted check below still runs either way.
                pushDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            } catch (Throwable t) {
                pushDir = Environment.getDataDirectory().getAbsolutePath();
            }
            // The base becomes <storage root>/<push identification>/<package name>, and every
            // other path hangs off it.
            pushDir = pushDir + File.separator + CommonHelper.getPushIdentification() + File.separator + mPkgName;

            pushDirCrashInfo = pushDir + "/data/RunningStatus";
            // The log directory is the base directory itself, so its mkdir succeeds once the base
            // exists.
            pushDirLog = pushDir + "/";
            pushDirConfig = pushDir + "/config";

            // Paths are assigned before any check, so the getters return them even when creation
            // later fails.
            pushFileCrashInfo = pushDirCrashInfo + "/info.txt";
            pushFileLogConfigPath = pushDirConfig + "/LogPath.txt";

            if (!externalStorageExist()) {
        		PushInfoCollector.instance().fileErrorHappened();
                return;
            }
            // Directories are created in order with short-circuiting, so the first failure skips
            // the rest. The error is reported both inside mkdir and here.
            if (!mkdir(pushDir) || !mkdir(pushDirCrashInfo) || !mkdir(pushDirLog) || !mkdir(pushDirConfig)) {
        		PushInfoCollector.instance().fileErrorHappened();
                return;
            }

            if (!createFile(pushFileCrashInfo) || !createFile(pushFileLogConfigPath)) {
        		PushInfoCollector.instance().fileErrorHappened();
                return;
            }
            // mInit is set last, so the writers stay inactive unless every step above succeeded.
            mAllFilesAndDirsOkey = true;
            mInit = mPkgName != null;
        }
    }

    /**
     * 单例模式
     */
    public static PushFileHelper instance()
    {
        if(mInstance == null)
        {
            mInstance = new PushFileHelper();
        }
        return mInstance;
    }

    /**
     * 外置存储是否存在
     */
    private boolean externalStorageExist() {
        boolean ret = false;
        try {

            // Storage counts as present only when its state string equals MEDIA_MOUNTED, ignoring
            // case. Any exception counts as absent and is reported.
            ret = (Environment.getExternalStorageState()
                    .equalsIgnoreCase(Environment.MEDIA_MOUNTED));
        } catch (Exception e) {
        	PushInfoCollector.instance().fileErrorHappened();
            ret = false;
        }
        return ret;
    }

    /**
     * 创建目录
     */
    private boolean mkdir(String dirPath) {
        File dir = new File(dirPath);
        // The return value of mkdirs is not used. Existence is checked again instead, so a path
        // that exists after the call counts as success.
        if (!dir.exists()) {
            dir.mkdirs();
            if (!dir.exists()) {
        		PushInfoCollector.instance().fileErrorHappened();
                return false;
            }
        }

        return true;
    }

    /**
     * 创建文件
     */
    private boolean createFile(String filePath) {
        File file = new File(filePath);
        // Existing files are kept as they are, so records from earlier runs survive.
        if (!file.exists()) {
            try {
                file.createNewFile();
                if (!file.exists()) {
	        		PushInfoCollector.instance().fileErrorHappened();
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
        		PushInfoCollector.instance().fileErrorHappened();
                return false;
            }
        }

        return true;
    }

    /**
     * 将启动时间写入崩溃信息文件
     */
    public void setPushStartTimeToCrashInfo()
    {
        // Does nothing until init has fully succeeded, since the crash-info path may be null or
        // name a file that was never created.
        if (!mInit) {
            return;
        }
        
        FileWriter fw = null;
        try
        {
            // Opens in append mode. A clock of 1234567 ms yields the line start-1234, because
            // integer division keeps whole seconds.
            fw = new FileWriter(pushFileCrashInfo, true);
            fw.write("start-" + System.currentTimeMillis() / 1000 + "\n");
            fw.flush();
            fw.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
    		PushInfoCollector.instance().fileErrorHappened();
        }
        finally
        {
        	if(fw != null)
        	{
        		try
        		{
        			fw.close();	
        		}
        		catch (Exception e)
				{
					e.printStackTrace();
				}
        	}
        }
    }

    public void setNormalExitTimeToCrashInfo()
    {
        if (!mInit) {
            return;
        }
    	
        FileWriter fw = null;
        try
        {
            fw = new FileWriter(pushFileCrashInfo, true);
            // Appends an end- line in the same format as the start record.
            fw.write("end-" + System.currentTimeMillis() / 1000 + "\n");
            fw.flush();
            fw.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
    		PushInfoCollector.instance().fileErrorHappened();
        }
        finally
        {
        	if(fw != null)
        	{
        		try
        		{
        			fw.close();	
        		}
        		catch (Exception e)
				{
					e.printStackTrace();
				}
        	}
        }
    }

    public void setCrashTimeToCrashInfo(String text)
    {
        if (!mInit) {
            return;
        }
        
        FileWriter fw = null;
        try
        {
            fw = new FileWriter(pushFileCrashInfo, true);
            // Appends err-<seconds>-<text>. The text is written as is, so a null becomes the
            // string null, and embedded newlines split the record across lines.
            fw.write("err-" + System.currentTimeMillis() / 1000 + "-" + text + "\n");
            fw.flush();
            fw.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
    		PushInfoCollector.instance().fileErrorHappened();
        }
        finally
        {
        	if(fw != null)
        	{
        		try
        		{
        			fw.close();	
        		}
        		catch (Exception e)
				{
					e.printStackTrace();
				}
        	}
        }
    }

    /**
     * 将日志路径写入配置文件
     * @param text 日志路径
     */
    public static void setLogPathToFile(String text)
    {
    	// Unlike the writers, this does not check mInit. If init never set the config path, new
    	// File(null) throws a NullPointerException, which is caught and logged, and AppInfo is not
    	// updated.
    	FileWriter fw = null;
        try
        {
        	File confFile = new File(instance().getPushLogConfigFilePath());
        	// A null path is stored as an empty file rather than leaving the old content.
        	if (text == null) {
				text = "";
			}
            // Opened without append, so each call replaces the previous path.
            fw = new FileWriter(confFile);
            fw.write(text);
            fw.close();
            
            // Reached only after the write succeeded, so AppInfo and the file stay in step.
            AppInfo.instance().setLogPath(text);
        }
        catch (Exception e)
        {
            Log.e("PushLog", "" + e.getMessage());
        }
        finally
        {
        	if(fw != null)
        	{
        		try
        		{
        			fw.close();	
        		}
        		catch (Exception e)
				{
					e.printStackTrace();
				}
        	}
        }
    }

    /**
     * These are null before any init and may name missing files after a failed one.
     */
    public String getCrashInfoFilePath() {
        return pushFileCrashInfo;
    }

    public String getPushLogConfigFilePath() {
        return pushFileLogConfigPath;
    }
    
    public String getPushLogDir() {
        return pushDirLog;
    }
}
