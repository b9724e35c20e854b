/*
 * Static facade that turns Java calls into numbered commands for Core.callNative, each command
 * being an int selector plus an optional packed byte payload. Commands with arguments push them
 * into a fresh PackHelper in a fixed order and send its array; commands with none send null. Query
 * methods wrap the returned bytes in a ByteBuffer, pop one value with UnPackHelper and fall back
 * to null, false or 0 when the reply is null. Asynchronous methods first register their callback
 * with Core.addCallback and push the returned id as the first payload field. The class holds no
 * fields of its own, so the only shared state is whatever Core keeps, including its callback
 * registry.
 */
package nativemap.java;

import com.ixrozo.common.PackHelper;
import com.ixrozo.common.UnPackHelper;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import nativemap.java.Types.*;
import nativemap.java.callback.NativeMapModelCallback;

public class NativeMapModel {
	/**
	 * Counterpart to the Core.addCallback calls further down: handing the same callback object to
	 * Core.removeCallback asks Core to drop that registration, and nothing in this class tracks
	 * which callbacks are live.
	 */
	public static void removeCallback(Object target) {
		Core.removeCallback(target);
	}

	/**
	 * Fires command 3 with no payload and discards whatever callNative returns, so this method
	 * only triggers the request; the stored list is read back through getFollowList (command 15).
	 */
	public static void getFollowListRequst() {
		Core.callNative(3, null);
	}

	/**
	 * The uid is narrowed to int before pushing, which keeps only its low 32 bits: 3000000000L
	 * goes out as -1294967296, while any uid up to Integer.MAX_VALUE passes unchanged.
	 */
	public static void addFollowRequest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(4, packer.array());
	}

	/**
	 * Same single-int payload as addFollowRequest; only the command number (5 instead of 4) tells
	 * the two apart, so the pair must change together if the layout changes.
	 */
	public static void cancelFollowRequest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(5, packer.array());
	}

	/**
	 * Block-list counterpart of addFollowRequest using command 6, with the uid narrowed to int the
	 * same way.
	 */
	public static void addBlackRequest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(6, packer.array());
	}

	/**
	 * Undoes addBlackRequest through command 7 with an identical one-int payload.
	 */
	public static void cancelBlackRequest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(7, packer.array());
	}

	/**
	 * Pushes start first and count second, both narrowed to int; asking for start 20, count 10
	 * sends the ints 20 then 10, and swapping the pushes would swap their meaning.
	 */
	public static void getFansListRequest(long start, long count) {
		PackHelper packer = new PackHelper();
		packer.push((int) start);
		packer.push((int) count);
		Core.callNative(8, packer.array());
	}

	/**
	 * No payload and no result; the list itself is read later through getblackList (command 17).
	 */
	public static void getBlackListRequest() {
		Core.callNative(9, null);
	}

	/**
	 * Sends the narrowed uid to command 10 and ignores the reply, so the count is not returned
	 * here.
	 */
	public static void getFanCountRequest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(10, packer.array());
	}

	/**
	 * Takes no argument and only reads: command 11 returns a packed list of FollowUserInfo, which
	 * popList decodes.
	 */
	public static List<FollowUserInfo> setBlacklist() {
		byte[] result = Core.callNative(11, null);
		// A null reply yields a null list rather than an empty one, so callers must check before
		// iterating.
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(FollowUserInfo.class);
	}

	/**
	 * Returns false both when the uid is not listed and when command 12 gives no reply; the caller
	 * cannot tell the two apart.
	 */
	public static boolean isInBlackList(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(12, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		// The reply is expected to hold a single boolean, read with popBool from the start of the
		// buffer.
		return unpacker.popBool();
	}

	/**
	 * Same request and decode shape as isInBlackList, sent to command 13.
	 */
	public static boolean isInFollowList(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(13, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Same shape again through command 14; a null reply reads as not a fan.
	 */
	public static boolean isInFansList(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(14, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Reads the list that getFollowListRequst asks for; returns null when command 15 has nothing
	 * to give back.
	 */
	public static List<FollowUserInfo> getFollowList() {
		byte[] result = Core.callNative(15, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(FollowUserInfo.class);
	}

	/**
	 * Reads the fans list through command 16; the start and count given to getFansListRequest are
	 * not resent here.
	 */
	public static List<FollowUserInfo> getFansList() {
		byte[] result = Core.callNative(16, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(FollowUserInfo.class);
	}

	/**
	 * Reads the block list through command 17 and decodes it into FollowUserInfo entries, the same
	 * element type the follow and fans lists use.
	 */
	public static List<FollowUserInfo> getblackList() {
		byte[] result = Core.callNative(17, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(FollowUserInfo.class);
	}

	/**
	 * Packs four fields in this order: uid narrowed to int, seqId as a full long, the text, and
	 * the int value of fakeType. A null fakeType throws NullPointerException at getValue before
	 * anything is sent.
	 */
	public static ImMessage sendNormalMessageTo(long uid, long seqId, String text, TFakeType fakeType) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push(seqId);
		packer.push(text);
		packer.push(fakeType.getValue());
		byte[] result = Core.callNative(18, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		// The reply is one packable ImMessage built by popPackable; a null reply returns null
		// instead.
		return unpacker.popPackable(ImMessage.class);
	}

	/**
	 * Shorter payload than sendNormalMessageTo: only the narrowed uid and the text, with no
	 * sequence id and no type.
	 */
	public static ImMessage sendSystemMessageTo(long uid, String text) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push(text);
		byte[] result = Core.callNative(19, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(ImMessage.class);
	}

	/**
	 * Sends uid, text and the int value of msgType to command 20 and decodes an ImMessage from the
	 * reply, or returns null.
	 */
	public static ImMessage sendNormalMessageWithoutRecord(long uid, String text, TMsgType msgType) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push(text);
		packer.push(msgType.getValue());
		byte[] result = Core.callNative(20, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(ImMessage.class);
	}

	/**
	 * Payload matches the first two fields of sendNormalMessageTo (int uid, long seqId), so the
	 * same pair identifies the message to resend.
	 */
	public static void resendImMessage(long uid, long seqId) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push(seqId);
		Core.callNative(21, packer.array());
	}

	/**
	 * Command 22 with no payload; results, if any, are not returned through this call.
	 */
	public static void queryOfflineMessage() {
		Core.callNative(22, null);
	}

	/**
	 * The timestamp is pushed as a full long, unlike the uids in this class, which are narrowed to
	 * int.
	 */
	public static void queryXunHuanAssistMessage(long timestamp) {
		PackHelper packer = new PackHelper();
		packer.push(timestamp);
		Core.callNative(23, packer.array());
	}

	/**
	 * Command 24 with a null payload; the return value is discarded.
	 */
	public static void closeDB() {
		Core.callNative(24, null);
	}

	/**
	 * Pushes the setting type's int value followed by the key string and reads back one boolean;
	 * no reply yields false.
	 */
	public static boolean msgWarnSetWithKey(EMsgSettingType settingType, String key) {
		PackHelper packer = new PackHelper();
		packer.push(settingType.getValue());
		packer.push(key);
		byte[] result = Core.callNative(25, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Sends the setting type and the new flag to command 26; unlike msgWarnSetWithKey, no key
	 * string is pushed.
	 */
	public static void updateMsgWarnSetWithKey(EMsgSettingType settingType, boolean enabled) {
		PackHelper packer = new PackHelper();
		packer.push(settingType.getValue());
		packer.push(enabled);
		Core.callNative(26, packer.array());
	}

	/**
	 * Command 27 with no payload; nothing comes back to the caller.
	 */
	public static void playMsgCommingMusic() {
		Core.callNative(27, null);
	}

	/**
	 * Command 28 with no payload, the sibling of playMsgCommingMusic.
	 */
	public static void playMsgCommingVibrate() {
		Core.callNative(28, null);
	}

	/**
	 * Command 29 with no payload and no result.
	 */
	public static void initFirstRunSetting() {
		Core.callNative(29, null);
	}

	/**
	 * The whole message list goes in as a single push, so PackHelper decides how the list and each
	 * ImMessage are laid out.
	 */
	public static void handleMessageArrived(List<ImMessage> messages) {
		PackHelper packer = new PackHelper();
		packer.push(messages);
		Core.callNative(30, packer.array());
	}

	/**
	 * One string payload to command 31; the reply is ignored.
	 */
	public static void sendUserDeviceInfoRequest(String deviceInfo) {
		PackHelper packer = new PackHelper();
		packer.push(deviceInfo);
		Core.callNative(31, packer.array());
	}

	/**
	 * Sends the narrowed sid and reads a boolean; false covers both a sid that is not a favourite
	 * and a null reply.
	 */
	public static boolean isSidInFavourite(long sid) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		byte[] result = Core.callNative(32, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Decodes a list of Channel entries from command 33, or returns null when there is no reply.
	 */
	public static List<Channel> getChannels() {
		byte[] result = Core.callNative(33, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(Channel.class);
	}

	/**
	 * One-int payload with only the sid, sent to command 34.
	 */
	public static void addFavourite(long sid) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		Core.callNative(34, packer.array());
	}

	/**
	 * Overload that appends a packable SChannelInfo after the sid and uses a different command
	 * (35), so the two overloads are separate commands, not one command with an optional field.
	 */
	public static void addFavourite(long sid, SChannelInfo channelInfo) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		packer.push(channelInfo);
		Core.callNative(35, packer.array());
	}

	/**
	 * Removes a favourite through command 36 with the same one-int payload as addFavourite(long).
	 */
	public static void delFavourite(long sid) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		Core.callNative(36, packer.array());
	}

	/**
	 * Reads one boolean from command 42; a null reply is reported as false.
	 */
	public static boolean startupLogin() {
		byte[] result = Core.callNative(42, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 43 with the same null-to-false fallback.
	 */
	public static boolean hasLastLoginSaved() {
		byte[] result = Core.callNative(43, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Command 44 with no payload; any login outcome is not returned here.
	 */
	public static void autoLogin() {
		Core.callNative(44, null);
	}

	/**
	 * Sends the narrowed uid to command 45; notifyLoginSuccess below sends the same payload to
	 * command 46.
	 */
	public static void updateMyUid(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(45, packer.array());
	}

	/**
	 * Same one-int payload as updateMyUid, differing only in its command number.
	 */
	public static void notifyLoginSuccess(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(46, packer.array());
	}

	/**
	 * Single boolean payload to command 47.
	 */
	public static void setMicFunctionEnabled(boolean enabled) {
		PackHelper packer = new PackHelper();
		packer.push(enabled);
		Core.callNative(47, packer.array());
	}

	/**
	 * Username is pushed before password; the order fixes which string is which in the payload.
	 */
	public static void login(String username, String password) {
		PackHelper packer = new PackHelper();
		packer.push(username);
		packer.push(password);
		Core.callNative(48, packer.array());
	}

	/**
	 * Sends only the username, to command 49.
	 */
	public static void loginWithExistUser(String username) {
		PackHelper packer = new PackHelper();
		packer.push(username);
		Core.callNative(49, packer.array());
	}

	/**
	 * Three strings in order: platform, accountId, token.
	 */
	public static void login3rdParty(String platform, String accountId, String token) {
		PackHelper packer = new PackHelper();
		packer.push(platform);
		packer.push(accountId);
		packer.push(token);
		Core.callNative(50, packer.array());
	}

	/**
	 * Command 51 with no payload.
	 */
	public static void logout() {
		Core.callNative(51, null);
	}

	/**
	 * Command 52 with no payload and no result.
	 */
	public static void stopWaitingForVerifyCode() {
		Core.callNative(52, null);
	}

	/**
	 * Single boolean payload to command 53.
	 */
	public static void switchTestServer(boolean useTestServer) {
		PackHelper packer = new PackHelper();
		packer.push(useTestServer);
		Core.callNative(53, packer.array());
	}

	/**
	 * Three strings in order: verifyId, verifyCode, extra; the reply is discarded.
	 */
	public static void answerImageCodeVerify(String verifyId, String verifyCode, String extra) {
		PackHelper packer = new PackHelper();
		packer.push(verifyId);
		packer.push(verifyCode);
		packer.push(extra);
		Core.callNative(54, packer.array());
	}

	/**
	 * One string to command 55.
	 */
	public static void answerDekeyCodeVerify(String code) {
		PackHelper packer = new PackHelper();
		packer.push(code);
		Core.callNative(55, packer.array());
	}

	/**
	 * One string to command 56; nothing comes back.
	 */
	public static void sendFeedback(String content) {
		PackHelper packer = new PackHelper();
		packer.push(content);
		Core.callNative(56, packer.array());
	}

	/**
	 * Boolean query, command 57; every status query below shares this shape, so false also means
	 * no reply.
	 */
	public static boolean isLoggedIn() {
		byte[] result = Core.callNative(57, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 58.
	 */
	public static boolean isLogining() {
		byte[] result = Core.callNative(58, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 59.
	 */
	public static boolean isGuestLogin() {
		byte[] result = Core.callNative(59, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 60.
	 */
	public static boolean isUserLogin() {
		byte[] result = Core.callNative(60, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Unlike the other uid arguments in this class, the uid is pushed as a full long without
	 * narrowing, so the payload field is a long here.
	 */
	public static boolean isGuestUid(long uid) {
		PackHelper packer = new PackHelper();
		packer.push(uid);
		byte[] result = Core.callNative(61, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 62 with no payload.
	 */
	public static boolean isServerReady() {
		byte[] result = Core.callNative(62, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Sends the portrait URL string and reads back one boolean.
	 */
	public static boolean isDefaultPortrait(String portraitUrl) {
		PackHelper packer = new PackHelper();
		packer.push(portraitUrl);
		byte[] result = Core.callNative(63, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 64.
	 */
	public static boolean isNewlyRegistedUser() {
		byte[] result = Core.callNative(64, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Pushes the location string, then longitude, then latitude, both as float.
	 */
	public static void setLBSInfo(String location, float longitude, float latitude) {
		PackHelper packer = new PackHelper();
		packer.push(location);
		packer.push(longitude);
		packer.push(latitude);
		Core.callNative(65, packer.array());
	}

	/**
	 * Command 66 with no payload.
	 */
	public static void subchannelUpdated() {
		Core.callNative(66, null);
	}

	/**
	 * Four fields in order: sid and subSid narrowed to int, the context string, then roomType's
	 * int value; a null roomType throws before the call is made.
	 */
	public static void joinChannel(long sid, long subSid, String context, EJoinRoomType roomType) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		packer.push((int) subSid);
		packer.push(context);
		packer.push(roomType.getValue());
		Core.callNative(67, packer.array());
	}

	/**
	 * Pushes the narrowed subSid followed by the password string.
	 */
	public static void changeSubChannel(long subSid, String password) {
		PackHelper packer = new PackHelper();
		packer.push((int) subSid);
		packer.push(password);
		Core.callNative(68, packer.array());
	}

	/**
	 * Three fields: narrowed uid, duration narrowed to int, and the reason string.
	 */
	public static void kickUserInChannel(long uid, long duration, String reason) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push((int) duration);
		packer.push(reason);
		Core.callNative(69, packer.array());
	}

	/**
	 * Same three-field layout as kickUserInChannel, sent to command 70 instead of 69.
	 */
	public static void kickToTopChannel(long uid, long duration, String reason) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push((int) duration);
		packer.push(reason);
		Core.callNative(70, packer.array());
	}

	/**
	 * Overload with a different command (71): the uid list goes through pushUint32Collection,
	 * followed by the narrowed target sid.
	 */
	public static void kickToTopChannel(List<Long> uids, long targetSid) {
		PackHelper packer = new PackHelper();
		packer.pushUint32Collection(uids);
		packer.push((int) targetSid);
		Core.callNative(71, packer.array());
	}

	/**
	 * Single boolean payload to command 72.
	 */
	public static void openMic(boolean open) {
		PackHelper packer = new PackHelper();
		packer.push(open);
		Core.callNative(72, packer.array());
	}

	/**
	 * Single boolean payload to command 73.
	 */
	public static void switchChannelVoice(boolean enabled) {
		PackHelper packer = new PackHelper();
		packer.push(enabled);
		Core.callNative(73, packer.array());
	}

	/**
	 * The reply is one int turned into a TSendTextResult by valueOf; a null reply returns null
	 * rather than any result value.
	 */
	public static TSendTextResult sendTextMessage(String text) {
		PackHelper packer = new PackHelper();
		packer.push(text);
		byte[] result = Core.callNative(74, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return TSendTextResult.valueOf(unpacker.popInt());
	}

	/**
	 * Narrowed uid followed by the text, sent to command 75.
	 */
	public static void sendWhisperText(long uid, String text) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push(text);
		Core.callNative(75, packer.array());
	}

	/**
	 * Command 76 with no payload.
	 */
	public static void quitChannel() {
		Core.callNative(76, null);
	}

	/**
	 * Pushes the narrowed subSid and then the lock flag.
	 */
	public static void updateChannelLock(long subSid, boolean locked) {
		PackHelper packer = new PackHelper();
		packer.push((int) subSid);
		packer.push(locked);
		Core.callNative(77, packer.array());
	}

	/**
	 * Sends the narrowed subSid and reads back one boolean; false when there is no reply.
	 */
	public static boolean querySubChannelisLock(long subSid) {
		PackHelper packer = new PackHelper();
		packer.push((int) subSid);
		byte[] result = Core.callNative(78, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Event type's int value first, then the narrowed uid.
	 */
	public static void onMicqueueEvent(TMicqueueEventType eventType, long uid) {
		PackHelper packer = new PackHelper();
		packer.push(eventType.getValue());
		packer.push((int) uid);
		Core.callNative(79, packer.array());
	}

	/**
	 * Reads one int and maps it with TRoler.valueOf; null when command 80 returns nothing.
	 */
	@Deprecated
	public static TRoler getRole() {
		byte[] result = Core.callNative(80, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return TRoler.valueOf(unpacker.popInt());
	}

	/**
	 * Reads one int and maps it with TSex.valueOf; null when there is no reply.
	 */
	@Deprecated
	public static TSex getSex() {
		byte[] result = Core.callNative(81, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return TSex.valueOf(unpacker.popInt());
	}

	/**
	 * Returns 0 for a null reply, so 0 is indistinguishable from an actual zero value.
	 */
	@Deprecated
	public static long getCharacter() {
		byte[] result = Core.callNative(82, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Reads a value with popUint32 from command 83, returned as long; 0 when there is no reply.
	 */
	@Deprecated
	public static long getPositionInCandidates() {
		byte[] result = Core.callNative(83, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Decodes a packable SActivityKeyInfo from command 84, or returns null.
	 */
	@Deprecated
	public static SActivityKeyInfo getKeyInfo() {
		byte[] result = Core.callNative(84, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(SActivityKeyInfo.class);
	}

	/**
	 * Decodes the reply with popUint32List into a List of Long; null when there is no reply.
	 */
	public static List<Long> getChorusList() {
		byte[] result = Core.callNative(85, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32List();
	}

	/**
	 * Decodes a packable SChannelInfo, the same type addFavourite(long, SChannelInfo) sends.
	 */
	public static SChannelInfo getChannelInfo() {
		byte[] result = Core.callNative(86, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(SChannelInfo.class);
	}

	/**
	 * One string from command 87, or null.
	 */
	public static String getBindingMobile() {
		byte[] result = Core.callNative(87, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Decodes a list of SChannelUserInfo; getChannelUserInfo below reads a single entry of the
	 * same type.
	 */
	public static List<SChannelUserInfo> getChannelUsers() {
		byte[] result = Core.callNative(88, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(SChannelUserInfo.class);
	}

	/**
	 * Pushes appId then appKey and returns the string reply, or null.
	 */
	public static String getAppToken(String appId, String appKey) {
		PackHelper packer = new PackHelper();
		packer.push(appId);
		packer.push(appKey);
		byte[] result = Core.callNative(89, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Sends the narrowed uid and reads a popUint32 value; 0 when there is no reply.
	 */
	public static long getLikeValueForGuest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(90, packer.array());
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Same request and decode shape as getLikeValueForGuest, through command 91.
	 */
	public static long getCharmDeltaForGuest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(91, packer.array());
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Reads with popLong rather than popUint32, so this reply field is decoded as a long, unlike
	 * most numeric getters here.
	 */
	public static long getCompereSignedChannel() {
		byte[] result = Core.callNative(92, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popLong();
	}

	/**
	 * Sends the narrowed uid and decodes a packable SGuestSeatInfo, or returns null.
	 */
	public static SGuestSeatInfo getInfoForGuest(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(93, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(SGuestSeatInfo.class);
	}

	/**
	 * Province and city are already int, so they are pushed without narrowing.
	 */
	public static String getCityStr(int province, int city) {
		PackHelper packer = new PackHelper();
		packer.push(province);
		packer.push(city);
		byte[] result = Core.callNative(94, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * One int to command 95, one string back or null.
	 */
	public static String getProvinceStr(int province) {
		PackHelper packer = new PackHelper();
		packer.push(province);
		byte[] result = Core.callNative(95, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * The province comes in as long and is narrowed before pushing, then the city name follows; a
	 * null reply returns 0.
	 */
	public static long getCityNumber(long province, String city) {
		PackHelper packer = new PackHelper();
		packer.push((int) province);
		packer.push(city);
		byte[] result = Core.callNative(96, packer.array());
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Sends the province name and reads a popUint32 value; 0 for a null reply.
	 */
	public static long getProvinceNumber(String province) {
		PackHelper packer = new PackHelper();
		packer.push(province);
		byte[] result = Core.callNative(97, packer.array());
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Four fields in order: the image URL, then width, height and type as ints.
	 */
	@Deprecated
	public static String getFullGodUrl(String imageUrl, int width, int height, int type) {
		PackHelper packer = new PackHelper();
		packer.push(imageUrl);
		packer.push(width);
		packer.push(height);
		packer.push(type);
		byte[] result = Core.callNative(98, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Reads a popUint32 value from command 99; 0 when there is no reply.
	 */
	public static long getTopSid() {
		byte[] result = Core.callNative(99, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Reads a popUint32 value from command 100; 0 when there is no reply.
	 */
	public static long getSubSid() {
		byte[] result = Core.callNative(100, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Uses command 403 and, unlike joinChannel, pushes sid and subSid as full longs without
	 * narrowing.
	 */
	public static void setChannelIdForKickMulti(long sid, long subSid) {
		PackHelper packer = new PackHelper();
		packer.push(sid);
		packer.push(subSid);
		Core.callNative(403, packer.array());
	}

	/**
	 * Reads a popUint32 value from command 101, or 0.
	 */
	public static long getAsid() {
		byte[] result = Core.callNative(101, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Reads a popUint32 value from command 102, or 0.
	 */
	public static long getMyLikedUid() {
		byte[] result = Core.callNative(102, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Maps the reply int through EJoinRoomType.valueOf, the same enum joinChannel sends; null for
	 * no reply.
	 */
	public static EJoinRoomType getChannelType() {
		byte[] result = Core.callNative(103, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return EJoinRoomType.valueOf(unpacker.popInt());
	}

	/**
	 * Command 104 with no payload.
	 */
	public static void sendGetUserExtraInfoReq() {
		Core.callNative(104, null);
	}

	/**
	 * Boolean query with no payload, unlike isSidInFavourite, which sends a sid.
	 */
	public static boolean isCurrentChannelInFavourite() {
		byte[] result = Core.callNative(105, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * One string to command 106.
	 */
	public static void setJoinChannelType(String joinType) {
		PackHelper packer = new PackHelper();
		packer.push(joinType);
		Core.callNative(106, packer.array());
	}

	/**
	 * Getter on command 108; its setter below uses command 107, so the pair is not numbered in
	 * declaration order.
	 */
	public static String getDisplayChannelTitle() {
		byte[] result = Core.callNative(108, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Setter for the title read by getDisplayChannelTitle, sent to command 107.
	 */
	public static void setDisplayChannelTitle(String title) {
		PackHelper packer = new PackHelper();
		packer.push(title);
		Core.callNative(107, packer.array());
	}

	/**
	 * Reads one int with popInt; 0 when there is no reply.
	 */
	public static int getDisplayChannelUserCount() {
		byte[] result = Core.callNative(109, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Getter on command 111, paired with setDisplayChannelLogo on 110.
	 */
	public static String getDisplayChannelLogo() {
		byte[] result = Core.callNative(111, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * One string to command 110.
	 */
	public static void setDisplayChannelLogo(String logoUrl) {
		PackHelper packer = new PackHelper();
		packer.push(logoUrl);
		Core.callNative(110, packer.array());
	}

	/**
	 * Getter on command 113, paired with setDisplayCompereImage on 112.
	 */
	public static String getDisplayCompereImage() {
		byte[] result = Core.callNative(113, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * One string to command 112.
	 */
	public static void setDisplayCompereImage(String imageUrl) {
		PackHelper packer = new PackHelper();
		packer.push(imageUrl);
		Core.callNative(112, packer.array());
	}

	/**
	 * Decodes a list of RecommentUser from command 114, or null.
	 */
	public static List<RecommentUser> getRecommandUserList() {
		byte[] result = Core.callNative(114, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(RecommentUser.class);
	}

	/**
	 * One string from command 115, or null.
	 */
	public static String getChargeBannerImageUrl() {
		byte[] result = Core.callNative(115, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * One string from command 116, or null.
	 */
	public static String getChargeBannerClickUrl() {
		byte[] result = Core.callNative(116, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Sends the file path as a string to command 117.
	 */
	public static void playAudioFile(String path) {
		PackHelper packer = new PackHelper();
		packer.push(path);
		Core.callNative(117, packer.array());
	}

	/**
	 * Command 118 with no payload.
	 */
	public static void ensureCompereMicqueue() {
		Core.callNative(118, null);
	}

	/**
	 * Pushes the key and returns the stored string, or null when command 119 gives no reply.
	 */
	public static String getSetting(String key) {
		PackHelper packer = new PackHelper();
		packer.push(key);
		byte[] result = Core.callNative(119, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Key before value; setSetting and getSetting use the same key string.
	 */
	public static void setSetting(String key, String value) {
		PackHelper packer = new PackHelper();
		packer.push(key);
		packer.push(value);
		Core.callNative(120, packer.array());
	}

	/**
	 * Boolean query through command 121.
	 */
	public static boolean voiceReady() {
		byte[] result = Core.callNative(121, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 122.
	 */
	public static boolean hasNetwork() {
		byte[] result = Core.callNative(122, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 123.
	 */
	public static boolean isWifi() {
		byte[] result = Core.callNative(123, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 124.
	 */
	public static boolean isMicOpened() {
		byte[] result = Core.callNative(124, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Both sends the flag and reads a boolean back from command 125; false when there is no reply.
	 */
	public static boolean handsfree(boolean enabled) {
		PackHelper packer = new PackHelper();
		packer.push(enabled);
		byte[] result = Core.callNative(125, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 126.
	 */
	public static boolean isHandsfree() {
		byte[] result = Core.callNative(126, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Reads a popUint32 value from command 127; returns 0 when there is no reply.
	 */
	public static long myUid() {
		byte[] result = Core.callNative(127, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Deprecated getter reading a popUint32 value from command 128, or 0.
	 */
	@Deprecated
	public static long myImid() {
		byte[] result = Core.callNative(128, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Deprecated string getter through command 129, or null.
	 */
	@Deprecated
	public static String myNickname() {
		byte[] result = Core.callNative(129, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Deprecated string getter through command 130, or null.
	 */
	@Deprecated
	public static String myBirthday() {
		byte[] result = Core.callNative(130, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Deprecated int getter through command 131; 0 when there is no reply.
	 */
	@Deprecated
	public static int myCountry() {
		byte[] result = Core.callNative(131, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Deprecated int getter through command 132, or 0.
	 */
	@Deprecated
	public static int myCity() {
		byte[] result = Core.callNative(132, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Deprecated int getter through command 133, or 0.
	 */
	@Deprecated
	public static int myProvince() {
		byte[] result = Core.callNative(133, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Maps the reply int through TSex.valueOf, as getSex does; null when there is no reply.
	 */
	@Deprecated
	public static TSex myGender() {
		byte[] result = Core.callNative(134, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return TSex.valueOf(unpacker.popInt());
	}

	/**
	 * Deprecated popUint32 getter through command 135, or 0.
	 */
	@Deprecated
	public static long myLevel() {
		byte[] result = Core.callNative(135, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * One string to command 136.
	 */
	public static void setNickname(String nickname) {
		PackHelper packer = new PackHelper();
		packer.push(nickname);
		Core.callNative(136, packer.array());
	}

	/**
	 * Takes a raw int, not a TSex, and pushes it unchanged.
	 */
	public static void setGender(int gender) {
		PackHelper packer = new PackHelper();
		packer.push(gender);
		Core.callNative(137, packer.array());
	}

	/**
	 * One string to command 138.
	 */
	public static void setBirthday(String birthday) {
		PackHelper packer = new PackHelper();
		packer.push(birthday);
		Core.callNative(138, packer.array());
	}

	/**
	 * Pushes country, province and city in that order, all as plain ints.
	 */
	public static void setLocation(int country, int province, int city) {
		PackHelper packer = new PackHelper();
		packer.push(country);
		packer.push(province);
		packer.push(city);
		Core.callNative(139, packer.array());
	}

	/**
	 * Sends the file path string to command 140.
	 */
	public static void uploadPortrait(String path) {
		PackHelper packer = new PackHelper();
		packer.push(path);
		Core.callNative(140, packer.array());
	}

	/**
	 * Sends the narrowed uid and reads a boolean; false also covers a null reply.
	 */
	public static boolean isPersonBeingLikedByMe(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(141, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * One username string to command 142.
	 */
	public static void removeSavedAccount(String username) {
		PackHelper packer = new PackHelper();
		packer.push(username);
		Core.callNative(142, packer.array());
	}

	/**
	 * Decodes a list of LastLoginUserInfo from command 143, or null.
	 */
	public static List<LastLoginUserInfo> getAccountList() {
		byte[] result = Core.callNative(143, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(LastLoginUserInfo.class);
	}

	/**
	 * One string from command 144, or null.
	 */
	public static String lastUsedUsername() {
		byte[] result = Core.callNative(144, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Decodes a single packable LastLoginUserInfo from command 145, or null.
	 */
	public static LastLoginUserInfo getLastLoginUserInfo() {
		byte[] result = Core.callNative(145, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(LastLoginUserInfo.class);
	}

	/**
	 * Sends the username and decodes a LastLoginUserInfo, or null when command 146 returns
	 * nothing.
	 */
	public static LastLoginUserInfo checkHaveLoginUser(String username) {
		PackHelper packer = new PackHelper();
		packer.push(username);
		byte[] result = Core.callNative(146, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(LastLoginUserInfo.class);
	}

	/**
	 * Sends the narrowed uid and returns one string, or null.
	 */
	@Deprecated
	public static String getUserNameByUid(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(147, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Same shape as getUserNameByUid, through command 148.
	 */
	@Deprecated
	public static String getUserSignByUid(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(148, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Command 149 with no payload.
	 */
	@Deprecated
	public static void queryInitInfo() {
		Core.callNative(149, null);
	}

	/**
	 * Reads a popUint32 value from command 150; 0 when there is no reply.
	 */
	public static long getCurrentThunderRestSeconds() {
		byte[] result = Core.callNative(150, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Reads a popUint32 value from command 151; 0 when there is no reply.
	 */
	public static long getCurrentActivityRestSeconds() {
		byte[] result = Core.callNative(151, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popUint32();
	}

	/**
	 * Sends the URL string to command 152.
	 */
	public static void initKeywordFromUrl(String url) {
		PackHelper packer = new PackHelper();
		packer.push(url);
		Core.callNative(152, packer.array());
	}

	/**
	 * Sends the text and reads back one boolean; no reply reads as false.
	 */
	public static boolean checkKeywordFilter(String text) {
		PackHelper packer = new PackHelper();
		packer.push(text);
		byte[] result = Core.callNative(153, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * One string from command 154, or null.
	 */
	public static String getCookie() {
		byte[] result = Core.callNative(154, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * One string from command 155, or null.
	 */
	public static String getBase64Cookie() {
		byte[] result = Core.callNative(155, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Sends the narrowed uid and reads a boolean; false when there is no reply.
	 */
	public static boolean isDisableVoice(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(156, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Order is flag, narrowed uid, reason string, with the flag placed first.
	 */
	public static void setDisableVoice(boolean disable, long uid, String reason) {
		PackHelper packer = new PackHelper();
		packer.push(disable);
		packer.push((int) uid);
		packer.push(reason);
		Core.callNative(157, packer.array());
	}

	/**
	 * Narrowed sid followed by narrowed uid; nothing is returned here.
	 */
	public static void queryUserTextVoiceIsDisable(long sid, long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		packer.push((int) uid);
		Core.callNative(158, packer.array());
	}

	/**
	 * Sends the narrowed uid and decodes a packable SPersonBaseInfo, or null.
	 */
	@Deprecated
	public static SPersonBaseInfo getUserBaseInfo(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(159, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(SPersonBaseInfo.class);
	}

	/**
	 * Command 160 with no payload.
	 */
	public static void sendSyncKeyInfo() {
		Core.callNative(160, null);
	}

	/**
	 * Reads one int with popInt; 0 when there is no reply.
	 */
	public static int getBaoXiangDelta() {
		byte[] result = Core.callNative(161, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Boolean query through command 162.
	 */
	public static boolean isBaoXiangFinished() {
		byte[] result = Core.callNative(162, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Reads one int with popInt from command 163, or 0.
	 */
	public static int getBaoXiangNextBonusCount() {
		byte[] result = Core.callNative(163, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Command 164 with no payload.
	 */
	public static void queryChannelUserPage() {
		Core.callNative(164, null);
	}

	/**
	 * One string from command 165, or null.
	 */
	public static String getDeviceUuid() {
		byte[] result = Core.callNative(165, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Sends the username and reads back one boolean.
	 */
	public static boolean isLoginByDeviceAccount(String username) {
		PackHelper packer = new PackHelper();
		packer.push(username);
		byte[] result = Core.callNative(169, packer.array());
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Boolean query through command 170.
	 */
	public static boolean isDeviceAccountLoginEnabled() {
		byte[] result = Core.callNative(170, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Reads one int from command 171; 0 both for no reply and for a reported position of 0.
	 */
	public static int getWaitPosition() {
		byte[] result = Core.callNative(171, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Command 172 with no payload.
	 */
	public static void resetWaitPosition() {
		Core.callNative(172, null);
	}

	/**
	 * Sends the narrowed uid and decodes one SChannelUserInfo, or null.
	 */
	public static SChannelUserInfo getChannelUserInfo(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		byte[] result = Core.callNative(173, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(SChannelUserInfo.class);
	}

	/**
	 * The list element type here is String, decoded by popList.
	 */
	public static List<String> getChannelMessageList() {
		byte[] result = Core.callNative(174, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(String.class);
	}

	/**
	 * Sends the path and returns the string reply, or null when command 175 returns nothing.
	 */
	public static String uploadAttachment(String path) {
		PackHelper packer = new PackHelper();
		packer.push(path);
		byte[] result = Core.callNative(175, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Narrowed sid then narrowed subSid, the same order joinChannel uses.
	 */
	public static void updateGuestToJoinChannel(long sid, long subSid) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		packer.push((int) subSid);
		Core.callNative(176, packer.array());
	}

	/**
	 * One string from command 177, or null.
	 */
	public static String requestPropsTicket() {
		byte[] result = Core.callNative(177, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Boolean query through command 178.
	 */
	@Deprecated
	public static boolean canStartActivity() {
		byte[] result = Core.callNative(178, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Sends the int value of the login result; a null argument throws at getValue before the call.
	 */
	public static void onLoginResult(TLoginResult loginResult) {
		PackHelper packer = new PackHelper();
		packer.push(loginResult.getValue());
		Core.callNative(179, packer.array());
	}

	/**
	 * Sends the int value of the kick-off reason to command 180.
	 */
	public static void onKickedByOtherClient(TKickOffReason reason) {
		PackHelper packer = new PackHelper();
		packer.push(reason.getValue());
		Core.callNative(180, packer.array());
	}

	/**
	 * Reads one int with popInt from command 181, or 0.
	 */
	public static int getCrystalSeatRestSeconds() {
		byte[] result = Core.callNative(181, null);
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popInt();
	}

	/**
	 * Three narrowed ints in order: sid, subSid, asid.
	 */
	public static void onJoinChannelSucceeded(long sid, long subSid, long asid) {
		PackHelper packer = new PackHelper();
		packer.push((int) sid);
		packer.push((int) subSid);
		packer.push((int) asid);
		Core.callNative(182, packer.array());
	}

	/**
	 * Unlike the other no-argument commands, which pass null, this one sends the array of an empty
	 * PackHelper to command 402.
	 */
	public static void onJoinChannelMultiKick() {
		Core.callNative(402, (new PackHelper()).array());
	}

	/**
	 * Narrowed uid, then nickname, then text.
	 */
	public static void onTextArrived(long uid, String nickname, String text) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		packer.push(nickname);
		packer.push(text);
		Core.callNative(183, packer.array());
	}

	/**
	 * Order is success flag, narrowed subSid, errorCode.
	 */
	public static void onSubChannelChanged(boolean success, long subSid, int errorCode) {
		PackHelper packer = new PackHelper();
		packer.push(success);
		packer.push((int) subSid);
		packer.push(errorCode);
		Core.callNative(184, packer.array());
	}

	/**
	 * Command 185 with no payload.
	 */
	public static void onTransmitServiceReady() {
		Core.callNative(185, null);
	}

	/**
	 * Command 186 with no payload.
	 */
	public static void clear() {
		Core.callNative(186, null);
	}

	/**
	 * Command 187 with no payload.
	 */
	@Deprecated
	public static void queryAllProps() {
		Core.callNative(187, null);
	}

	/**
	 * Sends the currency type's int value and reads the count with popLong.
	 */
	public static long getCrystalCount(TCurrencyType currencyType) {
		PackHelper packer = new PackHelper();
		packer.push(currencyType.getValue());
		byte[] result = Core.callNative(188, packer.array());
		if(result == null) return 0;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popLong();
	}

	/**
	 * The amount is narrowed to int, so a value such as 5000000000L is sent as 705032704, while
	 * getCrystalCount reads counts back as long.
	 */
	public static void addCrystal(TCurrencyType currencyType, long amount) {
		PackHelper packer = new PackHelper();
		packer.push(currencyType.getValue());
		packer.push((int) amount);
		Core.callNative(189, packer.array());
	}

	/**
	 * Sends the narrowed propId and decodes a packable PropInfo, or null.
	 */
	@Deprecated
	public static PropInfo getPropInfoById(long propId) {
		PackHelper packer = new PackHelper();
		packer.push((int) propId);
		byte[] result = Core.callNative(190, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popPackable(PropInfo.class);
	}

	/**
	 * Decodes a list of PropInfo from command 191, or null.
	 */
	@Deprecated
	public static List<PropInfo> getPropInfoList() {
		byte[] result = Core.callNative(191, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(PropInfo.class);
	}

	/**
	 * Uses command 400 and returns one string, or null.
	 */
	@Deprecated
	public static String getPropIdsWithStar() {
		byte[] result = Core.callNative(400, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Decodes an Integer-to-String map with popMap from command 401; null when there is no reply.
	 */
	@Deprecated
	public static Map<Integer, String> getPropTipMap() {
		byte[] result = Core.callNative(401, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popMap(Integer.class, String.class);
	}

	/**
	 * Decodes a list of SPropDiscountInfo, the element type chargePurpleCrystal sends back one at
	 * a time.
	 */
	public static List<SPropDiscountInfo> getPropDiscountInfoList() {
		byte[] result = Core.callNative(192, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(SPropDiscountInfo.class);
	}

	/**
	 * Decodes a list of SGiftInfo from command 193, or null.
	 */
	@Deprecated
	public static List<SGiftInfo> getPropPackage() {
		byte[] result = Core.callNative(193, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popList(SGiftInfo.class);
	}

	/**
	 * One token string to command 194.
	 */
	public static void handlePushToken(String token) {
		PackHelper packer = new PackHelper();
		packer.push(token);
		Core.callNative(194, packer.array());
	}

	/**
	 * Pushes cmd then params; getLatestPushCmd and getLatestPushParams read strings back through
	 * commands 196 and 197.
	 */
	public static void handlePushMsg(String cmd, String params) {
		PackHelper packer = new PackHelper();
		packer.push(cmd);
		packer.push(params);
		Core.callNative(195, packer.array());
	}

	/**
	 * One string from command 196, or null.
	 */
	public static String getLatestPushCmd() {
		byte[] result = Core.callNative(196, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * One string from command 197, or null.
	 */
	public static String getLatestPushParams() {
		byte[] result = Core.callNative(197, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Command 198 with no payload.
	 */
	public static void resetData() {
		Core.callNative(198, null);
	}

	/**
	 * Boolean query through command 199.
	 */
	public static boolean isPushOpen() {
		byte[] result = Core.callNative(199, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Single boolean payload to command 200.
	 */
	public static void switchPushMsg(boolean open) {
		PackHelper packer = new PackHelper();
		packer.push(open);
		Core.callNative(200, packer.array());
	}

	/**
	 * Single boolean payload to command 201.
	 */
	public static void switchPushVibrate(boolean open) {
		PackHelper packer = new PackHelper();
		packer.push(open);
		Core.callNative(201, packer.array());
	}

	/**
	 * Command 202 with no payload.
	 */
	public static void clearNotification() {
		Core.callNative(202, null);
	}

	/**
	 * Getter on command 203; the boolean check uses 205 and the setter 204.
	 */
	public static String latestRegisterAccount() {
		byte[] result = Core.callNative(203, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Boolean query through command 205.
	 */
	public static boolean isLatestRegisterAccount() {
		byte[] result = Core.callNative(205, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Pushes the whole RegisterFinishedEventData as one packable value to command 204.
	 */
	public static void setLatestRegisterAccount(RegisterFinishedEventData data) {
		PackHelper packer = new PackHelper();
		packer.push(data);
		Core.callNative(204, packer.array());
	}

	/**
	 * Boolean query through command 206.
	 */
	public static boolean isNeedPerfectInfoAccount() {
		byte[] result = Core.callNative(206, null);
		if(result == null) return false;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popBool();
	}

	/**
	 * Command 207 with no payload.
	 */
	public static void loginWithRegisterAccountInfo() {
		Core.callNative(207, null);
	}

	/**
	 * Pushes verifyType then verifyData to command 208.
	 */
	public static void setVerifyInfo(String verifyType, String verifyData) {
		PackHelper packer = new PackHelper();
		packer.push(verifyType);
		packer.push(verifyData);
		Core.callNative(208, packer.array());
	}

	/**
	 * One answer string to command 209.
	 */
	public static void answerVerify(String answer) {
		PackHelper packer = new PackHelper();
		packer.push(answer);
		Core.callNative(209, packer.array());
	}

	/**
	 * String in, string out through command 230; null when there is no reply.
	 */
	public static String des3Decode(String text) {
		PackHelper packer = new PackHelper();
		packer.push(text);
		byte[] result = Core.callNative(230, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Same shape as des3Decode, through command 231.
	 */
	public static String des3Encode(String text) {
		PackHelper packer = new PackHelper();
		packer.push(text);
		byte[] result = Core.callNative(231, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Same shape again, through command 232.
	 */
	public static String cydemexDes3Encode(String text) {
		PackHelper packer = new PackHelper();
		packer.push(text);
		byte[] result = Core.callNative(232, packer.array());
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Sends the config string to command 233.
	 */
	public static void afterSdkInit(String config) {
		PackHelper packer = new PackHelper();
		packer.push(config);
		Core.callNative(233, packer.array());
	}

	/**
	 * One string from command 234, or null.
	 */
	public static String getWritablePath() {
		byte[] result = Core.callNative(234, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Sends the narrowed uid to command 235.
	 */
	public static void reportLogin(long uid) {
		PackHelper packer = new PackHelper();
		packer.push((int) uid);
		Core.callNative(235, packer.array());
	}

	/**
	 * Narrowed eventId followed by the label.
	 */
	public static void reportStatisticsEvent(long eventId, String label) {
		PackHelper packer = new PackHelper();
		packer.push((int) eventId);
		packer.push(label);
		Core.callNative(236, packer.array());
	}

	/**
	 * Fields in order: narrowed eventId, label, the value as double, and the detail string.
	 */
	public static void reportStatisticsDetailEvent(long eventId, String label, double value, String detail) {
		PackHelper packer = new PackHelper();
		packer.push((int) eventId);
		packer.push(label);
		packer.push(value);
		packer.push(detail);
		Core.callNative(237, packer.array());
	}

	/**
	 * One string from command 238, or null.
	 */
	public static String getDisplayVersion() {
		byte[] result = Core.callNative(238, null);
		if(result == null) return null;

		ByteBuffer buffer = ByteBuffer.wrap(result);
		UnPackHelper unpacker = new UnPackHelper(buffer);
		return unpacker.popString();
	}

	/**
	 * Registers the callback first so the id exists before the request is sent; the id is the only
	 * payload here. Each call registers the callback again through Core.addCallback, and this
	 * method keeps no reference to the id.
	 */
	public static void setDataChangedDelegate(NativeMapModelCallback.SetDataChangedDelegateCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(240, packer.array());
	}

	/**
	 * Callback id only, sent to command 244.
	 */
	@Deprecated
	public static void sendGetDatingIntentCfgReq(NativeMapModelCallback.SendGetDatingIntentCfgReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(244, packer.array());
	}

	/**
	 * Callback id only, sent to command 245.
	 */
	@Deprecated
	public static void sendUserEnter(NativeMapModelCallback.SendUserEnterCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(245, packer.array());
	}

	/**
	 * Callback id only, sent to command 246.
	 */
	@Deprecated
	public static void sendUserLeave(NativeMapModelCallback.SendUserLeaveCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(246, packer.array());
	}

	/**
	 * Callback id only, sent to command 247.
	 */
	@Deprecated
	public static void sendUserJoinActivity(NativeMapModelCallback.SendUserJoinActivityCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(247, packer.array());
	}

	/**
	 * Callback id only, sent to command 248.
	 */
	@Deprecated
	public static void sendUserLeaveActivity(NativeMapModelCallback.SendUserLeaveActivityCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(248, packer.array());
	}

	/**
	 * The callback id comes first, then the narrowed uid and the select flag; every callback-style
	 * method here keeps the id as the first field.
	 */
	@Deprecated
	public static void sendSelectLove(long uid, boolean select, NativeMapModelCallback.SendSelectLoveCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		packer.push(select);
		Core.callNative(249, packer.array());
	}

	/**
	 * Callback id, then propId and count, each narrowed to int.
	 */
	public static void sendPickupFreeProps(long propId, long count, NativeMapModelCallback.SendPickupFreePropsCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) propId);
		packer.push((int) count);
		Core.callNative(250, packer.array());
	}

	/**
	 * Five fields: callback id, narrowed uid, role value, sex value, like flag; a null role or sex
	 * throws before the call.
	 */
	public static void sendUserLikeGuest(long uid, TRoler role, TSex sex, boolean like, NativeMapModelCallback.SendUserLikeGuestCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		packer.push(role.getValue());
		packer.push(sex.getValue());
		packer.push(like);
		Core.callNative(251, packer.array());
	}

	/**
	 * Callback id only, sent to command 252.
	 */
	public static void sendHeartBeat(NativeMapModelCallback.SendHeartBeatCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(252, packer.array());
	}

	/**
	 * Order is callback id, start, count, sex; sendGetOnlineUserReq puts sex before start and
	 * count, so the two must not be copied from each other.
	 */
	public static void sendGetCandidateRequest(long start, long count, TSex sex, NativeMapModelCallback.SendGetCandidateRequestCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) start);
		packer.push((int) count);
		packer.push(sex.getValue());
		Core.callNative(253, packer.array());
	}

	/**
	 * Callback id only, sent to command 254.
	 */
	public static void sendQueryUserCharacterReq(NativeMapModelCallback.SendQueryUserCharacterReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(254, packer.array());
	}

	/**
	 * Callback id only, sent to command 255.
	 */
	public static void sendGetActivityReq(NativeMapModelCallback.SendGetActivityReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(255, packer.array());
	}

	/**
	 * Callback id, narrowed uid, then role and sex values.
	 */
	public static void sendSayHi(long uid, TRoler role, TSex sex, NativeMapModelCallback.SendSayHiCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		packer.push(role.getValue());
		packer.push(sex.getValue());
		Core.callNative(256, packer.array());
	}

	/**
	 * Callback id, narrowed uid, then the role value.
	 */
	@Deprecated
	public static void sendGetPersonInfoReq(long uid, TRoler role, NativeMapModelCallback.SendGetPersonInfoReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		packer.push(role.getValue());
		Core.callNative(257, packer.array());
	}

	/**
	 * Callback id only, sent to command 258.
	 */
	public static void sendQueryMobileMaskReq(NativeMapModelCallback.SendQueryMobileMaskReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(258, packer.array());
	}

	/**
	 * Callback id only, sent to command 259.
	 */
	public static void sendQueryLatestVisitorReq(NativeMapModelCallback.SendQueryLatestVisitorReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(259, packer.array());
	}

	/**
	 * Sex value comes before start and count here, the reverse of sendGetCandidateRequest.
	 */
	public static void sendGetOnlineUserReq(TSex sex, long start, long count, NativeMapModelCallback.SendGetOnlineUserReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push(sex.getValue());
		packer.push((int) start);
		packer.push((int) count);
		Core.callNative(260, packer.array());
	}

	/**
	 * Callback id, fullUpdate flag, fieldMask int, then the packable SPersonInfo, in that order.
	 */
	@Deprecated
	public static void sendUpdatePersonInfoReq(boolean fullUpdate, int fieldMask, SPersonInfo personInfo, NativeMapModelCallback.SendUpdatePersonInfoReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push(fullUpdate);
		packer.push(fieldMask);
		packer.push(personInfo);
		Core.callNative(261, packer.array());
	}

	/**
	 * Callback id followed by the narrowed uid.
	 */
	public static void sendUserAssistReq(long uid, NativeMapModelCallback.SendUserAssistReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		Core.callNative(262, packer.array());
	}

	/**
	 * Callback id only, sent to command 263.
	 */
	public static void sendRefreshFakeName(NativeMapModelCallback.SendRefreshFakeNameCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(263, packer.array());
	}

	/**
	 * Sends only the callback id, so the call registers the callback and sends nothing else; the
	 * same holds for the other on...Notice methods below.
	 */
	public static void onSayHiNotice(NativeMapModelCallback.OnSayHiNoticeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(264, packer.array());
	}

	/**
	 * Callback id only, sent to command 265.
	 */
	public static void onUserLikeGuestNotice(NativeMapModelCallback.OnUserLikeGuestNoticeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(265, packer.array());
	}

	/**
	 * Callback id only, sent to command 266.
	 */
	public static void onPropertiesNotice(NativeMapModelCallback.OnPropertiesNoticeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(266, packer.array());
	}

	/**
	 * Callback id only, sent to command 267.
	 */
	public static void onRoleUpdate(NativeMapModelCallback.OnRoleUpdateCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(267, packer.array());
	}

	/**
	 * Callback id only, sent to command 268.
	 */
	public static void onCandidateListUpdateNotice(NativeMapModelCallback.OnCandidateListUpdateNoticeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(268, packer.array());
	}

	/**
	 * Callback id followed by the narrowed uid.
	 */
	public static void sendThunderProtectReq(long uid, NativeMapModelCallback.SendThunderProtectReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		Core.callNative(269, packer.array());
	}

	/**
	 * Callback id followed by the answer narrowed to int.
	 */
	public static void sendThunderCommonQuestionAnswerReq(long answer, NativeMapModelCallback.SendThunderCommonQuestionAnswerReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) answer);
		Core.callNative(270, packer.array());
	}

	/**
	 * Same two-field layout as sendThunderCommonQuestionAnswerReq, sent to command 271.
	 */
	public static void sendThunderHalfSecondQuestionAnswerReq(long answer, NativeMapModelCallback.SendThunderHalfSecondQuestionAnswerReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) answer);
		Core.callNative(271, packer.array());
	}

	/**
	 * Callback id only, sent to command 272.
	 */
	public static void onUserNameNotice(NativeMapModelCallback.OnUserNameNoticeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(272, packer.array());
	}

	/**
	 * Callback id only, sent to command 273.
	 */
	public static void onKeyInfoNotice(NativeMapModelCallback.OnKeyInfoNoticeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(273, packer.array());
	}

	/**
	 * Callback id only, sent to command 274.
	 */
	public static void updatePersonInfo(NativeMapModelCallback.UpdatePersonInfoCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(274, packer.array());
	}

	/**
	 * Callback id only, sent to command 275.
	 */
	public static void sendBoxLogin(NativeMapModelCallback.SendBoxLoginCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(275, packer.array());
	}

	/**
	 * Callback id only, sent to command 276.
	 */
	public static void sendBoxAddMoney(NativeMapModelCallback.SendBoxAddMoneyCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(276, packer.array());
	}

	/**
	 * Like setDataChangedDelegate, sends only the callback id, here to command 277.
	 */
	public static void setTextMessageDelegate(NativeMapModelCallback.SetTextMessageDelegateCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(277, packer.array());
	}

	/**
	 * Callback id only, sent to command 278.
	 */
	public static void setChorusDelegate(NativeMapModelCallback.SetChorusDelegateCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(278, packer.array());
	}

	/**
	 * Callback id only, sent to command 279.
	 */
	public static void setGiftInfoDelegate(NativeMapModelCallback.SetGiftInfoDelegateCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(279, packer.array());
	}

	/**
	 * Callback id only, sent to command 280.
	 */
	public static void setUserListArrivedDelegate(NativeMapModelCallback.SetUserListArrivedDelegateCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(280, packer.array());
	}

	/**
	 * Callback id only, sent to command 281.
	 */
	public static void sendStartActivityReq(NativeMapModelCallback.SendStartActivityReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(281, packer.array());
	}

	/**
	 * Callback id only, sent to command 282.
	 */
	public static void sendStartNextActivityReq(NativeMapModelCallback.SendStartNextActivityReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(282, packer.array());
	}

	/**
	 * Callback id only, sent to command 283.
	 */
	public static void sendStartSelectLoverReq(NativeMapModelCallback.SendStartSelectLoverReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(283, packer.array());
	}

	/**
	 * Callback id followed by the narrowed uid.
	 */
	public static void sendPublishLoverReq(long uid, NativeMapModelCallback.SendPublishLoverReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		Core.callNative(284, packer.array());
	}

	/**
	 * Callback id only, sent to command 285.
	 */
	public static void sendCollectLoverReq(NativeMapModelCallback.SendCollectLoverReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(285, packer.array());
	}

	/**
	 * Callback id, narrowed uid, then the sex value.
	 */
	public static void sendDragCandidateReq(long uid, TSex sex, NativeMapModelCallback.SendDragCandidateReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		packer.push(sex.getValue());
		Core.callNative(286, packer.array());
	}

	/**
	 * Callback id followed by the mode's int value.
	 */
	public static void sendUpdateTakeSeatModeReq(THolingMode mode, NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push(mode.getValue());
		Core.callNative(287, packer.array());
	}

	/**
	 * Callback id only, sent to command 288.
	 */
	public static void sendNewCompereOnlineReq(NativeMapModelCallback.SendNewCompereOnlineReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(288, packer.array());
	}

	/**
	 * Callback id only, sent to command 289.
	 */
	public static void sendCompereLeaveReq(NativeMapModelCallback.SendCompereLeaveReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(289, packer.array());
	}

	/**
	 * Same four-field layout as sendSayHi (id, uid, role, sex), sent to command 290.
	 */
	public static void sendCompereKickUserReq(long uid, TRoler role, TSex sex, NativeMapModelCallback.SendCompereKickUserReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		packer.push(role.getValue());
		packer.push(sex.getValue());
		Core.callNative(290, packer.array());
	}

	/**
	 * Callback id, then start and count narrowed to int.
	 */
	public static void getInviteFriend(long start, long count, NativeMapModelCallback.GetInviteFriendCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) start);
		packer.push((int) count);
		Core.callNative(291, packer.array());
	}

	/**
	 * Callback id followed by the narrowed sid.
	 */
	public static void getCompereTicket(long sid, NativeMapModelCallback.GetCompereTicketCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) sid);
		Core.callNative(292, packer.array());
	}

	/**
	 * Callback id only, sent to command 293.
	 */
	public static void getActivity(NativeMapModelCallback.GetActivityCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(293, packer.array());
	}

	/**
	 * Callback id, start, count, the same paging layout as getInviteFriend.
	 */
	public static void getSubscriptionCompereList(long start, long count, NativeMapModelCallback.GetSubscriptionCompereListCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) start);
		packer.push((int) count);
		Core.callNative(296, packer.array());
	}

	/**
	 * The refresh flag sits between start and count, so the order is id, start, refresh, count.
	 */
	public static void getRecommendCompereList(long start, boolean refresh, long count, NativeMapModelCallback.GetRecommendCompereListCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) start);
		packer.push(refresh);
		packer.push((int) count);
		Core.callNative(297, packer.array());
	}

	/**
	 * Callback id, narrowed owner uid, then the subscription list pushed whole.
	 */
	public static void batchSubscribeCompere(long ownerUid, List<SCompereSubscription> subscriptions, NativeMapModelCallback.BatchSubscribeCompereCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) ownerUid);
		packer.push(subscriptions);
		Core.callNative(298, packer.array());
	}

	/**
	 * Callback id, narrowed uid, then the receive flag.
	 */
	public static void setGlobalReceiveNotice(long uid, boolean receive, NativeMapModelCallback.SetGlobalReceiveNoticeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) uid);
		packer.push(receive);
		Core.callNative(299, packer.array());
	}

	/**
	 * Callback id followed by the narrowed teamId.
	 */
	@Deprecated
	public static void joinBattleGroupTeam(long teamId, NativeMapModelCallback.JoinBattleGroupTeamCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push((int) teamId);
		Core.callNative(300, packer.array());
	}

	/**
	 * Callback id only, sent to command 301.
	 */
	@Deprecated
	public static void getBattleGroupTeamInfo(NativeMapModelCallback.GetBattleGroupTeamInfoCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(301, packer.array());
	}

	/**
	 * Callback id only, sent to command 302.
	 */
	@Deprecated
	public static void getDragonSkillInfoReq(NativeMapModelCallback.GetDragonSkillInfoReqCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(302, packer.array());
	}

	/**
	 * Six fields in order: callback id, payment type value, amount as float, count as int, propId
	 * narrowed to int, and the extra string.
	 */
	public static void sendCharge(TPaymentType paymentType, float amount, int count, long propId, String extra, NativeMapModelCallback.SendChargeCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push(paymentType.getValue());
		packer.push(amount);
		packer.push(count);
		packer.push((int) propId);
		packer.push(extra);
		Core.callNative(303, packer.array());
	}

	/**
	 * Callback id only, sent to command 305.
	 */
	@Deprecated
	public static void queryMyPropsInfo(NativeMapModelCallback.QueryMyPropsInfoCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(305, packer.array());
	}

	/**
	 * Callback id only, sent to command 306.
	 */
	public static void queryDiscountList(NativeMapModelCallback.QueryDiscountListCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		Core.callNative(306, packer.array());
	}

	/**
	 * Callback id, payment type value, then the whole SPropDiscountInfo as one packable value.
	 */
	public static void chargePurpleCrystal(TPaymentType paymentType, SPropDiscountInfo discountInfo, NativeMapModelCallback.ChargePurpleCrystalCallback callback) {
		int callbackId = Core.addCallback(callback);

		PackHelper packer = new PackHelper();
		packer.push(callbackId);
		packer.push(paymentType.getValue());
		packer.push(discountInfo);
		Core.callNative(307, packer.array());
	}

	//请求520活动信息 (the request ActivityModel sends)
	public static void sendQuery520ActivityInfo() {
		// Does no packing and no Core call here; everything the request does is decided by
		// ActivityModel.sendQuery520ActivityInfo.
		ActivityModel.sendQuery520ActivityInfo();
	}

}
