/*
 * Stores a user's search history in one SharedPreferences file per user id, as a count key plus
 * one string key per index. instance caches one wrapper and rebuilds it when the requested uid
 * differs from mUid. loadArray reads the list back; when a history has more than ten entries, it
 * trims them and rewrites them through saveArray.
 */
package com.duowan.yylove.search.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.pref.YSharedPref;

import java.util.ArrayList;
import java.util.List;

public class HisSearchPref extends YSharedPref {

    private static final String TAG = "HisSearchPref";
    /**
     * Uid that instance compares against the requested one; it starts at -123.
     */
    private static long mUid = -123;
    private HisSearchPref(SharedPreferences pref) {
        super(pref);
    }

    private static HisSearchPref sInst;

    public synchronized static HisSearchPref instance(long uid) {
        if(sInst == null) {
            sInst = getPref(uid);
        } else if(sInst != null && uid != mUid) {
            sInst = getPref(uid);
        }
        return sInst;
    }

    private static HisSearchPref getPref(long uid) {
        Context context = GlobalAppManager.application().getApplicationContext();
        // One file per uid; for example, uid 42 gives the name HisSearchPref_42.
        String bizName = TAG + "_" + String.valueOf(uid);
        return new HisSearchPref(
                context.getSharedPreferences(bizName, Context.MODE_PRIVATE));
    }

    public void saveArray(List<String> list) {
        // Null or empty input writes nothing, so the stored history stays as it was.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Keys at indexes past the new size are not removed, but loadArray reads only up to
        // Status_size.
        putInt("Status_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            remove("Status_" + i);
            putString("Status_" + i, list.get(i));
        }
    }

    public List<String> loadArray() {
        List<String> list = new ArrayList<>();
        int size = getInt("Status_size", 0);
        if (size > 10) { // 此处处理之前保存的过多的历史，按满10条记录处理
            // Every old key is removed while reading and empty values are skipped; the front of
            // the list is then dropped so that the last ten remain.
            for (int i = 0; i < size; i++) {
                String value = getString("Status_" + i);
                if (!FP.empty(value)) {
                    list.add(value);
                }
                remove("Status_" + i);
            }
            // 删除多余的部分
            while (list.size() > 10) {
                // Example: size 13 with all entries set loses indexes 0 to 2 and is rewritten as
                // Status_0 to Status_9 with a size of 10.
                list.remove(0);
            }
            // 重置
            saveArray(list);
        } else {
            // With ten or fewer entries, the list is read as stored, skipping empty values and
            // without rewriting.
            for (int i = 0; i < size; i++) {
                String value = getString("Status_" + i);
                if (!FP.empty(value)) {
                    list.add(value);
                }
            }
        }
        return list;
    }
}
