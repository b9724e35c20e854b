package nativemap.java;

import android.support.annotation.Nullable;

import com.yy.wrapper.PackHelper;
import com.yy.wrapper.Packable;
import com.yy.wrapper.UnPackHelper;

import java.util.List;

/**
 * Wire types exchanged through PackHelper and UnPackHelper. No field names are pushed, so fields
 * are matched by position only. Each marshal and its unmarshal must list the same fields in the
 * same order and at the same widths. Reordering, adding or dropping a field on one side shifts
 * every field after it.
 */
public class Types
{
	/**
	 * Carries two 32-bit levels and two strings, in the order level, icon, level, icon type.
	 */
	public static class SBestExtInfo implements Packable
	{
		public long bestLevel;
		public String bestIcon;
		public long charmLevel;
		public String bestIconType;

		@Override public boolean marshal(PackHelper helper)
		{
			// The cast keeps only the low 32 bits of the long. For example, 4294967297 goes out as
			// 1 and 3000000000 as -1294967296. unmarshal reads these slots back with popUint32.
			helper.push(((int)bestLevel));
			helper.push(bestIcon);
			helper.push(((int)charmLevel));
			helper.push(bestIconType);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			bestLevel = helper.popUint32();
			bestIcon = helper.popString();
			charmLevel = helper.popUint32();
			bestIconType = helper.popString();
		}
	}

	public static enum TTicketFromType
	{
		TUnkown(0),
		TAppLogin(1),
		TAppBox(2),
		TAppSeat(3);

		private int value;
		private TTicketFromType(int v) { value = v; }
		/**
		 * Any code other than 0 to 3 becomes TUnkown. A received unknown code is therefore sent
		 * back as 0, not as the original number.
		 */
		public static TTicketFromType valueOf(int v)
		{
			switch(v)
			{
				case 0: return TUnkown;
				case 1: return TAppLogin;
				case 2: return TAppBox;
				case 3: return TAppSeat;
				default: return TUnkown;
			}
		}

		public int getValue() { return value; }
	}

	public static enum TSex
	{
		ENoDefine(-1),
		EFemale(0),
		EMale(1),
		EUnknown(2);

		private int value;
		private TSex(int v) { value = v; }
		/**
		 * Codes outside -1 to 2 map to ENoDefine (-1), not to EUnknown (2). Re-marshalling such a
		 * value sends -1.
		 */
		public static TSex valueOf(int v)
		{
			switch(v)
			{
				case -1: return ENoDefine;
				case 0: return EFemale;
				case 1: return EMale;
				case 2: return EUnknown;
				default: return ENoDefine;
			}
		}

		public int getValue() { return value; }
	}

	public static enum TSeatStatus
	{
		ESeatEmpty(0),
		ESeatOccupied(1),
		ESeatInvalid(2);

		private int value;
		private TSeatStatus(int v) { value = v; }
		/**
		 * Unknown codes fall back to ESeatEmpty, so an unrecognised status reads as an empty seat.
		 */
		public static TSeatStatus valueOf(int v)
		{
			switch(v)
			{
				case 0: return ESeatEmpty;
				case 1: return ESeatOccupied;
				case 2: return ESeatInvalid;
				default: return ESeatEmpty;
			}
		}

		public int getValue() { return value; }
	}

	public static enum TSeatExtType
	{
		SeatExtTypeNormal(0),
		SeatExtTypeRichman(1),
		SeatExtTypeCrystal(2),
		SeatExtTypeEmotion(3);

		private int value;
		private TSeatExtType(int v) { value = v; }
		/**
		 * Unknown codes fall back to SeatExtTypeNormal (0).
		 */
		public static TSeatExtType valueOf(int v)
		{
			switch(v)
			{
				case 0: return SeatExtTypeNormal;
				case 1: return SeatExtTypeRichman;
				case 2: return SeatExtTypeCrystal;
				case 3: return SeatExtTypeEmotion;
				default: return SeatExtTypeNormal;
			}
		}

		public int getValue() { return value; }
	}

	public static enum TRoler
	{
		ECompere(1),
		EGuest(2),
		ECandidate(3),
		EUser(4);

		private int value;
		private TRoler(int v) { value = v; }
		/**
		 * No member has code 0. Zero and every other out-of-range code map to ECompere, not to
		 * EUser.
		 */
		public static TRoler valueOf(int v)
		{
			switch(v)
			{
				case 1: return ECompere;
				case 2: return EGuest;
				case 3: return ECandidate;
				case 4: return EUser;
				default: return ECompere;
			}
		}

		public int getValue() { return value; }
	}

	public static enum TPlatform
	{
		PlatformPC(1),
		PlatformWeb(2),
		PlatformAndroid(3),
		PlatformIOS(4),
		PlatformAndroidPad(5),
		PlatformIPAD(6),
		PlatformWinPhone(7);

		private int value;
		private TPlatform(int v) { value = v; }
		/**
		 * Codes outside 1 to 7, including 0, fall back to PlatformPC (1).
		 */
		public static TPlatform valueOf(int v)
		{
			switch(v)
			{
				case 1: return PlatformPC;
				case 2: return PlatformWeb;
				case 3: return PlatformAndroid;
				case 4: return PlatformIOS;
				case 5: return PlatformAndroidPad;
				case 6: return PlatformIPAD;
				case 7: return PlatformWinPhone;
				default: return PlatformPC;
			}
		}

		public int getValue() { return value; }
	}

	public static enum TAnswerType
	{
		EAnswerTypeNone(0),
		EAnswerTypeCorrect(1),
		EAnswerTypeWrong(2);

		private int value;
		private TAnswerType(int v) { value = v; }
		/**
		 * Unknown codes fall back to EAnswerTypeNone (0).
		 */
		public static TAnswerType valueOf(int v)
		{
			switch(v)
			{
				case 0: return EAnswerTypeNone;
				case 1: return EAnswerTypeCorrect;
				case 2: return EAnswerTypeWrong;
				default: return EAnswerTypeNone;
			}
		}

		public int getValue() { return value; }
	}

	public static class SPersonBaseInfo implements Packable
	{
		public long uid;
		public String nickname;
		/**
		 * Enum fields start with a member rather than null because marshal calls getValue() on
		 * them. A null here makes marshal throw NullPointerException.
		 */
		public TSex sex = TSex.ENoDefine;
		public String portrait;
		public String signature;
		public String birthday;
		public String motto;
		public long yyid;
		public String fakeName;
		public String fakePortrait;
		public String lbsCity;
		public boolean isHighResolutionPortrait;

		@Override public boolean marshal(PackHelper helper)
		{
			// The push order differs from the declaration order: uid, yyid, the strings, the flag,
			// then sex last. uid is cut to 32 bits, while yyid is pushed at the full long width.
			helper.push(((int)uid));
			helper.push(yyid);
			helper.push(nickname);
			helper.push(portrait);
			helper.push(signature);
			helper.push(birthday);
			helper.push(motto);
			helper.push(fakeName);
			helper.push(fakePortrait);
			helper.push(lbsCity);
			helper.push(isHighResolutionPortrait);
			helper.push(sex.getValue());
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			// Must mirror marshal exactly, with uid as uint32, yyid as a long and sex read last as
			// an int code.
			uid = helper.popUint32();
			yyid = helper.popLong();
			nickname = helper.popString();
			portrait = helper.popString();
			signature = helper.popString();
			birthday = helper.popString();
			motto = helper.popString();
			fakeName = helper.popString();
			fakePortrait = helper.popString();
			lbsCity = helper.popString();
			isHighResolutionPortrait = helper.popBool();
			sex = TSex.valueOf(helper.popInt());
		}
	}

	public static class SObtainFreeTicket implements Packable
	{
		public TTicketFromType type = TTicketFromType.TUnkown;
		public long uid;
		public long ticket;

		@Override public boolean marshal(PackHelper helper)
		{
			// The type code goes first as an int. uid and ticket follow, each cut to 32 bits.
			helper.push(type.getValue());
			helper.push(((int)uid));
			helper.push(((int)ticket));
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			type = TTicketFromType.valueOf(helper.popInt());
			uid = helper.popUint32();
			ticket = helper.popUint32();
		}
	}

	public static class SNoticeTaskStatusUpdate implements Packable
	{
		public long uid;
		@Nullable
		public List<STask> taskList;
		public long id;
		public TRoler role = TRoler.ECompere;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
			// taskList may be null. It is passed to push without a check, and its element type
			// must match the STask class given to popList.
			helper.push(taskList);
			helper.push(((int)id));
			helper.push(role.getValue());
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popUint32();
			taskList = helper.popList(STask.class);
			id = helper.popUint32();
			role = TRoler.valueOf(helper.popInt());
		}
	}

	public static class SNewThunderResultInfo implements Packable
	{
		public long uid;
		public long optionId;
		public long pointerValue;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
			helper.push(((int)optionId));
			helper.push(((int)pointerValue));
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popUint32();
			optionId = helper.popUint32();
			pointerValue = helper.popUint32();
		}
	}

	public static class SNewThunderQuestionResult implements Packable
	{
		public long questionId;
		public long thunderId;
		public TAnswerType answerType = TAnswerType.EAnswerTypeNone;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)questionId));
			helper.push(((int)thunderId));
			helper.push(answerType.getValue());
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			questionId = helper.popUint32();
			thunderId = helper.popUint32();
			answerType = TAnswerType.valueOf(helper.popInt());
		}
	}

	public static class SLatestVisitorInfo implements Packable
	{
		public long uid;
		public String nick;
		public TSex sex = TSex.ENoDefine;
		public String timeTip;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
			helper.push(nick);
			helper.push(sex.getValue());
			helper.push(timeTip);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popUint32();
			nick = helper.popString();
			sex = TSex.valueOf(helper.popInt());
			timeTip = helper.popString();
		}
	}

	public static class SInviteFriend implements Packable
	{
		public boolean ifAirplane;
		public long uid;
		public String nick;
		public long friendsCount;

		@Override public boolean marshal(PackHelper helper)
		{
			// The flag comes first, ahead of uid. Both sides depend on this position.
			helper.push(ifAirplane);
			helper.push(((int)uid));
			helper.push(nick);
			helper.push(((int)friendsCount));
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			ifAirplane = helper.popBool();
			uid = helper.popUint32();
			nick = helper.popString();
			friendsCount = helper.popUint32();
		}
	}

	public static class SGuestSeatInfo implements Packable
	{
		public long uid;
		public long position;
		public TSex sex = TSex.ENoDefine;
		public long lover;
		public long likedNumber;
		public long hiNum;
		public boolean published;
		public TSeatStatus seatStatus = TSeatStatus.ESeatEmpty;
		public long charm;
		public long charmDelta;
		public boolean best;
		@Nullable
		public SBestExtInfo bestExtInfo;
		public TPlatform platform = TPlatform.PlatformPC;
		public TSeatExtType seatExtType = TSeatExtType.SeatExtTypeNormal;
		public long groupNo;
		public long mvp;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
			helper.push(((int)position));
			// sex is sent as its int code through getValue(). An out-of-range code read back
			// becomes ENoDefine.
			helper.push(sex.getValue());
			helper.push(((int)lover));
			helper.push(((int)likedNumber));
			helper.push(((int)hiNum));
			helper.push(published);
			helper.push(seatStatus.getValue());
			helper.push(((int)charm));
			helper.push(((int)charmDelta));
			helper.push(best);
			// bestExtInfo is nested inline between best and platform and may be null. It is passed
			// to push without a check. SBestExtInfo's own field order therefore also shapes this
			// layout.
			helper.push(bestExtInfo);
			helper.push(platform.getValue());
			helper.push(seatExtType.getValue());
			helper.push(((int)groupNo));
			helper.push(((int)mvp));
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popUint32();
			position = helper.popUint32();
			sex = TSex.valueOf(helper.popInt());
			lover = helper.popUint32();
			likedNumber = helper.popUint32();
			hiNum = helper.popUint32();
			published = helper.popBool();
			seatStatus = TSeatStatus.valueOf(helper.popInt());
			charm = helper.popUint32();
			charmDelta = helper.popUint32();
			best = helper.popBool();
			bestExtInfo = helper.popPackable(SBestExtInfo.class);
			platform = TPlatform.valueOf(helper.popInt());
			seatExtType = TSeatExtType.valueOf(helper.popInt());
			groupNo = helper.popUint32();
			mvp = helper.popUint32();
		}
	}

	public static class SGuestLeaveInfo implements Packable
	{
		public boolean isNull;
		public long guestUid;
		public TGuestLeaveReason reason = TGuestLeaveReason.EGuestLeaveBySelf;

		@Override public boolean marshal(PackHelper helper)
		{
			// isNull is the first slot on the wire and is sent even when the other fields are
			// unset.
			helper.push(isNull);
			helper.push(((int)guestUid));
			helper.push(reason.getValue());
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			isNull = helper.popBool();
			guestUid = helper.popUint32();
			reason = TGuestLeaveReason.valueOf(helper.popInt());
		}
	}

	public static class SGrabLoveActivityInfo implements Packable
	{
		public long serverTime;
		public long grabLoveStatus;
		public long startTime;
		public long duration;
		public long remainDuration;
		public long grabLoveType;
		@Nullable
		public SBattleGroupInfo leftBattleGroupInfo;
		@Nullable
		public SBattleGroupInfo rightBattleGroupInfo;

		@Override public boolean marshal(PackHelper helper)
		{
			// All six numeric fields are cut to 32 bits. A value at or above 2^32 keeps only its
			// remainder; for example, 4294967396 is sent as 100.
			helper.push(((int)serverTime));
			helper.push(((int)grabLoveStatus));
			helper.push(((int)startTime));
			helper.push(((int)duration));
			helper.push(((int)remainDuration));
			helper.push(((int)grabLoveType));
			// Both nested groups may be null and are pushed unchecked. The left group always
			// precedes the right.
			helper.push(leftBattleGroupInfo);
			helper.push(rightBattleGroupInfo);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			serverTime = helper.popUint32();
			grabLoveStatus = helper.popUint32();
			startTime = helper.popUint32();
			duration = helper.popUint32();
			remainDuration = helper.popUint32();
			grabLoveType = helper.popUint32();
			leftBattleGroupInfo = helper.popPackable(SBattleGroupInfo.class);
			rightBattleGroupInfo = helper.popPackable(SBattleGroupInfo.class);
		}
	}

	public static class SGiftInfo implements Packable
	{
		public long id;
		public long count;

		@Override public boolean marshal(PackHelper helper)
		{
			// count is pushed before id, the reverse of the declaration order. unmarshal pops them
			// in the same reversed order.
			helper.push(((int)count));
			helper.push(((int)id));
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			count = helper.popUint32();
			id = helper.popUint32();
		}
	}

	public static class SFriendMessage implements Packable
	{
		public long uid;
		public long timestamp;
		public String messageInfo;
		public TFriendMessageStatus messageStatus = TFriendMessageStatus.EMessageVerifyOk;
		public boolean isRead;

		@Override public boolean marshal(PackHelper helper)
		{
			// uid and timestamp go out at full long width, unlike the 32-bit uids in most types
			// here.
			helper.push(uid);
			helper.push(timestamp);
			helper.push(messageInfo);
			helper.push(messageStatus.getValue());
			helper.push(isRead);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popLong();
			timestamp = helper.popLong();
			messageInfo = helper.popString();
			messageStatus = TFriendMessageStatus.valueOf(helper.popInt());
			isRead = helper.popBool();
		}
	}

	public static class SFreeGiftStatusInfo implements Packable
	{
		public long uid;
		public int freeGiftType;
		public String nick;

		@Override public boolean marshal(PackHelper helper)
		{
			// freeGiftType, an int, is pushed first even though it is declared second. uid follows
			// at full long width.
			helper.push(freeGiftType);
			helper.push(uid);
			helper.push(nick);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			freeGiftType = helper.popInt();
			uid = helper.popLong();
			nick = helper.popString();
		}
	}

	public static class SFortuneInfo implements Packable
	{
		public long uid;
		public long value;
		public String nickName;

		@Override public boolean marshal(PackHelper helper)
		{
			// Both numbers are cut to 32 bits, and nickName comes last.
			helper.push(((int)uid));
			helper.push(((int)value));
			helper.push(nickName);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popUint32();
			value = helper.popUint32();
			nickName = helper.popString();
		}
	}

	public static class SDragonSkillInfo implements Packable
	{
		public String name;
		public String url;
		public long dragonSkillType;
		public String desc;
		public String unlock;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(name);
			helper.push(url);
			helper.push(((int)dragonSkillType));
			helper.push(desc);
			helper.push(unlock);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			name = helper.popString();
			url = helper.popString();
			dragonSkillType = helper.popUint32();
			desc = helper.popString();
			unlock = helper.popString();
		}
	}

	public static class SDouBanMovieInfo implements Packable
	{
		public String movieName;
		public String movieCoverUrl;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(movieName);
			helper.push(movieCoverUrl);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			movieName = helper.popString();
			movieCoverUrl = helper.popString();
		}
	}

	public static class SDouBanInfo implements Packable
	{
		@Nullable
		public List<String> books;
		@Nullable
		public List<String> musics;
		@Nullable
		public List<SDouBanMovieInfo> movies;

		@Override public boolean marshal(PackHelper helper)
		{
			// The lists and movies may each be null and are pushed as they are. movies holds
			// nested SDouBanMovieInfo records.
			helper.push(books);
			helper.push(musics);
			helper.push(movies);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			books = helper.popList(String.class);
			musics = helper.popList(String.class);
			movies = helper.popList(SDouBanMovieInfo.class);
		}
	}

	public static class SDeadSeatInfo implements Packable
	{
		public long deadSeatNo;
		public long deadCharmValue;
		public long deadStatus;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)deadSeatNo));
			helper.push(((int)deadCharmValue));
			helper.push(((int)deadStatus));
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			deadSeatNo = helper.popUint32();
			deadCharmValue = helper.popUint32();
			deadStatus = helper.popUint32();
		}
	}

	public static class SDatingIntentConfig implements Packable
	{
		public List<String> goodAt;
		public List<String> tags;
		public List<String> interests;

		@Override public boolean marshal(PackHelper helper)
		{
			// Three string lists in the fixed order goodAt, tags, interests.
			helper.push(goodAt);
			helper.push(tags);
			helper.push(interests);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			goodAt = helper.popList(String.class);
			tags = helper.popList(String.class);
			interests = helper.popList(String.class);
		}
	}

	public static class SDatingInfo implements Packable
	{
		public int height;
		public int weight;
		@Nullable
		public List<String> tags;
		@Nullable
		public List<String> photos;
		@Nullable
		public List<String> goodat;
		@Nullable
		public List<String> interest;
		public String sexualOrientation;
		public long country;
		public long province;
		public long city;
		public long uid;
		@Nullable
		public SPhotoInfo avatarInfo;
		public String nick;
		public String datingMotto;
		public TSex sex = TSex.ENoDefine;

		@Override public boolean marshal(PackHelper helper)
		{
			// height and weight are already int and are pushed without a cast. unmarshal reads
			// them with popInt rather than popUint32.
			helper.push(height);
			helper.push(weight);
			helper.push(tags);
			helper.push(photos);
			helper.push(goodat);
			helper.push(interest);
			helper.push(sexualOrientation);
			// The location ids and uid are cut to 32 bits before avatarInfo, the strings and sex.
			helper.push(((int)country));
			helper.push(((int)province));
			helper.push(((int)city));
			helper.push(((int)uid));
			// avatarInfo may be null and is nested inline between uid and nick.
			helper.push(avatarInfo);
			helper.push(nick);
			helper.push(datingMotto);
			helper.push(sex.getValue());
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			height = helper.popInt();
			weight = helper.popInt();
			tags = helper.popList(String.class);
			photos = helper.popList(String.class);
			goodat = helper.popList(String.class);
			interest = helper.popList(String.class);
			sexualOrientation = helper.popString();
			country = helper.popUint32();
			province = helper.popUint32();
			city = helper.popUint32();
			uid = helper.popUint32();
			avatarInfo = helper.popPackable(SPhotoInfo.class);
			nick = helper.popString();
			datingMotto = helper.popString();
			sex = TSex.valueOf(helper.popInt());
		}
	}

	public static class SCompereTicket implements Packable
	{
		public long uid;
		public long yyid;
		public long rank;
		public long ticket;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
			// yyid is 32 bits here, while SPersonBaseInfo pushes yyid as a long. A yyid above
			// 4294967295 keeps only its low 32 bits in this type.
			helper.push(((int)yyid));
			helper.push(((int)rank));
			helper.push(((int)ticket));
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popUint32();
			yyid = helper.popUint32();
			rank = helper.popUint32();
			ticket = helper.popUint32();
		}
	}

	public static class SCompereSubscription implements Packable
	{
		public long compereUid;
		public boolean ifSubscribe;
		public boolean ifReceiveBroadcast;
		public boolean hasIfSubscribe;
		public boolean hasIfReceiveBroadcast;

		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)compereUid));
			helper.push(ifSubscribe);
			helper.push(ifReceiveBroadcast);
			// Both has-flags follow both value flags. The order is compereUid, ifSubscribe,
			// ifReceiveBroadcast, hasIfSubscribe, hasIfReceiveBroadcast.
			helper.push(hasIfSubscribe);
			helper.push(hasIfReceiveBroadcast);
			return true;
		}

		@Override public void unmarshal(UnPackHelper helper)
		{
			compereUid = helper.popUint32();
			ifSubscribe = helper.popBool();
			ifReceiveBroadcast = helper.popBool();
			hasIfSubscribe = helper.popBool();
			hasIfReceiveBroadcast = helper.popBool();
		}
	}

}
