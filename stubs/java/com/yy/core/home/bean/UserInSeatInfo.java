// Stand-in for the host core's seat user (com.yy.core.home.bean): a user on a seat, as the room list
// and the seat bundle ("seat_users") carry it.
package com.yy.core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInSeatInfo implements Parcelable {
    public final long uid;
    public final String avatar;
    public final String avatarSmall;
    public final String avatarMiddle;
    public final String avatarLarge;
    public final String nick;
    public final String sign;
    public final int gender;
    public final int seat;

    public UserInSeatInfo(long uid, String avatar, String avatarSmall, String avatarMiddle, String avatarLarge,
                          String nick, String sign, int gender, int seat) {
        this.uid = uid;
        this.avatar = avatar;
        this.avatarSmall = avatarSmall;
        this.avatarMiddle = avatarMiddle;
        this.avatarLarge = avatarLarge;
        this.nick = nick;
        this.sign = sign;
        this.gender = gender;
        this.seat = seat;
    }

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getGender() {
        return gender;
    }

    public int getSeat() {
        return seat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(avatar);
        dest.writeString(avatarSmall);
        dest.writeString(avatarMiddle);
        dest.writeString(avatarLarge);
        dest.writeString(nick);
        dest.writeString(sign);
        dest.writeInt(gender);
        dest.writeInt(seat);
    }

    public static final Creator<UserInSeatInfo> CREATOR = new Creator<UserInSeatInfo>() {
        @Override
        public UserInSeatInfo createFromParcel(Parcel in) {
            return new UserInSeatInfo(in.readLong(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public UserInSeatInfo[] newArray(int size) {
            return new UserInSeatInfo[size];
        }
    };
}
