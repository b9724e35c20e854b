/*
 * Keeps the signed-in user's favourite channels and favourite rooms in one lazily created
 * instance. Channels come from the small-room plugin's favourite list and are merged with what was
 * known before. They are cached per user id as Gson JSON in SharedPreferences, then filled with
 * title, logo, online count and vid by one batch HTTP request; rooms are held only in memory. Adds
 * and removals also go to the plugin, and changes are reported to a single channel listener or a
 * single room listener. Login and logout notifications switch the user id, which reloads the cache
 * and then the server list.
 */
package com.duowan.cydemex.misc;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.main.data.ChannelLiveListData;
import com.duowan.cydemex.main.data.Live;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import nativemap.java.callback.SmallRoomPluginModelCallback;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.NewSmallRoomPluginModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registered with NotificationCenter in getInstance, which is how the login and logout callbacks
 * below reach it.
 */
public class FavouriteLogic implements NativeMapModelCallback.LoginNotificationCallback, NativeMapModelCallback.LogoutNotificationCallback {
    private static final String PREFERENCE_NAME = "favouritelist";
    private static final String TAG = "FavouriteLogic";
    /**
     * One shared Gson both writes the cache and reads it back through getPreference.
     */
    private static final Gson OBJECT_MAPPER = new Gson();
    private static FavouriteLogic sFavLogic = null;
    private OnLoadChannelInfoListener mChannelInfoListener;
    /**
     * The live list handed out by getChannels. Server loads and successful cache loads replace it
     * with a new object, while adds, removals, clears and detail fills change it in place.
     */
    private ArrayList<Channel> mListChannel = new ArrayList();
    /**
     * Starts at 0, so if the first uid seen is also 0, setUserId changes nothing and neither the
     * cache nor the server list is loaded.
     */
    private long mUid = 0;

    /**
     * Each constant's name() is the stored key, so renaming a constant loses data already cached
     * under it.
     */
    private enum PreferenceKey {
        FAVOURITE_LIST,
        FAVOURITE_ROOM_LIST
    }

    /**
     * One favourite channel, stored by Gson field by field; two channels count as the same when
     * roomid's sid and ssid match, whatever vid holds.
     */
    public static class Channel {
        public String imageUrl;
        public int onlineCount;
        public long ownerid;
        public Types.SRoomId roomid;
        public String title;
    }

    public interface OnLoadChannelInfoListener {
        void onLoadChannelInfo(FavouriteLogic favouriteLogic);
    }

    private void saveCachedData() {
        // The file name joins the prefix and the user id, e.g. uid 12345 gives
        // "favouritelist_12345", so each user has a separate cache. apply() writes in the
        // background; a serialising error is logged and nothing is written.
        SharedPreferences.Editor editor = getSharedPreferences(String.format("%s_%d", new Object[]{"favouritelist", Long.valueOf(this.mUid)})).edit();
        try {
            editor.putString(PreferenceKey.FAVOURITE_LIST.name(), OBJECT_MAPPER.toJson(this.mListChannel)).apply();
        } catch (Exception e) {
            MLog.error(TAG, "error writing preference value : %s ", this.mListChannel, e);
        }
    }

    private static SharedPreferences getSharedPreferences(String preferencesName) {
        // Mode 0 is Context.MODE_PRIVATE.
        return GlobalAppManager.application().getSharedPreferences(preferencesName, 0);
    }

    /**
     * On the first call the id is taken from LoginApi, which triggers the cache and server loads
     * when it is not 0, and the instance is then registered for login notifications. Later calls
     * return the same instance.
     */
    public static FavouriteLogic getInstance() {
        if (sFavLogic == null) {
            sFavLogic = new FavouriteLogic();
            sFavLogic.setUserId(LoginApi.INSTANCE.getUid());
            NotificationCenter.INSTANCE.addObserver(sFavLogic);
        }
        return sFavLogic;
    }

    private FavouriteLogic() {
    }

    /**
     * Does nothing for the id already held; otherwise the cached list is loaded first, so
     * getChannels has data while the server request is pending, and the server reply then replaces
     * it.
     */
    private void setUserId(long uid) {
        if (this.mUid != uid) {
            this.mUid = uid;
            loadCachedData();
            loadChannelData();
        }
    }

    /**
     * Returns null when the key holds no value or the JSON cannot be parsed; parse errors are only
     * logged. The result is cast unchecked to whatever T the caller expects.
     */
    public static <T> T getPreference(String preferencesName, @NonNull PreferenceKey key, Type type) {
        SharedPreferences sharedPref = getSharedPreferences(preferencesName);
        Object ret = null;
        String value = sharedPref.getString(key.name(), "");
        if ("".equals(value)) {
            return null;
        }
        try {
            ret = OBJECT_MAPPER.fromJson(value, type);
        } catch (Exception ex) {
            MLog.error(TAG, "error reading preference value : %s", value, ex);
        }
        return (T) ret;
    }

    /**
     * Compares only sid and ssid and ignores vid. Both ids must be non-null; isSameRoom is the
     * variant that returns false for a null id.
     */
    private static boolean isSameChannel(Types.SRoomId roomid1, Types.SRoomId roomid2) {
        if (roomid1.sid == roomid2.sid && roomid1.ssid == roomid2.ssid) {
            return true;
        }
        return false;
    }

    private static boolean isSameRoom(Types.SRoomId roomid1, Types.SRoomId roomid2) {
        if (roomid1 == null || roomid2 == null || roomid1.sid != roomid2.sid || roomid1.ssid != roomid2.ssid) {
            return false;
        }
        return true;
    }

    /**
     * Asks the plugin for the channel favourites. The reply replaces the list, the cache is saved,
     * details are requested and the listener is called at once with carried-over details, then
     * again if the detail request returns data.
     */
    public void loadChannelData() {
        NewSmallRoomPluginModel.getInstance().sendQueryUserFavoriteRoomListReq(0, 1000, Types.TFavoriteType.EFavoriteTypeChannel, new SmallRoomPluginModelCallback.SendQueryUserFavoriteRoomListReqCallback() {
            public void onReceiveQueryUserFavoriteRoomListResult(Types.TRoomResultType tRoomResultType, int total, int uControl, Types.TFavoriteType tFavoriteType, List<Types.SRoomIdWithOwnerInfo> list) {
                // Replies of another favourite type, or with a failed result, are dropped, leaving
                // the list and the cache unchanged.
                if (tFavoriteType == Types.TFavoriteType.EFavoriteTypeChannel && tRoomResultType == Types.TRoomResultType.kRoomResultTypeOk) {
                    ArrayList<Channel> tmpList = new ArrayList();
                    // Walks the reply backwards, so the server's last entry comes first: [A, B, C]
                    // becomes [C, B, A].
                    for (int j = list.size() - 1; j >= 0; j--) {
                        Types.SRoomIdWithOwnerInfo ownerInfo = list.get(j);
                        Channel ch = new Channel();
                        ch.roomid = new Types.SRoomId();
                        // With no roomId the channel keeps a fresh SRoomId and is still added.
                        if (ownerInfo.roomId != null) {
                            ch.roomid.sid = ownerInfo.roomId.sid;
                            ch.roomid.ssid = ownerInfo.roomId.ssid;
                            ch.roomid.vid = ownerInfo.roomId.vid;
                        }
                        ch.ownerid = ownerInfo.ownerUid;
                        tmpList.add(ch);
                    }
                    // Carries known details over from the previous list by sid and ssid, so the
                    // screen is filled before the detail request answers. The server's owner wins
                    // unless it is 0, e.g. new 0 and old 77 gives 77; on a match vid is taken from
                    // the old entry.
                    for (Channel oldValue : FavouriteLogic.this.mListChannel) {
                        Iterator<Channel> it = tmpList.iterator();
                        while (it.hasNext()) {
                            Channel ch2 = it.next();
                            if (FavouriteLogic.isSameChannel(oldValue.roomid, ch2.roomid)) {
                                ch2.ownerid = ch2.ownerid != 0 ? ch2.ownerid : oldValue.ownerid;
                                ch2.onlineCount = oldValue.onlineCount;
                                ch2.imageUrl = oldValue.imageUrl;
                                ch2.title = oldValue.title;
                                ch2.roomid.vid = oldValue.roomid.vid;
                            }
                        }
                    }
                    // Replacing the field rather than refilling the old list means references
                    // taken earlier from getChannels keep the old contents.
                    FavouriteLogic.this.mListChannel = tmpList;
                    FavouriteLogic.this.saveCachedData();
                    FavouriteLogic.this.loadChannelAdditionDatas();
                    if (FavouriteLogic.this.mChannelInfoListener != null) {
                        FavouriteLogic.this.mChannelInfoListener.onLoadChannelInfo(FavouriteLogic.this);
                    }
                }
            }
        });
    }

    /**
     * Requests title, logo, online count and vid for every listed channel in one call; with an
     * empty list no request is made and no listener is called.
     */
    private void loadChannelAdditionDatas() {
        if (!this.mListChannel.isEmpty()) {
            // An IdentityHashMap with a new String per key lets every channel add its own
            // "channel_list[]" entry; a HashMap would keep only the last one.
            Map<String, String> map = new IdentityHashMap();
            for (Channel vo : this.mListChannel) {
                // Each value is a JSON object such as {"sid":1,"ssid":2}.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("sid", Long.valueOf(vo.roomid.sid));
                jsonObject.addProperty("ssid", Long.valueOf(vo.roomid.ssid));
                map.put(new String("channel_list[]"), jsonObject.toString());
            }
            String url = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/channel/batch_get_channel_info_by_sid_ssid", map);
            OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<ChannelLiveListData>() {
                public void onSucceeded(Call call, ChannelLiveListData result) {
                    // A non-zero code is only logged. Matching runs by sid and ssid over the list
                    // held when the reply arrives, and the listener is called only when data is
                    // non-empty.
                    if (result.code != 0) {
                        MLog.debug(FavouriteLogic.TAG, "request channel info error:" + result.message);
                    } else if (result.data != null && result.data.size() > 0) {
                        for (Channel ch : FavouriteLogic.this.mListChannel) {
                            for (Live item : result.data) {
                                if (item.sid == ch.roomid.sid && item.ssid == ch.roomid.ssid) {
                                    ch.onlineCount = item.users;
                                    ch.imageUrl = item.logo;
                                    ch.title = item.name;
                                    ch.roomid.vid = item.asid;
                                }
                            }
                        }
                        if (FavouriteLogic.this.mChannelInfoListener != null) {
                            FavouriteLogic.this.mChannelInfoListener.onLoadChannelInfo(FavouriteLogic.this);
                        }
                    }
                }

                public void onFailure(Call call, Exception e) {
                    MLog.error(FavouriteLogic.TAG, "loadChannelAdditionDatas ERROR %s", e.toString());
                }
            });
        }
    }

    /**
     * Copies the id so the list never shares the caller's SRoomId. A channel already present by
     * sid and ssid is left alone, with no save and no notification.
     */
    private void addChannelFavouriteLocal(Types.SRoomId roomid, Types.SChannelInfo channelInfo) {
        Types.SRoomId rid = new Types.SRoomId();
        rid.sid = roomid.sid;
        rid.ssid = roomid.ssid;
        rid.vid = roomid.vid;
        for (Channel ch : this.mListChannel) {
            if (isSameChannel(ch.roomid, rid)) {
                return;
            }
        }
        Channel ch2 = new Channel();
        ch2.roomid = rid;
        // Owner 0 lets the next server load supply the owner through the merge rule there.
        ch2.ownerid = 0;
        ch2.onlineCount = (int) channelInfo.userCount;
        ch2.imageUrl = channelInfo.logoUrl;
        ch2.title = channelInfo.name;
        // Added at the front; loadChannelAdditionDatas then refreshes details for all channels,
        // not just this one.
        this.mListChannel.add(0, ch2);
        loadChannelAdditionDatas();
        saveCachedData();
        if (this.mChannelInfoListener != null) {
            this.mChannelInfoListener.onLoadChannelInfo(this);
        }
    }

    /**
     * Removes the first entry matching sid and ssid at once and asks the plugin to remove it; a
     * failed reply is only logged and the entry is not put back. A null roomid matches nothing.
     * The cache is saved and the listener called even when nothing matched.
     */
    public void delChannelFavourite(Types.SRoomId roomid) {
        Iterator<Channel> it = this.mListChannel.iterator();
        while (it.hasNext()) {
            Channel ch = it.next();
            if (isSameRoom(roomid, ch.roomid)) {
                final Types.SRoomId delRoomid = roomid;
                NewSmallRoomPluginModel.getInstance().sendRemoveFavoriteRoomReq(ch.roomid, 0, Types.TFavoriteType.EFavoriteTypeChannel, new SmallRoomPluginModelCallback.SendRemoveFavoriteRoomReqCallback() {
                    public void onReceiveRemoveFavoriteRoomResult(Types.TRoomResultType tRoomResultType, Types.SRoomId roomId, Types.TFavoriteType tFavoriteType) {
                        if (tFavoriteType != Types.TFavoriteType.EFavoriteTypeChannel) {
                            return;
                        }
                        if (tRoomResultType != Types.TRoomResultType.kRoomResultTypeOk) {
                            MLog.debug(FavouriteLogic.TAG, "RemoveChannelFavorite fail:" + tRoomResultType + "," + delRoomid.sid + " " + delRoomid.ssid);
                        }
                    }
                });
                // Removing through the iterator avoids a ConcurrentModificationException; break
                // stops after one match.
                it.remove();
                break;
            }
        }
        saveCachedData();
        if (this.mChannelInfoListener != null) {
            this.mChannelInfoListener.onLoadChannelInfo(this);
        }
    }

    /**
     * Builds the id from GameLogic's sid and sub-sid; vid stays at its default, which the
     * comparison ignores.
     */
    public boolean isCurrentChannelInFavourite() {
        Types.SRoomId rid = new Types.SRoomId();
        rid.sid = GameLogic.INSTANCE.getSid();
        rid.ssid = GameLogic.INSTANCE.getSubSid();
        return isChannelInFavourite(rid);
    }

    /**
     * roomid must be non-null, since isSameChannel reads it directly.
     */
    public boolean isChannelInFavourite(Types.SRoomId roomid) {
        for (Channel ch : this.mListChannel) {
            if (isSameChannel(roomid, ch.roomid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads "favouritelist_<uid>" for the current mUid. When nothing usable is stored, the current
     * list is cleared in place rather than replaced, so a list taken from getChannels also becomes
     * empty.
     */
    public void loadCachedData() {
        ArrayList<Channel> list = (ArrayList) getPreference(String.format("%s_%d", new Object[]{"favouritelist", Long.valueOf(this.mUid)}), PreferenceKey.FAVOURITE_LIST, new TypeToken<ArrayList<Channel>>() {
        }.getType());
        if (list == null) {
            this.mListChannel.clear();
        } else {
            this.mListChannel = list;
        }
    }

    /**
     * Asks the plugin first and touches the local list only on success or when the server reports
     * the room is already a favourite; the handler, if given, then gets handlerSuccess. Other
     * results call handlerError with code 0. A reply of another favourite type calls neither.
     */
    public void addChannelFavourite(Types.SRoomId roomid, Types.SChannelInfo channelInfo, VLResHandler handler) {
        NewSmallRoomPluginModel.getInstance().sendAddFavoriteRoomReq(roomid, 0, Types.TFavoriteType.EFavoriteTypeChannel, new SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback() {
            public void onReceiveAddFavoriteRoomResult(Types.TRoomResultType tRoomResultType, Types.SRoomId roomId, Types.TFavoriteType tFavoriteType) {
                if (tFavoriteType == Types.TFavoriteType.EFavoriteTypeChannel) {
                    if (tRoomResultType == Types.TRoomResultType.kRoomResultTypeOk || tRoomResultType == Types.TRoomResultType.kRoomResultTypeFavoriteRoomAlready) {
                        FavouriteLogic.this.addChannelFavouriteLocal(roomid, channelInfo);
                        if (handler != null) {
                            handler.handlerSuccess();
                            return;
                        }
                        return;
                    } else if (handler != null) {
                        handler.handlerError(0, "收藏频道失败");
                        return;
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Returns the internal list itself, not a copy; see mListChannel for when it is replaced.
     */
    public ArrayList<Channel> getChannels() {
        return this.mListChannel;
    }

    public void onLoginSucceccedNotification() {
        setUserId(LoginApi.INSTANCE.getUid());
    }

    public void onLoginFailedNotification(Types.LoginResultData result) {
    }

    /**
     * A failed login also re-reads the uid, which may differ from the current one; the
     * LoginResultData overload above does nothing.
     */
    public void onLoginFailedNotification(int resultCode) {
        setUserId(LoginApi.INSTANCE.getUid());
    }

    public void onLogoutNotification() {
        // Logout switches to uid 0, which loads the "favouritelist_0" cache and queries the server
        // again.
        setUserId(0);
    }

    /**
     * Only one listener is kept; a later call replaces it and null stops notifications.
     */
    public void setLoadChannelInfoListener(OnLoadChannelInfoListener listener) {
        this.mChannelInfoListener = listener;
    }

    private OnLoadRoomInfoListener mRoomInfoListener;
    /**
     * Rooms have no cache: nothing writes them to preferences, and a user switch neither reloads
     * nor clears them.
     */
    private ArrayList<Room> mListRoom = new ArrayList<>();

    /** A favourite small room: its id and owner, with the name, picture and creator once known. */
    public static class Room {
        public Types.SRoomId roomid;
        public long ownerid;
        public String roomName;
        public String roomLogoUrl;
        public String createrName;
    }

    public interface OnLoadRoomInfoListener {
        void onLoadRoomInfo(FavouriteLogic favouriteLogic);
    }

    /** Only one listener is kept, as for the channels. */
    public void setLoadRoomInfoListener(OnLoadRoomInfoListener listener) {
        this.mRoomInfoListener = listener;
    }

    /** The internal list itself, never null. */
    public ArrayList<Room> getRooms() {
        return this.mListRoom;
    }

    /**
     * Replaces the rooms with the server's favourite rooms, in the server's order, keeping what is
     * known of a room already listed, and notifies.
     */
    public void loadRoomData() {
        // Unlike loadChannelData, the owner is always taken from the server, nothing is cached and
        // no detail request follows.
        NewSmallRoomPluginModel.getInstance().sendQueryUserFavoriteRoomListReq(0, 1000, Types.TFavoriteType.EFavoriteTypeRoom, new SmallRoomPluginModelCallback.SendQueryUserFavoriteRoomListReqCallback() {
            public void onReceiveQueryUserFavoriteRoomListResult(Types.TRoomResultType tRoomResultType, int total, int uControl, Types.TFavoriteType tFavoriteType, List<Types.SRoomIdWithOwnerInfo> list) {
                if (tFavoriteType != Types.TFavoriteType.EFavoriteTypeRoom || tRoomResultType != Types.TRoomResultType.kRoomResultTypeOk) {
                    return;
                }
                ArrayList<Room> tmpList = new ArrayList<>();
                for (Types.SRoomIdWithOwnerInfo ownerInfo : list) {
                    Room room = new Room();
                    room.roomid = new Types.SRoomId();
                    if (ownerInfo.roomId != null) {
                        room.roomid.sid = ownerInfo.roomId.sid;
                        room.roomid.ssid = ownerInfo.roomId.ssid;
                        room.roomid.vid = ownerInfo.roomId.vid;
                    }
                    // When several old rooms match, the last one's details are kept.
                    for (Room old : FavouriteLogic.this.mListRoom) {
                        if (isSameRoom(old.roomid, room.roomid)) {
                            room.roomName = old.roomName;
                            room.roomLogoUrl = old.roomLogoUrl;
                            room.createrName = old.createrName;
                        }
                    }
                    room.ownerid = ownerInfo.ownerUid;
                    tmpList.add(room);
                }
                FavouriteLogic.this.mListRoom = tmpList;
                if (FavouriteLogic.this.mRoomInfoListener != null) {
                    FavouriteLogic.this.mRoomInfoListener.onLoadRoomInfo(FavouriteLogic.this);
                }
            }
        });
    }

    /** Removes the room at once; the server request runs beside it and a failure is only logged. */
    public void delRoomFavourite(Types.SRoomId roomid) {
        // Only the first match is removed; the room list is not saved and the room listener is not
        // called, so it learns nothing of the removal.
        Iterator<Room> it = this.mListRoom.iterator();
        while (it.hasNext()) {
            Room room = it.next();
            if (isSameRoom(roomid, room.roomid)) {
                NewSmallRoomPluginModel.getInstance().sendRemoveFavoriteRoomReq(room.roomid, 0, Types.TFavoriteType.EFavoriteTypeRoom, new SmallRoomPluginModelCallback.SendRemoveFavoriteRoomReqCallback() {
                    public void onReceiveRemoveFavoriteRoomResult(Types.TRoomResultType tRoomResultType, Types.SRoomId roomId, Types.TFavoriteType tFavoriteType) {
                        if (tFavoriteType == Types.TFavoriteType.EFavoriteTypeRoom && tRoomResultType != Types.TRoomResultType.kRoomResultTypeOk) {
                            MLog.debug(FavouriteLogic.TAG, "RemoveRoomFavorite fail:" + tRoomResultType);
                        }
                    }
                });
                it.remove();
                break;
            }
        }
    }
}
