package com.duowan.cydemex.util;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.vl.VLModel;

/**
 * Short way to reach a registered model from views and controllers.
 */
public class ModelUtil {

    public static <T extends VLModel> T getModel(Class<T> cls) {
        return GlobalAppManager.getModel(cls);
    }
}
