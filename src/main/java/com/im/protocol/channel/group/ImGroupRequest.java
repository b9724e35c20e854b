/*
 * Builds the byte payloads for requests about groups, folders, members, channels and invitations,
 * one static nested class per request. Each class's constructor copies the caller's arguments into
 * instance fields, and sometimes fills a few fields with fixed defaults. Its marshall() pushes
 * those fields in a fixed sequence through helpers inherited from ImChannelBaseReq and returns
 * whatever super.marshall() then produces. reqType() returns the class's own final rtype constant.
 * The classes share no mutable state, and a caller builds a request, may adjust its public fields,
 * and then calls marshall().
 */
package com.im.protocol.channel.group;

import com.im.protocol.base.ImGroupProtocol;
import com.im.protocol.channel.ImChannelRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Acts only as a container: every request is a static nested class, so it can be created as new
 * ImGroupRequest.ImReqJoinGroup(...) without any ImGroupRequest instance, and none of the nested
 * classes reads or writes state of the outer class.
 */
public class ImGroupRequest extends ImChannelRequest {

    // ----------------------------------------------------------------------- //
    // ---------------- define Request -------------------------------------- //
    // ----------------------------------------------------------------------- //
    public static class ImReqGetGroupSign extends ImChannelBaseReq {
        /**
         * Code that reqType() returns for this request; marshall() never pushes it, so it is not
         * among the values this class adds to the payload itself.
         */
        public static final int rtype = 0x114;
        
        public Integer mGid;
        public Integer mFid;
        public Integer muid;
        public String mContext;
        
        /**
         * Copies the four arguments into the fields without any check; a null Integer is accepted
         * here and is only handed on when marshall() passes it to the push helpers.
         */
        public ImReqGetGroupSign(Integer gid, Integer fid, Integer uid, String context) {
            mGid = gid;
            mFid = fid;
            muid = uid;
            mContext = context;
        }

        /**
         * Pushes gid, fid, uid and then the context through pushString16, and only afterwards
         * calls super.marshall(), whose result is returned; the push sequence, not the field
         * declaration order, decides where each value sits, so reordering these calls changes the
         * produced bytes.
         */
        @Override
        public byte[] marshall() { 
            pushInt(mGid);
            pushInt(mFid);
            pushInt(muid);
            pushString16(mContext);
            return super.marshall();
        }
        
        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Sends a group id, a folder id and a collection of user ids; the two ids are primitive ints
     * here, so unlike the Integer fields elsewhere they can never be null.
     */
    public static class ImReqNonGMember extends ImChannelBaseReq {
        public static final int rtype = 0x113;

        public int mGid;
        public int mFid;
        public Collection<Integer> mSetUids;

        /**
         * Keeps the caller's collection by reference rather than copying it, so ids added to or
         * removed from it after construction but before marshall() are the ones that get pushed.
         */
        public ImReqNonGMember(int gid, int fid, Collection<Integer> setUids) {
            mGid = gid;
            mFid = fid;
            mSetUids = setUids;
        }

        /**
         * Writes the two ints and then the collection, passing Integer.class so pushCollection is
         * told the element type of each entry.
         */
        @Override
        public byte[] marshall() { 
            pushInt(mGid);
            pushInt(mFid);
            pushCollection(mSetUids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Carries a single group id and nothing else.
     */
    public static class ImReqGetGroupMemberSum extends ImChannelBaseReq {
        public static final int rtype = 0x97;

        public Integer mGID;

        /**
         * The int parameter is boxed into the Integer field, so an object built through this
         * constructor always holds a non-null id; only a later direct write to the public field
         * could make it null.
         */
        public ImReqGetGroupMemberSum(int gid) {
            mGID = gid;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGID);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Carries the full set of group-creation properties plus an initial member collection and an
     * Integer-to-Integer map supplied by the caller; ImReqNewAppPrivateGroup has the same push
     * layout but always starts with an empty map instead.
     */
    public static class ImReqNewPrivateGroup extends ImChannelBaseReq {
        public static final int rtype = 0x93;

        public String mGroupName;
        public String mGroupDesc;
        public String mBulletin;
        public Short mAuthMode;
        public Short mTopicMode;
        public Short mCatgory;
        public Short mSubCatgory;
        public Integer mLogoIndex;
        public String mLogoUrl;
        public Integer mCount;
        public Collection<Integer> mSetUids;
        public Map<Integer, Integer> mMapRelationship;

        /**
         * Takes a Set, so the members contain no duplicates at construction time, although the
         * field is typed Collection and a later direct assignment could store any collection; both
         * the set and the map are kept by reference, not copied.
         */
        public ImReqNewPrivateGroup(String groupName, String groupDesc, String bulletin, Short authMode, Short topicMode,
                Short catgory, Short subCatgory, Integer logoIndex, String logoUrl, Integer count, Set<Integer> setUids,
                Map<Integer, Integer> mapRelationship) {
            mGroupName = groupName;
            mGroupDesc = groupDesc;
            mBulletin = bulletin;
            mAuthMode = authMode;
            mTopicMode = topicMode;
            mCatgory = catgory;
            mSubCatgory = subCatgory;
            mLogoIndex = logoIndex;
            mLogoUrl = logoUrl;
            mCount = count;
            mSetUids = setUids;
            mMapRelationship = mapRelationship;
        }

        /**
         * Pushes three strings, four shorts, the logo index, the logo url, the count, the member
         * collection and finally the map; mCount is pushed exactly as given and is not computed
         * from the size of mSetUids, so the caller must keep the two consistent if the receiver
         * expects that.
         */
        @Override
        public byte[] marshall() {
            pushString16(mGroupName);
            pushString16(mGroupDesc);
            pushString16(mBulletin);
            pushShort(mAuthMode);
            pushShort(mTopicMode);
            pushShort(mCatgory);
            pushShort(mSubCatgory);
            pushInt(mLogoIndex);
            pushString16(mLogoUrl);
            pushInt(mCount);
            pushCollection(mSetUids, Integer.class);
            pushMap(mMapRelationship, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Identifies a folder by group id, folder id and name; the layout matches
     * ImReqDeleteGroupFolder, and only the value returned by reqType() tells the two messages
     * apart.
     */
    public static class ImReqDeleteAppGroupFolder extends ImChannelBaseReq {
        public static final int rtype = 0x92;

        public Integer mGID;
        public Integer mFID;
        public String mName;

        /**
         * The int parameters are boxed into Integer fields, so ids set through this constructor
         * are never null.
         */
        public ImReqDeleteAppGroupFolder(int gid, int fid, String name) {
            mGID = gid;
            mFID = fid;
            mName = name;
        }

        /**
         * Order is gid, fid, then the name through pushString16.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGID);
            pushInt(mFID);
            pushString16(mName);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Uses the same four-int layout as ImReqAddUserToFoler; the two classes are distinguished
     * solely by their rtype constants.
     */
    public static class ImReqAddUserToAppFoler extends ImChannelBaseReq {
        public static final int rtype = 0x91;

        public int mGid;
        public int mFid;
        public int mUid;
        public int mJoinGrpOrFldType;

        public ImReqAddUserToAppFoler(int gid, int fid, int uid, int joinGrpOrFldType) {
            mGid = gid;
            mFid = fid;
            mUid = uid;
            mJoinGrpOrFldType = joinGrpOrFldType;
        }

        /**
         * Pushes the four ints in constructor order: gid, fid, uid and then the join type value,
         * which is passed through without any range check.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            pushInt(mJoinGrpOrFldType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * The fields are package-private, so code outside this package can only set them through the
     * constructor; the layout is the same as ImReqJoinFolder with a different rtype.
     */
    public static class ImReqJoinAppFolder extends ImChannelBaseReq {
        public static final int rtype = 0x90;

        int mGid;
        int mFid;
        String mAuthMsg;

        public ImReqJoinAppFolder(int gid, int fid, String authMsg) {
            mGid = gid;
            mFid = fid;
            mAuthMsg = authMsg;
        }

        /**
         * Pushes gid, fid and then the authentication text.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushString16(mAuthMsg);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Rejects a batch of invitees for one inviter; two of the pushed ints do not come from the
     * constructor's parameters but are fixed there.
     */
    public static class ImReqRejectPullJoinAppGrp extends ImChannelBaseReq {
        public static final int rtype = 0x8F;

        public Integer mGid;
        public Integer mFid;
        public Integer mEnType;
        public Integer mInviterUID;
        public Integer mResponserUID;
        public String mReason;
        public Collection<Integer> setInviteeUID;

        /**
         * mEnType and mResponserUID are always set to 0 here; because the fields are public a
         * caller may overwrite them before marshall(), otherwise zeros are pushed in those two
         * slots.
         */
        public ImReqRejectPullJoinAppGrp(Integer gid, Integer fid, Integer inviterUID, Collection<Integer> inviteeUID,
                String reason) {
            mGid = gid;
            mFid = fid;
            mEnType = 0;
            mInviterUID = inviterUID;
            mResponserUID = 0;
            setInviteeUID = inviteeUID;
            mReason = reason;
        }

        /**
         * The reason string is pushed before the invitee collection even though the constructor
         * takes the collection first; for gid 10, fid 0 and inviter 7 with the defaults the
         * sequence is 10, 0, 0, 7, 0, the reason, then the invitee ids.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushInt(mEnType);
            pushInt(mInviterUID);
            pushInt(mResponserUID);
            pushString16(mReason);
            pushCollection(setInviteeUID, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Approves invitees given as a map keyed by invitee user id, together with the inviter, an
     * invitation code, two texts and an invitation type.
     */
    public static class ImReqApprovePullJoinAppGrp extends ImChannelBaseReq {
        public static final int rtype = 0x8E;

        public Integer mGid;
        public Integer mFid;
        public Integer mInviterUID;
        public Integer mInvCode;
        public String mWelMsg;
        public String mExtMsg;
        public Map<Integer, Integer> mMapInviteeUIDAndCheckSum;
        public Integer mInvType;
        public Integer mType;

        /**
         * The invitee map is the fourth argument but marshall() pushes it last; it is stored by
         * reference, so changes the caller makes to it before marshall() are reflected in the
         * payload.
         */
        public ImReqApprovePullJoinAppGrp(Integer gid, Integer fid, Integer inviterUID,
                Map<Integer, Integer> mapInviteeUIDAndCheckSum, Integer invCode, String welMsg, String extMsg,
                Integer invType) {
            mGid = gid;
            mFid = fid;
            mInviterUID = inviterUID;
            mMapInviteeUIDAndCheckSum = mapInviteeUIDAndCheckSum;
            mInvCode = invCode;
            mWelMsg = welMsg;
            mExtMsg = extMsg;
            mInvType = invType;
        }

        /**
         * Pushes gid, fid, inviter, invitation code, both strings and the invitation type, and
         * only then the map with Integer.class as its value class; the order of the field
         * declarations plays no part, only this call sequence does.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushInt(mInviterUID);
            pushInt(mInvCode);
            pushString16(mWelMsg);
            pushString16(mExtMsg);
            pushInt(mInvType);
            pushMap(mMapInviteeUIDAndCheckSum, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Adds several users to a group or folder in one request; the ids arrive as a plain
     * Collection, so any duplicates the caller includes are passed on unchanged.
     */
    public static class ImReqPullJoinAppGrpFldBatch extends ImChannelBaseReq {
        public static final int rtype = 0x8D;

        public Integer mGid;
        public Integer mFid;
        public Collection<Integer> mUids;
        public String mWelMsg;
        public String mExtMsg;
        public Integer mInvType;

        /**
         * Stores every argument as given; mInvType is an Integer here while the otherwise similar
         * ImReqInviteUserJoinAppGrpOrFld uses a primitive int for its type.
         */
        public ImReqPullJoinAppGrpFldBatch(Integer gid, Integer fid, Collection<Integer> uids, String welMsg,
                String extMsg, Integer invType) {
            mGid = gid;
            mFid = fid;
            mUids = uids;
            mWelMsg = welMsg;
            mExtMsg = extMsg;
            mInvType = invType;
        }

        /**
         * Same push order as ImReqInviteUserJoinAppGrpOrFld: the two ids, the user collection, the
         * welcome text, the extra text and the type; only rtype separates the two payload formats.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushCollection(mUids, Integer.class);
            pushString16(mWelMsg);
            pushString16(mExtMsg);
            pushInt(mInvType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * 同 ImReqAddAppGrpOrFldAdminBatch
     */
    public static class ImReqRevokeAppGrpOrFldAdminBatch extends ImChannelBaseReq {
        /**
         * Code for the batch revoke; the field layout is identical to
         * ImReqAddAppGrpOrFldAdminBatch, so this value is the only thing that differs between the
         * two requests.
         */
        public static final int rtype = 0x8C;

        public Integer mGid;
        public Integer mFid;
        public Collection<Integer> mUids;

        public ImReqRevokeAppGrpOrFldAdminBatch(Integer gid, Integer fid, Collection<Integer> uids) {
            mGid = gid;
            mFid = fid;
            mUids = uids;
        }

        /**
         * Pushes gid, fid and the user id collection; an empty collection is pushed as it is,
         * since nothing here checks that at least one user was given.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushCollection(mUids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Batch form of ImReqAddAppGrpOrFldAdmin: a collection of user ids replaces the single uid
     * after the same gid and fid.
     */
    public static class ImReqAddAppGrpOrFldAdminBatch extends ImChannelBaseReq {
        public static final int rtype = 0x8B;

        public Integer mGid;
        public Integer mFid;
        public Collection<Integer> mUids;

        public ImReqAddAppGrpOrFldAdminBatch(Integer gid, Integer fid, Collection<Integer> uids) {
            mGid = gid;
            mFid = fid;
            mUids = uids;
        }

        /**
         * The collection is held by reference from the constructor, so its contents at the moment
         * of this call are what gets pushed.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushCollection(mUids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Same gid, fid, name layout as ImReqDeleteAppGroupFolder, differing only in rtype.
     */
    public static class ImReqDeleteGroupFolder extends ImChannelBaseReq {
        public static final int rtype = 0x8A;

        public Integer mGID;
        public Integer mFID;
        public String mName;

        public ImReqDeleteGroupFolder(int gid, int fid, String name) {
            mGID = gid;
            mFID = fid;
            mName = name;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGID);
            pushInt(mFID);
            pushString16(mName);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Names a source folder and a destination folder inside one group plus the users concerned.
     */
    public static class ImReqCopyGroupFolderMembers extends ImChannelBaseReq {
        public static final int rtype = 0x89;

        public Integer mGID;
        public Integer mFromFID;
        public Integer mToFID;
        public Collection<Integer> mUIDs;

        /**
         * The parameters are fromFid then toFid, and marshall() keeps that order; passing them the
         * other way round simply swaps the two ids in the output.
         */
        public ImReqCopyGroupFolderMembers(int gid, int fromFid, int toFid, Collection<Integer> uids) {
            mGID = gid;
            mFromFID = fromFid;
            mToFID = toFid;
            mUIDs = uids;
        }

        /**
         * The source folder id is pushed before the destination id; swapping these two calls would
         * swap their positions in the produced bytes.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGID);
            pushInt(mFromFID);
            pushInt(mToFID);
            pushCollection(mUIDs, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Asks about several groups at once; the only payload is the collection of group ids.
     */
    public static class ImReqGetGroupFolders extends ImChannelBaseReq {
        public static final int rtype = 0x88;

        public Collection<Integer> mGIDs;

        public ImReqGetGroupFolders(Collection<Integer> gids) {
            mGIDs = gids;
        }

        /**
         * With an empty collection only what pushCollection writes for zero entries is added
         * before super.marshall() runs.
         */
        @Override
        public byte[] marshall() {
            pushCollection(mGIDs, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Creates a folder inside group mGID with a name, a description, a bulletin and two short
     * modes; it has no category, logo or member fields, unlike the group-creation requests.
     */
    public static class ImReqNewGroupFolder extends ImChannelBaseReq {
        public static final int rtype = 0x87;

        public Integer mGID;
        public String mGroupName;
        public String mGroupDesc;
        public String mBulletin;
        public Short mAuthMode;
        public Short mTopicMode;

        public ImReqNewGroupFolder(int gid, String groupName, String groupDesc, String bulletin, Short authMode,
                Short topicMode) {
            mGID = gid;
            mGroupName = groupName;
            mGroupDesc = groupDesc;
            mBulletin = bulletin;
            mAuthMode = authMode;
            mTopicMode = topicMode;
        }

        /**
         * Pushes the group id first, then the three strings and the two shorts.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGID);
            pushString16(mGroupName);
            pushString16(mGroupDesc);
            pushString16(mBulletin);
            pushShort(mAuthMode);
            pushShort(mTopicMode);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Takes an ArrayList in the constructor but stores it in a Collection field, keeping the
     * list's order and any duplicates exactly as given.
     */
    public static class ImReqKickUserOutofAppPrivateGroup extends ImChannelBaseReq {
        public static final int rtype = 0x86;

        public Integer mGID;
        public Collection<Integer> mUIDs;

        public ImReqKickUserOutofAppPrivateGroup(Integer gid, ArrayList<Integer> uids) {
            mGID = gid;
            mUIDs = uids;
        }

        /**
         * Pushes only the group id and the user ids; unlike ImReqKickUserOutOfAppGrpOrFld there is
         * no ext byte, folder id or message in this layout.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGID);
            pushCollection(mUIDs, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    

    /**
     * Invites a set of users into a group; besides the caller's set it always pushes a map and a
     * checksum, which start out with defaults.
     */
    public static class ImReqInviteUserToAppPrivateGroup extends ImChannelBaseReq {
        public static final int rtype = 0x85;

        public Integer mGID;
        public Collection<Integer> mSetUids;
        public Map<Integer, Integer> mMapRelationship;
        public Integer mChecksum;

        /**
         * Only the group id and the member set come from the caller; the map starts as a fresh
         * empty HashMap and the checksum as 0, and since both fields are public a caller may fill
         * them in before marshall().
         */
        public ImReqInviteUserToAppPrivateGroup(Integer gid, Set<Integer> setUids) {
            mGID = gid;
            mSetUids = setUids;
            mMapRelationship = new HashMap<Integer, Integer>();
            mChecksum = 0;
        }

        /**
         * Order is gid, members, map, checksum; with the defaults the payload ends with an empty
         * map followed by 0.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGID);
            pushCollection(mSetUids, Integer.class);
            pushMap(mMapRelationship, Integer.class);
            pushInt(mChecksum);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    

    /**
     * Carries only the group id; ImReqQuitDiscussionGroup has the same single-int layout with a
     * primitive field.
     */
    public static class ImReqQuitAppPrivateGroup extends ImChannelBaseReq {
        public static final int rtype = 0x84;

        public Integer mGID;

        public ImReqQuitAppPrivateGroup(Integer gid) {
            mGID = gid;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGID);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Same group-creation properties and push order as ImReqNewPrivateGroup, but the relationship
     * map cannot be supplied through the constructor.
     */
    public static class ImReqNewAppPrivateGroup extends ImChannelBaseReq {
        public static final int rtype = 0x83;

        public String mGroupName;
        public String mGroupDesc;
        public String mBulletin;
        public Short mAuthMode;
        public Short mTopicMode;
        public Short mCatgory;
        public Short mSubCatgory;
        public Integer mLogoIndex;
        public String mLogoUrl;
        public Integer mCount;
        public Collection<Integer> mSetUids;
        public Map<Integer, Integer> mMapRelationship;

        /**
         * Has no map parameter: mMapRelationship always starts as a new empty HashMap, so unless
         * the caller fills the public field before marshall() an empty map is pushed at the end.
         */
        public ImReqNewAppPrivateGroup(
                 String groupName, String groupDesc, String bulletin,
                 Short authMode, Short topicMode,  Short catgory,
                Short subCatgory,  Integer logoIndex,  String logoUrl,
                 Integer count,
                 Set<Integer> setUids) {
            mGroupName = groupName;
            mGroupDesc = groupDesc;
            mBulletin = bulletin;
            mAuthMode = authMode;
            mTopicMode = topicMode;
            mCatgory = catgory;
            mSubCatgory = subCatgory;
            mLogoIndex = logoIndex;
            mLogoUrl = logoUrl;
            mCount = count;
            mSetUids = setUids;
            mMapRelationship = new HashMap<Integer, Integer>();
        }

        /**
         * Identical sequence to ImReqNewPrivateGroup.marshall(); the two differ only in rtype and
         * in where the map comes from.
         */
        @Override
        public byte[] marshall() {
            pushString16(mGroupName);
            pushString16(mGroupDesc);
            pushString16(mBulletin);
            pushShort(mAuthMode);
            pushShort(mTopicMode);
            pushShort(mCatgory);
            pushShort(mSubCatgory);
            pushInt(mLogoIndex);
            pushString16(mLogoUrl);
            pushInt(mCount);
            pushCollection(mSetUids, Integer.class);
            pushMap(mMapRelationship, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Single-user revoke; ImReqAddAppGrpOrFldAdmin, ImReqRevokeGrpOrFldAdmin and
     * ImReqAddGrpOrFldAdmin share the same gid, fid, uid layout, so rtype alone separates these
     * four.
     */
    public static class ImReqRevokeAppGrpOrFldAdmin extends ImChannelBaseReq {
        public static final int rtype = 0x7F;

        public Integer mGid;
        public Integer mFid;
        public Integer mUid;

        public ImReqRevokeAppGrpOrFldAdmin(
                 Integer gid, Integer fid, Integer uid) {
            mGid = gid;
            mFid = fid;
            mUid = uid;
        }

        /**
         * Pushes the three ids in constructor order.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Single-user form of ImReqAddAppGrpOrFldAdminBatch, with a uid in place of the collection.
     */
    public static class ImReqAddAppGrpOrFldAdmin extends ImChannelBaseReq {
        public static final int rtype = 0x7E;

        public Integer mGid;
        public Integer mFid;
        public Integer mUid;

        public ImReqAddAppGrpOrFldAdmin(
                 Integer gid, Integer fid, Integer uid) {
            mGid = gid;
            mFid = fid;
            mUid = uid;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Holds one id and a name but no separate folder id, so only mGid and mGroupName are pushed;
     * the fields are package-private and set only by the constructor.
     */
    public static class ImReqDelAppGroupOrFolder extends ImChannelBaseReq {
        public static final int rtype = 0x7D;

        int mGid;
        String mGroupName;

        public ImReqDelAppGroupOrFolder(int gid, String groupName) {
            mGid = gid;
            mGroupName = groupName;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushString16(mGroupName);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Pushes gid and fid only; the layout matches ImReqQuitGroupOrFolder.
     */
    public static class ImReqQuitAppGroupOrFolder extends ImChannelBaseReq {
        public static final int rtype = 0x7C;

        int mGid;
        int mFid;

        public ImReqQuitAppGroupOrFolder(int gid, int fid) {
            mGid = gid;
            mFid = fid;
        }

        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Takes the user ids as a Set, so the same user cannot be listed twice at construction time;
     * mType is a primitive int while the ids are Integer.
     */
    public static class ImReqInviteUserJoinAppGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x81;

        public Integer mGid;
        public Integer mFid;
        public Collection<Integer> mUids;
        public String mWelcomeMsg;
        public String mExtMsg;
        public int mType;

        public ImReqInviteUserJoinAppGrpOrFld(Integer gid, Integer fid, Set<Integer> uids, String welcomeMsg,
                String extMsg, int type) {
            mGid = gid;
            mFid = fid;
            mUids = uids;
            mWelcomeMsg = welcomeMsg;
            mExtMsg = extMsg;
            mType = type;
        }

        /**
         * Order: gid, fid, user set, welcome text, extra text, type.
         */
        @Override
        public byte[] marshall() {
            pushInt(mGid);
            pushInt(mFid);
            pushCollection(mUids, Integer.class);
            pushString16(mWelcomeMsg);
            pushString16(mExtMsg);
            pushInt(mType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Identical fields and push order to ImReqInviteUserJoinAppGrpOrFld; reqType() is the only
     * difference.
     */
    public static class ImReqInviteUserJoinGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x80;

        public Integer mGid;
        public Integer mFid;
        public Collection<Integer> mUids;
        public String mWelcomeMsg;
        public String mExtMsg;
        public int mType;

        /**
         * Stores the set by reference rather than copying it, so later changes to the caller's set
         * before marshall() are reflected.
         */
        public ImReqInviteUserJoinGrpOrFld(Integer gid, Integer fid, Set<Integer> uids, String welcomeMsg, String extMsg,
                int type) {
            mGid = gid;
            mFid = fid;
            mUids = uids;
            mWelcomeMsg = welcomeMsg;
            mExtMsg = extMsg;
            mType = type;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushCollection(mUids, Integer.class);
            pushString16(mWelcomeMsg);
            pushString16(mExtMsg);
            pushInt(mType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Removes users from a group or folder; the ext byte and the message are not constructor
     * parameters but fixed defaults.
     */
    public static class ImReqKickUserOutOfAppGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x7B;

        public Integer mGid;
        public byte mExt;
        public Integer mFid;
        public Collection<Integer> mUids;
        public String mExtMsg;

        /**
         * mExt is set to 0 and mExtMsg to the empty string, so unless the caller changes these
         * public fields marshall() pushes a zero byte and an empty string.
         */
        public ImReqKickUserOutOfAppGrpOrFld(Integer gid, Integer fid, Collection<Integer> uids) {
            mGid = gid;
            mExt = 0;
            mFid = fid;
            mUids = uids;
            mExtMsg = "";
        }

        /**
         * The single byte sits between the group id and the folder id; moving it would shift every
         * later value. Sequence: gid, ext byte, fid, users, message.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushByte(mExt);
            pushInt(mFid);
            pushCollection(mUids, Integer.class);
            pushString16(mExtMsg);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Declines an invitation identified by group id and channel id, with a reason text; the layout
     * matches ImReqRejectInvitationToJoinGrpFromChannel.
     */
    public static class ImReqRejectInvitationToJoinAppGrpFromChannel extends ImChannelBaseReq {
        public static final int rtype = 0x7A;

        public int mGrpID;
        public int mChannelID;
        public String mRejectReason;

        public ImReqRejectInvitationToJoinAppGrpFromChannel(int grpID, int channelID, String rejectReason) {
            mGrpID = grpID;
            mChannelID = channelID;
            mRejectReason = rejectReason;
        }

        /**
         * Pushes grpID, channelID and then the reason.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mChannelID);
            pushString16(mRejectReason);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Same five values and push order as ImReqRejectInvitationToJoinGrpOrFld; the type int is
     * pushed after the reason string, not together with the other ints.
     */
    public static class ImReqRejectInvitationToJoinAppGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x79;

        public int mGrpID;
        public int mFldID;
        public int mRequesterUID;
        public String mRejectReason;
        public int mType;

        public ImReqRejectInvitationToJoinAppGrpOrFld(int grpID, int fldID, int requesterUID, String rejectReason,
                int type) {
            mGrpID = grpID;
            mFldID = fldID;
            mRequesterUID = requesterUID;
            mRejectReason = rejectReason;
            mType = type;
        }

        /**
         * Sequence: group, folder, requester, reason text, type.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mFldID);
            pushInt(mRequesterUID);
            pushString16(mRejectReason);
            pushInt(mType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Four ints pushed in constructor order: group, channel, checksum, invitation code; mirrors
     * ImReqAcceptInvitationToJoinGrpFromChannel.
     */
    public static class ImReqAcceptAppInvitationToJoinGrpFromChannel extends ImChannelBaseReq {
        public static final int rtype = 0x78;

        public int mGrpID;
        public int mChannelID;
        public int mChecksum;
        public int mInvCode;

        public ImReqAcceptAppInvitationToJoinGrpFromChannel(int grpID, int channelID, int checksum, int invCode) {
            mGrpID = grpID;
            mChannelID = channelID;
            mChecksum = checksum;
            mInvCode = invCode;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mChannelID);
            pushInt(mChecksum);
            pushInt(mInvCode);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Six ints in constructor order; compared with the channel variant it adds a folder id, an
     * inviter id and a type.
     */
    public static class ImReqAcceptAppInvitationToJoinGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x77;

        public int mGrpID;
        public int mFldID;
        public int mInviterUID;
        public int mChecksum;
        public int mInvCode;
        public int mType;

        public ImReqAcceptAppInvitationToJoinGrpOrFld(int grpID, int fldID, int inviterUID, int checksum, int invCode,
                int type) {
            mGrpID = grpID;
            mFldID = fldID;
            mInviterUID = inviterUID;
            mChecksum = checksum;
            mInvCode = invCode;
            mType = type;
        }

        /**
         * Pushes group, folder, inviter, checksum, invitation code and type, all as ints with no
         * range checks.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mFldID);
            pushInt(mInviterUID);
            pushInt(mChecksum);
            pushInt(mInvCode);
            pushInt(mType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Rejects one user's join request for a group or folder with a reason; same gid, fid, uid,
     * reason layout as ImReqRejectJoinGroupRequest.
     */
    public static class ImReqRejectJoinAppGroupRequest extends ImChannelBaseReq {
        public static final int rtype = 0x76;

        public int mGid;
        public int mFid;
        public int mUid;
        public String mRejectReason;

        public ImReqRejectJoinAppGroupRequest(int gid, int fid, int uid, String rejectReason) {
            mGid = gid;
            mFid = fid;
            mUid = uid;
            mRejectReason = rejectReason;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            pushString16(mRejectReason);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Approval carries only gid and uid, with no folder id, while the matching reject request also
     * pushes a fid and a reason.
     */
    public static class ImReqApproveJoinAppGroupRequest extends ImChannelBaseReq {
        public static final int rtype = 0x75;

        public int mGid;
        public int mUid;

        public ImReqApproveJoinAppGroupRequest(int gid, int uid) {
            mGid = gid;
            mUid = uid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mUid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Package-private fields holding a group id and an auth message; same layout as
     * ImReqJoinGroup.
     */
    public static class ImReqJoinAppGroup extends ImChannelBaseReq {
        public static final int rtype = 0x74;

        int mGid;
        String mAuthMsg;

        public ImReqJoinAppGroup(int gid, String authMsg) {
            mGid = gid;
            mAuthMsg = authMsg;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushString16(mAuthMsg);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Group-creation properties without members or a map; the layout is identical to
     * ImReqNewGroup.
     */
    public static class ImReqNewAppGroup extends ImChannelBaseReq {
        public static final int rtype = 0x73;

        public String mGroupName;
        public String mGroupDesc;
        public String mBulletin;
        public Short mAuthMode;
        public Short mTopicMode;
        public Short mCatgory;
        public Short mSubCatgory;
        public Integer mLogoIndex;
        public String mLogoUrl;

        public ImReqNewAppGroup(String groupName, String groupDesc, String bulletin, Short authMode, Short topicMode,
                Short catgory, Short subCatgory, Integer logoIndex, String logoUrl) {
            mGroupName = groupName;
            mGroupDesc = groupDesc;
            mBulletin = bulletin;
            mAuthMode = authMode;
            mTopicMode = topicMode;
            mCatgory = catgory;
            mSubCatgory = subCatgory;
            mLogoIndex = logoIndex;
            mLogoUrl = logoUrl;
        }

        /**
         * Pushes the three strings, the four shorts, the logo index and the logo url and stops
         * there, with no count, members or map as in the private-group requests.
         */
        @Override
        public byte[] marshall() {
            pushString16(mGroupName);
            pushString16(mGroupDesc);
            pushString16(mBulletin);
            pushShort(mAuthMode);
            pushShort(mTopicMode);
            pushShort(mCatgory);
            pushShort(mSubCatgory);
            pushInt(mLogoIndex);
            pushString16(mLogoUrl);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * The only payload is one Integer app id.
     */
    public static class ImReqGetAppGroupList extends ImChannelBaseReq {
        public static final int rtype = 0x72;

        public Integer mAppId;

        public ImReqGetAppGroupList(Integer appId) {
            mAppId = appId;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mAppId);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Pushes a group id, a channel id, a short channel id, a short role mask and an app-group
     * type, in that order.
     */
    public static class ImReqImportChannelToGroup extends ImChannelBaseReq {
        public static final int rtype = 0x71;

        public Integer mGid;
        public Integer mChannelId;
        public Integer mShortChannelId;
        public Short mRoleMask;
        public Integer mAppGrpType;

        public ImReqImportChannelToGroup(Integer gid, Integer channelId, Integer shortChannelId, Short roleMask,
                Integer appGrpType) {
            mGid = gid;
            mChannelId = channelId;
            mShortChannelId = shortChannelId;
            mRoleMask = roleMask;
            mAppGrpType = appGrpType;
        }

        /**
         * mRoleMask is the only short here and sits between two ints, so changing its type or its
         * push method would shift the app-group type that follows.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mChannelId);
            pushInt(mShortChannelId);
            pushShort(mRoleMask);
            pushInt(mAppGrpType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * The constructor requires a Set of channel ids, although the field is typed as a Collection.
     */
    public static class ImReqGetImportChannelTimes extends ImChannelBaseReq {
        public static final int rtype = 0x70;

        public Collection<Integer> mChannels;

        public ImReqGetImportChannelTimes(Set<Integer> channels) {
            mChannels = channels;
        }

        @Override
        public byte[] marshall() {
        	pushCollection(mChannels, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Asks for one page of a group or folder's members; mPage is pushed as given with no bounds
     * check.
     */
    public static class ImReqGetGroupPageMembers extends ImChannelBaseReq {
        public static final int rtype = 0x6F;

        public Integer mGid;
        public Integer mFid;
        public Integer mPage;

        public ImReqGetGroupPageMembers(Integer gid, Integer fid, Integer page) {
            mGid = gid;
            mFid = fid;
            mPage = page;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushInt(mPage);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Same gid, fid pair as ImReqGetGroupPageMembers without the page number.
     */
    public static class ImReqGetGroupMemberPages extends ImChannelBaseReq {
        public static final int rtype = 0x6E;

        public Integer mGid;
        public Integer mFid;

        public ImReqGetGroupMemberPages(Integer gid, Integer fid) {
            mGid = gid;
            mFid = fid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Pushes only the collection of group ids.
     */
    public static class ImReqGetBindChannelWithGroupInfo extends ImChannelBaseReq {
        public static final int rtype = 0x6D;

        public Collection<Integer> mGids;

        public ImReqGetBindChannelWithGroupInfo(Collection<Integer> gids) {
            mGids = gids;
        }

        @Override
        public byte[] marshall() {
        	pushCollection(mGids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Four Integer values pushed in constructor order: gid, alias id, type and app id.
     */
    public static class ImReqBindChannelIdWithGroup extends ImChannelBaseReq {
        public static final int rtype = 0x6C;

        public Integer mGid;
        public Integer mAliasId;
        public Integer mType;
        public Integer mAppId;

        public ImReqBindChannelIdWithGroup(Integer gid, Integer aliasId, Integer type, Integer appId) {
            mGid = gid;
            mAliasId = aliasId;
            mType = type;
            mAppId = appId;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mAliasId);
            pushInt(mType);
            pushInt(mAppId);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Same layout as ImReqKickUserOutOfAppGrpOrFld, except that the message comes from the caller
     * rather than defaulting to an empty string; mExt still defaults to 0.
     */
    public static class ImReqKickUserOutOfGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x6B;

        public Integer mGid;
        public byte mExt;
        public Integer mFid;
        public Collection<Integer> mUids;
        public String mExtMsg;

        public ImReqKickUserOutOfGrpOrFld(Integer gid, Integer fid, Collection<Integer> uids, String extMsg) {
            mGid = gid;
            mExt = 0;
            mFid = fid;
            mUids = uids;
            mExtMsg = extMsg;
        }

        /**
         * Sequence gid, ext byte, fid, users, message; for gid 3, fid 0, users [8, 9] and message
         * "bye" that is 3, a zero byte, 0, the ids 8 and 9, then "bye".
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushByte(mExt);
            pushInt(mFid);
            pushCollection(mUids, Integer.class);
            pushString16(mExtMsg);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Pushes gid and fid only.
     */
    public static class ImReqGetGrpOrFldRole extends ImChannelBaseReq {
        public static final int rtype = 0x6A;

        public Integer mGid;
        public Integer mFid;

        public ImReqGetGrpOrFldRole(Integer gid, Integer fid) {
            mGid = gid;
            mFid = fid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * 同 ImReqAddGrpOrFldAdmin
     */
    public static class ImReqRevokeGrpOrFldAdmin extends ImChannelBaseReq {

        /**
         * The only value that differs from ImReqAddGrpOrFldAdmin, whose fields and push order are
         * the same.
         */
        public static final int rtype = 0x69;

        public Integer mGid;
        public Integer mFid;
        public Integer mUid;

        public ImReqRevokeGrpOrFldAdmin(Integer gid, Integer fid, Integer uid) {
            mGid = gid;
            mFid = fid;
            mUid = uid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Three Integer ids pushed in constructor order.
     */
    public static class ImReqAddGrpOrFldAdmin extends ImChannelBaseReq {
        public static final int rtype = 0x68;

        public Integer mGid;
        public Integer mFid;
        public Integer mUid;

        public ImReqAddGrpOrFldAdmin(Integer gid, Integer fid, Integer uid) {
            mGid = gid;
            mFid = fid;
            mUid = uid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Carries the same properties as ImReqNewGroup, preceded by the group id and followed by a
     * short mask.
     */
    public static class ImReqSetGroupProperty extends ImChannelBaseReq {
        public static final int rtype = 0x67;

        public Integer mGid;

        public String mGroupName;

        public String mGroupDesc;

        public String mBulletin;

        public Short mAuthMode;

        public Short mTopicMode;

        public Short mCatgory;

        public Short mSubCatgory;

        public Integer mLogoIndex;

        public String mLogoUrl;

        public Short mMask;

        /**
         * Assigns every argument and defaults none, so every property is pushed whatever value the
         * mask holds.
         */
        public ImReqSetGroupProperty(Integer gid, String groupName, String groupDesc, String bulletin,
                Short authMode, Short topicMode, Short catgory, Short subCatgory, Integer logoIndex, String logoUrl,
                Short mask) {
            mGid     = gid;
            mGroupName = groupName;
            mGroupDesc = groupDesc;
            mBulletin     = bulletin;
            mAuthMode = authMode;
            mTopicMode     = topicMode;
            mCatgory         = catgory;
            mSubCatgory     = subCatgory;
            mLogoIndex     = logoIndex;
            mLogoUrl         = logoUrl;
            mMask     = mask;
        }

        /**
         * The group id goes first and the mask last, so the nine values in between follow the same
         * order as ImReqNewGroup's payload.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushString16(mGroupName);
            pushString16(mGroupDesc);
            pushString16(mBulletin);
            pushShort(mAuthMode);
            pushShort(mTopicMode);
            pushShort(mCatgory);
            pushShort(mSubCatgory);
            pushInt(mLogoIndex);
            pushString16(mLogoUrl);
            pushShort(mMask);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Group creation with name, description, bulletin, four shorts and the logo fields; no members
     * are sent.
     */
    public static class ImReqNewGroup extends ImChannelBaseReq {
        public static final int rtype = 0x66;

        public String mGroupName;

        public String mGroupDesc;

        public String mBulletin;

        public Short mAuthMode;

        public Short mTopicMode;

        public Short mCatgory;

        public Short mSubCatgory;

        public Integer mLogoIndex;

        public String mLogoUrl;


        public ImReqNewGroup(String groupName, String groupDesc, String bulletin,
                Short authMode, Short topicMode, Short catgory, Short subCatgory, Integer logoIndex, String logoUrl) {

            mGroupName = groupName;
            mGroupDesc = groupDesc;
            mBulletin     = bulletin;
            mAuthMode = authMode;
            mTopicMode     = topicMode;
            mCatgory         = catgory;
            mSubCatgory     = subCatgory;
            mLogoIndex     = logoIndex;
            mLogoUrl         = logoUrl;
        }

        /**
         * Same sequence as ImReqNewAppGroup.marshall().
         */
        @Override
        public byte[] marshall() {
            pushString16(mGroupName);
            pushString16(mGroupDesc);
            pushString16(mBulletin);
            pushShort(mAuthMode);
            pushShort(mTopicMode);
            pushShort(mCatgory);
            pushShort(mSubCatgory);
            pushInt(mLogoIndex);
            pushString16(mLogoUrl);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * A single int group id; the explicit super() call in the constructor does exactly what the
     * implicit one would.
     */
    public static class ImReqQuitDiscussionGroup extends ImChannelBaseReq {
        public static final int rtype = 0x62;

        public int mGID;

        public ImReqQuitDiscussionGroup(int gid) {
            super();
            mGID = gid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGID);
        	
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Invites a set of users and sends an Integer-to-Integer map along with them.
     */
    public static class ImReqInviteJoinDiscussionGroup extends ImChannelBaseReq {
        public static final int rtype = 0x61;

        public int mGID;

        public Collection<Integer> mInviteUids;

        public Map<Integer, Integer> mMapRelationShip;

        /**
         * Both the set and the map are stored by reference, and a null argument is kept as null
         * rather than replaced with an empty default.
         */
        public ImReqInviteJoinDiscussionGroup(int gID, Set<Integer> inviteUids, Map<Integer, Integer> mapRelationShip)
        { 
            super();
            mGID= gID;
            mInviteUids = inviteUids;
            mMapRelationShip = mapRelationShip;
        }
        
        /**
         * Order is gid, invitees, map, the same collection-then-map tail used by
         * ImReqNewPrivateGroup.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGID);
            pushCollection(mInviteUids, Integer.class);
            pushMap(mMapRelationShip, Integer.class);
            
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    

    /**
     * Requests member details per key, each key mapping to a list of user ids wrapped in
     * ImGroupProtocol.GMemberUidList.
     */
    public static class ImReqGetDetailGMemberInfo extends ImChannelBaseReq {
        public static final int rtype = 0x60;
        
        /**
         * A TreeMap keeps its keys in ascending order whatever order the caller's map had; for
         * input {5: [1, 2], 3: [9]} the stored map holds key 3 before key 5. With natural ordering
         * a TreeMap rejects a null key with NullPointerException.
         */
        public Map<Integer,ImGroupProtocol.GMemberUidList> mMapUidList = new TreeMap<Integer,ImGroupProtocol.GMemberUidList>() ;
        
        /**
         * Wraps each ArrayList in a new GMemberUidList and keeps no reference to the caller's map
         * itself; a null map fails at once with NullPointerException from entrySet().
         */
        public ImReqGetDetailGMemberInfo(Map<Integer,ArrayList<Integer>> mapUidList )
        {
        	for(Map.Entry<Integer, ArrayList<Integer> > entry : mapUidList.entrySet())
            {
        		 mMapUidList.put(entry.getKey(), new ImGroupProtocol.GMemberUidList(entry.getValue()));
            }
        }

        /**
         * Pushes only the map, naming GMemberUidList as the value class for its entries.
         */
        @Override
        public byte[] marshall() {
        	pushMap(mMapUidList, ImGroupProtocol.GMemberUidList.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Sets a member's profile within one group: user id, group id, nickname, an int sex value,
     * four strings and a boolean flag.
     */
    public static class ImReqSetGMemberInfo extends ImChannelBaseReq {
        public static final int rtype = 0x5f;
        
        public int mUid;
        public int mGid;
        public String mNickNameInGroup;
        public int mSex;
        public String mTel;
        public String mEmail;
        public String mAddress;
        public String mRemark;
        public boolean mIsAssist;
        
        public ImReqSetGMemberInfo( int uid, int gid, String nickNameInGroup, int sex,
        		String tel ,String email,String address,String remark,boolean isAssist )
        { 
            mUid = uid;
            mGid = gid;
            mNickNameInGroup = nickNameInGroup;
            mSex = sex;
            mTel = tel;
            mEmail = email;
            mAddress = address;
            mRemark = remark;
            mIsAssist =  isAssist;
        }

        /**
         * The user id is pushed before the group id, the reverse of most requests in this file;
         * the boolean goes last through pushBool.
         */
        @Override
        public byte[] marshall() {
            pushInt( mUid );
            pushInt( mGid );
            pushString16(mNickNameInGroup);
            pushInt( mSex );
            pushString16(mTel);
            pushString16(mEmail);
            pushString16(mAddress);
            pushString16(mRemark);
            pushBool( mIsAssist );
            
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Sends the group id followed by an ImGroupProtocol.UpdateGroupProps object that holds the
     * actual properties.
     */
    public static class ImReqUpdateGroupProps extends ImChannelBaseReq {
        public static final int rtype = 0x5D;

        public int mGrpID;
        
        public ImGroupProtocol.UpdateGroupProps mGroupProps;
        

        /**
         * The parameter has the same name as the field, so this.mGrpID is required; a bare mGrpID
         * = mGrpID would assign the parameter to itself and leave the field at 0.
         */
        public ImReqUpdateGroupProps(int mGrpID, ImGroupProtocol.UpdateGroupProps groupProps)
        { 
            super();
            this.mGrpID = mGrpID;
            this.mGroupProps = groupProps;
        }
        
        /**
         * Everything after the group id is whatever pushMarshallable writes for the props object,
         * so this class itself fixes no layout beyond the first int.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushMarshallable( mGroupProps);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    

    /**
     * A group id plus an alias string.
     */
    public static class ImReqSetGroupAlias extends ImChannelBaseReq {
        public static final int rtype = 0x5C;

        public int mGrpID;
        
        public String mGroupAlias; // 群组的alias  

        /**
         * As in ImReqUpdateGroupProps, the parameters shadow the fields, which is why both
         * assignments use this.
         */
        public ImReqSetGroupAlias(int mGrpID, String mGroupAlias)
        { 
            super();
            this.mGrpID = mGrpID;
            
            this.mGroupAlias = mGroupAlias;
            
        }
        
        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            
            pushString16(mGroupAlias);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Three values: group id, channel id and reason text, pushed in that order.
     */
    public static class ImReqRejectInvitationToJoinGrpFromChannel extends ImChannelBaseReq {
        public static final int rtype = 0x5B;

        public int mGrpID;

        public int mChannelID;

        public String mRejectReason;
        
        
        public ImReqRejectInvitationToJoinGrpFromChannel(int grpID, int channelID, String rejectReason) 
        {
            mGrpID = grpID;
            
            mChannelID = channelID;

            mRejectReason = rejectReason;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mChannelID);
            pushString16(mRejectReason);
            
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Four ints pushed in constructor order: group, channel, checksum, invitation code.
     */
    public static class ImReqAcceptInvitationToJoinGrpFromChannel extends ImChannelBaseReq {
        public static final int rtype = 0x5A;

        public int mGrpID;

        public int mChannelID;

        public int mChecksum;

        public int mInvCode;

        public ImReqAcceptInvitationToJoinGrpFromChannel(int grpID, int channelID, int checksum, int invCode) {
            mGrpID = grpID;

            mChannelID = channelID;

            mChecksum = checksum;

            mInvCode = invCode;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mChannelID);
            pushInt(mChecksum);
            pushInt(mInvCode);
            
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Pushes four ints: gid, fid, uid and the join type.
     */
    public static class ImReqAddUserToFoler extends ImChannelBaseReq {
        public static final int rtype = 0x59;

        public int mGid;

        public int mFid;

        public int mUid;

        public int mJoinGrpOrFldType;

        public ImReqAddUserToFoler(int gid, int fid, int uid, int joinGrpOrFldType) {
            mGid = gid;

            mFid = fid;

            mUid = uid;

            mJoinGrpOrFldType = joinGrpOrFldType;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            pushInt(mJoinGrpOrFldType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    

    /**
     * Rejects one user's join request with a reason; pushes gid, fid, uid and the reason.
     */
    public static class ImReqRejectJoinGroupRequest extends ImChannelBaseReq {
        public static final int rtype = 0x58;

        public int mGid;

        public int mFid;

        public int mUid;

        public String mRejectReason;

        public ImReqRejectJoinGroupRequest(int gid, int fid, int uid, String rejectReason) {
            mGid = gid;

            mFid = fid;

            mUid = uid;

            mRejectReason = rejectReason;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushInt(mUid);
            pushString16(mRejectReason);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    

    /**
     * Pushes only the group id and the user id.
     */
    public static class ImReqApproveJoinGroupRequest extends ImChannelBaseReq {
        public static final int rtype = 0x57;

        public int mGid;

        public int mUid;

        public ImReqApproveJoinGroupRequest(int gid, int uid) {
            mGid = gid;

            mUid = uid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mUid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Has no fields and does not override marshall(), so its payload is whatever the inherited
     * marshall() produces alone; only reqType() is specific to this class.
     */
    public static class ImReqGetGrpOfflineAction extends ImChannelBaseReq {
        public static final int rtype = 0x56;

        public ImReqGetGrpOfflineAction() {
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * One group id and the folder ids to query; an empty folder collection is pushed without
     * complaint.
     */
    public static class ImReqGetGrpFldBanList extends ImChannelBaseReq {
        public static final int rtype = 0x55;

        public int mGid;

        public Collection<Integer> mFids;

        public ImReqGetGrpFldBanList(int gid, Collection<Integer> fids) {
            mGid = gid;

            mFids = fids;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushCollection(mFids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Five values pushed as group, folder, requester, reason text and type, the type coming after
     * the string.
     */
    public static class ImReqRejectInvitationToJoinGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x52;

        public int mGrpID;

        public int mFldID;

        public int mRequesterUID;

        public String mRejectReason;

        public int mType;

        public ImReqRejectInvitationToJoinGrpOrFld(int grpID, int fldID, int requesterUID, String rejectReason,
                int type) {
            mGrpID = grpID;

            mFldID = fldID;

            mRequesterUID = requesterUID;

            mRejectReason = rejectReason;

            mType = type;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mFldID);
            pushInt(mRequesterUID);
            pushString16(mRejectReason);
            pushInt(mType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Six ints pushed in constructor order with no range checks.
     */
    public static class ImReqAcceptInvitationToJoinGrpOrFld extends ImChannelBaseReq {
        public static final int rtype = 0x51;

        public int mGrpID;

        public int mFldID;

        public int mInviterUID;

        public int mChecksum;

        public int mInvCode;

        public int mType;

        public ImReqAcceptInvitationToJoinGrpOrFld(int grpID, int fldID, int inviterUID, int checksum, int invCode,
                int type) {
            mGrpID = grpID;

            mFldID = fldID;

            mInviterUID = inviterUID;

            mChecksum = checksum;

            mInvCode = invCode;

            mType = type;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushInt(mFldID);
            pushInt(mInviterUID);
            pushInt(mChecksum);
            pushInt(mInvCode);
            pushInt(mType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Pushes only the collection of group ids.
     */
    public static class ImReqGetGroupLogoUrl extends ImChannelBaseReq {
        public static final int rtype = 0x4E;

        public Collection<Integer> mGids;

        public ImReqGetGroupLogoUrl(Collection<Integer> gids) {
            mGids = gids;
        }

        @Override
        public byte[] marshall() {
        	pushCollection(mGids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Like ImReqGetGrpOfflineAction it has no fields and no marshall() override, so nothing
     * request-specific is pushed.
     */
    public static class ImReqGetGroupAlias extends ImChannelBaseReq {
        public static final int rtype = 0x4D;

        public ImReqGetGroupAlias() { 
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Reports a change to a group's folder list: a group id, an operation int and the affected
     * folder ids.
     */
    public static class ImReqReportGFolderListUpdate extends ImChannelBaseReq {
        public static final int rtype = 0x4C;

        public int mGid;

        public int mOper;

        public Collection<Integer> mFids;

        public ImReqReportGFolderListUpdate(int gid, int oper, Collection<Integer> fids) {
            mGid = gid;

            mOper = oper;

            mFids = fids;
        }

        /**
         * mOper is pushed between the group id and the folder collection as a plain int, with no
         * check of its range.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mOper);
            pushCollection(mFids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    public static class ImReqJoinGroupWithVerify extends ImChannelBaseReq {
        /**
         * Written in decimal, unlike most codes here; 75 equals 0x4B, which falls between
         * ImReqReportGFolderListUpdate's 0x4C and ImReqSetGrpMsgRecvMode's 0x4A.
         */
        public static final int rtype = 75;

        public int mGrpID;

        public String mAuthMsg;

        public int mTimestamp;

        /**
         * The only 64-bit field in this file; it goes through pushInt64, so narrowing it to int
         * would change the layout of everything after it.
         */
        public long mKey;

        public String mValue;

        public ImReqJoinGroupWithVerify(int grpID, String authMsg, int timestamp, long key, String value) {
            mGrpID = grpID;

            mAuthMsg = authMsg;

            mTimestamp = timestamp;

            mKey = key;

            mValue = value;
        }

        /**
         * Order: group id, auth message, int timestamp, 64-bit key, value string.
         */
        @Override
        public byte[] marshall() {
        	pushInt(mGrpID);
            pushString16(mAuthMsg);
            pushInt(mTimestamp);
            pushInt64(mKey);
            pushString16(mValue);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    public static class ImReqGetGroupByGroupAlaisId extends ImChannelBaseReq {
        /**
         * Also written in decimal: 57 equals 0x39.
         */
        public static final int rtype = 57;

        public int mGroupAlaisId;

        public ImReqGetGroupByGroupAlaisId(int groupAlaisId) {
            super();
            mGroupAlaisId = groupAlaisId;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGroupAlaisId);
        	
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    public static class ImReqSetGrpMsgRecvMode extends ImChannelBaseReq {
        public static final int rtype = 0x4A;

        //群 / 讨论组ID
        int mGid;
        // 副房间ID
        int mFid;
        
        /**
         * Receive mode passed as an int with no range check and pushed last, after gid and fid.
         */
        int mRecvMode;

        public ImReqSetGrpMsgRecvMode(int gid, int fid, int recvMode) {
            mGid = gid;
            mFid = fid;
            mRecvMode = recvMode;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushInt(mRecvMode);
            
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    
    /**
     * Package-private fields holding a group id, a folder id and an auth text, pushed in that
     * order.
     */
    public static class ImReqJoinFolder extends ImChannelBaseReq {
        public static final int rtype = 0x49;

        int mGid;

        int mFid;

        String mAuthMsg;

        public ImReqJoinFolder(int gid, int fid, String authMsg) {
            mGid = gid;
            mFid = fid;
            mAuthMsg = authMsg;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            pushString16(mAuthMsg);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Pushes gid and fid only; ImReqQuitAppGroupOrFolder has the same layout.
     */
    public static class ImReqQuitGroupOrFolder extends ImChannelBaseReq {
        public static final int rtype = 0x48;

        int mGid;

        int mFid;

        public ImReqQuitGroupOrFolder(int gid, int fid) {
            mGid = gid;
            mFid = fid;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushInt(mFid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Pushes the group id and then the auth message.
     */
    public static class ImReqJoinGroup extends ImChannelBaseReq {
        public static final int rtype = 0x47;

        int mGid;

        String mAuthMsg;

        public ImReqJoinGroup(int gid, String authMsg) {
            mGid = gid;
            mAuthMsg = authMsg;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushString16(mAuthMsg);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Has no fields and no marshall() override, so only the inherited marshall() contributes to
     * the payload.
     */
    public static class ImReqGetGroupList extends ImChannelBaseReq {
        public static final int rtype = 0x3d;

        public ImReqGetGroupList() {
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Package-private fields; the gid-plus-folder-collection layout equals
     * ImReqGetFolderDetailProperty's, and only rtype differs.
     */
    public static class ImReqGetFolderSimpleProperty extends ImChannelBaseReq {
        public static final int rtype = 0x36;

        int mGid;
        Collection<Integer> mFids;

        public ImReqGetFolderSimpleProperty(int gid, Collection<Integer> fids) {
            mGid = gid;
            mFids = fids;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushCollection(mFids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Same layout as ImReqGetFolderSimpleProperty with a different request code.
     */
    public static class ImReqGetFolderDetailProperty extends ImChannelBaseReq {
        public static final int rtype = 0x34;

        int mGid;
        Collection<Integer> mFids;

        public ImReqGetFolderDetailProperty(int gid, Collection<Integer> fids) {
            mGid = gid;
            mFids = fids;
        }

        @Override
        public byte[] marshall() {
        	pushInt(mGid);
            pushCollection(mFids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Pushes only the collection of group ids; ImReqGetGroupDetailProperty has the same layout.
     */
    public static class ImReqGetGroupSimpleProperty extends ImChannelBaseReq {
        public static final int rtype = 0x35;

        Collection<Integer> mGids;

        public ImReqGetGroupSimpleProperty(Collection<Integer> gids) {
            mGids = gids;
        }

        @Override
        public byte[] marshall() {
        	pushCollection(mGids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }
    
    
    /**
     * Same single-collection layout as ImReqGetGroupSimpleProperty, distinguished only by rtype.
     */
    public static class ImReqGetGroupDetailProperty extends ImChannelBaseReq {
        public static final int rtype = 0x33;

        Collection<Integer> mGids;

        public ImReqGetGroupDetailProperty(Collection<Integer> gids) {
            mGids = gids;
        }

        @Override
        public byte[] marshall() {
        	pushCollection(mGids, Integer.class);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

}
