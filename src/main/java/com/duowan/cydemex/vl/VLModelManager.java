package com.duowan.cydemex.vl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the app's models: registerModel names the classes, createAndInitModels makes one instance
 * of each that has none yet, then runs every new model's onCreate, then every new model's onAfterCreate.
 */
public class VLModelManager {

    private final List<Class<? extends VLModel>> mRegistered = new ArrayList<>();
    private final Map<Class<? extends VLModel>, VLModel> mModels = new LinkedHashMap<>();

    public synchronized void registerModel(Class<? extends VLModel> cls) {
        if (!mRegistered.contains(cls)) {
            mRegistered.add(cls);
        }
    }

    public void createAndInitModels() {
        List<VLModel> created = new ArrayList<>();
        for (Class<? extends VLModel> cls : new ArrayList<>(mRegistered)) {
            synchronized (this) {
                if (mModels.containsKey(cls)) {
                    continue;
                }
            }
            VLModel model;
            try {
                model = cls.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("cannot create model " + cls.getName(), e);
            }
            synchronized (this) {
                mModels.put(cls, model);
            }
            created.add(model);
        }
        // every model exists before any onCreate runs: a model's onCreate looks up the others
        for (VLModel model : created) {
            model.onCreate();
        }
        for (VLModel model : created) {
            model.onAfterCreate();
        }
    }

    /** The created model of this class, or null before createAndInitModels made it. */
    public synchronized <T extends VLModel> T getModel(Class<T> cls) {
        return cls.cast(mModels.get(cls));
    }
}
