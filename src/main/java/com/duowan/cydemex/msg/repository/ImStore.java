/*
 * In-memory cache of IM lookups: uid to IM id, uid to portrait URL, uid to buddy record, and forum
 * nicknames for the signed-in user. Buddy records are loaded lazily from ImModel through getBuddy,
 * which every update method calls first. The update methods then change the returned object in
 * place and put it back. Only the forum-nick map is a concurrent map.
 */
package com.duowan.cydemex.msg.repository;

import android.util.SparseArray;

import com.duowan.cydemex.util.StringUtils;
import com.yy.sdk.ImModel;
import com.yy.sdk.SelfInfoModel;
import com.yy.sdk.TypeInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImStore {

	private HashMap<Long, Long> uidToImid = new HashMap<Long, Long>();
	private SparseArray<String> uidToPortraitUrl = new SparseArray<String>();
	private HashMap<Long, TypeInfo.BuddyInfo> buddy = new HashMap<Long, TypeInfo.BuddyInfo>();
	private ConcurrentHashMap<String, String> mForumNick = new ConcurrentHashMap<String, String>();

	public ImStore() {
	}

	/**
	 * Returns 0 when no IM id is stored for the uid.
	 */
	public long getImid(long uid) {
		return uidToImid.get(uid) == null ? 0 : uidToImid.get(uid);
	}

	public void setImid(long uid, long imid) {
		uidToImid.put(uid, imid);
	}

	public void setImids(Map<Long, Long> mappingUidImid) {
		uidToImid.putAll(mappingUidImid);
	}

	/**
	 * Keyed by int uid, unlike the long-keyed maps. Returns an empty string rather than null when
	 * the uid has no URL.
	 */
	public String getPortrait(int uid) {
		String ret = uidToPortraitUrl.get(uid);
		if (ret == null) {
			ret = "";
		}
		return ret;
	}

	public void setPortrait(int uid, String portraitUrl) {
		uidToPortraitUrl.put(uid, portraitUrl);
	}

	public void setBuddy(long uid, TypeInfo.BuddyInfo buddyInfo) {
		buddy.put(uid, buddyInfo);
	}

	/**
	 * On a miss, fetches the record from ImModel and caches it; a null result is stored and
	 * returned, so the next call fetches again. On a hit, it refreshes userInfo from ImModel when
	 * userInfo is missing or the nick is null or empty.
	 */
	public TypeInfo.BuddyInfo getBuddy(long uid) {
		if (buddy.get(uid) == null) {
			setBuddy(uid, ImModel.getBuddyInfo(uid));
		} else {
			if (buddy.get(uid).userInfo == null
					|| buddy.get(uid).userInfo.baseInfo.nick == null
					|| buddy.get(uid).userInfo.baseInfo.nick.equals(""))
				buddy.get(uid).userInfo = ImModel.getUserInfo(uid);
			return buddy.get(uid);
		}
		return buddy.get(uid);
	}

	public void updateBuddyStatus(Map<Long, TypeInfo.UserStatus> status) {
		for (Iterator<Map.Entry<Long, TypeInfo.UserStatus>> iterator = status.entrySet()
				.iterator(); iterator.hasNext();) {
			Map.Entry<Long, TypeInfo.UserStatus> state = iterator.next();
			// getBuddy may trigger an ImModel fetch here. A uid with no record is skipped, and its
			// status is dropped.
			if (getBuddy(state.getKey()) != null) {
				TypeInfo.BuddyInfo temp = getBuddy(state.getKey());
				temp.status = state.getValue();
				setBuddy(state.getKey(), temp);
			}
		}
	}

	public void updateBuddyStatus(long uid, TypeInfo.UserStatus status){
		TypeInfo.BuddyInfo temp= getBuddy(uid);
		if(temp!=null){
			temp.status=status;
			setBuddy(uid,temp);
		}
	}

	public void updateBuddyInfo(List<TypeInfo.UserInfo> userInfo) {
		for (TypeInfo.UserInfo info : userInfo) {
			if (getBuddy(info.baseInfo.uid) != null) {
				TypeInfo.BuddyInfo temp = getBuddy(info.baseInfo.uid);
				// Replaces the whole userInfo object. The entry stays, so a later getBuddy
				// refetches only if this info's nick is empty.
				temp.userInfo = info;
				setBuddy(info.baseInfo.uid, temp);
			}
		}
	}

	public void updateBuddyPortrait(List<TypeInfo.UserPortrait> userPortrait) {
		for (TypeInfo.UserPortrait info : userPortrait) {
			if (getBuddy(info.uid) != null) {
				TypeInfo.BuddyInfo temp = getBuddy(info.uid);
				temp.portrait = info;
				setBuddy(info.uid, temp);
			}
		}
	}
	
	/**
	 * Keys by forum and signed-in uid, e.g. forum 12 and uid 34 give "12&34", so nicks are kept
	 * apart per account. Nothing is stored when no one is signed in or the nick is empty, which
	 * also keeps nulls out of the concurrent map.
	 */
	public void addForumNick(long forumId, String nick){
	    if(SelfInfoModel.uid() > 0 && !StringUtils.isNullOrEmpty(nick)){
	        mForumNick.put(forumId +"&"+SelfInfoModel.uid() , nick);
	    }
	}
	
	/**
	 * Returns an empty string when no one is signed in or no nick was stored for this forum under
	 * the current uid.
	 */
	public String getForumNick(long forumId){
	    String nick = "";
	    if(SelfInfoModel.uid() > 0){
	        if(mForumNick.get(forumId +"&"+SelfInfoModel.uid()) == null){
	            nick = "";
	        } else {
	            nick = mForumNick.get(forumId+"&"+SelfInfoModel.uid());
	        }
	    }
	    return nick;
	}
}
