/*
 * Keeps each flow as one string in the preferences store chosen by the key given at construction.
 * The flow's name is the entry key, and the supplied marshaller sets the string's format. Saving
 * is skipped when marshalling throws or returns null, leaving any earlier entry in place.
 */
package com.duowan.cydemex.workflow.persistence;

import com.duowan.lovebase.utils.repository.PreferencesHelper;
import com.duowan.cydemex.workflow.AntLog;
import com.duowan.cydemex.workflow.AntWorkFlow;

public class AntSharedPerferencePersistence implements IAntPersistence {
    private static final String TAG = "AntSharedPerferencePersistence";

    private final IAntMarshallable<String> mMarshal;
    private final String mKey;

    public AntSharedPerferencePersistence(IAntMarshallable<String> marshal, String key) {
        mMarshal = marshal;
        mKey = key;
    }

    @Override
    public void saveSync(AntWorkFlow workFlow) {
        String result = null;
        try {
            result = mMarshal.marshal(workFlow);
        } catch (Exception e) {
            AntLog.error(TAG, e);
        }
        AntLog.debug("saveSync %s", result);
        if (result != null) {
            PreferencesHelper.getUserPreferences(mKey).edit().putString(workFlow.name, result).apply();
        }
    }

    @Override
    public AntWorkFlow loadSync(String name, AntWorkFlow workFlow) {
        // Returns null when nothing is stored under the name; otherwise the marshaller's result,
        // which can itself be null.
        String content = PreferencesHelper.getUserPreferences(mKey).getString(name, null);
        AntLog.debug("loadSync %s", content);
        if (content != null) {
            return mMarshal.unmarshal(content, workFlow);
        }
        return null;
    }

    @Override
    public void clear(String name) {
        AntLog.debug("clear %s", name);
        PreferencesHelper.getUserPreferences(mKey).edit().remove(name).apply();
    }
}
