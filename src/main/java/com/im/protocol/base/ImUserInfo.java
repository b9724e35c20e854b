/*
 * Decodes, and for two classes encodes, user, buddy, channel, VIP and location records as nested
 * ProtoPacket subclasses. Each unmarshall first hands its input to the ProtoPacket base, then
 * fills fields with pop calls in a fixed sequence, so the order of pops is the wire layout and
 * must match the sender exactly. Every 32-bit id is passed through NumberUtils.uint32ToLong on
 * read and through longToUint32ForCpp on write. ImUserChannelInfo and UserIds also build packets;
 * the channel record has two paired encodings, marshall with unmarshall and marshall2 with
 * unmarshall2.
 */
package com.im.protocol.base;

import com.im.base.NumberUtils;
import com.im.protobase.ProtoPacket;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state of its own; it only groups the packet classes below.
 */
public class ImUserInfo {

    public static class Imbuddyinfo extends ProtoPacket {
        public long mBuddyUid;
        public String mNickname;
        public int mRank;
        public String mSign;
        public byte mSex;
        public int mVersion;
        public byte mOnlineStatus;

        public Imbuddyinfo() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mBuddyUid = NumberUtils.uint32ToLong(popInt());
            mNickname = popString16("utf-8");
            mRank = popInt();
            mSign = popString16("utf-8");
            // On the wire, version comes before sex and online status, unlike the field
            // declarations; swapping these pops would shift every later read.
            mVersion = popInt();
            mSex = popByte();
            mOnlineStatus = popByte();
        }
    }

    /**
     * Carries only version and online status, read in that order, which is the reverse of the
     * field declarations.
     */
    public static class CliVersionStatus extends ProtoPacket {
        public byte mOnlineStatus;
        public int mVersion;

        public CliVersionStatus() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mVersion = popInt();
            mOnlineStatus = popByte();
        }
    }

    /**
     * Holds a buddy id list that can be read from either a ByteBuffer or a raw byte array.
     */
    public static class ImUserBuddys extends ProtoPacket {
        public ArrayList<Long> mBuddys;

        public ImUserBuddys() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            ArrayList<Integer> buddysInts = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);

            // A new list is built on each call, so a second unmarshall replaces mBuddys rather
            // than appending to it.
            mBuddys = new ArrayList<Long>();
            for (Integer buddysInt : buddysInts) {
                mBuddys.add(NumberUtils.uint32ToLong(buddysInt));
            }
        }

        @Override
        public void unmarshall(byte[] marshalledData) {
            // Same body as the ByteBuffer overload; any change to the read layout has to be made
            // in both.
            super.unmarshall(marshalledData);
            ArrayList<Integer> buddysInts = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);

            mBuddys = new ArrayList<Long>();
            for (Integer buddysInt : buddysInts) {
                mBuddys.add(NumberUtils.uint32ToLong(buddysInt));
            }
        }
    }

    public static class ImUserSimpleInfo extends ProtoPacket {
        public long mId;
        public String mNickname;
        public long mImid;
        public byte mStatus;
        public byte mSex;
        public int mPhotoIndex;
        public String mPhotoUrl;
        public String mSign;

        public ImUserSimpleInfo() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mId = NumberUtils.uint32ToLong(popInt());
            mImid = NumberUtils.uint32ToLong(popInt());
            // The photo index sits between the two ids and the nickname, so the wire order differs
            // from the field order.
            mPhotoIndex = popInt();
            mNickname = popString16("utf-8");
            mSex = popByte();
            mStatus = popByte();
            mPhotoUrl = popString16("utf-8");
            mSign = popString16("utf-8");
        }

        /**
         * Repeats the ByteBuffer read step for step; the two must be kept in the same order.
         */
        @Override
        public void unmarshall(byte[] marshalledData) {
            super.unmarshall(marshalledData);

            mId = NumberUtils.uint32ToLong(popInt());
            mImid = NumberUtils.uint32ToLong(popInt());
            mPhotoIndex = popInt();
            mNickname = popString16("utf-8");
            mSex = popByte();
            mStatus = popByte();
            mPhotoUrl = popString16("utf-8");
            mSign = popString16("utf-8");
        }
    }

    public static class ImUserSimpleInfoIterm extends ProtoPacket {
        public long mUid;
        public String mNickname;
        public int mRank;
        public byte mSex;
        public String mSign;
        public String mStageName;

        public ImUserSimpleInfoIterm() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mUid = NumberUtils.uint32ToLong(popInt());
            mNickname = popString16("utf-8");
            mRank = popInt();
            mSex = popByte();
            mSign = popString16("utf-8");
            // The stage name is the last field, after the signature.
            mStageName = popString16("utf-8");
        }
    }

    public static class ImUserPhotoIterm extends ProtoPacket {
        public int mPhotoIndex;
        public String mPhotoLogoUrl;

        public ImUserPhotoIterm() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mPhotoIndex = popInt();
            // Unlike the other strings in this class group, no charset is passed, so decoding
            // follows whatever the no-argument popString16 uses.
            mPhotoLogoUrl = popString16();
        }
    }

    public static class ImChannelDataIterm extends ProtoPacket {
        public long mUserID;
        public int mValueID;
        public String mData1;
        public String mData2;
        public String mData3;

        public ImChannelDataIterm() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mUserID = NumberUtils.uint32ToLong(popInt());
            mValueID = popInt();
            // These three strings use popString32, not popString16 as elsewhere, so a sender must
            // write them in the matching 32-bit form.
            mData1 = popString32("utf-8");
            mData2 = popString32("utf-8");
            mData3 = popString32("utf-8");
        }
    }

    public static class ImBlackUserInfo extends ProtoPacket {
        public long mUserID;
        public int mTs;

        public ImBlackUserInfo() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mUserID = NumberUtils.uint32ToLong(popInt());
            // The timestamp stays a raw int and gets no unsigned conversion, unlike the user id.
            mTs = popInt();
        }
    }

    public static class ImUserLocationInfo extends ProtoPacket {
        public String mCountry;
        public String mProvince;
        public String mCity;
        public String mDistrict;
        public double mLng;
        public double mLat;
        public long mUid;
        public int mDist;

        public ImUserLocationInfo() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mCountry = popString16("utf-8");
            mProvince = popString16("utf-8");
            mCity = popString16("utf-8");
            mDistrict = popString16("utf-8");
            // Two doubles, longitude then latitude, sit between the four place names and the uid.
            mLng = popDouble();
            mLat = popDouble();
            mUid = NumberUtils.uint32ToLong(popInt());
            mDist = popInt();
        }
    }

    public static class ImUserChannelInfo extends ProtoPacket {
        /**
         * Defaults let a freshly built object marshall without null checks: zero ids and type,
         * empty title and empty map.
         */
        public long mUid = 0;
        public long mTopCid = 0;
        public long mSubCid = 0;
        public int mType = 0;
        public long mTimeStamp = 0;
        public String mTitle = "";
        public Map<Long, String> mMapExtend = new TreeMap<Long, String>();

        public ImUserChannelInfo() {
            super();
        }

        @Override
        public byte[] marshall() {
            ((Buffer) mBuffer).position(0);

            pushInt(NumberUtils.longToUint32ForCpp(mUid));
            pushInt(NumberUtils.longToUint32ForCpp(mTopCid));
            pushInt(NumberUtils.longToUint32ForCpp(mSubCid));
            // mType is narrowed to one byte, so only its low 8 bits are sent; for example 300 is
            // written as 44.
            pushByte((byte) mType);
            pushInt64(mTimeStamp);
            pushString16(mTitle);

            // Keys are converted to int and placed in a TreeMap, which orders entries by signed
            // int key while they are pushed.
            TreeMap<Integer, String> stringMap = new TreeMap<Integer, String>();
            for (Map.Entry<Long, String> longStringEntry : mMapExtend.entrySet()) {
                stringMap.put(NumberUtils.longToUint32ForCpp(longStringEntry.getKey()), longStringEntry.getValue());
            }

            pushMap(stringMap, String.class);

            // Both marshall and marshall2 end in the base marshall2, which turns the filled buffer
            // into the returned bytes.
            return super.marshall2();
        }

        @Override
        public byte[] marshall2() {
            ((Buffer) mBuffer).position(0);

            pushInt(NumberUtils.longToUint32ForCpp(mUid));
            pushInt(NumberUtils.longToUint32ForCpp(mTopCid));
            pushInt(NumberUtils.longToUint32ForCpp(mSubCid));
            pushByte((byte) mType);
            pushInt64(mTimeStamp);
            pushString16(mTitle);

            // Differs from marshall only in sending each map value as bytes from
            // String.getBytes(), which uses the platform default charset.
            TreeMap<Integer, byte[]> stringMap = new TreeMap<Integer, byte[]>();
            for (Map.Entry<Long, String> longStringEntry : mMapExtend.entrySet()) {
                // Each map value must be non-null, since getBytes() is called on it directly.
                stringMap.put(NumberUtils.longToUint32ForCpp(longStringEntry.getKey()), longStringEntry.getValue().getBytes());
            }

            pushMap(stringMap, byte[].class);

            return super.marshall2();
        }

        /**
         * Reads the layout written by marshall, with map values as strings; data from marshall2
         * has to be read with unmarshall2 instead.
         */
        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mUid = NumberUtils.uint32ToLong(popInt());
            mTopCid = NumberUtils.uint32ToLong(popInt());
            mSubCid = NumberUtils.uint32ToLong(popInt());
            // popByte is sign-extended into the int field, so a sent type byte of 200 reads back
            // as -56.
            mType = popByte();
            mTimeStamp = popInt64();
            mTitle = popString16("utf-8");

            Map<Integer, String> stringMap = popMap(Integer.class, String.class);
            // A fresh map replaces mMapExtend, so entries from any earlier read or assignment are
            // dropped.
            mMapExtend = new TreeMap<Long, String>();
            for (Map.Entry<Integer, String> integerStringEntry : stringMap.entrySet()) {
                mMapExtend.put(NumberUtils.uint32ToLong(integerStringEntry.getKey()), integerStringEntry.getValue());
            }
        }

        /**
         * Not an override; it pairs with marshall2 and reads the map values as byte arrays.
         */
        public void unmarshall2(ByteBuffer buf) {
            super.unmarshall(buf);

            mUid = NumberUtils.uint32ToLong(popInt());
            mTopCid = NumberUtils.uint32ToLong(popInt());
            mSubCid = NumberUtils.uint32ToLong(popInt());
            mType = popByte();
            mTimeStamp = popInt64();
            mTitle = popString16("utf-8");

            Map<Integer, byte[]> stringMap = popMap(Integer.class, byte[].class);
            mMapExtend = new TreeMap<Long, String>();
            for (Map.Entry<Integer, byte[]> integerStringEntry : stringMap.entrySet()) {
                // new String(bytes) decodes with the platform default charset, which matches the
                // getBytes() call in marshall2.
                mMapExtend.put(NumberUtils.uint32ToLong(integerStringEntry.getKey()), new String(integerStringEntry.getValue()));
            }
        }
    }

    public static class ImUserDetailInfo extends ProtoPacket {
        public int mBirthDay;
        public byte mSex;
        public long mId;
        public long mImId;
        public String mNickname;
        public int mArea;
        public int mProvince;
        public int mCity;
        public int mJiFen;
        public String mIntro;
        public String mSign;
        public String mResume;
        public byte mStatus;
        public int mHeadPhotoIndex;
        public int mVersion;
        public String mHeadPhotoUrl_Basic;
        public String mHeadPhotoUrl_100_100;
        public String mHeadPhotoUrl_144_144;
        public String mHeadPhotoUrl_640_640;
        public String mStageName;

        public ImUserDetailInfo() {
            super();
        }

        /**
         * Shared by both unmarshall overloads, so the twenty-field layout is defined once; mImId
         * comes near the end, after the photo index.
         */
        private void doUnmarshall() {
            mId = NumberUtils.uint32ToLong(popInt());
            mNickname = popString16("utf-8");
            mSex = popByte();
            mBirthDay = popInt();
            mArea = popInt();
            mProvince = popInt();
            mCity = popInt();
            mResume = popString16("utf-8");
            mVersion = popInt();
            mJiFen = popInt();
            mSign = popString16("utf-8");
            mIntro = popString16("utf-8");
            mStatus = popByte();
            mHeadPhotoUrl_Basic = popString16("utf-8");
            mHeadPhotoUrl_100_100 = popString16("utf-8");
            mHeadPhotoUrl_144_144 = popString16("utf-8");
            mHeadPhotoUrl_640_640 = popString16("utf-8");
            mHeadPhotoIndex = popInt();
            mImId = NumberUtils.uint32ToLong(popInt());
            mStageName = popString16("utf-8");
        }

        @Override
        public void unmarshall(byte[] marshalledData) {
            // The base step must run first so that the pops in doUnmarshall read this packet's
            // data.
            super.unmarshall(marshalledData);
            doUnmarshall();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);
            doUnmarshall();
        }
    }

    public static class ClientPeerActionIterm extends ProtoPacket {
        public long mPeerUid;
        public String mLeftMsg;
        public byte mOp;

        public ClientPeerActionIterm() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mPeerUid = NumberUtils.uint32ToLong(popInt());
            mLeftMsg = popString16("utf-8");
            // The op byte is the last field, after the left message.
            mOp = popByte();
        }
    }

    public static class ClientWaitCheckIterm extends ProtoPacket {
        public long mPeerUid;
        public String mLeftMsg;
        public String mNickname;
        public String mTransKey;

        public ClientWaitCheckIterm() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mPeerUid = NumberUtils.uint32ToLong(popInt());
            // The nickname precedes the left message on the wire, which is the reverse of the
            // field declarations.
            mNickname = popString16("utf-8");
            mLeftMsg = popString16("utf-8");
            mTransKey = popString16("utf-8");
        }
    }


    /**
     * The grade is read as an unsigned 32-bit value into a long, so it is never negative after
     * unmarshall.
     */
    public static class ImUserVipInfo extends ProtoPacket {
        public long mGrade;
        public int mVipType;

        public ImUserVipInfo() {
            super();
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            mGrade = NumberUtils.uint32ToLong(popInt());
            mVipType = popInt();
        }

        /**
         * True for any positive grade: a grade of 0 gives false and 1 gives true; mVipType plays
         * no part.
         */
        public boolean isVip() {
            return mGrade > 0;
        }
    }

    public static class UserIds extends ProtoPacket {
        public ArrayList<Long> mUids;

        public UserIds() {
            super();
        }

        /**
         * mUids must be set before this is called, because the loop iterates it directly and a
         * null list throws NullPointerException.
         */
        @Override
        public void marshall(ByteBuffer buf) {
            // The base data is written first, so the id list follows it in the buffer.
            super.marshall(buf);

            ArrayList<Integer> ids = new ArrayList<Integer>();
            for (Long mUid : mUids) {
                ids.add(NumberUtils.longToUint32ForCpp(mUid));
            }
            // The ids go out as a collection of ints, which is the form unmarshall reads back with
            // popCollection.
            pushCollection(ids, Integer.class);
        }

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            ArrayList<Integer> ids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
            // As with ImUserBuddys, a new list replaces mUids on each read.
            mUids = new ArrayList<Long>();
            for (Integer mUid : ids) {
                mUids.add(NumberUtils.uint32ToLong(mUid));
            }
        }
    }
}
