/*
 * One pin's fields, moved between activities or processes as a Parcelable: writeToParcel writes
 * nine values in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The setters return the tag so calls can be chained, and setPxAndX and
 * setPyAndY set anchor and position together.
 */
package com.duowan.qa.ybug.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pin on the captured screen: its position (anchor px/py and x/y), direction, text, issue type,
 * priority and assignee.
 */
public class Tag implements Parcelable
{
    private int px;
    private int py;
    private int x;
    private int y;
    private int dir;
    private String des;
    /**
     * A new tag whose type and priority setters are never called keeps 1 for both.
     */
    private int type = 1;
    private int priority = 1;
    private String assignee;

    public Tag()
    {
    }

    /**
     * Reads must match writeToParcel field for field; a field added in only one of the two places
     * shifts every later value.
     */
    protected Tag(Parcel in)
    {
        px = in.readInt();
        py = in.readInt();
        x = in.readInt();
        y = in.readInt();
        dir = in.readInt();
        des = in.readString();
        type = in.readInt();
        priority = in.readInt();
        assignee = in.readString();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>()
    {
        @Override
        public Tag createFromParcel(Parcel in)
        {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size)
        {
            return new Tag[size];
        }
    };

    /**
     * Starts the position at the anchor: setPxAndX(40) leaves px and x both at 40.
     */
    public Tag setPxAndX(int px)
    {
        this.px = px;
        this.x = px;
        return this;
    }

    public Tag setPyAndY(int py)
    {
        this.py = py;
        this.y = py;
        return this;
    }

    public Tag setDir(int dir)
    {
        this.dir = dir;
        return this;
    }

    public Tag setDes(String des)
    {
        this.des = des;
        return this;
    }

    public Tag setType(int type)
    {
        this.type = type;
        return this;
    }

    public Tag setPriority(int priority)
    {
        this.priority = priority;
        return this;
    }

    public Tag setAssignee(String assignee)
    {
        this.assignee = assignee;
        return this;
    }

    public String getDes()
    {
        return des;
    }

    public int getPriority()
    {
        return priority;
    }

    public String getAssignee()
    {
        return assignee;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(px);
        dest.writeInt(py);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(dir);
        dest.writeString(des);
        dest.writeInt(type);
        dest.writeInt(priority);
        dest.writeString(assignee);
    }

    /**
     * px and py are left out; only the position x and y are shown.
     */
    @Override
    public String toString()
    {
        return "Tag{x=" + x + ", y=" + y + ", dir=" + dir + ", des=" + des + ", type=" + type
                + ", priority=" + priority + ", assignee=" + assignee + "}";
    }
}
