package com.duowan.mobile.service;

import com.duowan.mobile.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * YService's models, one instance per class, kept in the order they were added (they start in
 * that order and stop in reverse).
 */
public class BizModelManager {

    private final List<IBizModel> mModels = new ArrayList<>();

    /**
     * Creates the model with its no-argument constructor; false when the class is already added,
     * is no IBizModel, or can't be created.
     */
    public synchronized boolean addBizModel(Class<?> cls) {
        if (cls == null || !IBizModel.class.isAssignableFrom(cls) || getBizModel(cls) != null) {
            return false;
        }
        try {
            mModels.add((IBizModel) cls.getDeclaredConstructor().newInstance());
            return true;
        } catch (Exception e) {
            YLog.error(this, "fail to create model %s, %s", cls.getName(), e);
            return false;
        }
    }

    public synchronized IBizModel getBizModel(Class<?> cls) {
        for (IBizModel model : mModels) {
            if (model.getClass() == cls) {
                return model;
            }
        }
        return null;
    }

    public synchronized List<IBizModel> getModelList() {
        return new ArrayList<>(mModels);
    }

    public synchronized void clear() {
        mModels.clear();
    }
}
