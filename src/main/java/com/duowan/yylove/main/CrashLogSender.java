/*
 * Sends a crash report as two form posts, both built around the same crash stack text. First a
 * summary with device, build and exception fields goes to the report endpoint. Then, after a 500
 * ms pause, the stack plus log text is uploaded as a file entry. Both posts share basic fields,
 * including a report id: a CRC32 over the crashed method, the last frame from the app's package
 * and the exception name. The same crash pattern therefore maps to the same id. Both posts pass a
 * null callback, so their responses are ignored. On snapshot builds the calling thread waits a
 * further 5 s afterwards.
 */
package com.duowan.yylove.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yy.androidlib.util.appinfo.AppInfoUtil;
import com.yy.androidlib.util.http.AsyncHttp;
import com.yy.androidlib.util.http.FormEntry;
import com.yy.androidlib.util.logging.Logger;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public class CrashLogSender {

    /**
     * Caps the tail read from a log file at 16 KiB.
     */
    private static final long MAX_SUBMIT_LOG_LENGTH = 16 * 1024;

    private static final String CRASH_REPORT_URL = "http://crashreport.example/crashreport/crashreport.php";

    private static final String CRASH_DUMP_UPLOAD_URL = "http://crashreport.example/crashreport/uploaddumpfile.php";

    /**
     * Form field names used as keys in the posted entries.
     */
    private static final String CRASH_REPORT_ID = "report_id";

    private static final String CRASH_PRODUCT_ID = "product_id";

    private static final String CRASH_PRODUCT_VER = "product_ver";

    private static final String CRASH_PRODUCT_VER_DETAIL = "product_ver_detail";

    private static final String CRASH_TYPE = "type";

    private static final String CRASH_COUNT_24HOUR = "count_24hour";

    private static final String CRASH_OS_VER = "os_ver";

    private static final String CRASH_RUN_ENV = "run_env";

    private static final String CRASH_EXCEP_CODE = "excep_code";

    private static final String CRASH_EXCEP_ADDR = "excep_addr";

    private static final String CRASH_EXCEP_MODULE = "excep_module";

    private static final String CRASH_USER_ID = "user_id";

    private static final String CRASH_PRODUCT_LANG = "product_lang";

    private static final String CRASH_USER_ACTION = "user_action";

    private static final String CRASH_USER_DISCRIPTION = "user_discription";

    private static final String CRASH_EXCEP_DISCRIPTION = "excep_discription";

    private static final String CRASH_USER_CONTACT = "user_contact";

    private static final String CRASH_CUSTOM_PROPERTY = "custom_property";
    private Context context;
    private String logFilePath;
    private String productName;

    public CrashLogSender(Context context, String productName,String logFilePath) {
        this.context = context;
        this.productName = productName;
    }

    private String getLatestLog() {
        return "";
    }

    /**
     * Reads the last up to 16 KiB of the file. A 20000-byte file gives seekPos 16384 and startPos
     * 3616, while a 1000-byte file is read whole from position 0. The bytes then go through
     * getTidiedString.
     */
    private String getLatestLogFromFile(RandomAccessFile file) throws IOException {
        long seekPos = file.length();
        if (seekPos > MAX_SUBMIT_LOG_LENGTH) {
            seekPos = MAX_SUBMIT_LOG_LENGTH;
        }
        long startPos = file.length() - seekPos;

        byte[] info = new byte[(int) seekPos];
        file.seek(startPos);
        file.read(info);
        return getTidiedString(info);
    }

    /**
     * From startPos to the end of getLatestLogFromFile, there are some bytes forming a segment of the first line of log,
     * which should be ignored
     */
    private String getTidiedString(byte[] info) {
        // Bytes are decoded with the platform default charset.
        String logRead = new String(info);
        // Drops everything up to and including the first newline. For "ab\ncd", pos is 3 and the
        // result is "cd". With no newline, pos is 0 and the string is unchanged. A newline only at
        // the end gives pos equal to the length, so the string is also kept as is.
        int pos = logRead.indexOf('\n') + 1;
        if (pos >= 0 && pos < logRead.length()) {
            logRead = logRead.substring(pos);
        }
        return logRead;
    }

    /**
     * submit stack stace to the default server
     * @param crashStack
     */
    public void submitCrashLog(final String crashStack) {
        submitCrashLogToGuangzhouServer(crashStack);
    }

    /**
     * Posts the summary first, then pauses 500 ms before the upload. An interrupt during either
     * sleep is logged and the flow continues.
     */
    private void submitCrashLogToGuangzhouServer(String crashStack) {
        reportCrashed(crashStack);

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Logger.error(this, e);
        }
        final String log = getLatestLog();
        submitCrashLog(crashStack, log);

        if (AppInfoUtil.isSnapShot(context)) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                Logger.error(this, e);
            }
        }
    }

    private void reportCrashed(final String crashStack) {
            List<FormEntry> entries = generateReportInfo(crashStack);
            AsyncHttp.post(CRASH_REPORT_URL, entries, (AsyncHttp.ResultCallback) null);
    }

    /**
     * Public variant that lets a caller supply its own log text instead of getLatestLog.
     */
    public void submitCrashLog(final String crashStack, final String log) {
            List<FormEntry> entries = generateCrashInfo(crashStack, log);
            AsyncHttp.post(CRASH_DUMP_UPLOAD_URL, entries, (AsyncHttp.ResultCallback) null);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private List<FormEntry> generateReportInfo(String crashStack) {
        List<FormEntry> entries = generateBasicInfo(crashStack);
        String user_id = "0";
        String custom_property = "IMID=";
        String user_phone = Integer.toString(0);
        custom_property += user_phone + ", ";
        custom_property += "UID=";
        custom_property += user_id + ", ";

        custom_property += "DISPLAY=";
        custom_property += Build.DISPLAY + ", ";
        custom_property += "Manufacturer=";
        custom_property += Build.MANUFACTURER + ", ";
        custom_property += "Brand=";
        custom_property += Build.BRAND + ", ";
        custom_property += "Model=";
        custom_property += Build.MODEL + ", ";
        custom_property += "Version=";

        // getRadioVersion only exists from API 14, so older devices read the Build.RADIO field
        // instead.
        if (Build.VERSION.SDK_INT >= 14) {
            custom_property += Build.getRadioVersion() + ", "; //相当于Build.RADIO
        } else {
            custom_property += Build.RADIO + ", "; //相当于Build.RADIO
        }

        custom_property += "Device=";
        custom_property += Build.DEVICE + ", ";
        custom_property += "SDKLevel=";
        custom_property += Build.VERSION.SDK_INT;
        String osver = Build.MANUFACTURER + ", " + Build.BRAND + ", " + Build.MODEL + ", " + Build.VERSION.RELEASE + ", " + Build.DEVICE;
        String exceptionD = getCauseStack(crashStack);
        // The exception description is cut to 6000 characters: a 7500-character cause stack keeps
        // its first 6000. It uses the cause part of the stack, not the full stack.
        if (exceptionD.length() > 6000)
            exceptionD = exceptionD.substring(0, 6000);
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_COUNT_24HOUR,
                "1"));
        entries.add(new FormEntry(FormEntry.Type.String,
                CRASH_CUSTOM_PROPERTY, custom_property));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_EXCEP_ADDR,
                "0x6000ffee"));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_EXCEP_CODE,
                "0xc0000005"));
        entries.add(new FormEntry(FormEntry.Type.String,
                CRASH_EXCEP_DISCRIPTION, exceptionD));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_EXCEP_MODULE,
                "Android"));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_OS_VER, osver));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_USER_ACTION, "close"));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_USER_CONTACT,
                ""));
        entries.add(new FormEntry(FormEntry.Type.String,
                CRASH_USER_DISCRIPTION,
                ""));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_USER_ID,
                user_id));

        return entries;
    }

    /**
     * The upload carries one file entry named crash.txt holding the stack, a newline, then the
     * log.
     */
    private List<FormEntry> generateCrashInfo(String crashStack, String log) {
        List<FormEntry> entries = generateBasicInfo(crashStack);
        String content = crashStack + "\n" + log;
        entries.add(new FormEntry(FormEntry.Type.FileData, "crash.txt",
                content));
        return entries;
    }

    /**
     * Shared by both posts. The report id is computed from crashStack each time, so both posts for
     * one crash carry the same id.
     */
    private List<FormEntry> generateBasicInfo(String crashStack) {
        String version = getVersion();
        List<FormEntry> entries = new ArrayList<FormEntry>();
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_PRODUCT_ID,
                productName));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_PRODUCT_LANG,
                "zh-CN"));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_PRODUCT_VER,
                version));
        entries.add(new FormEntry(FormEntry.Type.String,
                CRASH_PRODUCT_VER_DETAIL, version));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_REPORT_ID,
                Long.toString(getReportId(crashStack))));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_RUN_ENV, "0"));
        entries.add(new FormEntry(FormEntry.Type.String, CRASH_TYPE, "crash"));
        return entries;
    }

    private String getVersion() {
        return AppInfoUtil.getAppVersion(context);
    }

    /**
     * Falls back to 9999 if id generation throws, for example when the cause stack has fewer than
     * two lines, or the second line's method token has no '('.
     */
    private long getReportId(String crashStack) {
        long errorId = 9999;
        try {
            errorId = generateReportId(crashStack);
        } catch (Exception e) {
            Log.e("CrashLogSender", "generate id error: " + e);
        }
        return errorId;
    }

    /**
     * Example trace: for a cause stack "java.lang.NullPointerException\n\tat
     * com.app.A.b(A.java:3)\n\tat com.app.Main.run(Main.java:9)", the parts are exceptionName
     * "java.lang.NullPointerException", crashedMethod "com.app.A.b()", and callerMethod taken from
     * the last frame containing the package name. Their "|"-joined string is hashed.
     */
    private long generateReportId(String stack) {
        String causeStack = getCauseStack(stack);
        String[] stackFrames = causeStack.split("\n");
        String exceptionName = stackFrames[0].trim();
        String crashedMethod = getMethod(stackFrames[1]);
        crashedMethod = crashedMethod.substring(0,
                crashedMethod.indexOf('(')) + "()";
        String callerMethod = null;
        String packageName = context.getPackageName();

        // The loop keeps overwriting, so callerMethod ends as the last matching frame, the
        // outermost one. If no frame matches, it stays null and hashes as the text "null".
        for (String stackFrame : stackFrames) {
            if (stackFrame.contains(packageName)) {
                callerMethod = getMethod(stackFrame);
            }
        }

        String checkString = (crashedMethod + "|" + callerMethod + "|" + exceptionName);
        Log.d("CrashLogSender", checkString);
        CRC32 crc32 = new CRC32();
        crc32.update(checkString.getBytes());
        // CRC32 yields an unsigned 32-bit value, 0 to 4294967295, held in a long.
        return crc32.getValue();
    }

    /**
     * @param stack the whole stack of the crash
     * @return the part of the stack after the last "Caused by:", or the whole stack if there is none
     */
    private String getCauseStack(String stack) {
        String causeStack = stack;
        int offset = "Caused by:".length();
        // lastIndexOf picks the innermost cause when causes are chained. The space after the colon
        // stays and is removed later by trim.
        int start = stack.lastIndexOf("Caused by:");
        if (start >= 0) {
            causeStack = stack.substring(start + offset);
        }
        return causeStack;
    }

    /**
     * @param stackFrame line of stack trace
     * @return com.example.crash.CrashedClass.otherFunctions(CrashedClass.java:11)
     */
    private String getMethod(String stackFrame) {
        // Takes the second space-separated token, which for a "\tat pkg.Class.method(File.java:n)"
        // line is the method with its location. A line with fewer than two tokens throws
        // ArrayIndexOutOfBoundsException.
        String[] units = stackFrame.split(" ");
        int methodIndex = 1;
        return units[methodIndex];
    }

}
