package com.duowan.cydemex.model;

/** The live room's statistics events, counted as the plugin model counts them. */
public final class HagoLiveEvent {
    private HagoLiveEvent() {
    }

    public static void reportTimesEvent(String event) {
        CydeMexPluginModel.reportTimesEvent(event);
    }
}
