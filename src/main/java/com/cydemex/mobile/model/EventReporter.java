package com.cydemex.mobile.model;

/** The room's current play as the seat components report on it: its seat background kind and its compere. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /** The seat background follows the room's current template (play type). */
    public int getCurrentSeatBackgroundKey() {
        CydeMexGamePluginModel model = CydeMexGamePluginModel.Companion.getInstance();
        return model == null ? 0 : model.getGameStatus();
    }

    public long getCompereUid() {
        CydeMexGamePluginModel model = CydeMexGamePluginModel.Companion.getInstance();
        return model == null ? 0 : model.getEngagementId();
    }
}
