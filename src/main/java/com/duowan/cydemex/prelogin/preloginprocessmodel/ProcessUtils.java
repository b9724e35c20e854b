/*
 * Static helpers for the pre-login screens with no shared state. For splash screens, getMarketUrl
 * builds a request URL for a market name, dealMarketScreenJson parses a response into MarketScreen
 * entries and isInLegalDate tests a yyyy-MM-dd start/end pair against today. loadStrFromFile and
 * getLoacalBitmap read content from disk, and the rest are independent window, task, text and
 * unit-conversion helpers.
 */
package com.duowan.cydemex.prelogin.preloginprocessmodel;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.WorkerThread;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

public class ProcessUtils {
    private static final String TAG = "PreloginModel";

    /**
     * Inclusive at both ends and compared by whole days. Today is formatted and reparsed, so its
     * time of day drops to midnight like the parsed bounds. A blank or unparsable argument, or a
     * start later than the end, gives false; start and end both equal to today give true.
     */
    public static boolean isInLegalDate(String start, String end) {
        if (StringUtils.isBlank(start) || StringUtils.isBlank(end)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date startDate;
        Date endDate;
        Date nowDate;
        try {
            startDate = sdf.parse(start);
            endDate = sdf.parse(end);

            nowDate = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
            return false;
        }
        if ((startDate.before(nowDate) || startDate.equals(nowDate))
                && (nowDate.before(endDate) || nowDate.equals(endDate))) {
            return true;
        }
        return false;
    }

    @WorkerThread
    public static Vector<MarketScreen> dealMarketScreenJson(final String jsonPlay) {
        Vector<MarketScreen> vScreens = new Vector<MarketScreen>();
        MLog.info(TAG, "jsonstring : %s", jsonPlay);
        if (FP.empty(jsonPlay)) {
            return vScreens;
        }

        try {
            JSONObject jsonObject;
            jsonObject = new JSONObject(jsonPlay);
            jsonObject = jsonObject.getJSONObject("data");
            jsonObject = jsonObject.getJSONObject("screen");
            MarketScreen marketScreen = new MarketScreen();
            marketScreen.imageUrl = jsonObject.getString("imgUrl");
            marketScreen.title = jsonObject.getString("title");
            marketScreen.market = jsonObject.getString("market");
            marketScreen.startDate = jsonObject.getString("startDate");
            marketScreen.endDate = jsonObject.getString("endDate");
            marketScreen.pageUrl = jsonObject.getString("pageUrl");
            vScreens.addElement(marketScreen);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.error(TAG, e.getMessage());
        }

        return vScreens;
    }

    /**
     * 加载本地图片
     *
     * @param fileName 本地图片地址
     */
    public static Bitmap getLoacalBitmap(String fileName) {
        if (FP.empty(fileName)) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    MLog.error(TAG, "close file failed", e);
                }
            }
        }
    }

    /**
     * Puts the market name in a JSON object, URL-encodes it as UTF-8 and passes it as data, with
     * appId and sign, to UrlProvider.generateUrl for the FTS host and this path. If encoding
     * throws, the unencoded JSON is used.
     */
    public static String getMarketUrl(String marketName) {
        String data = String.format("{\"market\":\"%s\"}", marketName);
        String appid = "YOUR_APP_ID";
        String sign = "sign";
        try {
            data = URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            MLog.error(TAG, "exp 2: %s", e.getMessage());
        }
        String path = "app_cydemex/getScreen";

        Map<String, String> urlParam = new HashMap<>();
        urlParam.put("appId", appid);
        urlParam.put("sign", sign);
        urlParam.put("data", data);
        String url = UrlProvider.generateUrl(HostEnum.FTS, path, urlParam);

        return url;
    }

    /**
     * Concatenates all lines with their line breaks removed, decoded with the platform default
     * charset. A missing file gives an empty string, and a read error partway returns what was
     * read so far. Closing the underlying FileInputStream releases the file.
     */
    public static String loadStrFromFile(String filePath) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bf = new BufferedReader(inputStreamReader);
            try {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                MLog.error(TAG, "loadStrFromFile failed", e);
            }
        } catch (FileNotFoundException e) {
            MLog.error(TAG, "exp 3: %s", e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    MLog.error(TAG, "close file failed", e);
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 设置Activity的透明度
     *
     * @param ctx   必须是Activity
     * @param alpha 透明度
     */
    public static void setActivityAlpha(Context ctx, float alpha) {
        // A non-Activity ctx fails here with ClassCastException. The attributes are rewritten,
        // with FLAG_DIM_BEHIND set, only when the alpha changes.
        Activity activity = (Activity)ctx;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (alpha != params.alpha) {
            params.alpha = alpha;
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param className 某个界面名称
     */
    public static boolean isTopActivity(Context context, String className) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == am) {
            return false;
        }
        // Only the first running task is asked for, and the lookup assumes the list has at least
        // one entry. The match is by substring, so "Main" matches any top activity whose class
        // name contains it.
        List taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = ((ActivityManager.RunningTaskInfo)taskInfo.get(0)).topActivity;
        if (null == componentInfo) {
            return false;
        }
        return componentInfo.getClassName().contains(className);
    }

    /**
     * 获取分辨率的宽
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 去除一些特殊字符
     *
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // In this pattern \: is an escaped colon, so it removes / : * ? < > | " newline and tab
        // but keeps backslashes. For example, a/b:c*d becomes abcd.
        String regEx = "[/\\:*?<>|\"\n\t]"; // 要替换掉的字符串
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to nearest: 10.3dp at density
        // 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int)(dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 25px at density 1.5 gives 16.67 + 0.5, which becomes 17.
        return (int)(pxValue / scale + 0.5f);
    }
}
