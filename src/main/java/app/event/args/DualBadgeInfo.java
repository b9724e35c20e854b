/*
 * Holds two sets of icon, name, title and count plus a highlight flag, filled either directly or
 * from two PublishLoverData records.
 */
package app.event.args;

import android.graphics.drawable.BitmapDrawable;

import com.cydemex.mobile.publishlover.PublishLoverComponent;

public class DualBadgeInfo {


    /**
     * Fields prefixed first describe one side and fields prefixed second the other; all of them
     * are public and mutable.
     */
    public BitmapDrawable firstIcon;
    public String firstName;
    public String firstTitle;
    public int firstCount;
    public BitmapDrawable secondIcon;
    public String secondName;
    public String secondTitle;
    public int secondCount;


    public boolean highlighted;

    public DualBadgeInfo(BitmapDrawable firstIcon, String firstName, String firstTitle, int firstCount, BitmapDrawable secondIcon, String secondName, String secondTitle, int secondCount, boolean highlighted) {
        this.firstIcon = firstIcon;
        this.firstName = firstName;
        this.firstTitle = firstTitle;
        this.firstCount = firstCount;
        this.secondIcon = secondIcon;
        this.secondName = secondName;
        this.secondTitle = secondTitle;
        this.secondCount = secondCount;
        this.highlighted = highlighted;
    }

    /**
     * Copies avatar, nick, pos and gender from each record into icon, name, title and count, so
     * gender lands in the count slot; for example, a pushResult with gender 1 gives firstCount 1.
     * Both records must be non-null, or the field reads throw NullPointerException.
     */
    public DualBadgeInfo(PublishLoverComponent.PublishLoverData pushResult, PublishLoverComponent.PublishLoverData targetResult, boolean highlighted) {
        this(pushResult.avatar, pushResult.nick, pushResult.pos, pushResult.gender, targetResult.avatar, targetResult.nick, targetResult.pos, targetResult.gender, highlighted);
    }
}
