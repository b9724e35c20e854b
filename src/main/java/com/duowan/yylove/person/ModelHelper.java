package com.duowan.yylove.person;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.vl.VLModel;

/**
 * Reaches a registered model from the profile screens.
 */
public class ModelHelper {

    public static <T extends VLModel> T getModel(Class<T> cls) {
        return GlobalAppManager.getModel(cls);
    }
}
