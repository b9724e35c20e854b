package com.yy.pushsvc.template;

/** Where TemplateManager hands a message it did not show itself. */
public interface TemplateCallback {
    /** type 1: a notification to show, 2: a message for the app, else intercepted by the app. */
    void onSendDefault(int type);

    /** A custom template the app handles. */
    void onSendCustom();
}
