/*
 * Defines the wire packets for group, folder, member and channel data, each a nested subclass of
 * ProtoPacket. Decoding calls the base unmarshall on a byte array or ByteBuffer first, then pops
 * fields in a fixed order that is the wire layout. The classes that encode push their fields in
 * that same layout. Several decoders widen 32-bit ids to long through NumberUtils.uint32ToLong.
 * UpdateGroupProps records which group properties were set in a bit mask.
 */
package com.im.protocol.base;

import com.im.base.NumberUtils;
import com.im.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds no state of its own and serves only as a namespace for the nested packet types; each
 * nested class is static, so it is created without an outer instance.
 */
public class ImGroupProtocol
{
    /**
     * Brief group entry with id, logo index and name; both unmarshall overloads decode the same
     * layout.
     */
    public static class GroupSimpleProp extends ProtoPacket
    {
        public int     mGid;
        public String  mGroupName;
        public int     mLogoIndex;

        @Override
        public void unmarshall(byte[] buf)
        {
            // The base unmarshall runs before any pop, so the pops read from the input just passed
            // in.
            super.unmarshall(buf);
            // The wire order is gid, logo index, then name, which is not the order the fields are
            // declared in; only the pop order matters.
            mGid = popInt();
            mLogoIndex = popInt();
            mGroupName = popString16("utf-8");
        }
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            mGid = popInt();
            mLogoIndex = popInt();
            mGroupName = popString16("utf-8");
        }
    }
    
    /**
     * Full group properties, the only group type here that both encodes and decodes, with
     * doMarshall and doUnmarshal sharing one field order.
     */
    public static class GroupDetailProp extends ProtoPacket
    {
        public int                     mAliasId;
        public boolean                 mAllowAdhocChat;
        public int                     mAuthMod;
        public short                   mCategory;
        public Map<Integer, Short>     mChannelList;
        public int                     mCreateTime;
        public String                  mGroupBulletin;
        public String                  mGroupDesc;
        public int                     mGroupId;
        public String                  mGroupName;
        public boolean                 mIsPrivate;
        public int                     mLogoIdex;
        public String                  mLogoUrl;
        public short                   mSubCategory;
        public int                     mTopicMod;

        @Override
        public void unmarshall(byte[] buf)
        {
            super.unmarshall(buf);
            // Both overloads share doUnmarshal, so a layout change needs one edit on the decode
            // side.
            doUnmarshal();
        }

        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            doUnmarshal();
        }
        
        @Override
        public byte[] marshall()
        {
            // The fields are pushed first and super.marshall is called afterwards to return the
            // bytes.
            doMarshall();
            return super.marshall();
        }
        
        @Override
        public void marshall(ByteBuffer buffer)
        {
            doMarshall();
            super.marshall(buffer);
        }
        
        /**
         * Package-private encoder whose push sequence must match doUnmarshal field for field: four
         * ints, four strings, two shorts, two booleans, two ints, then the channel map.
         */
        void doMarshall()
        {
            pushInt(mGroupId);
            pushInt(mAliasId);
            pushInt(mCreateTime);
            pushInt(mLogoIdex);
            // Strings are pushed without a charset argument, while doUnmarshal pops them as
            // "utf-8".
            pushString16(mLogoUrl);
            pushString16(mGroupName);
            pushString16(mGroupDesc);
            pushString16(mGroupBulletin);
            pushShort(mCategory);
            pushShort(mSubCategory);
            pushBool(mIsPrivate);
            pushBool(mAllowAdhocChat);
            pushInt(mAuthMod);
            pushInt(mTopicMod);
            // pushMap is given only the value class Short, whereas the matching popMap also names
            // Integer keys.
            pushMap(mChannelList, Short.class);
            
        }
        
        /**
         * Reads fields in exactly the order doMarshall writes them, so a packet produced by
         * doMarshall decodes back into the same fields.
         */
        void doUnmarshal()
        {
            mGroupId = popInt();
            mAliasId = popInt();
            mCreateTime = popInt();
            mLogoIdex = popInt();
            mLogoUrl = popString16("utf-8");
            mGroupName = popString16("utf-8");
            mGroupDesc = popString16("utf-8");
            mGroupBulletin = popString16("utf-8");
            mCategory = popShort();
            mSubCategory = popShort();
            mIsPrivate = popBool();
            mAllowAdhocChat = popBool();
            mAuthMod = popInt();
            mTopicMod = popInt();
            // Channel map keyed by Integer with Short values; the same map shape appears in
            // FolderDetailProp, MapChannelInfo and ChannelInfo.
            mChannelList = this.popMap(Integer.class, Short.class);
        }
    }
    
    /**
     * Brief folder entry; unlike GroupSimpleProp, the name comes before a one-byte auth mode.
     */
    public static class FolderSimpleProp extends ProtoPacket
    {
        public int          mAuthMode;
        public int          mFid;
        public String       mFolderName;

        @Override
        public void unmarshall(byte[] buf)
        {
            super.unmarshall(buf);
            mFid = popInt();
            mFolderName = popString16("utf-8");
            // popByte returns a byte that Java sign-extends into the int field, so a wire byte
            // 0xFF is stored as -1.
            mAuthMode = popByte();
        }
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            mFid = popInt();
            mFolderName = popString16("utf-8");
            mAuthMode = popByte();
        }
    }
    
    /**
     * Full folder properties, decoded only; the field order matches ServerFolderProps except for
     * how the channel map is read.
     */
    public static class FolderDetailProp extends ProtoPacket
    {
        public byte                    mAuthMode;
        public String                  mBulletin;
        public Map<Integer, Short>     mChannelList;
        public int                     mCreateTime;
        public String                  mDesc;
        public int                     mFid;
        public String                  mFolderName;
        public byte                    mTopicMode;

        @Override
        public void unmarshall(byte[] buf)
        {
            super.unmarshall(buf);
            
            doUnmarshal();
        }

        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            
            doUnmarshal();
        }
        
        private void doUnmarshal()
        {
            mFid = popInt();
            mCreateTime = popInt();
            mFolderName = popString16("utf-8");
            mDesc = popString16("utf-8");
            mBulletin = popString16("utf-8");
            // Auth and topic modes are single bytes here, not the ints used by GroupDetailProp.
            mAuthMode = popByte();
            mTopicMode = popByte();
            mChannelList = this.popMap(Integer.class, Short.class);
        }        
    }
    
    /**
     * Folder id list, decodable only from a ByteBuffer, collected into an ArrayList of Integer.
     */
    public static class GFidSet extends ProtoPacket
    {
        public Collection<Integer> mFidSet;

        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            mFidSet = this.popCollection(ArrayList.class, Integer.class);
        }
    }
    
    /**
     * Member uid list whose ids arrive as 32-bit ints and are stored as long.
     */
    public static class GUidSet extends ProtoPacket
    {
        public Collection<Long> mUidSet;

        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            
            // The ids are popped as a Set.class collection, so the resulting list follows that
            // collection's iteration order.
            Collection<Integer> uidSetData = this.popCollection(Set.class, Integer.class);
            mUidSet = new ArrayList<>();
            for (Integer uid : uidSetData)
            {
                // Each id is widened through NumberUtils.uint32ToLong, so callers see long uids
                // rather than raw ints.
                mUidSet.add(NumberUtils.uint32ToLong(uid));
            }            
        }
    }
    
    /**
     * Binding between a group and a channel, read as gid, alias id, type, then app id.
     */
    public static class GChannelBindInfo extends ProtoPacket
    {
        public int   mAliasId;
        public long  mAppId;
        public int   mGid;
        public int   mType;

        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            mGid = popInt();
            mAliasId = popInt();
            mType = popInt();
            // The app id is read as a 32-bit int and widened to long, the same way member uids
            // are.
            mAppId = NumberUtils.uint32ToLong(popInt());
        }
    }
    
    /**
     * Bare channel map that ServerFolderProps and GroupProps also decode as a nested value through
     * popMarshallable.
     */
    public static class MapChannelInfo extends ProtoPacket
    {
        public Map<Integer, Short>  mChannelList;
        
        @Override
        public void unmarshall(byte[] buf)
        {
            super.unmarshall(buf);
            mChannelList = this.popMap(Integer.class, Short.class); 
        }
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            mChannelList = this.popMap(Integer.class, Short.class); 
        }
    }
    
    /**
     * Member uid list that can be encoded as well as decoded; the uids stay raw Integer values and
     * are not widened.
     */
    public static class GMemberUidList extends ProtoPacket
    {
        public ArrayList<Integer>  mUidList;
        
        /**
         * Stores the caller's list reference itself, so later changes to that list show up in what
         * marshall pushes.
         */
        public GMemberUidList(ArrayList<Integer> uidSet)
        {
            mUidList = uidSet;
        }
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            // popCollection is given ArrayList.class and its result is cast to ArrayList<Integer>.
            mUidList = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
        }
        
        @Override
        public void marshall(ByteBuffer buffer)
        {
            // In this overload super.marshall is called before pushCollection.
            super.marshall(buffer);
            pushCollection(mUidList, Integer.class);
        }
        
        
        @Override
        public byte[] marshall()
        {
            // The uids are pushed before super.marshall returns the bytes.
            pushCollection(mUidList, Integer.class);
            return super.marshall();
        }
    }
    
    /**
     * Per-member profile within a group.
     */
    public static class GMemberDetailInfo extends ProtoPacket
    {
        public String  mAddress;
        public String  mEmail;
        public int   mGid;
        public boolean mIsAssist;
        public String  mNickNameInGroup;
        public String  mRemark;
        public int     mSex;
        public String  mTel;
        public long    mUid;
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            
            mGid = popInt();
            // The uid is widened from an unsigned 32-bit int to long.
            mUid = NumberUtils.uint32ToLong(popInt());
            // Only the nickname goes through popString16UTF8; the phone, email, address and remark
            // that follow use popString16 with no charset argument.
            mNickNameInGroup = popString16UTF8();
            mSex = popInt();
            mTel = popString16();
            mEmail = popString16();
            mAddress = popString16();
            mRemark = popString16();
            mIsAssist = popBool();
        }       
    }
     
    /**
     * Member list reply with a short result code and the member uids.
     */
    public static class GMemberList extends ProtoPacket
    {
        public Collection<Long> mList;
        public Short          mRes;
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            // The result code is read before the uid collection, so it always comes first on the
            // wire.
            mRes = popShort();
            Collection<Integer> uidSetData = this.popCollection(ArrayList.class, Integer.class);
            mList = new ArrayList<>();
            for (Integer uid : uidSetData)
            {
                // Each int uid is widened to long, as in GUidSet.
                mList.add(NumberUtils.uint32ToLong(uid));
            }   
        }
    }
     
    /**
     * Role per member, keyed by uid after it is widened to long.
     */
    public static class GMemberRole extends ProtoPacket
    {
        public Map<Long, Byte>  mUidToRoles;
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            
            Map<Integer, Byte> data = this.popMap(Integer.class, Byte.class);
            // A TreeMap keeps the roles ordered by ascending widened uid.
            mUidToRoles = new TreeMap<>();
            for (Map.Entry<Integer, Byte> entry : data.entrySet())
            {
                mUidToRoles.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
            }
        }
    }
    
    /**
     * Per-folder receive mode, as a map of Integer folder ids to Integer modes.
     */
    public static class FolderToRecvMode extends ProtoPacket
    {
        public Map<Integer, Integer>  mFolderRecvMode;
        
        @Override
        public void unmarshall(byte[] buf)
        {
            super.unmarshall(buf);
            mFolderRecvMode = this.popMap(Integer.class, Integer.class); 
        }
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            mFolderRecvMode = this.popMap(Integer.class, Integer.class); 
        }        
    }
    
    /**
     * Server-side folder properties whose channel auth data is a nested MapChannelInfo packet
     * rather than a bare map.
     */
    public static class ServerFolderProps extends ProtoPacket
    {
        public byte                 mAuthMode;
        public String               mBulletin;
        public MapChannelInfo       mChanAuthInfo;
        public int                  mCreateTime;
        public String               mDesc;
        public int                  mFid;
        public String               mFolderName;
        public byte                 mTopicMode;
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            doUnmarshall();
        }
        
        @Override
        public void unmarshall(byte[] buf)
        {
            super.unmarshall(buf);
            doUnmarshall();
        }
        
        /**
         * Same order as FolderDetailProp.doUnmarshal up to the two mode bytes, then the nested
         * packet.
         */
        private void doUnmarshall()
        {
            mFid = popInt();
            mCreateTime = popInt();
            mFolderName = popString16("utf-8");
            mDesc = popString16("utf-8");
            mBulletin = popString16("utf-8");
            mAuthMode = popByte();
            mTopicMode = popByte();
            // popMarshallable decodes a MapChannelInfo from the current position, so
            // mChanAuthInfo.mChannelList holds the map.
            mChanAuthInfo = popMarshallable(MapChannelInfo.class);
        }
    }
    
    /**
     * Group properties as the server sends them, decodable only from a ByteBuffer.
     */
    public static class GroupProps extends ProtoPacket
    {
        public boolean              mAdhocChat;
        public int                  mAuthMode;
        public String               mGrpBulletin;
        public MapChannelInfo       mChannelInfo;
        public int                  mGrpCategory;
        public String               mGrpDescription;
        public String               mGrpName;
        public int                  mGrpSubCategory;
        public int                  mLogoIndex;
        public String               mLogoUrl;
        public boolean              mPrivacy;
        public Map<Short, String>   mPropsMap;
        public MapChannelInfo       mShortChannelInfo;
        public int                  mTopicMode;
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            doUnmarshall();
        }
        
        private void doUnmarshall()
        {
            // Name, bulletin and description come first here, a different order from
            // GroupDetailProp.
            mGrpName = popString16("utf-8");
            mGrpBulletin = popString16("utf-8");
            mGrpDescription = popString16("utf-8");
            mAuthMode = popInt();
            mTopicMode = popInt();
            mGrpCategory = popInt();
            mGrpSubCategory = popInt();
            mLogoIndex = popInt();
            // The two booleans sit between the logo index and the logo URL.
            mAdhocChat = popBool();
            mPrivacy = popBool();
            mLogoUrl = popString16("utf-8");
            // Two MapChannelInfo packets are read back to back, the full channel info first and
            // the short one second.
            mChannelInfo = popMarshallable(MapChannelInfo.class);
            mShortChannelInfo = popMarshallable(MapChannelInfo.class);
            // Any extra properties follow as a map keyed by Short with String values.
            mPropsMap = popMap(Short.class, String.class);
        }
    }
    
    public static class ChannelInfo extends ProtoPacket
    {
        public Map<Integer, Short>      mChannelList;
        
        @Override
        public byte[] marshall()
        {
            pushMap(mChannelList, Short.class);
            return super.marshall();
        }
       
        @Override
        public void marshall(ByteBuffer buffer)
        {
            pushMap(mChannelList, Short.class);
            super.marshall(buffer);
        }
        
        @Override
        public void unmarshall(byte[] buf)
        {
            super.unmarshall(buf);
            mChannelList = this.popMap(Integer.class, Short.class);            
        }
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            mChannelList = this.popMap(Integer.class, Short.class);            
        }        
    }
    
    /**
     * String names for group properties; CHANNELINFO and SHORTCHANNELINFO match the two channel
     * maps in GroupProps.
     */
    public static class GroupPropsKey
    {
        public static String NAME = "groupName";
        public static String BULLETIN = "groupBulletin";
        public static String DESC = "groupDesc";
        public static String AUTHMODE = "authMode";
        public static String TOPICMODE = "topicMode";
        public static String CATEGORY = "category";
        public static String SUBCATEGORY = "subCategory";
        public static String LOGOINDEX = "logoIndex";
        public static String ADHOCCHAT = "isAlowAdhocChat";
        public static String PRIVATE = "isPrivate";
        
        public static String LOGOURL = "logoUrl";
        public static String CHANNELINFO = "channelInfo";
        public static String SHORTCHANNELINFO = "shortChannelInfo";
    }
    
    /**
     * Group property update: each setter stores a value and sets one bit of mMask to flag that
     * field as changed.
     */
    public static class UpdateGroupProps extends ProtoPacket
    {
        private boolean         mAdhocChat;
        private int             mAuthMode;
        private String          mGrpBulletin;
        private int             mGrpCategory;
        private String          mGrpDescription;
        private String          mGrpName;
        private int             mGrpSubCategory;
        private int             mLogoIndex;
        private String          mLogoUrl;
        /**
         * Bits in use: 0 logo URL, 1 privacy, 2 adhoc chat, 3 logo index, 4 sub-category, 5
         * category, 6 topic mode, 7 auth mode, 8 description, 9 bulletin, 10 name.
         */
        private short           mMask;
        private boolean         mPrivacy;
        private int             mTopicMode;
        
        @Override
        public void unmarshall(ByteBuffer buffer)
        {
            super.unmarshall(buffer);
            doUnmarshall();
        }
        
        /**
         * Decodes the same leading fields as GroupProps, in the same order, and then reads the
         * mask in place of the channel maps.
         */
        private void doUnmarshall()
        {
            mGrpName = popString16("utf-8");
            mGrpBulletin = popString16("utf-8");
            mGrpDescription = popString16("utf-8");
            mAuthMode = popInt();
            mTopicMode = popInt();
            mGrpCategory = popInt();
            mGrpSubCategory = popInt();
            mLogoIndex = popInt();
            mAdhocChat = popBool();
            mPrivacy = popBool();
            mLogoUrl = popString16("utf-8");
            // Because the mask is read last, a decoded packet carries the sender's mask, and
            // setters called afterwards add their bits to it.
            mMask = popShort();
        }
        
        /**
         * Each setter assigns its field before updating the mask, so the bit and the value change
         * together.
         */
        public void setGrpAdhocChat(boolean adhocChat)
        {
            mAdhocChat = adhocChat;
            // Adhoc chat uses bit 2.
            mMask = NumberUtils.setBit(mMask, 2);
        }
        
        public void setGrpAuthMode(int authMode)
        {
            mAuthMode = authMode;
            mMask = NumberUtils.setBit(mMask, 7);
        }
        
        public void setGrpBulletin(String grpBulletin)
        {
            mGrpBulletin = grpBulletin;
            mMask = NumberUtils.setBit(mMask, 9);
            
        }
        
        public void setGrpCategory(int grpCategory)
        {
            mGrpCategory = grpCategory;
            mMask = NumberUtils.setBit(mMask, 5);
        }
        
        public void setGrpDescription(String grpDescription)
        {
            mGrpDescription = grpDescription;
            mMask = NumberUtils.setBit(mMask, 8);
        }
        
        public void setGrpLogoIndex(int logoIndex)
        {
            mLogoIndex = logoIndex;
            mMask = NumberUtils.setBit(mMask, 3);
        }
        
        public void setGrpLogoUrl(String grpLogoUrl)
        {
            mLogoUrl = grpLogoUrl;
            // The logo URL uses bit 0, the lowest bit in the mask.
            mMask = NumberUtils.setBit(mMask, 0);
        }
        
        public void setGrpName(String grpName)
        {
            mGrpName = grpName;
            // The name uses bit 10, the highest bit any setter here uses.
            mMask = NumberUtils.setBit(mMask, 10);
        }
        
        public void setGrpPrivacy(boolean privacy)
        {
            mPrivacy = privacy;
            mMask = NumberUtils.setBit(mMask, 1);
        }
        
        public void setGrpSubCategory(int grpSubCategory)
        {
            mGrpSubCategory = grpSubCategory;
            mMask = NumberUtils.setBit(mMask, 4);
        }
        
        public void setGrpTopicMode(int topicMode)
        {
            mTopicMode = topicMode;
            mMask = NumberUtils.setBit(mMask, 6);
        }
    }
}
