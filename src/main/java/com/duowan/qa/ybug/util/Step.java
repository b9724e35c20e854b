/*
 * Records one user-trail entry, filled through chained setters that each return the same Step, and
 * renders it as one line with buildString.
 */
package com.duowan.qa.ybug.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Step {
    private String activityName;
    private String viewId;
    private String lifecycle;
    protected String date;
    private String event;
    private String type;

    /**
     * Writes the date, a space, then text chosen by lifecycle: for tap, the name, an optional
     * event, the view id or " View", and an optional type, e.g. "Main: Event:(click) View"; resume
     * and pause add onResumed or onPaused; ybug writes only the name; any other value leaves just
     * the date. A null lifecycle throws NullPointerException, and an unset date prints "null".
     */
    public void buildString(StringBuilder sb) {
        sb.append(this.date);
        sb.append(" ");
        if (lifecycle.equals("tap")) {
            sb.append(this.activityName);
            sb.append(":");
            if (this.event != null) {
                sb.append(" Event:(");
                sb.append(this.event);
                sb.append(")");
            }

            if (this.viewId != null) {
                sb.append(" ViewId:(");
                sb.append(this.viewId);
                sb.append(")");
            } else {
                sb.append(" View");
            }

            if (this.type != null) {
                sb.append(" Type:(");
                sb.append(this.type);
                sb.append(")");
            }
        } else if (lifecycle.equals("resume")) {
            sb.append(this.activityName);
            sb.append(": onResumed");
        } else if (lifecycle.equals("pause")) {
            sb.append(this.activityName);
            sb.append(": onPaused");
        } else if (lifecycle.equals("ybug")) {
            sb.append(this.activityName);
        }
    }

    public Step addDate(long timeStamp) {
        // Builds a new formatter on each call, with millisecond precision and the device's default
        // locale.
        this.date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())).format(new Date(timeStamp));
        return this;
    }

    public Step setActivityAction(String action) {
        this.lifecycle = action;
        return this;
    }

    public Step setActivityName(String name) {
        this.activityName = name;
        return this;
    }

    public Step setEvent(String event) {
        this.event = event;
        return this;
    }

    public Step setType(String type) {
        this.type = type;
        return this;
    }

    public Step setViewId(String viewId) {
        this.viewId = viewId;
        return this;
    }
}
