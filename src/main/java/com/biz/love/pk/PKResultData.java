/*
 * Carries one player's row of a PK result and travels in a Bundle as a Parcelable, built either
 * from a PKAvatar or from a Parcel.
 */
package com.biz.love.pk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class PKResultData implements Parcelable {
    public long uid;
    public String name;
    public String portrait;
    public boolean isWoman;
    public boolean isMVP;
    public int color;

    public PKResultData() {
    }

    /**
     * Fields are read in the same order that writeToParcel writes them, with each boolean stored
     * as an int where non-zero means true. Changing one side alone misaligns every later field.
     */
    protected PKResultData(Parcel in) {
        uid = in.readLong();
        name = in.readString();
        portrait = in.readString();
        isWoman = in.readInt() != 0;
        isMVP = in.readInt() != 0;
        color = in.readInt();
    }

    public PKResultData(PKAvatar pkAvatar) {
        uid = pkAvatar.getUid();
        // The name is copied only for a non-zero uid, so uid 0 leaves it null.
        if (uid != 0) {
            name = pkAvatar.nick;
        }
        portrait = pkAvatar.avatar;
        // isWoman is true exactly when visibility equals 0.
        isWoman = pkAvatar.visibility == 0;
        isMVP = pkAvatar.mvp;
        color = pkAvatar.getPkResultColorRes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PKResultData{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", portrait='" + portrait + '\'' +
                ", isWoman=" + isWoman +
                ", isMVP=" + isMVP +
                ", color=" + color +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(name);
        dest.writeString(portrait);
        dest.writeInt(isWoman ? 1 : 0);
        dest.writeInt(isMVP ? 1 : 0);
        dest.writeInt(color);
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PKResultData> CREATOR = new Creator<PKResultData>() {
        @Override
        public PKResultData createFromParcel(Parcel in) {
            return new PKResultData(in);
        }

        @Override
        public PKResultData[] newArray(int size) {
            return new PKResultData[size];
        }
    };
}
