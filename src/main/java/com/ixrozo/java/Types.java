/*
 * Defines the records and integer-coded enums that are serialized through PackHelper and
 * UnPackHelper, all nested as static members of one holder class. Every record class implements
 * Packable: marshal pushes its fields in one fixed order and always returns true, and unmarshal
 * pops the same values in the same order, so the two sequences must change together. Nested
 * records are pushed whole and read with popPackable, lists are read with popList given the
 * element class, and List<Long> fields use pushUint32Collection with popUint32List. Longs pushed
 * with an (int) cast are read with popUint32, uncast longs with popLong. Enums travel as getValue
 * codes, and all but CommonResponseStatusCodeType decode them with a static valueOf(int) that
 * falls back to one fixed constant for unlisted codes.
 */
package com.ixrozo.java;

import android.support.annotation.Nullable;

import com.ixrozo.common.PackHelper;
import com.ixrozo.common.Packable;
import com.ixrozo.common.UnPackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and every nested type is
 * static, so a record is created as new Types.SRoomId() without any Types instance.
 */
public class Types {

	/**
	 * Four strings on the wire in the order theId, imageCodePath, context, reason; there are no
	 * numbers or nested records, so the whole record is just that string sequence.
	 */
	public static class VerifyCodeReceivedData implements Packable{
		public String theId;
		public String imageCodePath; // 验证码图片路径
		public String context;
		public String reason;

		/**
		 * Pushes each string unchanged and reports success without checking any field first, the
		 * same as every other marshal in this file.
		 */
		@Override
		public boolean marshal(PackHelper packer) {
			packer.push(this.theId);
			packer.push(this.imageCodePath);
			packer.push(this.context);
			packer.push(this.reason);
			return true;
		}

		/**
		 * Expects the unpacker to sit at the first of these strings; each pop consumes one value,
		 * so reading them in another order would put each string into the wrong field.
		 */
		@Override
		public void unmarshal(UnPackHelper unpacker) {
			this.theId = unpacker.popString();
			this.imageCodePath = unpacker.popString();
			this.context = unpacker.popString();
			this.reason = unpacker.popString();
		}
	}

    /**
     * The uid here goes out through the uncast long push and comes back through popLong, so unlike
     * most uids in this file it keeps all 64 bits; nick and text follow as strings.
     */
    public static class SWhisperTextInfo implements Packable{
        public long uid;
        public String nick;
        public String text;

        /**
         * Pushes uid, nick, text in that order with no conversion of any value.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.uid);
            packer.push(this.nick);
            packer.push(this.text);
            return true;
        }

        /**
         * popLong must be the first read because uid was the first value pushed; popping a string
         * first would misalign every later value.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popLong();
            this.nick = unpacker.popString();
            this.text = unpacker.popString();
        }
    }

    /**
     * All four numbers are held as long but travel as 32-bit ints. The (int) casts keep only the
     * low 32 bits, so a level of 4294967298 (2^32 + 2) is written as 2, and 3000000000 becomes the
     * int -1294967296 on the push side. medalDesc is the only string and comes last.
     */
    public static class SUserLevelInfo implements Packable{
        public long currentScore;
        public long totalScore;
        public long level;
        public long medalLevel;
        public String medalDesc;

        public boolean marshal(PackHelper packer){
            // The cast selects the int overload; without it the call would resolve like
            // SWhisperTextInfo's uncast uid push, whose partner is popLong, and it would no longer
            // match the popUint32 read in unmarshal.
            packer.push((int)this.currentScore);
            packer.push((int)this.totalScore);
            packer.push((int)this.level);
            packer.push((int)this.medalLevel);
            packer.push(this.medalDesc);
            return true;
        }

        /**
         * Reads the four numbers with popUint32 in the order marshal wrote them, widening each
         * into its long field, then reads medalDesc.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.currentScore = unpacker.popUint32();
            this.totalScore = unpacker.popUint32();
            this.level = unpacker.popUint32();
            this.medalLevel = unpacker.popUint32();
            this.medalDesc = unpacker.popString();
        }
    }

    /**
     * Describes a user leaving, keyed by a 32-bit uid; sex is a plain number here rather than a
     * TSex, so no valueOf mapping or fallback is applied to it.
     */
    public static class SUserLeaveBroadCast implements Packable{
        public long uid;
        public long sex;
        public String nick;
        public long level;
        public String levelDesc;

        /**
         * Writes uid, sex, nick, level, levelDesc; each long is cast to int, so only its low 32
         * bits are sent. The extra parentheses around the strings have no effect.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.sex);
            packer.push((this.nick));
            packer.push((int)this.level);
            packer.push((this.levelDesc));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.sex = unpacker.popUint32();
            this.nick = unpacker.popString();
            this.level = unpacker.popUint32();
            this.levelDesc = unpacker.popString();
        }
    }

    /**
     * Its first five values use the same order and widths as SUserLeaveBroadCast, followed by
     * decorationCasterNick and a 32-bit decorationId, so the two records differ only in that
     * trailing pair.
     */
    public static class SUserEnterBroadCast implements Packable{
        public long uid;
        public long sex;
        public String nick;
        public long level;
        public String levelDesc;
        public String decorationCasterNick;
        public long decorationId;

        /**
         * Pushes the five shared values first, then the caster nick and decorationId; decorationId
         * is the only number after the second string.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.sex);
            packer.push((this.nick));
            packer.push((int)this.level);
            packer.push((this.levelDesc));
            packer.push((this.decorationCasterNick));
            packer.push((int)this.decorationId);
            return true;
        }

        /**
         * Mirrors marshal exactly, so the two trailing reads must stay after levelDesc; moving
         * them would shift decorationCasterNick into levelDesc.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.sex = unpacker.popUint32();
            this.nick = unpacker.popString();
            this.level = unpacker.popUint32();
            this.levelDesc = unpacker.popString();
            this.decorationCasterNick = unpacker.popString();
            this.decorationId = unpacker.popUint32();
        }
    }

	/**
	 * Maps an int code to a user activity kind; codes 0 to 5 match the constants one to one, and
	 * the wire always uses getValue rather than ordinal(), so reordering constants keeps the
	 * encoding while renumbering changes it.
	 */
	public enum TUserActType {
		EUserActNone(0),
		EUserActAsCompere(1),
		EUserActAsGuest(2),
		EUserActAsCandidate(3),
		EUserActAsUser(4),
		EUserActInRoom(5),
		;

		/**
		 * The code sent on the wire; it is set once by the constructor and never reassigned.
		 */
		private int value;
		TUserActType(int value){this.value = value;}
		/**
		 * Overloads the name-based valueOf that every Java enum already has. Any code outside 0 to
		 * 5, such as 9 or -1, falls through to EUserActNone, the same constant that code 0 yields,
		 * so the two cannot be told apart after decoding.
		 */
		public static TUserActType valueOf(int value){
			switch (value){
				case 0:
					return EUserActNone;
				case 1:
					return EUserActAsCompere;
				case 2:
					return EUserActAsGuest;
				case 3:
					return EUserActAsCandidate;
				case 4:
					return EUserActAsUser;
				case 5:
					return EUserActInRoom;
				default:
					return EUserActNone;
			}
		}
		/**
		 * Returns the fixed code; every record in this file that holds a TUserActType pushes this
		 * number, not the constant's name.
		 */
		public int getValue(){return value;}
	}

    /**
     * Pairs an activity kind with two 32-bit ids. The constructor seeds actType with EUserActNone
     * so marshal's getValue call has a non-null enum on a fresh instance; setting actType to null
     * makes marshal throw NullPointerException.
     */
    public static class SUserActInfo implements Packable{
        public TUserActType actType;
        public long sid;
        public long ssid;

        public SUserActInfo() {
            actType = TUserActType.EUserActNone;
        }

        /**
         * Writes the kind code first, then sid and ssid each cast to 32 bits; SPersonInfo nests
         * this record as actInfo and RecommentUser reuses the enum alone.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.actType.getValue());
            packer.push((int)this.sid);
            packer.push((int)this.ssid);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            // An unlisted code such as 7 decodes to EUserActNone instead of throwing, so the
            // record still loads and the later sid and ssid reads stay aligned.
            this.actType = TUserActType.valueOf(unpacker.popInt());
            this.sid = unpacker.popUint32();
            this.ssid = unpacker.popUint32();
        }
    }

    /**
     * isNull is carried as the first boolean like any other field; neither method reads it to
     * decide whether to skip result, uid and manually, which are always written and read.
     */
    public static class STurntableResult implements Packable{
        public boolean isNull;
        public int result;
        public long uid;
        public boolean manually;

        /**
         * result is already an int and is pushed uncast, paired with popInt; uid alone needs the
         * cast, paired with popUint32.
         */
        public boolean marshal(PackHelper packer){
            packer.push((this.isNull));
            packer.push((this.result));
            packer.push((int)this.uid);
            packer.push(this.manually);
            return true;
        }

        /**
         * Reads the two booleans at the first and last positions, matching marshal, with result
         * and uid between them.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.isNull = unpacker.popBool();
            this.result = unpacker.popInt();
            this.uid = unpacker.popUint32();
            this.manually = unpacker.popBool();
        }
    }

    /**
     * An answer id kept at 64 bits through the uncast long push and popLong, followed by its text;
     * it is the element type of STrueWordsInfo.answers.
     */
    public static class STrueWordsAnswerInfo implements Packable{
        public long answerId;
        public String answer;

        public boolean marshal(PackHelper packer){
            packer.push(this.answerId);
            packer.push(this.answer);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.answerId = unpacker.popLong();
            this.answer = unpacker.popString();
        }
    }

    /**
     * A question with its list of STrueWordsAnswerInfo; senderUid and questionId keep 64 bits, and
     * the list is read with popList given the element class, since a Java List's element type is
     * erased at runtime.
     */
    public static class STrueWordsInfo implements Packable{
        public long senderUid;
        public long questionId;
        public String question;
        public List<STrueWordsAnswerInfo> answers;


        /**
         * The list is the last value, after the three scalar fields, so a reader must consume
         * senderUid, questionId and question before it reaches the answers.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.senderUid);
            packer.push(this.questionId);
            packer.push(this.question);
            packer.push(this.answers);
            return true;
        }

        /**
         * popList is passed STrueWordsAnswerInfo.class to say which record type the elements are;
         * passing another class would misread the list.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.senderUid = unpacker.popLong();
            this.questionId = unpacker.popLong();
            this.question = unpacker.popString();
            this.answers = unpacker.popList(STrueWordsAnswerInfo.class);
        }
    }

    /**
     * The wire order is winTimes, isVictory, thunderId, which differs from the declaration order;
     * only the marshal and unmarshal sequences matter, and they agree with each other.
     */
    public static class SThunderResultNoticeInfo implements Packable{
        public boolean isVictory;
        public long winTimes;
        public long thunderId;

        /**
         * winTimes is pushed before the boolean; changing this to declaration order would require
         * the same change in unmarshal.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.winTimes);
            packer.push((this.isVictory));
            packer.push((int)this.thunderId);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.winTimes = unpacker.popUint32();
            this.isVictory = unpacker.popBool();
            this.thunderId = unpacker.popUint32();
        }
    }

	/**
	 * Eight question kinds coded 0 to 7. An unlisted code such as 8 decodes to
	 * EThunderQuestionTypeLongSentence, which is also what code 0 means, so the two are
	 * indistinguishable after valueOf.
	 */
	public enum TThunderQuestionType {
		EThunderQuestionTypeLongSentence(0),
		EThunderQuestionTypeIdiomsSolitaire(1),
		EThunderQuestionTypeSongsSolitaire(2),
		EThunderQuestionTypeSceneName(3),
		EThunderQuestionTypeTongueTwister(4),
		EThunderQuestionTypeYouSayIGuess(5),
		EThunderQuestionTypeMate(6),
		EThunderQuestionTypeHalfSeconds(7),
		;

		private int value;
		TThunderQuestionType(int value){this.value = value;}
		public static TThunderQuestionType valueOf(int value){
			switch (value){
				case 0:
					return EThunderQuestionTypeLongSentence;
				case 1:
					return EThunderQuestionTypeIdiomsSolitaire;
				case 2:
					return EThunderQuestionTypeSongsSolitaire;
				case 3:
					return EThunderQuestionTypeSceneName;
				case 4:
					return EThunderQuestionTypeTongueTwister;
				case 5:
					return EThunderQuestionTypeYouSayIGuess;
				case 6:
					return EThunderQuestionTypeMate;
				case 7:
					return EThunderQuestionTypeHalfSeconds;
				default:
					return EThunderQuestionTypeLongSentence;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * One selectable option: a 32-bit id, then its text; used as the element type of
     * SThunderQuestionInfo.options.
     */
    public static class SQuestionOptions implements Packable{
        public long id;
        public String content;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.id);
            packer.push((this.content));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.id = unpacker.popUint32();
            this.content = unpacker.popString();
        }
    }

    /**
     * Ten values in a fixed order ending with the options list and guessUid. type is seeded with
     * EThunderQuestionTypeLongSentence by the constructor so marshal can call getValue before
     * anything is assigned; the strings and options start null.
     */
    public static class SThunderQuestionInfo implements Packable{
        public long id;
        public String title;
        public String content;
        public String typeName;
        public long totalTime;
        public long level;
        public TThunderQuestionType type;
        public String answer;
        public List<SQuestionOptions> options;
        public long guessUid;

        public SThunderQuestionInfo() {
            type = TThunderQuestionType.EThunderQuestionTypeLongSentence;
        }

        /**
         * Writes id, four strings with numbers between them, the type code, the answer, the
         * options list and guessUid last; all the longs are cast to 32 bits.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.id);
            packer.push((this.title));
            packer.push((this.content));
            packer.push((this.typeName));
            packer.push((int)this.totalTime);
            packer.push((int)this.level);
            // The question kind sits between level and answer; moving it would shift every later
            // value, including the options list, for any reader.
            packer.push(this.type.getValue());
            packer.push((this.answer));
            packer.push(this.options);
            packer.push((int)this.guessUid);
            return true;
        }

        /**
         * Reads options with popList before guessUid, exactly as marshal wrote them; an unlisted
         * type code becomes EThunderQuestionTypeLongSentence.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.id = unpacker.popUint32();
            this.title = unpacker.popString();
            this.content = unpacker.popString();
            this.typeName = unpacker.popString();
            this.totalTime = unpacker.popUint32();
            this.level = unpacker.popUint32();
            this.type = TThunderQuestionType.valueOf(unpacker.popInt());
            this.answer = unpacker.popString();
            this.options = unpacker.popList(SQuestionOptions.class);
            this.guessUid = unpacker.popUint32();
        }
    }

	/**
	 * Five states coded 0 to 4. The fallback for unlisted codes is EThunderStatusStable (0), not
	 * EThunderStatusNone (4), so a code of 9 decodes as stable.
	 */
	public enum TThunderStatus {
		EThunderStatusStable(0),
		EThunderStatusDetonate(1),
		EThunderStatusCountDown(2),
		EThunderStatusBomb(3),
		EThunderStatusNone(4),
		;

		private int value;
		TThunderStatus(int value){this.value = value;}
		public static TThunderStatus valueOf(int value){
			switch (value){
				case 0:
					return EThunderStatusStable;
				case 1:
					return EThunderStatusDetonate;
				case 2:
					return EThunderStatusCountDown;
				case 3:
					return EThunderStatusBomb;
				case 4:
					return EThunderStatusNone;
				default:
					return EThunderStatusStable;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Carries per-user results as a list of SNewThunderResultInfo, a class declared further down
     * this file; Java allows such forward references between nested classes. questionType is
     * seeded so marshal works on a fresh instance.
     */
    public static class SPublishNewThunderResult implements Packable{
        public long thunderId;
        public TThunderQuestionType questionType;
        public long questionId;
        public List<SNewThunderResultInfo> resultList;

        public SPublishNewThunderResult() {
            questionType = TThunderQuestionType.EThunderQuestionTypeLongSentence;
        }

        /**
         * thunderId and questionId are both cast to 32-bit ints; the kind code from getValue sits
         * between them, and the result list is pushed last.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.thunderId);
            packer.push(this.questionType.getValue());
            packer.push((int)this.questionId);
            packer.push(this.resultList);
            return true;
        }

        /**
         * Pops the result list last with SNewThunderResultInfo.class; a thunderId of 0 is read
         * like any other value, with no special meaning in this method.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.thunderId = unpacker.popUint32();
            this.questionType = TThunderQuestionType.valueOf(unpacker.popInt());
            this.questionId = unpacker.popUint32();
            this.resultList = unpacker.popList(SNewThunderResultInfo.class);
        }
    }

    /**
     * Two 32-bit ids followed by a TAnswerType code; answerType starts at EAnswerTypeNone so a
     * fresh instance marshals without a null enum.
     */
    public static class SNewThunderQuestionResult implements Packable{
        public long questionId;
        public long thunderId;
        public TAnswerType answerType;

        public SNewThunderQuestionResult() {
            answerType = TAnswerType.EAnswerTypeNone;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.questionId);
            packer.push((int)this.thunderId);
            packer.push(this.answerType.getValue());
            return true;
        }

        /**
         * An unlisted answer code decodes to EAnswerTypeNone, the same as code 0.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.questionId = unpacker.popUint32();
            this.thunderId = unpacker.popUint32();
            this.answerType = TAnswerType.valueOf(unpacker.popInt());
        }
    }

    /**
     * Aggregates one thunder round: a nested question, ids and times as 32-bit values, a status
     * code, a list of victory group ids, and two nested result records. Only thunderStatus gets a
     * constructor default; the three nested records start null until assigned or unmarshalled.
     */
    public static class SThunderActivityInfo implements Packable{
        public SThunderQuestionInfo questionInfo;
        public long thunderGroupId;
        public long thunderId;
        public long startTime;
        public long remainTime;
        public TThunderStatus thunderStatus;
        public List<Long> victoryGroups;
        public SPublishNewThunderResult result;
        public SNewThunderQuestionResult questionResult;
        public long thunderBombGroupId;

        public SThunderActivityInfo() {
            thunderStatus = TThunderStatus.EThunderStatusStable;
        }

        public boolean marshal(PackHelper packer){
            // The nested question is the first value pushed, so
            // popPackable(SThunderQuestionInfo.class) must be the first read in unmarshal.
            packer.push(this.questionInfo);
            packer.push((int)this.thunderGroupId);
            packer.push((int)this.thunderId);
            packer.push((int)this.startTime);
            packer.push((int)this.remainTime);
            packer.push(this.thunderStatus.getValue());
            // victoryGroups is a List<Long> and goes through pushUint32Collection rather than the
            // List push used for record lists; unmarshal pairs it with popUint32List, not popList.
            packer.pushUint32Collection(this.victoryGroups);
            packer.push(this.result);
            packer.push(this.questionResult);
            packer.push((int)this.thunderBombGroupId);
            return true;
        }

        /**
         * Reads in marshal's order and replaces whatever the fields held, including the
         * constructor's default status, with the decoded values.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.questionInfo = unpacker.popPackable(SThunderQuestionInfo.class);
            this.thunderGroupId = unpacker.popUint32();
            this.thunderId = unpacker.popUint32();
            this.startTime = unpacker.popUint32();
            this.remainTime = unpacker.popUint32();
            this.thunderStatus = TThunderStatus.valueOf(unpacker.popInt());
            // popUint32List is the partner of pushUint32Collection in marshal; mixing it with
            // popList would misread the group ids.
            this.victoryGroups = unpacker.popUint32List();
            this.result = unpacker.popPackable(SPublishNewThunderResult.class);
            this.questionResult = unpacker.popPackable(SNewThunderQuestionResult.class);
            this.thunderBombGroupId = unpacker.popUint32();
        }
    }

    /**
     * version and themeId travel as 32-bit ints, while themeExpiredTime is pushed uncast through
     * the long overload and read with popLong, so it alone keeps 64 bits.
     */
    public static class STemplateTheme implements Packable{
        public long version;
        public long themeId;
        public String themeName;
        public String themeThumb;
        public String describe;
        public String resourcePathUrl;
        public long themeExpiredTime;

        /**
         * Seven values: two 32-bit numbers, four strings, then the 64-bit expiry time last.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.version);
            packer.push((int)this.themeId);
            packer.push((this.themeName));
            packer.push((this.themeThumb));
            packer.push((this.describe));
            packer.push((this.resourcePathUrl));
            packer.push((this.themeExpiredTime));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.version = unpacker.popUint32();
            this.themeId = unpacker.popUint32();
            this.themeName = unpacker.popString();
            this.themeThumb = unpacker.popString();
            this.describe = unpacker.popString();
            this.resourcePathUrl = unpacker.popString();
            this.themeExpiredTime = unpacker.popLong();
        }
    }

    /**
     * Progress as current out of total, both 32-bit; both values are carried unchanged and neither
     * method compares them.
     */
    public static class STaskStep implements Packable{
        public long current;
        public long total;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.current);
            packer.push((int)this.total);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.current = unpacker.popUint32();
            this.total = unpacker.popUint32();
        }
    }

	/**
	 * Codes start at 1, so ordinal() and getValue differ by one for every constant; code 0 and any
	 * other unlisted code decode to TTaskRewardScore, the same as code 1.
	 */
	public enum TTaskRewardType {
		TTaskRewardScore(1),
		TTaskRewardCharm(2),
		TTaskRewardCrystalWhite(3),
		TTaskRewardGrowthValue(4),
		TTaskRewardPinkTaillight(5),
		;

		private int value;
		TTaskRewardType(int value){this.value = value;}
		public static TTaskRewardType valueOf(int value){
			switch (value){
				case 1:
					return TTaskRewardScore;
				case 2:
					return TTaskRewardCharm;
				case 3:
					return TTaskRewardCrystalWhite;
				case 4:
					return TTaskRewardGrowthValue;
				case 5:
					return TTaskRewardPinkTaillight;
				default:
					return TTaskRewardScore;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * A reward kind, a description, a 32-bit amount and a supplement string; rewardType defaults
     * to TTaskRewardScore, which is also what valueOf yields for unlisted codes.
     */
    public static class STaskReward implements Packable{
        public TTaskRewardType rewardType;
        public String rewardDesc;
        public long rewardValue;
        public String rewardDescSupplement;

        public STaskReward() {
            rewardType = TTaskRewardType.TTaskRewardScore;
        }

        /**
         * The kind code leads, followed by rewardDesc, rewardValue cast to 32 bits, and
         * rewardDescSupplement.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.rewardType.getValue());
            packer.push((this.rewardDesc));
            packer.push((int)this.rewardValue);
            packer.push((this.rewardDescSupplement));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.rewardType = TTaskRewardType.valueOf(unpacker.popInt());
            this.rewardDesc = unpacker.popString();
            this.rewardValue = unpacker.popUint32();
            this.rewardDescSupplement = unpacker.popString();
        }
    }

	/**
	 * Four jump targets coded 0 to 3; an unlisted code decodes to TTaskJumpNone.
	 */
	public enum TTaskJump {
		TTaskJumpNone(0),
		TTaskJumpPersonalInfo(1),
		TTaskJumpUrl(2),
		TTaskJumpTicket(3),
		;

		private int value;
		TTaskJump(int value){this.value = value;}
		public static TTaskJump valueOf(int value){
			switch (value){
				case 0:
					return TTaskJumpNone;
				case 1:
					return TTaskJumpPersonalInfo;
				case 2:
					return TTaskJumpUrl;
				case 3:
					return TTaskJumpTicket;
				default:
					return TTaskJumpNone;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * A jump kind plus a url string; type defaults to TTaskJumpNone in the constructor, and url
     * starts null.
     */
    public static class STaskJumpInfo implements Packable{
        public TTaskJump type;
        public String url;

        public STaskJumpInfo() {
            type = TTaskJump.TTaskJumpNone;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.type.getValue());
            packer.push((this.url));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.type = TTaskJump.valueOf(unpacker.popInt());
            this.url = unpacker.popString();
        }
    }

	/**
	 * Codes 1 to 3; code 0 and every other unlisted code decode to TTaskTypeNormal.
	 */
	public enum TTaskType {
		TTaskTypeNormal(1),
		TTaskTypeDaily(2),
		TTaskTypeDailyTotal(3),
		;

		private int value;
		TTaskType(int value){this.value = value;}
		public static TTaskType valueOf(int value){
			switch (value){
				case 1:
					return TTaskTypeNormal;
				case 2:
					return TTaskTypeDaily;
				case 3:
					return TTaskTypeDailyTotal;
				default:
					return TTaskTypeNormal;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 1 to 3 in the order pending, finished, rewarded; an unlisted code reads as
	 * TTaskStatusPending.
	 */
	public enum TTaskStatus {
		TTaskStatusPending(1),
		TTaskStatusFinished(2),
		TTaskStatusRewarded(3),
		;

		private int value;
		TTaskStatus(int value){this.value = value;}
		public static TTaskStatus valueOf(int value){
			switch (value){
				case 1:
					return TTaskStatusPending;
				case 2:
					return TTaskStatusFinished;
				case 3:
					return TTaskStatusRewarded;
				default:
					return TTaskStatusPending;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * The richest task record: it nests a STaskStep, a list of STaskReward and a STaskJumpInfo,
     * and also carries its own jump code beside jumpInfo, whose type is a separate TTaskJump. Both
     * are written, and nothing here keeps them equal. The constructor fills the three enum fields
     * but leaves stepInfo, rewardList and jumpInfo null.
     */
    public static class STask implements Packable{
        public long id;
        public TTaskType type;
        public TTaskStatus status;
        public STaskStep stepInfo;
        public String name;
        public String desc;
        public String remark;
        public List<STaskReward> rewardList;
        public TTaskJump jump;
        public STaskJumpInfo jumpInfo;
        public String taskSupplement;

        public STask() {
            type = TTaskType.TTaskTypeNormal;
            status = TTaskStatus.TTaskStatusPending;
            jump = TTaskJump.TTaskJumpNone;
        }

        /**
         * Order: id, type, status, stepInfo, three strings, rewardList, jump, jumpInfo,
         * taskSupplement; the jump code sits between the reward list and jumpInfo.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.id);
            packer.push(this.type.getValue());
            packer.push(this.status.getValue());
            packer.push(this.stepInfo);
            packer.push((this.name));
            packer.push((this.desc));
            packer.push((this.remark));
            packer.push(this.rewardList);
            // jump is written here on its own, separately from the TTaskJump inside the jumpInfo
            // pushed next.
            packer.push(this.jump.getValue());
            packer.push(this.jumpInfo);
            packer.push((this.taskSupplement));
            return true;
        }

        /**
         * Nested records and the list are read with popPackable and popList given their classes,
         * interleaved with the enum codes in marshal's order.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.id = unpacker.popUint32();
            this.type = TTaskType.valueOf(unpacker.popInt());
            this.status = TTaskStatus.valueOf(unpacker.popInt());
            this.stepInfo = unpacker.popPackable(STaskStep.class);
            this.name = unpacker.popString();
            this.desc = unpacker.popString();
            this.remark = unpacker.popString();
            this.rewardList = unpacker.popList(STaskReward.class);
            this.jump = TTaskJump.valueOf(unpacker.popInt());
            this.jumpInfo = unpacker.popPackable(STaskJumpInfo.class);
            this.taskSupplement = unpacker.popString();
        }
    }

    /**
     * A 32-bit question id and a List<Long> of group ids, written with pushUint32Collection and
     * read with popUint32List.
     */
    public static class SStartThunderProtectInfo implements Packable{
        public long questionId;
        public List<Long> selectableGroups;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.questionId);
            packer.pushUint32Collection(this.selectableGroups);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.questionId = unpacker.popUint32();
            this.selectableGroups = unpacker.popUint32List();
        }
    }

    /**
     * songId is the only number and keeps 64 bits through the uncast long push and popLong; the
     * four strings follow in the order songName, singer, album, picUrl.
     */
    public static class SSongInfo implements Packable{
        public long songId;
        public String songName;
        public String singer;
        public String album;
        public String picUrl;

        public boolean marshal(PackHelper packer){
            packer.push(this.songId);
            packer.push(this.songName);
            packer.push(this.singer);
            packer.push(this.album);
            packer.push(this.picUrl);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.songId = unpacker.popLong();
            this.songName = unpacker.popString();
            this.singer = unpacker.popString();
            this.album = unpacker.popString();
            this.picUrl = unpacker.popString();
        }
    }

	/**
	 * Three roles coded 0 to 2; unlisted codes map to ERoomUserRoleMaster, the same as code 0.
	 */
	public enum TRoomUserRole {
		ERoomUserRoleMaster(0),
		ERoomUserRoleGuest(1),
		ERoomUserRoleAudit(2),
		;

		private int value;
		TRoomUserRole(int value){this.value = value;}
		public static TRoomUserRole valueOf(int value){
			switch (value){
				case 0:
					return ERoomUserRoleMaster;
				case 1:
					return ERoomUserRoleGuest;
				case 2:
					return ERoomUserRoleAudit;
				default:
					return ERoomUserRoleMaster;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Mixes widths: uid is a 64-bit long read with popLong, while userCount is cast to a 32-bit
     * int and read with popUint32; two booleans bracket userCount. role defaults to
     * ERoomUserRoleMaster.
     */
    public static class SSmallRoomUserChangeInfo implements Packable{
        public TRoomUserRole role;
        public long uid;
        public boolean isKicked;
        public long userCount;
        public boolean isJoin;

        public SSmallRoomUserChangeInfo() {
            role = TRoomUserRole.ERoomUserRoleMaster;
        }

        /**
         * The role code comes first, then uid through the long overload; adding an (int) cast
         * there would stop it pairing with popLong in unmarshal.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.role.getValue());
            packer.push(this.uid);
            packer.push((this.isKicked));
            packer.push((int)this.userCount);
            packer.push((this.isJoin));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.role = TRoomUserRole.valueOf(unpacker.popInt());
            this.uid = unpacker.popLong();
            this.isKicked = unpacker.popBool();
            this.userCount = unpacker.popUint32();
            this.isJoin = unpacker.popBool();
        }
    }

	/**
	 * Seat states coded 0 to 2; an unlisted code decodes to ESeatEmpty.
	 */
	public enum TSeatStatus {
		ESeatEmpty(0),
		ESeatOccupied(1),
		ESeatInvalid(2),    // 封座
		;

		private int value;
		TSeatStatus(int value){this.value = value;}
		public static TSeatStatus valueOf(int value){
			switch (value){
				case 0:
					return ESeatEmpty;
				case 1:
					return ESeatOccupied;
				case 2:
					return ESeatInvalid;
				default:
					return ESeatEmpty;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * The isNull flag is only carried; number and batchId, both 32-bit, and showMatchMaker are
     * always written and read after it, whatever the flag holds.
     */
    public static class SShowLoveInfo implements Packable{
        public boolean isNull;
        public long number;
        public long batchId;
        public boolean showMatchMaker;

        public boolean marshal(PackHelper packer){
            packer.push((this.isNull));
            packer.push((int)this.number);
            packer.push((int)this.batchId);
            packer.push((this.showMatchMaker));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.isNull = unpacker.popBool();
            this.number = unpacker.popUint32();
            this.batchId = unpacker.popUint32();
            this.showMatchMaker = unpacker.popBool();
        }
    }

    /**
     * A gift event mixing four widths: 32-bit ids and counts, an 8-bit businessType, a 16-bit
     * combo, and a list of medal strings last.
     */
    public static class SSendGiftInfo implements Packable{
        public long senderUid;
        public String senderName;
        public String receiverName;
        public short businessType;
        public long giftId;
        public long giftCount;
        public long recvUid;
        public String expand;
        public int combo;
        public List<String> medals;

        /**
         * senderUid is a long cast to 32 bits, then the two names are pushed before businessType.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.senderUid);
            packer.push(this.senderName);
            packer.push(this.receiverName);
            // pushUint8 keeps the low 8 bits, which are written as a single byte.
            // The reader uses popUint8, so only 0 to 255 come back as themselves. Example:
            // businessType 300 is sent as its low byte and reads back as 44.
            packer.pushUint8(this.businessType);
            packer.push((int)this.giftId);
            packer.push((int)this.giftCount);
            packer.push((int)this.recvUid);
            packer.push(this.expand);
            // The (short) cast keeps the low 16 bits of combo, so 70000 is sent as 4464 (70000 −
            // 65536), and 40000 becomes the short -25536 on the push side; unmarshal reads the
            // value with popUint16.
            packer.push((short)this.combo);
            packer.push(this.medals);
            return true;
        }

        /**
         * Reads values in the same order as marshal: three 32-bit ids and counts follow
         * businessType, then expand, combo and the medal list.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.senderUid = unpacker.popUint32();
            this.senderName = unpacker.popString();
            this.receiverName = unpacker.popString();
            this.businessType = unpacker.popUint8();
            this.giftId = unpacker.popUint32();
            this.giftCount = unpacker.popUint32();
            this.recvUid = unpacker.popUint32();
            this.expand = unpacker.popString();
            this.combo = unpacker.popUint16();
            // String.class tells popList the elements are strings; the other List<String> fields
            // in this file are read the same way.
            this.medals = unpacker.popList(String.class);
        }
    }

    /**
     * Records which seat decoration one user gave another: two 32-bit uids with their nicks and a
     * 32-bit decoration id; it also overrides toString.
     */
    public static class SSeatDecorationInfo implements Packable{
        public long fromUid;
        public String fromNick;
        public long toUid;
        public String toNick;
        public long decorationId;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.fromUid);
            packer.push((this.fromNick));
            packer.push((int)this.toUid);
            packer.push((this.toNick));
            packer.push((int)this.decorationId);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.fromUid = unpacker.popUint32();
            this.fromNick = unpacker.popString();
            this.toUid = unpacker.popUint32();
            this.toNick = unpacker.popString();
            this.decorationId = unpacker.popUint32();
        }

        /**
         * Builds a one-line text of all five fields; nicks are wrapped in single quotes, and a
         * null nick appears as null because Java string concatenation prints null references that
         * way.
         */
        @Override
        public String toString(){
            return "SSeatDecorationInfo{" +
                    "fromUid=" + fromUid +
                    ", fromNick='" + fromNick + '\'' +
                    ", toUid=" + toUid +
                    ", toNick='" + toNick + '\'' +
                    ", decorationId=" + decorationId +
                    '}';
        }
    }

    /**
     * Both uids travel as 64-bit longs while count is cast to a 32-bit int; unmarshal reads
     * popLong, popLong, popUint32 to match.
     */
    public static class SRoomSendFlowerInfo implements Packable{
        public long fromUid;
        public long toUid;
        public long count;

        public boolean marshal(PackHelper packer){
            packer.push(this.fromUid);
            packer.push(this.toUid);
            packer.push((int)this.count);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.fromUid = unpacker.popLong();
            this.toUid = unpacker.popLong();
            this.count = unpacker.popUint32();
        }
    }

	/**
	 * Two states, 0 and 1; any other code decodes to ERoomSeatUserStatusNormal.
	 */
	public enum TRoomSeatUserStatus {
		ERoomSeatUserStatusNormal(0),
		ERoomSeatUserSattusFobidSpeak(1),
		;

		private int value;
		TRoomSeatUserStatus(int value){this.value = value;}
		public static TRoomSeatUserStatus valueOf(int value){
			switch (value){
				case 0:
					return ERoomSeatUserStatusNormal;
				case 1:
					return ERoomSeatUserSattusFobidSpeak;
				default:
					return ERoomSeatUserStatusNormal;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Open is 0 and closed is 1; an unlisted code reads as open.
	 */
	public enum TRoomSeatStatus {
		ERoomSeatStatusOpen(0),
		ERoomSeatStatusClosed(1),
		;

		private int value;
		TRoomSeatStatus(int value){this.value = value;}
		public static TRoomSeatStatus valueOf(int value){
			switch (value){
				case 0:
					return ERoomSeatStatusOpen;
				case 1:
					return ERoomSeatStatusClosed;
				default:
					return ERoomSeatStatusOpen;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * One seat in a room: a 64-bit user id, a 32-bit seat index, two enum codes and a nested
     * SRoomEmotion declared later in this file. Both enums get defaults in the constructor;
     * emotion stays null until set or unmarshalled.
     */
    public static class SRoomSeatInfo implements Packable{
        public long userId;
        public long seatIndex;
        public TRoomSeatUserStatus userStatus;
        public TRoomSeatStatus seatStatus;
        public SRoomEmotion emotion;

        public SRoomSeatInfo() {
            userStatus = TRoomSeatUserStatus.ERoomSeatUserStatusNormal;
            seatStatus = TRoomSeatStatus.ERoomSeatStatusOpen;
        }

        /**
         * userId goes out as 64-bit, seatIndex as 32-bit, then the user status code, the seat
         * status code and the nested emotion last.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.userId);
            packer.push((int)this.seatIndex);
            packer.push(this.userStatus.getValue());
            packer.push(this.seatStatus.getValue());
            packer.push(this.emotion);
            return true;
        }

        /**
         * An unlisted status code becomes the normal or open constant rather than failing, so the
         * emotion read that follows stays aligned.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.userId = unpacker.popLong();
            this.seatIndex = unpacker.popUint32();
            this.userStatus = TRoomSeatUserStatus.valueOf(unpacker.popInt());
            this.seatStatus = TRoomSeatStatus.valueOf(unpacker.popInt());
            this.emotion = unpacker.popPackable(SRoomEmotion.class);
        }
    }

    /**
     * uid is written before role even though role is declared first; on the wire it is a 64-bit
     * uid, then the role code.
     */
    public static class SRoomParticipantInfo implements Packable{
        public TRoomUserRole role;
        public long uid;

        public SRoomParticipantInfo() {
            role = TRoomUserRole.ERoomUserRoleMaster;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.uid);
            packer.push(this.role.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popLong();
            this.role = TRoomUserRole.valueOf(unpacker.popInt());
        }
    }

	/**
	 * Online is 0 and offline 1; an unlisted code reads as online.
	 */
	public enum TRoomOwnerStatusType {
		ERoomOwnerStatusOnline(0),
		ERoomOwnerStatusOffline(1),
		;

		private int value;
		TRoomOwnerStatusType(int value){this.value = value;}
		public static TRoomOwnerStatusType valueOf(int value){
			switch (value){
				case 0:
					return ERoomOwnerStatusOnline;
				case 1:
					return ERoomOwnerStatusOffline;
				default:
					return ERoomOwnerStatusOnline;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * The owner uid and join time both keep 64 bits through the uncast long push and popLong, with
     * the status code between them; ownerStatus defaults to online.
     */
    public static class SRoomOwnerInfo implements Packable{
        public long ownerUid;
        public TRoomOwnerStatusType ownerStatus;
        public long ownerJoinTime;

        public SRoomOwnerInfo() {
            ownerStatus = TRoomOwnerStatusType.ERoomOwnerStatusOnline;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.ownerUid);
            packer.push(this.ownerStatus.getValue());
            packer.push(this.ownerJoinTime);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.ownerUid = unpacker.popLong();
            this.ownerStatus = TRoomOwnerStatusType.valueOf(unpacker.popInt());
            this.ownerJoinTime = unpacker.popLong();
        }
    }

	/**
	 * User labels are 0 and system labels 1; an unlisted code reads as a user label.
	 */
	public enum TRoomLabelType {
		ERoomLabelTypeUser(0),
		ERoomLabelTypeSystem(1),
		;

		private int value;
		TRoomLabelType(int value){this.value = value;}
		public static TRoomLabelType valueOf(int value){
			switch (value){
				case 0:
					return ERoomLabelTypeUser;
				case 1:
					return ERoomLabelTypeSystem;
				default:
					return ERoomLabelTypeUser;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * color is held in a long but sent through the (int) cast, so only its low 32 bits survive;
     * 4294967306 is sent as 10. type defaults to ERoomLabelTypeUser.
     */
    public static class SRoomLabel implements Packable{
        public long labelId;
        public TRoomLabelType type;
        public String name;
        public long color;

        public SRoomLabel() {
            type = TRoomLabelType.ERoomLabelTypeUser;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.labelId);
            packer.push(this.type.getValue());
            packer.push((this.name));
            packer.push((int)this.color);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.labelId = unpacker.popUint32();
            this.type = TRoomLabelType.valueOf(unpacker.popInt());
            this.name = unpacker.popString();
            this.color = unpacker.popUint32();
        }
    }

    /**
     * Three ids, vid, sid and ssid, each kept at 64 bits through the uncast long push and popLong;
     * SRoomInfo and SRoomIdWithOwnerInfo embed it as their first value.
     */
    public static class SRoomId implements Packable{
        public long vid;
        public long sid;
        public long ssid;

        public boolean marshal(PackHelper packer){
            packer.push(this.vid);
            packer.push(this.sid);
            packer.push(this.ssid);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.vid = unpacker.popLong();
            this.sid = unpacker.popLong();
            this.ssid = unpacker.popLong();
        }
    }

    /**
     * A room snapshot: an SRoomId, three strings, a label list, the owner record, a 32-bit user
     * count, the seat list, a lock flag and a 32-bit creation time. There is no constructor, so
     * every reference field starts null until assigned or unmarshalled.
     */
    public static class SRoomInfo implements Packable{
        public SRoomId roomId;
        public String name;
        public String subject;
        public String introduction;
        public List<SRoomLabel> labels;
        public SRoomOwnerInfo ownerInfo;
        public long userCount;
        public List<SRoomSeatInfo> seatInfos;
        public boolean locked;
        public long createTime;

        public boolean marshal(PackHelper packer){
            // roomId is pushed first, matching popPackable(SRoomId.class) as the first read in
            // unmarshal.
            packer.push(this.roomId);
            packer.push((this.name));
            packer.push((this.subject));
            packer.push((this.introduction));
            packer.push(this.labels);
            packer.push(this.ownerInfo);
            packer.push((int)this.userCount);
            // seatInfos holds SRoomSeatInfo records, each of which nests its own SRoomEmotion, so
            // this one value can cover many nested records.
            packer.push(this.seatInfos);
            packer.push((this.locked));
            packer.push((int)this.createTime);
            return true;
        }

        /**
         * Rebuilds each nested value by class, SRoomId, the SRoomLabel list, SRoomOwnerInfo and
         * the SRoomSeatInfo list, in marshal's order, with the scalar fields between them.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.roomId = unpacker.popPackable(SRoomId.class);
            this.name = unpacker.popString();
            this.subject = unpacker.popString();
            this.introduction = unpacker.popString();
            this.labels = unpacker.popList(SRoomLabel.class);
            this.ownerInfo = unpacker.popPackable(SRoomOwnerInfo.class);
            this.userCount = unpacker.popUint32();
            this.seatInfos = unpacker.popList(SRoomSeatInfo.class);
            this.locked = unpacker.popBool();
            this.createTime = unpacker.popUint32();
        }
    }

    /**
     * A room id plus its owner's uid, which follows as a 64-bit long.
     */
    public static class SRoomIdWithOwnerInfo implements Packable{
        public SRoomId roomId;
        public long ownerUid;

        public boolean marshal(PackHelper packer){
            packer.push(this.roomId);
            packer.push(this.ownerUid);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.roomId = unpacker.popPackable(SRoomId.class);
            this.ownerUid = unpacker.popLong();
        }
    }

    /**
     * Current and maximum flower counts, both 32-bit; neither method relates the two.
     */
    public static class SRoomFlowerStatus implements Packable{
        public long curFlowerCount;
        public long maxFlowerCount;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.curFlowerCount);
            packer.push((int)this.maxFlowerCount);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.curFlowerCount = unpacker.popUint32();
            this.maxFlowerCount = unpacker.popUint32();
        }
    }

	/**
	 * Codes are single bits: 1, 2, 4, 8, 16. valueOf matches one bit at a time, so a combined code
	 * such as 3 (1 | 2) falls to the fallback ERoomEmotionTypeMood rather than to either flag.
	 */
	public enum TRoomEmotionType {
		ERoomEmotionTypeMood(1),
		ERoomEmotionTypeEvent(2),
		ERoomEmotionTypeSaveRandom(4),
		ERoomEmotionTypeGuestCountRandom(8),
		ERoomEmotionTypeAuditCountRandom(16),
		;

		private int value;
		TRoomEmotionType(int value){this.value = value;}
		public static TRoomEmotionType valueOf(int value){
			switch (value){
				case 1:
					return ERoomEmotionTypeMood;
				case 2:
					return ERoomEmotionTypeEvent;
				case 4:
					return ERoomEmotionTypeSaveRandom;
				case 8:
					return ERoomEmotionTypeGuestCountRandom;
				case 16:
					return ERoomEmotionTypeAuditCountRandom;
				default:
					return ERoomEmotionTypeMood;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Sixteen values in one flat sequence: id, type code, sendEnable, three strings, ten 32-bit
     * counts, indexes and durations, then needClientVersion. sendEnable is a long sent as a 32-bit
     * int, not a boolean; type defaults to ERoomEmotionTypeMood.
     */
    public static class SRoomEmotionConfig implements Packable{
        public long emotionId;
        public TRoomEmotionType type;
        public long sendEnable;
        public String cnname;
        public String enname;
        public String resourceUrl;
        public long imageCount;
        public long iconImageIndex;
        public long animationIndexStart;
        public long animationIndexEnd;
        public long animationDuration;
        public long repeatCount;
        public long resultIndexStart;
        public long resultIndexEnd;
        public long resultDuration;
        public String needClientVersion;

        public SRoomEmotionConfig() {
            type = TRoomEmotionType.ERoomEmotionTypeMood;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.emotionId);
            packer.push(this.type.getValue());
            packer.push((int)this.sendEnable);
            packer.push((this.cnname));
            packer.push((this.enname));
            packer.push((this.resourceUrl));
            // The ten numbers from imageCount to resultDuration are pushed in declaration order
            // and read back in that order, so swapping any two lines on one side would silently
            // swap their values.
            packer.push((int)this.imageCount);
            packer.push((int)this.iconImageIndex);
            packer.push((int)this.animationIndexStart);
            packer.push((int)this.animationIndexEnd);
            packer.push((int)this.animationDuration);
            packer.push((int)this.repeatCount);
            packer.push((int)this.resultIndexStart);
            packer.push((int)this.resultIndexEnd);
            packer.push((int)this.resultDuration);
            packer.push((this.needClientVersion));
            return true;
        }

        /**
         * Reads the three strings right after sendEnable and needClientVersion as the final value,
         * mirroring marshal.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.emotionId = unpacker.popUint32();
            this.type = TRoomEmotionType.valueOf(unpacker.popInt());
            this.sendEnable = unpacker.popUint32();
            this.cnname = unpacker.popString();
            this.enname = unpacker.popString();
            this.resourceUrl = unpacker.popString();
            this.imageCount = unpacker.popUint32();
            this.iconImageIndex = unpacker.popUint32();
            this.animationIndexStart = unpacker.popUint32();
            this.animationIndexEnd = unpacker.popUint32();
            this.animationDuration = unpacker.popUint32();
            this.repeatCount = unpacker.popUint32();
            this.resultIndexStart = unpacker.popUint32();
            this.resultIndexEnd = unpacker.popUint32();
            this.resultDuration = unpacker.popUint32();
            this.needClientVersion = unpacker.popString();
        }
    }

    /**
     * emotionID and resultIndex are 32-bit, while senderUid is pushed as a long and read with
     * popLong.
     */
    public static class SRoomEmotion implements Packable{
        public long emotionID;
        public long resultIndex;
        public long senderUid;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.emotionID);
            packer.push((int)this.resultIndex);
            packer.push(this.senderUid);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.emotionID = unpacker.popUint32();
            this.resultIndex = unpacker.popUint32();
            this.senderUid = unpacker.popLong();
        }
    }

    /**
     * A 32-bit uid and a 32-bit richLevel; SActivityKeyInfo carries one as richHandsome.
     */
    public static class SRichHandsome implements Packable{
        public long uid;
        public long richLevel;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.richLevel);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.richLevel = unpacker.popUint32();
        }
    }

    /**
     * One entry of SPublishNewThunderResult.resultList: three 32-bit values, uid, optionId and
     * pointerValue, in that order.
     */
    public static class SNewThunderResultInfo implements Packable{
        public long uid;
        public long optionId;
        public long pointerValue;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.optionId);
            packer.push((int)this.pointerValue);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.optionId = unpacker.popUint32();
            this.pointerValue = unpacker.popUint32();
        }
    }

	/**
	 * Normal is 0 and illegal 1; an unlisted code reads as normal.
	 */
	public enum TRoomStat {
		ERoomStatNormal(0),
		ERoomStatIllegal(1),
		;

		private int value;
		TRoomStat(int value){this.value = value;}
		public static TRoomStat valueOf(int value){
			switch (value){
				case 0:
					return ERoomStatNormal;
				case 1:
					return ERoomStatIllegal;
				default:
					return ERoomStatNormal;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Report reasons coded 1 to 4; code 0 or any other unlisted code decodes to
	 * ERoomReportTypePorn, the same as code 1.
	 */
	public enum TRoomReportType {
		ERoomReportTypePorn(1),
		ERoomReportTypeDisturb(2),
		ERoomReportTypeBadInfo(3),
		ERoomReportTypeAD(4),
		;

		private int value;
		TRoomReportType(int value){this.value = value;}
		public static TRoomReportType valueOf(int value){
			switch (value){
				case 1:
					return ERoomReportTypePorn;
				case 2:
					return ERoomReportTypeDisturb;
				case 3:
					return ERoomReportTypeBadInfo;
				case 4:
					return ERoomReportTypeAD;
				default:
					return ERoomReportTypePorn;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 1, 2, 4, 5 and 6, with 3 unused; valueOf(3) therefore returns ERoomOrderTypeNormal, as
	 * does any other unlisted code.
	 */
	public enum TRoomOrderType {
		ERoomOrderTypeNormal(1),
		ERoomOrderTypeRecommend(2),
		ERoomOrderTypeMasterLastIn(4),
		ERoomOrderTypeParticipantNumber(5),
		ERoomOrderTypeLocation(6),
		;

		private int value;
		TRoomOrderType(int value){this.value = value;}
		public static TRoomOrderType valueOf(int value){
			switch (value){
				case 1:
					return ERoomOrderTypeNormal;
				case 2:
					return ERoomOrderTypeRecommend;
				case 4:
					return ERoomOrderTypeMasterLastIn;
				case 5:
					return ERoomOrderTypeParticipantNumber;
				case 6:
					return ERoomOrderTypeLocation;
				default:
					return ERoomOrderTypeNormal;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 1 and 2; an unlisted code reads as ESexTypeAll.
	 */
	public enum TRoomMatchSexType {
		ESexTypeAll(1),
		ESexTypeDifferent(2),
		;

		private int value;
		TRoomMatchSexType(int value){this.value = value;}
		public static TRoomMatchSexType valueOf(int value){
			switch (value){
				case 1:
					return ESexTypeAll;
				case 2:
					return ESexTypeDifferent;
				default:
					return ESexTypeAll;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Take seat is 1 and leave seat 2; an unlisted code reads as take seat.
	 */
	public enum TRoomChangeSeatType {
		ERoomChangeSeatTypeTakeSeat(1),
		ERoomChangeSeatTypeLeaveSeat(2),
		;

		private int value;
		TRoomChangeSeatType(int value){this.value = value;}
		public static TRoomChangeSeatType valueOf(int value){
			switch (value){
				case 1:
					return ERoomChangeSeatTypeTakeSeat;
				case 2:
					return ERoomChangeSeatTypeLeaveSeat;
				default:
					return ERoomChangeSeatTypeTakeSeat;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Result codes for room operations, with gaps: 2 to 5 are unused, 6 to 33 run consecutively,
	 * and 1001 marks invalid. An unlisted code such as 3 or 500 decodes to kRoomResultTypeOk, so
	 * after valueOf it looks the same as success.
	 */
	public enum TRoomResultType {
		kRoomResultTypeOk(0),
		kRoomResultTypeNoAuth(1),
		kRoomResultTypeParamError(6),
		kRoomResultTypeErrorReq(7), // 解析包或其他未知bug引起
		kRoomResultTypeFreezeUser(8),
		kRoomResultTypeFreezeDevice(9),
		kRoomResultTypeSysError(10),
		kRoomResultTypePasswdError(11), // 群里是否加密
		kRoomResultTypeRoomLocked(12),      //房间锁定
		kRoomResultTypePermissionDeny(13),  //权限被拒
		kRoomResultTypeRoomPermissionDeny(14),  //特殊房 被全局禁止
		kRoomResultTypeRoomStatIllegal(15), //房间禁播  停播时被踢
		kRoomResultTypeFreezeForever(16),
		kRoomResultTypeVersionBelow(17),
		kRoomResultTypeSeatOccupied(18),    //换麦时要上麦的群被人占了
		kRoomResultTypeNotInRoom(19),       //已经被踢出群了
		kRoomResultTypeSeatForbidden(20),    //换麦时要上的麦被锁定了
		kRoomResultTypeExceedLimit(21),     // 达到最大房间数
		kRoomResultTypeCensorWords(22),     // 房间名/公告存在敏感词
		kRoomResultTypeCannotSendFlowerToMyself(23),     // 不能给自己送花
		kRoomResultTypeNotEnoughFlower(24),      //没有足够送花的数量
		kRoomResultTypeRoomNotExist(25),                 // 房间未找到(一般是加密或过滤房间)
		kRoomResultTypeFavoriteRoomAlready(26),          // 已经关注过的房间重复关注
		kRoomResultTypeNotFavoriteRoom(27),              // 取消关注房间，房间本来就没有关注
		kRoomResultTypeExpireFriendReq(28),              // 好友请求重复
		kRoomResultTypeFriendExist(29),                  // 已经为好友
		kRoomResultTypeBlackListDeny(30),                // 因在黑名单中禁止某些操作
		kRoomResultTypeCannotFavoriteOwnRoom(31),        // 不能关注自己的房间
		kRoomResultTypeRoomHaveNotGuest(32),             // 关注不在麦位上的人
		kRoomResultTypeGetTruthFrequently(33),           // 最近知道过真相
		kRoomResultTypeInvalid(1001),
		;

		private int value;
		TRoomResultType(int value){this.value = value;}
		public static TRoomResultType valueOf(int value){
			switch (value){
				case 0:
					return kRoomResultTypeOk;
				case 1:
					return kRoomResultTypeNoAuth;
				case 6:
					return kRoomResultTypeParamError;
				case 7:
					return kRoomResultTypeErrorReq;
				case 8:
					return kRoomResultTypeFreezeUser;
				case 9:
					return kRoomResultTypeFreezeDevice;
				case 10:
					return kRoomResultTypeSysError;
				case 11:
					return kRoomResultTypePasswdError;
				case 12:
					return kRoomResultTypeRoomLocked;
				case 13:
					return kRoomResultTypePermissionDeny;
				case 14:
					return kRoomResultTypeRoomPermissionDeny;
				case 15:
					return kRoomResultTypeRoomStatIllegal;
				case 16:
					return kRoomResultTypeFreezeForever;
				case 17:
					return kRoomResultTypeVersionBelow;
				case 18:
					return kRoomResultTypeSeatOccupied;
				case 19:
					return kRoomResultTypeNotInRoom;
				case 20:
					return kRoomResultTypeSeatForbidden;
				case 21:
					return kRoomResultTypeExceedLimit;
				case 22:
					return kRoomResultTypeCensorWords;
				case 23:
					return kRoomResultTypeCannotSendFlowerToMyself;
				case 24:
					return kRoomResultTypeNotEnoughFlower;
				case 25:
					return kRoomResultTypeRoomNotExist;
				case 26:
					return kRoomResultTypeFavoriteRoomAlready;
				case 27:
					return kRoomResultTypeNotFavoriteRoom;
				case 28:
					return kRoomResultTypeExpireFriendReq;
				case 29:
					return kRoomResultTypeFriendExist;
				case 30:
					return kRoomResultTypeBlackListDeny;
				case 31:
					return kRoomResultTypeCannotFavoriteOwnRoom;
				case 32:
					return kRoomResultTypeRoomHaveNotGuest;
				case 33:
					return kRoomResultTypeGetTruthFrequently;
				case 1001:
					return kRoomResultTypeInvalid;
				default:
					return kRoomResultTypeOk;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * ENoDefine carries -1, which no case lists; valueOf(-1) reaches the default and returns
	 * ENoDefine, so that constant still round-trips, and every other unlisted code, such as 5,
	 * also becomes ENoDefine.
	 */
	public enum TSex {
		ENoDefine(-1),
		EFemale(0),
		EMale(1),
		EUnknown(2),
		;

		private int value;
		TSex(int value){this.value = value;}
		public static TSex valueOf(int value){
			switch (value){
				case 0:
					return EFemale;
				case 1:
					return EMale;
				case 2:
					return EUnknown;
				default:
					return ENoDefine;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Four seat variants coded 0 to 3; an unlisted code reads as SeatExtTypeNormal.
	 */
	public enum TSeatExtType {
		SeatExtTypeNormal(0),
		SeatExtTypeRichman(1),
		SeatExtTypeCrystal(2),
		SeatExtTypeEmotion(3),
		;

		private int value;
		TSeatExtType(int value){this.value = value;}
		public static TSeatExtType valueOf(int value){
			switch (value){
				case 0:
					return SeatExtTypeNormal;
				case 1:
					return SeatExtTypeRichman;
				case 2:
					return SeatExtTypeCrystal;
				case 3:
					return SeatExtTypeEmotion;
				default:
					return SeatExtTypeNormal;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * A guest seat with sixteen values: 32-bit numbers, two booleans, four enum codes and a nested
     * SBestExtInfo. The constructor sets all four enums, with platform defaulting to PlatformPC;
     * bestExtInfo stays null until assigned or unmarshalled.
     */
    public static class SGuestSeatInfo implements Packable{
        public long uid;
        public long position;
        public TSex sex;
		public long lover;
		public long likedNumber;
		public long hiNum;
        public boolean published;
        public TSeatStatus seatStatus;
        public long charm;
        public long charmDelta;
        public boolean best;
        public SBestExtInfo bestExtInfo;
        public TPlatform platform;
        public TSeatExtType seatExtType;
        public long groupNo;
        public long mvp;

        public SGuestSeatInfo() {
            sex = TSex.ENoDefine;
            seatStatus = TSeatStatus.ESeatEmpty;
            platform = TPlatform.PlatformPC;
            seatExtType = TSeatExtType.SeatExtTypeNormal;
        }

        /**
         * Writes uid and position, the sex code, three counters, published, the seat status code,
         * charm and charmDelta, best, the nested record, two more codes, then groupNo and mvp.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.position);
            // sex is pushed as its code, so ENoDefine goes out as -1 and decodes back to ENoDefine
            // through TSex's fallback.
            packer.push(this.sex.getValue());
            packer.push((int)this.lover);
            packer.push((int)this.likedNumber);
            packer.push((int)this.hiNum);
            packer.push((this.published));
            packer.push(this.seatStatus.getValue());
            packer.push((int)this.charm);
            packer.push((int)this.charmDelta);
            packer.push((this.best));
            // bestExtInfo sits between best and platform; it is the only nested record in this
            // class.
            packer.push(this.bestExtInfo);
            packer.push(this.platform.getValue());
            packer.push(this.seatExtType.getValue());
            packer.push((int)this.groupNo);
            packer.push((int)this.mvp);
            return true;
        }

        /**
         * Each enum is decoded where marshal wrote it; an unlisted platform code becomes
         * PlatformPC, the same as the constructor default.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.position = unpacker.popUint32();
            this.sex = TSex.valueOf(unpacker.popInt());
            this.lover = unpacker.popUint32();
            this.likedNumber = unpacker.popUint32();
            this.hiNum = unpacker.popUint32();
            this.published = unpacker.popBool();
            this.seatStatus = TSeatStatus.valueOf(unpacker.popInt());
            this.charm = unpacker.popUint32();
            this.charmDelta = unpacker.popUint32();
            this.best = unpacker.popBool();
            this.bestExtInfo = unpacker.popPackable(SBestExtInfo.class);
            this.platform = TPlatform.valueOf(unpacker.popInt());
            this.seatExtType = TSeatExtType.valueOf(unpacker.popInt());
            this.groupNo = unpacker.popUint32();
            this.mvp = unpacker.popUint32();
        }
    }

	/**
	 * Roles coded 1 to 4; code 0 and other unlisted codes read as ECompere.
	 */
	public enum TRoler {
		ECompere(1),
		EGuest(2),
		ECandidate(3),
		EUser(4),
		;

		private int value;
		TRoler(int value){this.value = value;}
		public static TRoler valueOf(int value){
			switch (value){
				case 1:
					return ECompere;
				case 2:
					return EGuest;
				case 3:
					return ECandidate;
				case 4:
					return EUser;
				default:
					return ECompere;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Ticket sources coded 0 to 3; an unlisted code reads as TUnkown.
	 */
	public enum TTicketFromType {
		TUnkown(0),
		TAppLogin(1),
		TAppBox(2),
		TAppSeat(3),
		;

		private int value;
		TTicketFromType(int value){this.value = value;}
		public static TTicketFromType valueOf(int value){
			switch (value){
				case 0:
					return TUnkown;
				case 1:
					return TAppLogin;
				case 2:
					return TAppBox;
				case 3:
					return TAppSeat;
				default:
					return TUnkown;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * The source code comes first, then a 32-bit uid and a 32-bit ticket value; type defaults to
     * TUnkown.
     */
    public static class SObtainFreeTicket implements Packable{
        public TTicketFromType type;
        public long uid;
        public long ticket;

        public SObtainFreeTicket() {
            type = TTicketFromType.TUnkown;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.type.getValue());
            packer.push((int)this.uid);
            packer.push((int)this.ticket);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.type = TTicketFromType.valueOf(unpacker.popInt());
            this.uid = unpacker.popUint32();
            this.ticket = unpacker.popUint32();
        }
    }

    /**
     * A uid, a list of STask, a 32-bit id and a role code, in that order; the list sits between
     * the two numbers, and role defaults to ECompere.
     */
    public static class SNoticeTaskStatusUpdate implements Packable{
        public long uid;
        public List<STask> taskList;
        public long id;
        public TRoler role;

        public SNoticeTaskStatusUpdate() {
            role = TRoler.ECompere;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push(this.taskList);
            packer.push((int)this.id);
            packer.push(this.role.getValue());
            return true;
        }

        /**
         * popList with STask.class rebuilds each task, including its own nested records, before id
         * and role are read.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.taskList = unpacker.popList(STask.class);
            this.id = unpacker.popUint32();
            this.role = TRoler.valueOf(unpacker.popInt());
        }
    }

    /**
     * isNull first, then a 32-bit guest uid and a TGuestLeaveReason code, an enum declared later
     * in this file; reason defaults to EGuestLeaveBySelf.
     */
    public static class SGuestLeaveInfo implements Packable{
        public boolean isNull;
        public long guestUid;
        public TGuestLeaveReason reason;

        public SGuestLeaveInfo() {
            reason = TGuestLeaveReason.EGuestLeaveBySelf;
        }

        public boolean marshal(PackHelper packer){
            packer.push((this.isNull));
            packer.push((int)this.guestUid);
            packer.push(this.reason.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.isNull = unpacker.popBool();
            this.guestUid = unpacker.popUint32();
            this.reason = TGuestLeaveReason.valueOf(unpacker.popInt());
        }
    }

    /**
     * Six 32-bit numbers followed by two SBattleGroupInfo records, left then right. grabLoveStatus
     * and grabLoveType are plain numbers here, not TGrabLoveStatus, so no valueOf fallback
     * applies; both group records start null.
     */
    public static class SGrabLoveActivityInfo implements Packable{
        public long serverTime;
        public long grabLoveStatus;
        public long startTime;
        public long duration;
        public long remainDuration;
        public long grabLoveType;
        public SBattleGroupInfo leftBattleGroupInfo;
        public SBattleGroupInfo rightBattleGroupInfo;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.serverTime);
            packer.push((int)this.grabLoveStatus);
            packer.push((int)this.startTime);
            packer.push((int)this.duration);
            packer.push((int)this.remainDuration);
            packer.push((int)this.grabLoveType);
            packer.push(this.leftBattleGroupInfo);
            packer.push(this.rightBattleGroupInfo);
            return true;
        }

        /**
         * Reads the left group before the right one; swapping the two popPackable calls would swap
         * the sides.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.serverTime = unpacker.popUint32();
            this.grabLoveStatus = unpacker.popUint32();
            this.startTime = unpacker.popUint32();
            this.duration = unpacker.popUint32();
            this.remainDuration = unpacker.popUint32();
            this.grabLoveType = unpacker.popUint32();
            this.leftBattleGroupInfo = unpacker.popPackable(SBattleGroupInfo.class);
            this.rightBattleGroupInfo = unpacker.popPackable(SBattleGroupInfo.class);
        }
    }

	/**
	 * None is 0, start 1, stop 2; an unlisted code reads as none.
	 */
	public enum TGrabLoveStatus {
		EGrabLoveStatusNone(0),
		EGrabLoveStatusStart(1),
		EGrabLoveStatusStop(2),
		;

		private int value;
		TGrabLoveStatus(int value){this.value = value;}
		public static TGrabLoveStatus valueOf(int value){
			switch (value){
				case 0:
					return EGrabLoveStatusNone;
				case 1:
					return EGrabLoveStatusStart;
				case 2:
					return EGrabLoveStatusStop;
				default:
					return EGrabLoveStatusNone;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * The wire order is count then id, the reverse of the declaration order; both are 32-bit.
     */
    public static class SGiftInfo implements Packable{
        public long id;
        public long count;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.count);
            packer.push((int)this.id);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.count = unpacker.popUint32();
            this.id = unpacker.popUint32();
        }
    }

    /**
     * freeGiftType, already an int, is written first and read with popInt; uid follows as a 64-bit
     * long, then nick.
     */
    public static class SFreeGiftStatusInfo implements Packable{
        public long uid;
        public String nick;
        public int freeGiftType;

        public boolean marshal(PackHelper packer){
            packer.push(this.freeGiftType);
            packer.push(this.uid);
            packer.push(this.nick);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.freeGiftType = unpacker.popInt();
            this.uid = unpacker.popLong();
            this.nick = unpacker.popString();
        }
    }

    /**
     * uid and value are written as 32-bit ints before nickName, although nickName is declared
     * between them.
     */
    public static class SFortuneInfo implements Packable{
        public long uid;
        public String nickName;
        public long value;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.value);
            packer.push(this.nickName);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.value = unpacker.popUint32();
            this.nickName = unpacker.popString();
        }
    }

	/**
	 * Codes 0, 2, 103, 104 and 109 to 113 are used; any other code, such as 1 or 105, decodes to
	 * EFtsLogicResultSuccess.
	 */
	public enum TFtsLogicResult {
		EFtsLogicResultSuccess(0),
		EFtsLogicResultSystemErr(2),
        EFtsLogicResultBalanceNotEnough(103),//余额不足
        EFtsLogicResultPaymentFailed(104),   //支付失败
		EFtsLogicResultTurnoverException(109),
		EFtsLogicResultAlreadyUseDecoration(110),
		EFtsLogicResultDecorationIDError(111),
		EFtsLogicResultCapLevelError(112),
		EFtsLogicResultNotGuest(113),//不是嘉宾
		;

		private int value;
		TFtsLogicResult(int value){this.value = value;}
		public static TFtsLogicResult valueOf(int value){
			switch (value){
				case 0:
					return EFtsLogicResultSuccess;
				case 2:
					return EFtsLogicResultSystemErr;
                case 103:
                    return EFtsLogicResultBalanceNotEnough;
                case 104:
                    return EFtsLogicResultPaymentFailed;
				case 109:
					return EFtsLogicResultTurnoverException;
				case 110:
					return EFtsLogicResultAlreadyUseDecoration;
				case 111:
					return EFtsLogicResultDecorationIDError;
				case 112:
					return EFtsLogicResultCapLevelError;
				case 113:
					return EFtsLogicResultNotGuest;
				default:
					return EFtsLogicResultSuccess;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Relationship codes 0 to 4; an unlisted code reads as kFriendStatusStangers.
	 */
	public enum TFriendStatus {
		kFriendStatusStangers(0),
		kFriendStatusFriends(1),
		kFriendStatusInHisBlacklist(2),
		kFriendStatusInMyBlacklist(3),
		kFriendStatusInBothBlacklist(4),
		;

		private int value;
		TFriendStatus(int value){this.value = value;}
		public static TFriendStatus valueOf(int value){
			switch (value){
				case 0:
					return kFriendStatusStangers;
				case 1:
					return kFriendStatusFriends;
				case 2:
					return kFriendStatusInHisBlacklist;
				case 3:
					return kFriendStatusInMyBlacklist;
				case 4:
					return kFriendStatusInBothBlacklist;
				default:
					return kFriendStatusStangers;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Verification states coded 0 to 4; an unlisted code reads as EMessageVerifyOk.
	 */
	public enum TFriendMessageStatus {
		EMessageVerifyOk(0),    //认证成功
		EMessageVerifyRejected(1),  //认证拒绝
		EMessagePending(2),     //认证等待
		EMessageIgnore(3),          //忽略
		EMessageDelete(4),          //删除
		;

		private int value;
		TFriendMessageStatus(int value){this.value = value;}
		public static TFriendMessageStatus valueOf(int value){
			switch (value){
				case 0:
					return EMessageVerifyOk;
				case 1:
					return EMessageVerifyRejected;
				case 2:
					return EMessagePending;
				case 3:
					return EMessageIgnore;
				case 4:
					return EMessageDelete;
				default:
					return EMessageVerifyOk;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Room is 1 and channel 2; code 0 and other unlisted codes read as room.
	 */
	public enum TFavoriteType {
		EFavoriteTypeRoom(1),
		EFavoriteTypeChannel(2),
		;

		private int value;
		TFavoriteType(int value){this.value = value;}
		public static TFavoriteType valueOf(int value){
			switch (value){
				case 1:
					return EFavoriteTypeRoom;
				case 2:
					return EFavoriteTypeChannel;
				default:
					return EFavoriteTypeRoom;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 2; an unlisted code reads as EFakeTypeBothRealName.
	 */
	public enum TFakeType {
		EFakeTypeBothRealName(0),       // 完全实名
		EFakeTypePeerAnonymous(1),      // 对方匿名
		EFakeTypeSelfAnonymous(2),      // 自己匿名
		;

		private int value;
		TFakeType(int value){this.value = value;}
		public static TFakeType valueOf(int value){
			switch (value){
				case 0:
					return EFakeTypeBothRealName;
				case 1:
					return EFakeTypePeerAnonymous;
				case 2:
					return EFakeTypeSelfAnonymous;
				default:
					return EFakeTypeBothRealName;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 3; an unlisted code reads as EDiscountTypeNone.
	 */
	public enum TDiscountType {
		EDiscountTypeNone(0),
		EDiscountTypeMoreRate(1),   // 赠送率优惠
		EDiscountTypeFixAmount(2),  // 赠送固定钻石数
		EDiscountTypeLessMoney(3),  // 充值钱数优惠
		;

		private int value;
		TDiscountType(int value){this.value = value;}
		public static TDiscountType valueOf(int value){
			switch (value){
				case 0:
					return EDiscountTypeNone;
				case 1:
					return EDiscountTypeMoreRate;
				case 2:
					return EDiscountTypeFixAmount;
				case 3:
					return EDiscountTypeLessMoney;
				default:
					return EDiscountTypeNone;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Two plain ints, propId then count, written through the int overload and read with popInt,
     * with no casting.
     */
    public static class SChargeBonusGiftInfo implements Packable{
        public int propId;
        public int count;

        public boolean marshal(PackHelper packer){
            packer.push(this.propId);
            packer.push(this.count);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.propId = unpacker.popInt();
            this.count = unpacker.popInt();
        }
    }

    /**
     * Twelve values, mostly ints pushed without casts; chargeRate is the only float and uses the
     * float push with popFloat, and bonusGifts, a list of SChargeBonusGiftInfo, comes last.
     * discountType defaults to EDiscountTypeNone.
     */
    public static class SPropDiscountInfo implements Packable{
        public int cid;
        public String name;
        public String productId;
        public int level;
        public int srcAmount;
        public int destAmount;
        public TDiscountType discountType;   // 优惠类型
        public int discountRate;
        public float chargeRate;
        public int totalBonus;
        public int firstChargeBonusCount;
        public List<SChargeBonusGiftInfo> bonusGifts;

        public SPropDiscountInfo() {
            discountType = TDiscountType.EDiscountTypeNone;
        }

        /**
         * The discount code sits between destAmount and discountRate; everything before it is an
         * int or a string.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.cid);
            packer.push(this.name);
            packer.push(this.productId);
            packer.push(this.level);
            packer.push(this.srcAmount);
            packer.push(this.destAmount);
            packer.push(this.discountType.getValue());
            packer.push(this.discountRate);
            packer.push(this.chargeRate);
            packer.push(this.totalBonus);
            packer.push(this.firstChargeBonusCount);
            packer.push(this.bonusGifts);
            return true;
        }

        /**
         * Reads chargeRate with popFloat at the same position marshal pushed it, between
         * discountRate and totalBonus.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.cid = unpacker.popInt();
            this.name = unpacker.popString();
            this.productId = unpacker.popString();
            this.level = unpacker.popInt();
            this.srcAmount = unpacker.popInt();
            this.destAmount = unpacker.popInt();
            this.discountType = TDiscountType.valueOf(unpacker.popInt());
            this.discountRate = unpacker.popInt();
            this.chargeRate = unpacker.popFloat();
            this.totalBonus = unpacker.popInt();
            this.firstChargeBonusCount = unpacker.popInt();
            this.bonusGifts = unpacker.popList(SChargeBonusGiftInfo.class);
        }
    }

	/**
	 * Codes 1 and 3, with 2 unused; valueOf(2) and any other unlisted code return
	 * ECurrencyPurpleCrystal.
	 */
	public enum TCurrencyType {
		ECurrencyPurpleCrystal(1),
		ECurrencyWhiteCrystal(3),
		;

		private int value;
		TCurrencyType(int value){this.value = value;}
		public static TCurrencyType valueOf(int value){
			switch (value){
				case 1:
					return ECurrencyPurpleCrystal;
				case 3:
					return ECurrencyWhiteCrystal;
				default:
					return ECurrencyPurpleCrystal;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Four values in declaration order: three ints read with popInt, then one string; large is an
     * int, not a boolean.
     */
    public static class PropLevel implements Packable{
        public int level; // 批量打赏的档次
        public int levelValue; // 每个礼物数量
        public int large; // 是否为大流量
        public String fullScreenEffectApp; // 对应全频道特效app包

        @Override
        public boolean marshal(PackHelper packer) {
            packer.push(this.level);
            packer.push(this.levelValue);
            packer.push(this.large);
            packer.push(this.fullScreenEffectApp);
            return true;
        }
        @Override
        public void unmarshal(UnPackHelper unpacker) {
            this.level = unpacker.popInt();
            this.levelValue = unpacker.popInt();
            this.large = unpacker.popInt();
            this.fullScreenEffectApp = unpacker.popString();
        }
    }

    /**
     * Thirteen values on the wire. tips is declared after staticIcon but written after usable, and
     * both methods use that same position. description is neither pushed nor popped, so it keeps
     * whatever a caller assigns and is absent from the wire form.
     */
    public static class PropInfo implements Packable{
        public int propsId; // 道具唯一Id
        public int type; //礼物类型
        public String name; // 道具名
        public int currencyAmount; //道具金额
        public int currencyType; //货币类型
        public String staticIcon; //道具图标静态
        public String tips; // 提示文字
        public String priority;
        public List<PropLevel> propLevelList; //计费点
        public boolean isVisible; // 判断道具是否为可见
        /**
         * The true default holds only until unmarshal runs, which overwrites usable with the
         * popped boolean.
         */
        public boolean usable = true; // 可否使用
        public boolean isGraffitiProp; // 是否为涂鸦礼物
        public boolean unsupportCombo; // 不支持连击次数设置
        public @Nullable String description; // 道具描述

        /**
         * Pushes the five leading scalars, staticIcon, priority, the level list, then the booleans
         * with tips inserted after usable.
         */
        @Override
        public boolean marshal(PackHelper packer) {
            packer.push(this.propsId);
            packer.push(this.type);
            packer.push(this.name);
            packer.push(this.currencyAmount);
            packer.push(this.currencyType);
            packer.push(this.staticIcon);
            packer.push(this.priority);
            packer.push(this.propLevelList);
            packer.push(this.isVisible);
            packer.push(this.usable);
            packer.push(this.tips);
            packer.push(this.isGraffitiProp);
            packer.push(this.unsupportCombo);
            return true;
        }
        /**
         * Reads propLevelList with PropLevel.class at the eighth position, matching marshal; the
         * string popped after usable goes into tips.
         */
        @Override
        public void unmarshal(UnPackHelper unpacker) {
            this.propsId = unpacker.popInt();
            this.type = unpacker.popInt();
            this.name = unpacker.popString();
            this.currencyAmount = unpacker.popInt();
            this.currencyType = unpacker.popInt();
            this.staticIcon = unpacker.popString();
            this.priority = unpacker.popString();
            this.propLevelList = unpacker.popList(PropLevel.class);
            this.isVisible = unpacker.popBool();
            this.usable = unpacker.popBool();
            this.tips = unpacker.popString();
            this.isGraffitiProp = unpacker.popBool();
            this.unsupportCombo = unpacker.popBool();
        }
    }

    /**
     * Only uid, value and nickname are serialized; info is not part of marshal or unmarshal and
     * stays null unless a caller sets it.
     */
    public static class SBillBoardInfo implements Packable{
        public long uid;
        public long value;
        public String nickname;
        public SPersonBaseInfo info;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.value);
            packer.push(this.nickname);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.value = unpacker.popUint32();
            this.nickname = unpacker.popString();
        }
    }

	/**
	 * Seventeen event codes, 0 to 16 with no gaps; an unlisted code reads as EMicqueueUnknow.
	 */
	public enum TMicqueueEventType {
		EMicqueueUnknow(0),
		EMicqueueAck(1),
		EMicqueueNotify(2),
		EMicqueueMove(3),
		EMicqueueDrag(4),
		EMicqueueJoin(5),
		EMicqueueLeave(6),
		EMicqueueKick(7),
		EMicqueueKickAll(8),
		EMicqueueTurn(9),
		EMicqueueTop(10),
		EMicqueueTimeout(11),
		EMicqueueDoubleTime(12),
		EMicqueueMute(13),
		EMicqueueDisable(14),
		EMicqueueTimerStart(15),
		EMicqueueTimerStop(16),
		;

		private int value;
		TMicqueueEventType(int value){this.value = value;}
		public static TMicqueueEventType valueOf(int value){
			switch (value){
				case 0:
					return EMicqueueUnknow;
				case 1:
					return EMicqueueAck;
				case 2:
					return EMicqueueNotify;
				case 3:
					return EMicqueueMove;
				case 4:
					return EMicqueueDrag;
				case 5:
					return EMicqueueJoin;
				case 6:
					return EMicqueueLeave;
				case 7:
					return EMicqueueKick;
				case 8:
					return EMicqueueKickAll;
				case 9:
					return EMicqueueTurn;
				case 10:
					return EMicqueueTop;
				case 11:
					return EMicqueueTimeout;
				case 12:
					return EMicqueueDoubleTime;
				case 13:
					return EMicqueueMute;
				case 14:
					return EMicqueueDisable;
				case 15:
					return EMicqueueTimerStart;
				case 16:
					return EMicqueueTimerStop;
				default:
					return EMicqueueUnknow;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * isNull, then a 32-bit guest uid and a 32-bit loveruid.
     */
    public static class SPublicLoveInfo implements Packable{
        public boolean isNull;
        public long guestUid;
        public long loveruid;

        public boolean marshal(PackHelper packer){
            packer.push((this.isNull));
            packer.push((int)this.guestUid);
            packer.push((int)this.loveruid);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.isNull = unpacker.popBool();
            this.guestUid = unpacker.popUint32();
            this.loveruid = unpacker.popUint32();
        }
    }

    /**
     * Bundles five nested records, each beginning with its own isNull flag; all five are pushed
     * and popped in one fixed order, and no value here is skipped whatever a record's flag holds.
     */
    public static class SActivityInfoBroadcast implements Packable{
        public SShowLoveInfo clientShowLove;
        public SPublicLoveInfo publishLover;
        public SGuestLeaveInfo guestLeave;
        public STurntableResult turntableResult;
        public SBattleGroupRevivalInfo battleGroupRevivalInfo;

        public boolean marshal(PackHelper packer){
            packer.push(this.clientShowLove);
            packer.push(this.publishLover);
            packer.push(this.guestLeave);
            packer.push(this.turntableResult);
            packer.push(this.battleGroupRevivalInfo);
            return true;
        }

        /**
         * Rebuilds each record by class in marshal's order; swapping two lines would feed one
         * record's values into another record's class.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.clientShowLove = unpacker.popPackable(SShowLoveInfo.class);
            this.publishLover = unpacker.popPackable(SPublicLoveInfo.class);
            this.guestLeave = unpacker.popPackable(SGuestLeaveInfo.class);
            this.turntableResult = unpacker.popPackable(STurntableResult.class);
            this.battleGroupRevivalInfo = unpacker.popPackable(SBattleGroupRevivalInfo.class);
        }
    }

    /**
     * isNull followed by three 32-bit values: fromUid, toUid and toPos.
     */
    public static class SBattleGroupRevivalInfo implements Packable{
        public boolean isNull;
        public long fromUid;
        public long toUid;
        public long toPos;

        public boolean marshal(PackHelper packer){
            packer.push((this.isNull));
            packer.push((int)this.fromUid);
            packer.push((int)this.toUid);
            packer.push((int)this.toPos);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.isNull = unpacker.popBool();
            this.fromUid = unpacker.popUint32();
            this.toUid = unpacker.popUint32();
            this.toPos = unpacker.popUint32();
        }
    }

    /**
     * Three 32-bit numbers; the element type of SBattleGroupInfo.deadSeatInfo.
     */
    public static class SDeadSeatInfo implements Packable{
        public long deadSeatNo;
        public long deadCharmValue;
        public long deadStatus;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.deadSeatNo);
            packer.push((int)this.deadCharmValue);
            packer.push((int)this.deadStatus);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.deadSeatNo = unpacker.popUint32();
            this.deadCharmValue = unpacker.popUint32();
            this.deadStatus = unpacker.popUint32();
        }
    }

    /**
     * charm is a signed int read with popInt, unlike the other numbers, which are longs cast to 32
     * bits and read with popUint32. The deadSeatInfo list sits between charm and dragonSkillType.
     */
    public static class SBattleGroupInfo implements Packable{
        public long level;
        public String iconType;
        public int charm;
        public List<SDeadSeatInfo> deadSeatInfo;
        public long dragonSkillType;
        public long skillEndTime;
        public long numberOfTeams;
        public long levelCharm;
        public long levelPercent;
        public long lockedDragonSkillType;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.level);
            packer.push((this.iconType));
            packer.push(this.charm);
            packer.push(this.deadSeatInfo);
            packer.push((int)this.dragonSkillType);
            packer.push((int)this.skillEndTime);
            packer.push((int)this.numberOfTeams);
            packer.push((int)this.levelCharm);
            packer.push((int)this.levelPercent);
            packer.push((int)this.lockedDragonSkillType);
            return true;
        }

        /**
         * Reads the icon string second and the dead-seat list fourth, then six 32-bit values,
         * matching marshal.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.level = unpacker.popUint32();
            this.iconType = unpacker.popString();
            this.charm = unpacker.popInt();
            this.deadSeatInfo = unpacker.popList(SDeadSeatInfo.class);
            this.dragonSkillType = unpacker.popUint32();
            this.skillEndTime = unpacker.popUint32();
            this.numberOfTeams = unpacker.popUint32();
            this.levelCharm = unpacker.popUint32();
            this.levelPercent = unpacker.popUint32();
            this.lockedDragonSkillType = unpacker.popUint32();
        }
    }

	/**
	 * Codes 0 to 3; an unlisted code reads as EBeforeVoted.
	 */
	public enum TVoteStatus {
		EBeforeVoted(0),
		EInVoted(1),
		EInCollected(2),
		EUnknownVotedStatus(3),
		;

		private int value;
		TVoteStatus(int value){this.value = value;}
		public static TVoteStatus valueOf(int value){
			switch (value){
				case 0:
					return EBeforeVoted;
				case 1:
					return EInVoted;
				case 2:
					return EInCollected;
				case 3:
					return EUnknownVotedStatus;
				default:
					return EBeforeVoted;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Not started is 0, started 1, paused 2; an unlisted code reads as not started.
	 */
	public enum TActivityStatus {
		EActivityNotStart(0),
		EActivityStarted(1),
		EActivityPaused(2),
		;

		private int value;
		TActivityStatus(int value){this.value = value;}
		public static TActivityStatus valueOf(int value){
			switch (value){
				case 0:
					return EActivityNotStart;
				case 1:
					return EActivityStarted;
				case 2:
					return EActivityPaused;
				default:
					return EActivityNotStart;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Nine template kinds coded 0 to 8; an unlisted code reads as ETemplateTypeNormal.
	 */
	public enum TTemplateType {
		ETemplateTypeNormal(0),
		ETemplateTypePCThunder(1),
		ETemplateTypeMidaTia(2),
		ETemplateTypeThunder(3),
		ETemplateTypeHatKing(4),
		ETemplateTypeCourtWar(5),
		ETemplateTypeCardDating(6),
		ETemplateTypeAllaDor(7),
		ETemplateTypeVideoDating(8),
		;

		private int value;
		TTemplateType(int value){this.value = value;}
		public static TTemplateType valueOf(int value){
			switch (value){
				case 0:
					return ETemplateTypeNormal;
				case 1:
					return ETemplateTypePCThunder;
				case 2:
					return ETemplateTypeMidaTia;
				case 3:
					return ETemplateTypeThunder;
				case 4:
					return ETemplateTypeHatKing;
				case 5:
					return ETemplateTypeCourtWar;
				case 6:
					return ETemplateTypeCardDating;
				case 7:
					return ETemplateTypeAllaDor;
				case 8:
					return ETemplateTypeVideoDating;
				default:
					return ETemplateTypeNormal;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * uid and charm are 32-bit, while signedChannel is pushed as a long and read with popLong.
     */
    public static class SCompereInfo implements Packable{
        public long uid;
        public long charm;
        public long signedChannel;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.charm);
            packer.push(this.signedChannel);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.charm = unpacker.popUint32();
            this.signedChannel = unpacker.popLong();
        }
    }

    /**
     * The largest aggregate here, with 21 values covering compere, seats, timing, thunder and
     * grab-love state. Shared by SActivityKeyInfo readers and writers alike, its order must match
     * exactly, since several nested records and three lists sit inside it.
     */
    public static class SActivityKeyInfo implements Packable{
        public SCompereInfo compereInfo;
        public TActivityStatus activityStatus;
        public TVoteStatus voteStatus;
        public List<SGuestSeatInfo> guestSeatInfo;
        public THolingMode holingMode;
        public long timeToExpire;
        public long serialNo;
        public SRichHandsome richHandsome;
        public List<Long> videoChatGuest;
        public List<SGuestSeatInfo> extSeatInfo;
        public long leastCrystalCount;
        public boolean hasCrystalSeizeDeadline;
        public long crystalSeizeDeadline;
        public TTemplateType templateType;
        public TGrabLoveStatus grabLoveStatus;
        public SThunderActivityInfo thunderInfo;
        public SGrabLoveActivityInfo grabLoveActivityInfo;

        /**
         * These four 32-bit values are pushed last, after grabLoveActivityInfo, in the order
         * declared.
         */
        public long grabLoveRemainTime;
        public long remainTimestamp;
        public long currentThunderRemainTime;
        public long thunderRemainTimestamp;

        /**
         * Seeds four nested records, three empty ArrayLists and five enum constants, so every
         * reference field is non-null and marshal's getValue calls succeed on a fresh instance;
         * unmarshal later replaces each of them.
         */
        public SActivityKeyInfo() {
            compereInfo = new SCompereInfo();
            activityStatus = TActivityStatus.EActivityNotStart;
            voteStatus = TVoteStatus.EBeforeVoted;
            holingMode = THolingMode.EHolingModeAuto;
            templateType = TTemplateType.ETemplateTypeNormal;
            grabLoveStatus = TGrabLoveStatus.EGrabLoveStatusNone;
            thunderInfo = new SThunderActivityInfo();
            grabLoveActivityInfo = new SGrabLoveActivityInfo();
            guestSeatInfo = new ArrayList<>();
            richHandsome = new SRichHandsome();
            videoChatGuest = new ArrayList<>();
            extSeatInfo = new ArrayList<>();
        }

        /**
         * Starts with the compere record and two status codes, then the guest seat list and the
         * holing code before the two 32-bit timing values.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.compereInfo);
            packer.push(this.activityStatus.getValue());
            packer.push(this.voteStatus.getValue());
            packer.push(this.guestSeatInfo);
            packer.push(this.holingMode.getValue());
            packer.push((int)this.timeToExpire);
            packer.push((int)this.serialNo);
            packer.push(this.richHandsome);
            // videoChatGuest, a List<Long>, uses pushUint32Collection, while the two
            // SGuestSeatInfo lists around it are pushed as record lists.
            packer.pushUint32Collection(this.videoChatGuest);
            packer.push(this.extSeatInfo);
            packer.push((int)this.leastCrystalCount);
            // hasCrystalSeizeDeadline is written just before crystalSeizeDeadline; both are always
            // on the wire whatever the flag holds.
            packer.push((this.hasCrystalSeizeDeadline));
            packer.push((int)this.crystalSeizeDeadline);
            packer.push(this.templateType.getValue());
            packer.push(this.grabLoveStatus.getValue());
            packer.push(this.thunderInfo);
            packer.push(this.grabLoveActivityInfo);
            packer.push((int)this.grabLoveRemainTime);
            packer.push((int)this.remainTimestamp);
            packer.push((int)this.currentThunderRemainTime);
            packer.push((int)this.thunderRemainTimestamp);
            return true;
        }

        /**
         * Replaces every constructor default with the decoded value; an unlisted holing code
         * becomes EHolingModeAuto and an unlisted template code ETemplateTypeNormal.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.compereInfo = unpacker.popPackable(SCompereInfo.class);
            this.activityStatus = TActivityStatus.valueOf(unpacker.popInt());
            this.voteStatus = TVoteStatus.valueOf(unpacker.popInt());
            this.guestSeatInfo = unpacker.popList(SGuestSeatInfo.class);
            this.holingMode = THolingMode.valueOf(unpacker.popInt());
            this.timeToExpire = unpacker.popUint32();
            this.serialNo = unpacker.popUint32();
            this.richHandsome = unpacker.popPackable(SRichHandsome.class);
            this.videoChatGuest = unpacker.popUint32List();
            this.extSeatInfo = unpacker.popList(SGuestSeatInfo.class);
            this.leastCrystalCount = unpacker.popUint32();
            this.hasCrystalSeizeDeadline = unpacker.popBool();
            this.crystalSeizeDeadline = unpacker.popUint32();
            this.templateType = TTemplateType.valueOf(unpacker.popInt());
            this.grabLoveStatus = TGrabLoveStatus.valueOf(unpacker.popInt());
            this.thunderInfo = unpacker.popPackable(SThunderActivityInfo.class);
            this.grabLoveActivityInfo = unpacker.popPackable(SGrabLoveActivityInfo.class);
            this.grabLoveRemainTime = unpacker.popUint32();
            this.remainTimestamp = unpacker.popUint32();
            this.currentThunderRemainTime = unpacker.popUint32();
            this.thunderRemainTimestamp = unpacker.popUint32();
        }
    }

    /**
     * A 32-bit compere uid followed by four booleans; the two has-flags are separate values
     * written after the two if-flags, and neither method ties a has-flag to its value.
     */
    public static class SCompereSubscription implements Packable{
        public long compereUid;
        public boolean ifSubscribe;
        public boolean ifReceiveBroadcast;
        public boolean hasIfSubscribe;
        public boolean hasIfReceiveBroadcast;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.compereUid);
            packer.push((this.ifSubscribe));
            packer.push((this.ifReceiveBroadcast));
            packer.push((this.hasIfSubscribe));
            packer.push((this.hasIfReceiveBroadcast));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.compereUid = unpacker.popUint32();
            this.ifSubscribe = unpacker.popBool();
            this.ifReceiveBroadcast = unpacker.popBool();
            this.hasIfSubscribe = unpacker.popBool();
            this.hasIfReceiveBroadcast = unpacker.popBool();
        }
    }

    /**
     * A single url string; SDatingInfo nests it as avatarInfo.
     */
    public static class SPhotoInfo implements Packable{
        public String url;

        public boolean marshal(PackHelper packer){
            packer.push((this.url));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.url = unpacker.popString();
        }
    }

    /**
     * Profile data: height and weight as plain ints, four string lists, a string, four 32-bit
     * numbers, a nested SPhotoInfo, two strings and a sex code. Only sex has a constructor
     * default; the lists and avatarInfo start null.
     */
    public static class SDatingInfo implements Packable{
        public int height;
        public int weight;
        public List<String> tags;
        public List<String> photos;
        public List<String> goodat;
        public List<String> interest;
        public String sexualOrientation;
        public long country;
        public long province;
        public long city;
        public long uid;
        public SPhotoInfo avatarInfo;
        public String nick;
        public String datingMotto;
        public TSex sex;

        public SDatingInfo() {
            sex = TSex.ENoDefine;
        }

        /**
         * The four lists go out in the order tags, photos, goodat, interest, each as a list of
         * strings.
         */
        public boolean marshal(PackHelper packer){
            packer.push(this.height);
            packer.push(this.weight);
            packer.push(this.tags);
            packer.push(this.photos);
            packer.push(this.goodat);
            packer.push(this.interest);
            packer.push((this.sexualOrientation));
            packer.push((int)this.country);
            packer.push((int)this.province);
            packer.push((int)this.city);
            packer.push((int)this.uid);
            packer.push(this.avatarInfo);
            packer.push((this.nick));
            packer.push((this.datingMotto));
            packer.push(this.sex.getValue());
            return true;
        }

        /**
         * Reads the lists with String.class, then the four 32-bit location and uid values, the
         * avatar record, the two strings and the sex code last.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.height = unpacker.popInt();
            this.weight = unpacker.popInt();
            this.tags = unpacker.popList(String.class);
            this.photos = unpacker.popList(String.class);
            this.goodat = unpacker.popList(String.class);
            this.interest = unpacker.popList(String.class);
            this.sexualOrientation = unpacker.popString();
            this.country = unpacker.popUint32();
            this.province = unpacker.popUint32();
            this.city = unpacker.popUint32();
            this.uid = unpacker.popUint32();
            this.avatarInfo = unpacker.popPackable(SPhotoInfo.class);
            this.nick = unpacker.popString();
            this.datingMotto = unpacker.popString();
            this.sex = TSex.valueOf(unpacker.popInt());
        }
    }

    /**
     * Two nested records, datingInfo then compereInfo; the second is an SCompereLevelInfo, not the
     * SCompereInfo class declared above.
     */
    public static class SCompereDetailInfo implements Packable{
        public SDatingInfo datingInfo;
        public SCompereLevelInfo compereInfo;

        public boolean marshal(PackHelper packer){
            packer.push(this.datingInfo);
            packer.push(this.compereInfo);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.datingInfo = unpacker.popPackable(SDatingInfo.class);
            this.compereInfo = unpacker.popPackable(SCompereLevelInfo.class);
        }
    }

	/**
	 * Codes 0 to 2; an unlisted code reads as EGuestLeaveBySelf.
	 */
	public enum TGuestLeaveReason {
		EGuestLeaveBySelf(0),
		EGuestBingKicked(1),
		EGuestHeartbeatTimeout(2),
		;

		private int value;
		TGuestLeaveReason(int value){this.value = value;}
		public static TGuestLeaveReason valueOf(int value){
			switch (value){
				case 0:
					return EGuestLeaveBySelf;
				case 1:
					return EGuestBingKicked;
				case 2:
					return EGuestHeartbeatTimeout;
				default:
					return EGuestLeaveBySelf;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * uid travels as 32 bits but yyid as a full 64-bit long; eight strings, a boolean and the sex
     * code follow in a fixed order. sex defaults to ENoDefine.
     */
    public static class SPersonBaseInfo implements Packable{
        public long uid;
        public long yyid;
        public String nickname;
        public String portrait;
        public String signature;
        public String birthday;
        public String motto;
        public String fakeName;
        public String fakePortrait;
        public String lbsCity;
        public boolean isHighResolutionPortrait;
        public TSex sex;

        public SPersonBaseInfo() {
            sex = TSex.ENoDefine;
        }

        /**
         * Only uid is cast; yyid goes through the long overload, so the two ids differ in width on
         * the wire.
         */
        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push(this.yyid);
            packer.push((this.nickname));
            packer.push((this.portrait));
            packer.push((this.signature));
            packer.push((this.birthday));
            packer.push((this.motto));
            packer.push((this.fakeName));
            packer.push((this.fakePortrait));
            packer.push((this.lbsCity));
            packer.push((this.isHighResolutionPortrait));
            packer.push(this.sex.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.yyid = unpacker.popLong();
            this.nickname = unpacker.popString();
            this.portrait = unpacker.popString();
            this.signature = unpacker.popString();
            this.birthday = unpacker.popString();
            this.motto = unpacker.popString();
            this.fakeName = unpacker.popString();
            this.fakePortrait = unpacker.popString();
            this.lbsCity = unpacker.popString();
            this.isHighResolutionPortrait = unpacker.popBool();
            this.sex = TSex.valueOf(unpacker.popInt());
        }

		/**
		 * Lists all twelve fields; strings are quoted, and sex prints through Enum.toString as its
		 * constant name, such as EMale, not as its code 1.
		 */
		@Override
		public String toString() {
			return "SPersonBaseInfo{" +
					"uid=" + uid +
					", yyid=" + yyid +
					", nickname='" + nickname + '\'' +
					", portrait='" + portrait + '\'' +
					", signature='" + signature + '\'' +
					", birthday='" + birthday + '\'' +
					", motto='" + motto + '\'' +
					", fakeName='" + fakeName + '\'' +
					", fakePortrait='" + fakePortrait + '\'' +
					", lbsCity='" + lbsCity + '\'' +
					", isHighResolutionPortrait=" + isHighResolutionPortrait +
					", sex=" + sex +
					'}';
		}
	}

    /**
     * Two strings, name then cover url; the element type of SDouBanInfo.movies.
     */
    public static class SDouBanMovieInfo implements Packable{
        public String movieName;
        public String movieCoverUrl;

        public boolean marshal(PackHelper packer){
            packer.push((this.movieName));
            packer.push((this.movieCoverUrl));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.movieName = unpacker.popString();
            this.movieCoverUrl = unpacker.popString();
        }
    }

    public static class SDouBanInfo implements Packable{
        public @Nullable List<String> books;
        public @Nullable List<String> musics;
        public @Nullable List<SDouBanMovieInfo> movies;

        public boolean marshal(PackHelper packer){
            packer.push(this.books);
            packer.push(this.musics);
            packer.push(this.movies);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.books = unpacker.popList(String.class);
            this.musics = unpacker.popList(String.class);
            this.movies = unpacker.popList(SDouBanMovieInfo.class);
        }
    }

    /**
     * Seven 32-bit numbers, a string, two floats and five nested records. lat and lang use the
     * float push with popFloat, so they keep float precision rather than being cast to int.
     */
    public static class SPersonInfo implements Packable{
        public long uid;
        public long charmValue;
        public long hiValue;
        public long likeValue;
        public long assistValue;
        public long level;
        public long lastLoginTime;
        public String constellation;
        public float lat;
        public float lang;
        public SDatingInfo datingInfo;
        public SPersonBaseInfo baseInfo;
        public SUserActInfo actInfo;
        public SDouBanInfo douBanInfo;
        public SCompereLevelInfo compereLevelInfo;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.charmValue);
            packer.push((int)this.hiValue);
            packer.push((int)this.likeValue);
            packer.push((int)this.assistValue);
            packer.push((int)this.level);
            packer.push((int)this.lastLoginTime);
            packer.push((this.constellation));
            packer.push(this.lat);
            packer.push(this.lang);
            // The five nested records go out in this order, and unmarshal reads them with
            // popPackable given each class in the same order.
            packer.push(this.datingInfo);
            packer.push(this.baseInfo);
            packer.push(this.actInfo);
            packer.push(this.douBanInfo);
            packer.push(this.compereLevelInfo);
            return true;
        }

        /**
         * Reads lat before lang with popFloat, right after constellation, matching the two float
         * pushes.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.charmValue = unpacker.popUint32();
            this.hiValue = unpacker.popUint32();
            this.likeValue = unpacker.popUint32();
            this.assistValue = unpacker.popUint32();
            this.level = unpacker.popUint32();
            this.lastLoginTime = unpacker.popUint32();
            this.constellation = unpacker.popString();
            this.lat = unpacker.popFloat();
            this.lang = unpacker.popFloat();
            this.datingInfo = unpacker.popPackable(SDatingInfo.class);
            this.baseInfo = unpacker.popPackable(SPersonBaseInfo.class);
            this.actInfo = unpacker.popPackable(SUserActInfo.class);
            this.douBanInfo = unpacker.popPackable(SDouBanInfo.class);
            this.compereLevelInfo = unpacker.popPackable(SCompereLevelInfo.class);
        }
    }

    /**
     * A 32-bit uid and a 32-bit character value.
     */
    public static class SCandidateInfo implements Packable{
        public long uid;
        public long character;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.character);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.character = unpacker.popUint32();
        }
    }

    /**
     * Six values: five 32-bit numbers with desc as the second value.
     */
    public static class SPortraitDecorationInfo implements Packable{
        public long decorationId;
        public String desc;
        public long crystal;
        public long validTime;
        public long requireCapLevel; //需要开通的头像框等级
        public long emotionId; //头像框特效id

        public boolean marshal(PackHelper packer){
            packer.push((int)this.decorationId);
            packer.push((this.desc));
            packer.push((int)this.crystal);
            packer.push((int)this.validTime);
            packer.push((int)this.requireCapLevel);
            packer.push((int)this.emotionId);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.decorationId = unpacker.popUint32();
            this.desc = unpacker.popString();
            this.crystal = unpacker.popUint32();
            this.validTime = unpacker.popUint32();
            this.requireCapLevel = unpacker.popUint32();
            this.emotionId = unpacker.popUint32();
        }
    }

	/**
	 * Begin is 0 and end 1; an unlisted code reads as TActivityBegin.
	 */
	public enum TActStatus {
		TActivityBegin(0),
		TActivityEnd(1),
		;

		private int value;
		TActStatus(int value){this.value = value;}
		public static TActStatus valueOf(int value){
			switch (value){
				case 0:
					return TActivityBegin;
				case 1:
					return TActivityEnd;
				default:
					return TActivityBegin;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * A uid, two strings, then four 32-bit numbers pairing current and previous value and rank.
     */
    public static class SBillBoardChangeUserInfo implements Packable{
        public long uid;
        public String avatarUrl;
        public String nick;
        public long value;
        public long lastValue;
        public long rank;
        public long lastRank;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((this.avatarUrl));
            packer.push((this.nick));
            packer.push((int)this.value);
            packer.push((int)this.lastValue);
            packer.push((int)this.rank);
            packer.push((int)this.lastRank);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.avatarUrl = unpacker.popString();
            this.nick = unpacker.popString();
            this.value = unpacker.popUint32();
            this.lastValue = unpacker.popUint32();
            this.rank = unpacker.popUint32();
            this.lastRank = unpacker.popUint32();
        }
    }

	/**
	 * Codes 1 to 4; an unlisted code, including 0, reads as EAllBillboardInfoType.
	 */
	public enum TBillBoardType {
		EAllBillboardInfoType(1),
		EFortuneBillboardInfoType(2),
		ECharmBillboardInfoType(3),
		EThunderBillboardInfoType(4),
		;

		private int value;
		TBillBoardType(int value){this.value = value;}
		public static TBillBoardType valueOf(int value){
			switch (value){
				case 1:
					return EAllBillboardInfoType;
				case 2:
					return EFortuneBillboardInfoType;
				case 3:
					return ECharmBillboardInfoType;
				case 4:
					return EThunderBillboardInfoType;
				default:
					return EAllBillboardInfoType;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * A board type code followed by two SBillBoardChangeUserInfo records, winUser before loseUser;
     * both records start null.
     */
    public static class SBillBoardChangeInfo implements Packable{
        public TBillBoardType boardType;
        public SBillBoardChangeUserInfo winUser;
        public SBillBoardChangeUserInfo loseUser;

        public SBillBoardChangeInfo() {
            boardType = TBillBoardType.EAllBillboardInfoType;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.boardType.getValue());
            packer.push(this.winUser);
            packer.push(this.loseUser);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.boardType = TBillBoardType.valueOf(unpacker.popInt());
            this.winUser = unpacker.popPackable(SBillBoardChangeUserInfo.class);
            this.loseUser = unpacker.popPackable(SBillBoardChangeUserInfo.class);
        }
    }

	/**
	 * Codes 0 to 3; an unlisted code reads as E520StatusColdDown.
	 */
	public enum T520ActStatus {
		E520StatusColdDown(0),
		E520StatusCollect(1), // 收集爱心
		E520StatusOpen(2), // 统一开启摇爱心
		E520StatusMobileOpen(3), // 手机打开，不播放
		;

		private int value;
		T520ActStatus(int value){this.value = value;}
		public static T520ActStatus valueOf(int value){
			switch (value){
				case 0:
					return E520StatusColdDown;
				case 1:
					return E520StatusCollect;
				case 2:
					return E520StatusOpen;
				case 3:
					return E520StatusMobileOpen;
				default:
					return E520StatusColdDown;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * A status code, two 32-bit numbers and a float rate read with popFloat; status defaults to
     * E520StatusColdDown.
     */
    public static class S520ActInfo implements Packable{
        public T520ActStatus status;
        public long countDownTime;
        public long heartCount;
        public float rate;

        public S520ActInfo() {
            status = T520ActStatus.E520StatusColdDown;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.status.getValue());
            packer.push((int)this.countDownTime);
            packer.push((int)this.heartCount);
            packer.push(this.rate);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.status = T520ActStatus.valueOf(unpacker.popInt());
            this.countDownTime = unpacker.popUint32();
            this.heartCount = unpacker.popUint32();
            this.rate = unpacker.popFloat();
        }
    }

	/**
	 * Platforms coded 1 to 7; code 0 and other unlisted codes read as PlatformPC, which is also
	 * SGuestSeatInfo's default.
	 */
	public enum TPlatform {
		PlatformPC(1),
		PlatformWeb(2),
		PlatformAndroid(3),
		PlatformIOS(4),
		PlatformAndroidPad(5),
		PlatformIPAD(6),
		PlatformWinPhone(7),
		;

		private int value;
		TPlatform(int value){this.value = value;}
		public static TPlatform valueOf(int value){
			switch (value){
				case 1:
					return PlatformPC;
				case 2:
					return PlatformWeb;
				case 3:
					return PlatformAndroid;
				case 4:
					return PlatformIOS;
				case 5:
					return PlatformAndroidPad;
				case 6:
					return PlatformIPAD;
				case 7:
					return PlatformWinPhone;
				default:
					return PlatformPC;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * freezeEndTime is a long cast to 32 bits on the wire, so a value above the int range keeps
     * only its low 32 bits; the reason string follows.
     */
    public static class SAccountFreezeInfo implements Packable{
        public long freezeEndTime;
        public String freezeReason;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.freezeEndTime);
            packer.push((this.freezeReason));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.freezeEndTime = unpacker.popUint32();
            this.freezeReason = unpacker.popString();
        }
    }

    /**
     * Two 64-bit uids and a url string.
     */
    public static class SBaoDengUrlInfo implements Packable{
        public long maleUid;
        public long femaleUid;
        public String url;

        public boolean marshal(PackHelper packer){
            packer.push(this.maleUid);
            packer.push(this.femaleUid);
            packer.push(this.url);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.maleUid = unpacker.popLong();
            this.femaleUid = unpacker.popLong();
            this.url = unpacker.popString();
        }

        /**
         * Prints both uids and the quoted url; a null url appears as null.
         */
        @Override
        public String toString() {
            return "SBaoDengUrlInfo{" +
                    "maleUid=" + maleUid +
                    ", femaleUid=" + femaleUid +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * A 32-bit uid, nick, sex code and a timeTip string; sex defaults to ENoDefine.
     */
    public static class SLatestVisitorInfo implements Packable{
        public long uid;
        public String nick;
        public TSex sex;
        public String timeTip;

        public SLatestVisitorInfo() {
            sex = TSex.ENoDefine;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((this.nick));
            packer.push(this.sex.getValue());
            packer.push((this.timeTip));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.nick = unpacker.popString();
            this.sex = TSex.valueOf(unpacker.popInt());
            this.timeTip = unpacker.popString();
        }
    }

	/**
	 * Login outcomes in numbered ranges: 0 to 13, 50 to 71, 100, 200 to 206 and 300 to 303.
	 * ELoginResultFailed is -1 and has no case; any unlisted code, -1 included, decodes to it
	 * through the default.
	 */
	public enum TLoginResult {
		ELoginResultFailed(-1),
		ELoginResultSucceeded(0),
		ELoginResultUnknownError(1),
		ELoginResultInvalidReq(2),
		ELoginResultPasswdError(3),
		ELoginResultUserNonexist(4),
		ELoginResultUserKick(5),
		ELoginResultUserGlobalban(6),
		ELoginResultUserFreeze(7),
		ELoginResultUdbNotenable(8),
		ELoginResultServerUnreachable(9),
		ELoginResultProxyOutOfDate(10),
		ELoginResultRetryVerify(11),
		ELoginResultRetryFreeze(12),
		ELoginResultImReconnecting(13),
		ELoginUdbNeedPiccodeVerify(50),
		ELoginUdbNeedNextVerify(51),
		ELoginUdbTicketError(52),
		ELoginUdbLocket(53),
		ELoginUdbFrozen(54),
		ELoginUdbReject(55),
		ELoginUdbModTokenErr(56),
		ELoginUdbHWTokenErr(57),
		ELoginUdbSecQuestionErr(58),
		ELoginUdbSmsCodeErr(59),
		ELoginUdbYidLoginLimit(60),
		ELoginUdbNoLoginAuth(61),
		ELoginUdbAccinfoErr(62),
		ELoginUdbOtpErr(63),
		ELoginUdbSmsVerifyLimit(64),
		ELoginUdbServerBanned(65), // 该服务器防火墙被屏蔽
		ELoginUdbLserNoWebLoginAuth(66),
		ELoginUdbRetry(67), // 服务器暂时性资源不足，请重试
		ELoginUdbParamErr(68),
		ELoginUdbAnonymRequestTooMuch(69),
		ELoginUdbAnonymLoginTooMuch(70),
		ELoginUdbAnonymBanIp(71),
		ELoginResultAccountNotAvailable(100),

		ELoginResultTimeout(200),       //SDK超时
		ELoginResultPending(201),
		ELoginResultInvalidLoginInfo(202),
		ELoginResultNoNetwork(203),
		ELoginResultUserNotInHistory(204),
		ELoginResultPicCodeFailed(205),
		ELoginResultLoginLinkConnErr(206),      //通道适配层连接错误

		ELoginResultLbsError(300),
		ELoginResultServerError(301),
		ELoginResultNetBroken(302),
		ELoginResultLinkdClosed(303), // Linkd的Socket关闭
		;

		private int value;
		TLoginResult(int value){this.value = value;}
		public static TLoginResult valueOf(int value){
			switch (value){
				case 0:
					return ELoginResultSucceeded;
				case 1:
					return ELoginResultUnknownError;
				case 2:
					return ELoginResultInvalidReq;
				case 3:
					return ELoginResultPasswdError;
				case 4:
					return ELoginResultUserNonexist;
				case 5:
					return ELoginResultUserKick;
				case 6:
					return ELoginResultUserGlobalban;
				case 7:
					return ELoginResultUserFreeze;
				case 8:
					return ELoginResultUdbNotenable;
				case 9:
					return ELoginResultServerUnreachable;
				case 10:
					return ELoginResultProxyOutOfDate;
				case 11:
					return ELoginResultRetryVerify;
				case 12:
					return ELoginResultRetryFreeze;
				case 13:
					return ELoginResultImReconnecting;
				case 50:
					return ELoginUdbNeedPiccodeVerify;
				case 51:
					return ELoginUdbNeedNextVerify;
				case 52:
					return ELoginUdbTicketError;
				case 53:
					return ELoginUdbLocket;
				case 54:
					return ELoginUdbFrozen;
				case 55:
					return ELoginUdbReject;
				case 56:
					return ELoginUdbModTokenErr;
				case 57:
					return ELoginUdbHWTokenErr;
				case 58:
					return ELoginUdbSecQuestionErr;
				case 59:
					return ELoginUdbSmsCodeErr;
				case 60:
					return ELoginUdbYidLoginLimit;
				case 61:
					return ELoginUdbNoLoginAuth;
				case 62:
					return ELoginUdbAccinfoErr;
				case 63:
					return ELoginUdbOtpErr;
				case 64:
					return ELoginUdbSmsVerifyLimit;
				case 65:
					return ELoginUdbServerBanned;
				case 66:
					return ELoginUdbLserNoWebLoginAuth;
				case 67:
					return ELoginUdbRetry;
				case 68:
					return ELoginUdbParamErr;
				case 69:
					return ELoginUdbAnonymRequestTooMuch;
				case 70:
					return ELoginUdbAnonymLoginTooMuch;
				case 71:
					return ELoginUdbAnonymBanIp;
				case 100:
					return ELoginResultAccountNotAvailable;
				case 200:
					return ELoginResultTimeout;
				case 201:
					return ELoginResultPending;
				case 202:
					return ELoginResultInvalidLoginInfo;
				case 203:
					return ELoginResultNoNetwork;
				case 204:
					return ELoginResultUserNotInHistory;
				case 205:
					return ELoginResultPicCodeFailed;
				case 206:
					return ELoginResultLoginLinkConnErr;
				case 300:
					return ELoginResultLbsError;
				case 301:
					return ELoginResultServerError;
				case 302:
					return ELoginResultNetBroken;
				case 303:
					return ELoginResultLinkdClosed;
				default:
					return ELoginResultFailed;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 5; an unlisted code reads as EKickOffReasonNoError.
	 */
	public enum TKickOffReason {
		EKickOffReasonNoError(0),
		EKickOffReasonUnknownError(1),
		EKickOffReasonServerBroken(2), // 服务器断开
		EKickOffReasonGlobalBankick(3), // 服务器全局封禁
		EKickOffReasonKickOut(4), // 提示有人在登陆
		EKickOffReasonFreezeKick(5), // 账号冻结
		;

		private int value;
		TKickOffReason(int value){this.value = value;}
		public static TKickOffReason valueOf(int value){
			switch (value){
				case 0:
					return EKickOffReasonNoError;
				case 1:
					return EKickOffReasonUnknownError;
				case 2:
					return EKickOffReasonServerBroken;
				case 3:
					return EKickOffReasonGlobalBankick;
				case 4:
					return EKickOffReasonKickOut;
				case 5:
					return EKickOffReasonFreezeKick;
				default:
					return EKickOffReasonNoError;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Auto is 0, manual 1, unknown 2; an unlisted code reads as auto, not as EHolingModeUnknow.
	 */
	public enum THolingMode {
		EHolingModeAuto(0),
		EHolingModeManual(1),
		EHolingModeUnknow(2),
		;

		private int value;
		THolingMode(int value){this.value = value;}
		public static THolingMode valueOf(int value){
			switch (value){
				case 0:
					return EHolingModeAuto;
				case 1:
					return EHolingModeManual;
				case 2:
					return EHolingModeUnknow;
				default:
					return EHolingModeAuto;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes group by hundreds: 100 to 102 for incoming states, 200 to 204 for outgoing, 0 for
	 * unknown. Any unlisted code, such as 103, decodes to EImMsgStateUnknonwn.
	 */
	public enum TImMsgState {
		EImMsgStateUnknonwn(0),
		EImMsgStateIncomingUnread(100),        //消息未读
		EImMsgStateIncomingLocalDisplayed(101), //本地新消息通知，系统通知
		EImMsgStateIncomingRead(102),          //消息已读
		EImMsgStateOutgoingNotSend(200),       //消息未发出
		EImMsgStateOutgoingReachedServer(201), //消息到达服务器，即发送成功了。(针对发送消息)
		EImMsgStateOutgoingArrived(202),       //消息送达
		EImMsgStateOutgoingReadByPeer(203),    //消息被对方已读(针对发送消息)
		EImMsgStateOutgoingFailed(204),        //消息发送失败
		;

		private int value;
		TImMsgState(int value){this.value = value;}
		public static TImMsgState valueOf(int value){
			switch (value){
				case 0:
					return EImMsgStateUnknonwn;
				case 100:
					return EImMsgStateIncomingUnread;
				case 101:
					return EImMsgStateIncomingLocalDisplayed;
				case 102:
					return EImMsgStateIncomingRead;
				case 200:
					return EImMsgStateOutgoingNotSend;
				case 201:
					return EImMsgStateOutgoingReachedServer;
				case 202:
					return EImMsgStateOutgoingArrived;
				case 203:
					return EImMsgStateOutgoingReadByPeer;
				case 204:
					return EImMsgStateOutgoingFailed;
				default:
					return EImMsgStateUnknonwn;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 5; an unlisted code reads as EMsgTypeUnkown.
	 */
	public enum TMsgType {
		EMsgTypeUnkown(0),
		EMsgTypeUser(1),
		EMsgTypeSystem(2),
		EMsgTypeXunhuanAssist(3),
		EMsgTypeFeedNotice(4),    // 朋友圈通知
		EMsgTypeTrueWords(5),    //真心话大冒险
		;

		private int value;
		TMsgType(int value){this.value = value;}
		public static TMsgType valueOf(int value){
			switch (value){
				case 0:
					return EMsgTypeUnkown;
				case 1:
					return EMsgTypeUser;
				case 2:
					return EMsgTypeSystem;
				case 3:
					return EMsgTypeXunhuanAssist;
				case 4:
					return EMsgTypeFeedNotice;
				case 5:
					return EMsgTypeTrueWords;
				default:
					return EMsgTypeUnkown;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Sixteen values: six 32-bit numbers, a string, a 32-bit ifSuperCompere, a string, a 32-bit
     * count, three booleans, then three 32-bit numbers. ifSuperCompere is a long on both sides,
     * not a boolean.
     */
    public static class SCompereLevelInfo implements Packable{
        public long currentScore;
        public long totalScore;
        public long level;
        public long currentGrowth;
        public long totalGrowth;
        public long medalLevel;
        public String medalDesc;
        public long ifSuperCompere;
        public String compereDescription;
        public long compereSubscribeCount;
        public boolean ifOnLine;
        public boolean ifSubscribe;
        public boolean ifReveiveNotice;
        public long onLineTime;
        public long sid;
        public long ssid;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.currentScore);
            packer.push((int)this.totalScore);
            packer.push((int)this.level);
            packer.push((int)this.currentGrowth);
            packer.push((int)this.totalGrowth);
            packer.push((int)this.medalLevel);
            packer.push((this.medalDesc));
            packer.push((int)this.ifSuperCompere);
            packer.push((this.compereDescription));
            packer.push((int)this.compereSubscribeCount);
            packer.push((this.ifOnLine));
            packer.push((this.ifSubscribe));
            packer.push((this.ifReveiveNotice));
            packer.push((int)this.onLineTime);
            packer.push((int)this.sid);
            packer.push((int)this.ssid);
            return true;
        }

        /**
         * Reads the three booleans between compereSubscribeCount and onLineTime, then sid and ssid
         * last, mirroring marshal.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.currentScore = unpacker.popUint32();
            this.totalScore = unpacker.popUint32();
            this.level = unpacker.popUint32();
            this.currentGrowth = unpacker.popUint32();
            this.totalGrowth = unpacker.popUint32();
            this.medalLevel = unpacker.popUint32();
            this.medalDesc = unpacker.popString();
            this.ifSuperCompere = unpacker.popUint32();
            this.compereDescription = unpacker.popString();
            this.compereSubscribeCount = unpacker.popUint32();
            this.ifOnLine = unpacker.popBool();
            this.ifSubscribe = unpacker.popBool();
            this.ifReveiveNotice = unpacker.popBool();
            this.onLineTime = unpacker.popUint32();
            this.sid = unpacker.popUint32();
            this.ssid = unpacker.popUint32();
        }
    }

	/**
	 * Codes 0 to 4; an unlisted code reads as EAnimEmotionTypeNone.
	 */
	public enum TAnimEmotionType {
		EAnimEmotionTypeNone(0),
		EAnimEmotionTypeBig(1),
		EAnimEmotionTypeEffects(2),
		EAnimEmotionTypeMagicTool(3), // 道具型
		EAnimEmotionTypePortraitEffect(4), // 头像框
		;

		private int value;
		TAnimEmotionType(int value){this.value = value;}
		public static TAnimEmotionType valueOf(int value){
			switch (value){
				case 0:
					return EAnimEmotionTypeNone;
				case 1:
					return EAnimEmotionTypeBig;
				case 2:
					return EAnimEmotionTypeEffects;
				case 3:
					return EAnimEmotionTypeMagicTool;
				case 4:
					return EAnimEmotionTypePortraitEffect;
				default:
					return EAnimEmotionTypeNone;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Alternates numbers and strings: bestLevel, bestIcon, charmLevel, bestIconType.
     */
    public static class SBestExtInfo implements Packable{
        public long bestLevel;
        public String bestIcon;
        public long charmLevel;
        public String bestIconType;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.bestLevel);
            packer.push((this.bestIcon));
            packer.push((int)this.charmLevel);
            packer.push((this.bestIconType));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.bestLevel = unpacker.popUint32();
            this.bestIcon = unpacker.popString();
            this.charmLevel = unpacker.popUint32();
            this.bestIconType = unpacker.popString();
        }
    }

    /**
     * All four values, yyid included, travel as 32-bit ints; SPersonBaseInfo sends its yyid as a
     * 64-bit long instead, so the two fields are not interchangeable on the wire.
     */
    public static class SCompereTicket implements Packable{
        public long uid;
        public long yyid;
        public long rank;
        public long ticket;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.yyid);
            packer.push((int)this.rank);
            packer.push((int)this.ticket);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.yyid = unpacker.popUint32();
            this.rank = unpacker.popUint32();
            this.ticket = unpacker.popUint32();
        }
    }

	/**
	 * Codes 0 to 2; an unlisted code reads as EAnswerTypeNone.
	 */
	public enum TAnswerType {
		EAnswerTypeNone(0),
		EAnswerTypeCorrect(1),
		EAnswerTypeWrong(2),
		;

		private int value;
		TAnswerType(int value){this.value = value;}
		public static TAnswerType valueOf(int value){
			switch (value){
				case 0:
					return EAnswerTypeNone;
				case 1:
					return EAnswerTypeCorrect;
				case 2:
					return EAnswerTypeWrong;
				default:
					return EAnswerTypeNone;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * A 32-bit uid, nick and gender as a TSex code defaulting to ENoDefine.
     */
    public static class SChannelUserInfo implements Packable{
        public long uid;
        public String nick;
        public TSex gender;

        public SChannelUserInfo() {
            gender = TSex.ENoDefine;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((this.nick));
            packer.push(this.gender.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.nick = unpacker.popString();
            this.gender = TSex.valueOf(unpacker.popInt());
        }
    }

	/**
	 * Codes 0 to 3; an unlisted code reads as TChannelTypeParis.
	 */
	public enum TChannelType {
		TChannelTypeParis(0),       // 巴黎
		TChannelTypeTokyo(1),       // 东京
		TChannelTypeDubai(2),       // 迪拜
		TChannelTypeHawaii(3),      // 夏威夷
		;

		private int value;
		TChannelType(int value){this.value = value;}
		public static TChannelType valueOf(int value){
			switch (value){
				case 0:
					return TChannelTypeParis;
				case 1:
					return TChannelTypeTokyo;
				case 2:
					return TChannelTypeDubai;
				case 3:
					return TChannelTypeHawaii;
				default:
					return TChannelTypeParis;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Wraps one TChannelType code, defaulting to TChannelTypeParis.
     */
    public static class SChannelTheme implements Packable{
        public TChannelType channelType;

        public SChannelTheme() {
            channelType = TChannelType.TChannelTypeParis;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.channelType.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.channelType = TChannelType.valueOf(unpacker.popInt());
        }
    }

    /**
     * Five strings, then a nested SChannelTheme, which starts null here.
     */
    public static class SActivityTheme implements Packable{
        public String activityBg;
        public String loveIcon1;
        public String loveIcon2;
        public String vipLoveIcon1;
        public String vipLoveIcon2;
        public SChannelTheme channelTheme;

        public boolean marshal(PackHelper packer){
            packer.push((this.activityBg));
            packer.push((this.loveIcon1));
            packer.push((this.loveIcon2));
            packer.push((this.vipLoveIcon1));
            packer.push((this.vipLoveIcon2));
            packer.push(this.channelTheme);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.activityBg = unpacker.popString();
            this.loveIcon1 = unpacker.popString();
            this.loveIcon2 = unpacker.popString();
            this.vipLoveIcon1 = unpacker.popString();
            this.vipLoveIcon2 = unpacker.popString();
            this.channelTheme = unpacker.popPackable(SChannelTheme.class);
        }
    }

    /**
     * age is written before gender although declared after it; the wire order is uid, age, gender,
     * nick, headUrl, location, actType. Both enums get constructor defaults.
     */
    public static class RecommentUser implements Packable{
        public long uid;
        public TSex gender;
        public long age;
        public String nick;
        public String headUrl;
        public String location;
        public TUserActType actType;

        public RecommentUser() {
            gender = TSex.ENoDefine;
            actType = TUserActType.EUserActNone;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.age);
            packer.push(this.gender.getValue());
            packer.push((this.nick));
            packer.push((this.headUrl));
            packer.push((this.location));
            packer.push(this.actType.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.age = unpacker.popUint32();
            this.gender = TSex.valueOf(unpacker.popInt());
            this.nick = unpacker.popString();
            this.headUrl = unpacker.popString();
            this.location = unpacker.popString();
            this.actType = TUserActType.valueOf(unpacker.popInt());
        }
    }

    /**
     * Fourteen values: two 32-bit ids, a type code, two strings, a frame count, a boolean, a url,
     * then six 32-bit numbers. type defaults to EAnimEmotionTypeNone.
     */
    public static class SAnimEmotionConfig implements Packable{
        public long emotionId;
        public long groupId;
        public TAnimEmotionType type;
        public String iconUrl;
        public String emotionName;
        public long frameCount;
        public boolean autoAnimEnable;
        public String zipUrl;
        public long zipFrameCount;
        public long emotionDuration;
        public long emotionRepeatCount;
        public long emotionResultDuration;
        public long emotionAnimEndIndex;
        public long emotionAnimResultStartIndex;

        public SAnimEmotionConfig() {
            type = TAnimEmotionType.EAnimEmotionTypeNone;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.emotionId);
            packer.push((int)this.groupId);
            packer.push(this.type.getValue());
            packer.push((this.iconUrl));
            packer.push((this.emotionName));
            packer.push((int)this.frameCount);
            packer.push((this.autoAnimEnable));
            packer.push((this.zipUrl));
            packer.push((int)this.zipFrameCount);
            packer.push((int)this.emotionDuration);
            packer.push((int)this.emotionRepeatCount);
            packer.push((int)this.emotionResultDuration);
            packer.push((int)this.emotionAnimEndIndex);
            packer.push((int)this.emotionAnimResultStartIndex);
            return true;
        }

        /**
         * The boolean sits at the seventh position, after frameCount and before zipUrl, matching
         * marshal.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.emotionId = unpacker.popUint32();
            this.groupId = unpacker.popUint32();
            this.type = TAnimEmotionType.valueOf(unpacker.popInt());
            this.iconUrl = unpacker.popString();
            this.emotionName = unpacker.popString();
            this.frameCount = unpacker.popUint32();
            this.autoAnimEnable = unpacker.popBool();
            this.zipUrl = unpacker.popString();
            this.zipFrameCount = unpacker.popUint32();
            this.emotionDuration = unpacker.popUint32();
            this.emotionRepeatCount = unpacker.popUint32();
            this.emotionResultDuration = unpacker.popUint32();
            this.emotionAnimEndIndex = unpacker.popUint32();
            this.emotionAnimResultStartIndex = unpacker.popUint32();
        }
    }

    /**
     * Two 32-bit uids, a nested SAnimEmotionConfig and a 32-bit animNumber.
     */
    public static class SAnimEmoticonInfo implements Packable{
        public long senderUid;
        public long toUid;
        public SAnimEmotionConfig emotionConfig;
        public long animNumber;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.senderUid);
            packer.push((int)this.toUid);
            packer.push(this.emotionConfig);
            packer.push((int)this.animNumber);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.senderUid = unpacker.popUint32();
            this.toUid = unpacker.popUint32();
            this.emotionConfig = unpacker.popPackable(SAnimEmotionConfig.class);
            this.animNumber = unpacker.popUint32();
        }

		/**
		 * emotionConfig is appended through its own toString; SAnimEmotionConfig defines none, so
		 * it prints in Object's class-and-hash form, or as null when unset.
		 */
		@Override
		public String toString() {
			return "SAnimEmoticonInfo{" +
					"senderUid=" + senderUid +
					", toUid=" + toUid +
					", emotionConfig=" + emotionConfig +
					", animNumber=" + animNumber +
					'}';
		}
	}

    /**
     * Three 64-bit ids, sendUid, recvUid and asid, then three strings.
     */
    public static class SPropsFullServiceInfo implements Packable{
        public long sendUid;
        public long recvUid;
        public long asid;
        public String sendNick;
        public String recvNick;
        public String appUrl;

        public boolean marshal(PackHelper packer){
            packer.push(this.sendUid);
            packer.push(this.recvUid);
            packer.push(this.asid);
            packer.push((this.sendNick));
            packer.push((this.recvNick));
            packer.push((this.appUrl));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.sendUid = unpacker.popLong();
            this.recvUid = unpacker.popLong();
            this.asid = unpacker.popLong();
            this.sendNick = unpacker.popString();
            this.recvNick = unpacker.popString();
            this.appUrl = unpacker.popString();
        }
    }

    /**
     * A boolean first, then a 32-bit uid, a nick and a 32-bit friendsCount.
     */
    public static class SInviteFriend implements Packable{
        public boolean ifAirplane;
        public long uid;
        public String nick;
        public long friendsCount;

        public boolean marshal(PackHelper packer){
            packer.push((this.ifAirplane));
            packer.push((int)this.uid);
            packer.push((this.nick));
            packer.push((int)this.friendsCount);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.ifAirplane = unpacker.popBool();
            this.uid = unpacker.popUint32();
            this.nick = unpacker.popString();
            this.friendsCount = unpacker.popUint32();
        }
    }

    /**
     * Four strings around a 32-bit dragonSkillType, which is the third value.
     */
    public static class SDragonSkillInfo implements Packable{
        public String name;
        public String url;
        public long dragonSkillType;
        public String desc;
        public String unlock;

        public boolean marshal(PackHelper packer){
            packer.push((this.name));
            packer.push((this.url));
            packer.push((int)this.dragonSkillType);
            packer.push((this.desc));
            packer.push((this.unlock));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.name = unpacker.popString();
            this.url = unpacker.popString();
            this.dragonSkillType = unpacker.popUint32();
            this.desc = unpacker.popString();
            this.unlock = unpacker.popString();
        }
    }

    /**
     * Three string lists in the order goodAt, tags, interests; SDatingInfo has lists with similar
     * names but writes tags before goodat.
     */
    public static class SDatingIntentConfig implements Packable{
        public List<String> goodAt;
        public List<String> tags;
        public List<String> interests;

        public boolean marshal(PackHelper packer){
            packer.push(this.goodAt);
            packer.push(this.tags);
            packer.push(this.interests);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.goodAt = unpacker.popList(String.class);
            this.tags = unpacker.popList(String.class);
            this.interests = unpacker.popList(String.class);
        }
    }

	/**
	 * EChannelStyleUnknown is -1 and has no case; valueOf returns it for -1 and for any other
	 * unlisted code, so it round-trips like TSex.ENoDefine.
	 */
	public enum TChannelStyle {
		EChannelStyleUnknown(-1),
		EChannelStyleFree(0),
		EChannelStyleChairman(1),
		EChannelStyleMicqueue(2),
		;

		private int value;
		TChannelStyle(int value){this.value = value;}
		public static TChannelStyle valueOf(int value){
			switch (value){
				case 0:
					return EChannelStyleFree;
				case 1:
					return EChannelStyleChairman;
				case 2:
					return EChannelStyleMicqueue;
				default:
					return EChannelStyleUnknown;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * textLimit is already an int and is pushed uncast with popInt as its partner; the other
     * numbers are longs cast to 32 bits. style defaults to EChannelStyleUnknown, so a fresh
     * instance sends -1.
     */
    public static class SChannelInfo implements Packable{
        public long sid;
        public boolean hasPassword;
        public String name;
        public String logoUrl;
        public long userCount;
        public int textLimit;
        public TChannelStyle style;

        public SChannelInfo() {
            style = TChannelStyle.EChannelStyleUnknown;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.sid);
            packer.push((this.hasPassword));
            packer.push((this.name));
            packer.push((this.logoUrl));
            packer.push((int)this.userCount);
            packer.push(this.textLimit);
            packer.push(this.style.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.sid = unpacker.popUint32();
            this.hasPassword = unpacker.popBool();
            this.name = unpacker.popString();
            this.logoUrl = unpacker.popString();
            this.userCount = unpacker.popUint32();
            this.textLimit = unpacker.popInt();
            this.style = TChannelStyle.valueOf(unpacker.popInt());
        }
    }

    /**
     * A single callbackInfo string.
     */
    public static class SAppToWebBroadcastInfo implements Packable{
        public String callbackInfo;

        public boolean marshal(PackHelper packer){
            packer.push((this.callbackInfo));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.callbackInfo = unpacker.popString();
        }
    }

    /**
     * uid, sid and ssid keep 64 bits here through the long overload, unlike Channel and
     * SUserActInfo, which send sid and ssid as 32-bit values.
     */
    public static class SAppSeatAnimationInfo implements Packable{
        public long uid;
        public long sid;
        public long ssid;
        public String url;

        public boolean marshal(PackHelper packer){
            packer.push(this.uid);
            packer.push(this.sid);
            packer.push(this.ssid);
            packer.push((this.url));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popLong();
            this.sid = unpacker.popLong();
            this.ssid = unpacker.popLong();
            this.url = unpacker.popString();
        }
    }

	/**
	 * Codes 0 and 1; an unlisted code reads as TActivityTypeNone.
	 */
	public enum TActivityType {
		TActivityTypeNone(0),
		TActivityTypeMoblieGeneralization(1),
		;

		private int value;
		TActivityType(int value){this.value = value;}
		public static TActivityType valueOf(int value){
			switch (value){
				case 0:
					return TActivityTypeNone;
				case 1:
					return TActivityTypeMoblieGeneralization;
				default:
					return TActivityTypeNone;
			}
		}
		public int getValue(){return value;}
	}

    /**
     * Two enum codes, three strings and an int activityId read with popInt; the enums default to
     * TActivityBegin and TActivityTypeNone.
     */
    public static class SActivityInfo implements Packable{
        public TActStatus activityStatus;
        public TActivityType activityType;
        public String activityBg;
        public String advertisementUrl;
        public String activityPageUrl;
        public int activityId;

        public SActivityInfo() {
            activityStatus = TActStatus.TActivityBegin;
            activityType = TActivityType.TActivityTypeNone;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.activityStatus.getValue());
            packer.push(this.activityType.getValue());
            packer.push((this.activityBg));
            packer.push((this.advertisementUrl));
            packer.push((this.activityPageUrl));
            packer.push(this.activityId);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.activityStatus = TActStatus.valueOf(unpacker.popInt());
            this.activityType = TActivityType.valueOf(unpacker.popInt());
            this.activityBg = unpacker.popString();
            this.advertisementUrl = unpacker.popString();
            this.activityPageUrl = unpacker.popString();
            this.activityId = unpacker.popInt();
        }
    }

    /**
     * The response and status codes come first, then a nested SActivityTheme, three strings,
     * themeId as 32 bits, themeExpiredTime as a 64-bit long, a 32-bit propCount, a nested
     * STemplateTheme and a list of SActivityInfo. response uses TResponseCode, declared later,
     * with kRespOK as default.
     */
    public static class SActivity implements Packable{
        public TResponseCode response;
        public TActStatus status;
        public SActivityTheme theme;
        public String resourcePathUrl;
        public String themeName;
        public String describe;
        public long themeId;
        public long themeExpiredTime;
        public long propCount;
        public STemplateTheme templateTheme;
        public List<SActivityInfo> activityInfoList;

        public SActivity() {
            response = TResponseCode.kRespOK;
            status = TActStatus.TActivityBegin;
        }

        public boolean marshal(PackHelper packer){
            packer.push(this.response.getValue());
            packer.push(this.status.getValue());
            packer.push(this.theme);
            packer.push((this.resourcePathUrl));
            packer.push((this.themeName));
            packer.push((this.describe));
            packer.push((int)this.themeId);
            // themeExpiredTime is pushed without a cast, so it goes through the long overload and
            // matches popLong in unmarshal.
            packer.push(this.themeExpiredTime);
            packer.push((int)this.propCount);
            packer.push(this.templateTheme);
            packer.push(this.activityInfoList);
            return true;
        }

        /**
         * An unlisted response code decodes to kRespOK, the same as the constructor default.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.response = TResponseCode.valueOf(unpacker.popInt());
            this.status = TActStatus.valueOf(unpacker.popInt());
            this.theme = unpacker.popPackable(SActivityTheme.class);
            this.resourcePathUrl = unpacker.popString();
            this.themeName = unpacker.popString();
            this.describe = unpacker.popString();
            this.themeId = unpacker.popUint32();
            this.themeExpiredTime = unpacker.popLong();
            this.propCount = unpacker.popUint32();
            this.templateTheme = unpacker.popPackable(STemplateTheme.class);
            this.activityInfoList = unpacker.popList(SActivityInfo.class);
        }
    }

    /**
     * Three strings in the order token, passport, acctInfo.
     */
    public static class RegisterFinishedEventData implements Packable{
        public String token;
        public String passport;
        public String acctInfo;

        public boolean marshal(PackHelper packer){
            packer.push((this.token));
            packer.push((this.passport));
            packer.push((this.acctInfo));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.token = unpacker.popString();
            this.passport = unpacker.popString();
            this.acctInfo = unpacker.popString();
        }
    }

    /**
     * A result string followed by a TLoginResult code; the constructor default ELoginResultFailed
     * makes a fresh instance send -1.
     */
    public static class LoginResultData implements Packable{
        public String strResult;
        public TLoginResult loginResult;

        public LoginResultData() {
            loginResult = TLoginResult.ELoginResultFailed;
        }

        public boolean marshal(PackHelper packer){
            packer.push((this.strResult));
            packer.push(this.loginResult.getValue());
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.strResult = unpacker.popString();
            this.loginResult = TLoginResult.valueOf(unpacker.popInt());
        }
    }

    /**
     * A 32-bit uid and two strings.
     */
    public static class LastLoginUserInfo implements Packable{
        public long uid;
        public String acccount;
        public String headUrl;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((this.acccount));
            packer.push((this.headUrl));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.acccount = unpacker.popString();
            this.headUrl = unpacker.popString();
        }

        /**
         * Prints uid and the two quoted strings, keeping the field name acccount as spelled.
         */
        @Override
        public String toString() {
            return "LastLoginUserInfo{" +
                    "uid=" + uid +
                    ", acccount='" + acccount + '\'' +
                    ", headUrl='" + headUrl + '\'' +
                    '}';
        }
    }

    /**
     * peerUid is cast to 32 bits while msgId and sendTime keep 64 bits; the three enum codes
     * msgType, msgState and fakeType all get constructor defaults.
     */
    public static class ImMessage implements Packable{
        public long peerUid;
        public TMsgType msgType;
        public TImMsgState msgState;
        public long msgId;
        public String msgText;
        public long sendTime;
        public boolean isSendByMe;
        public String senderNickName;
        public TFakeType fakeType;

        public ImMessage() {
            msgType = TMsgType.EMsgTypeUnkown;
            msgState = TImMsgState.EImMsgStateUnknonwn;
            fakeType = TFakeType.EFakeTypeBothRealName;
        }

        public boolean marshal(PackHelper packer){
            packer.push((int)this.peerUid);
            packer.push(this.msgType.getValue());
            packer.push(this.msgState.getValue());
            packer.push(this.msgId);
            packer.push((this.msgText));
            packer.push(this.sendTime);
            packer.push((this.isSendByMe));
            packer.push((this.senderNickName));
            packer.push(this.fakeType.getValue());
            return true;
        }

        /**
         * Reads msgId and sendTime with popLong and peerUid with popUint32, matching how marshal
         * chose each width.
         */
        public void unmarshal(UnPackHelper unpacker){
            this.peerUid = unpacker.popUint32();
            this.msgType = TMsgType.valueOf(unpacker.popInt());
            this.msgState = TImMsgState.valueOf(unpacker.popInt());
            this.msgId = unpacker.popLong();
            this.msgText = unpacker.popString();
            this.sendTime = unpacker.popLong();
            this.isSendByMe = unpacker.popBool();
            this.senderNickName = unpacker.popString();
            this.fakeType = TFakeType.valueOf(unpacker.popInt());
        }
    }

    /**
     * A uid and an updateTime, both 32-bit.
     */
    public static class FollowUserInfo implements Packable{
        public long uid;
        public long updateTime;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.uid);
            packer.push((int)this.updateTime);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popUint32();
            this.updateTime = unpacker.popUint32();
        }
    }

    /**
     * Thirteen values: four longs cast to 32 bits, an int onlineCount, three strings, a 32-bit
     * tabId, a boolean, two strings and a final boolean.
     */
    public static class Channel implements Packable{
        public long sid;
        public long asid;
        public long ssid;
        public long hostUid;
        public int onlineCount;
        public String imageUrl;
        public String title;
        public String tag;
        public long tabId;
        public boolean isLocked;
        public String roomIntro;
        public String roomTime;
        public boolean isCompere;

        public boolean marshal(PackHelper packer){
            packer.push((int)this.sid);
            packer.push((int)this.asid);
            packer.push((int)this.ssid);
            packer.push((int)this.hostUid);
            packer.push(this.onlineCount);
            packer.push((this.imageUrl));
            packer.push((this.title));
            packer.push((this.tag));
            packer.push((int)this.tabId);
            packer.push((this.isLocked));
            packer.push((this.roomIntro));
            packer.push((this.roomTime));
            packer.push((this.isCompere));
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.sid = unpacker.popUint32();
            this.asid = unpacker.popUint32();
            this.ssid = unpacker.popUint32();
            this.hostUid = unpacker.popUint32();
            this.onlineCount = unpacker.popInt();
            this.imageUrl = unpacker.popString();
            this.title = unpacker.popString();
            this.tag = unpacker.popString();
            this.tabId = unpacker.popUint32();
            this.isLocked = unpacker.popBool();
            this.roomIntro = unpacker.popString();
            this.roomTime = unpacker.popString();
            this.isCompere = unpacker.popBool();
        }
    }

    /**
     * uid and timestamp both keep 64 bits through the long overload and popLong, with the fake
     * flag between them.
     */
    public static class Black implements Packable{
        public long uid;
        public boolean fake;
        public long timestamp;

        public boolean marshal(PackHelper packer){
            packer.push(this.uid);
            packer.push((this.fake));
            packer.push(this.timestamp);
            return true;
        }

        public void unmarshal(UnPackHelper unpacker){
            this.uid = unpacker.popLong();
            this.fake = unpacker.popBool();
            this.timestamp = unpacker.popLong();
        }
    }

	/**
	 * Codes 0 to 3; an unlisted code reads as EUpdateResultTypeNone.
	 */
	public enum TUpdateResultType {
		EUpdateResultTypeNone(0),
		EUpdateResultTypeNotice(1),
		EUpdateResultTypeNewVersion(2),
		EUpdateResultTypeForce(3),
		;

		private int value;
		TUpdateResultType(int value){this.value = value;}
		public static TUpdateResultType valueOf(int value){
			switch (value){
				case 0:
					return EUpdateResultTypeNone;
				case 1:
					return EUpdateResultTypeNotice;
				case 2:
					return EUpdateResultTypeNewVersion;
				case 3:
					return EUpdateResultTypeForce;
				default:
					return EUpdateResultTypeNone;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 8; any unlisted code, such as 9, decodes to ESendTextResultOk.
	 */
	public enum TSendTextResult {
		ESendTextResultOk(0),
		ESendTextResultNotInChannel(1),
		ESendTextResultChannelErr(2),
		ESendTextResultTimeLimit(3),
		ESendTextResultDisableAll(4),
		ESendTextResultDisbaleGuest(5),
		ESendTextResultForbiddenByAdmin(6),
		ESendTextResultWaitTime(7),
		ESendTextResultMaxLengthErr(8),
		;

		private int value;
		TSendTextResult(int value){this.value = value;}
		public static TSendTextResult valueOf(int value){
			switch (value){
				case 0:
					return ESendTextResultOk;
				case 1:
					return ESendTextResultNotInChannel;
				case 2:
					return ESendTextResultChannelErr;
				case 3:
					return ESendTextResultTimeLimit;
				case 4:
					return ESendTextResultDisableAll;
				case 5:
					return ESendTextResultDisbaleGuest;
				case 6:
					return ESendTextResultForbiddenByAdmin;
				case 7:
					return ESendTextResultWaitTime;
				case 8:
					return ESendTextResultMaxLengthErr;
				default:
					return ESendTextResultOk;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Constants are not declared in code order: kRespHasSensitiveText (117) comes before
	 * kPersonInfoEditForbidden (59). valueOf switches on the code, so that order affects only
	 * ordinal() and values(). Codes 33 to 42, 50 to 58 and others are unused; an unlisted code
	 * like 40 returns kRespOK.
	 */
	public enum TResponseCode {
		kRespOK(0),
		kRespPermissionDeny(1),
		kRespActivityNotFound(2),
		kRespNoRoom(3),
		kRespBusy(4),
		kRespAlreadySupported(5),
		kRespGuestNotExist(6),
		kRespSystemError(7),
		kRespCompereAlreadyExist(8),
		kRespTargetGuestNotExist(9),
		kRespGuestCannotSupportSameSex(10),
		kRespGuestCannotSelectSameSex(11),
		kRespAlreadyJoinActivity(12),
		kRespNeedStartNewActivity(13),
		kRespIsAlreadyNewActivity(14),
		kRespAlreadyStartVotedCannotGetSeat(15),
		kRespCandidateAlreadyOnSeat(16),
		kRespcompereMaxLimit(17),
		kRespNotFound(18),
		kRespExist(19),
		kRespPickUpLoveRoleErr(20),
		kRespCannotSetGuestSeatNumbers(21),
		kRespNoCompereCanNotSubscribe(22),
		kRespNonCompere(23),
		kRespCompereCannotSubscribeItself(24),
		kRespAlreadyCancelSupport(25),
		kRespAlreadySayHiToUser(26),
		kRespCantOperateToSlef(27),
		kRespCandiateNotExist(28),
		kRespLoveBatchIDReportedAlready(29),
		kRespLoveBatchIDExpired(30),
		kRespBeforeVotedCannotSelectLover(31),
		kRespGuestNotEmpty(32),
		kRespGuestAlreadyProtected(43),
		kRespAlreadyJoinBattleGroup(44),
		kRespNoCompereCanntJoinBattleGroup(45),
		kRespActivityLessThan10(46),
		kRespGuestCanntJoinTeam(47),
		kRespActivityNotStartCanntJoinTeam(48),
		kRespCanntJoinOppositeTeam(49),
		kRespHasSensitiveText(117),
		kPersonInfoEditForbidden(59),
		kRespUnknown(65535),
		;

		private int value;
		TResponseCode(int value){this.value = value;}
		public static TResponseCode valueOf(int value){
			switch (value){
				case 0:
					return kRespOK;
				case 1:
					return kRespPermissionDeny;
				case 2:
					return kRespActivityNotFound;
				case 3:
					return kRespNoRoom;
				case 4:
					return kRespBusy;
				case 5:
					return kRespAlreadySupported;
				case 6:
					return kRespGuestNotExist;
				case 7:
					return kRespSystemError;
				case 8:
					return kRespCompereAlreadyExist;
				case 9:
					return kRespTargetGuestNotExist;
				case 10:
					return kRespGuestCannotSupportSameSex;
				case 11:
					return kRespGuestCannotSelectSameSex;
				case 12:
					return kRespAlreadyJoinActivity;
				case 13:
					return kRespNeedStartNewActivity;
				case 14:
					return kRespIsAlreadyNewActivity;
				case 15:
					return kRespAlreadyStartVotedCannotGetSeat;
				case 16:
					return kRespCandidateAlreadyOnSeat;
				case 17:
					return kRespcompereMaxLimit;
				case 18:
					return kRespNotFound;
				case 19:
					return kRespExist;
				case 20:
					return kRespPickUpLoveRoleErr;
				case 21:
					return kRespCannotSetGuestSeatNumbers;
				case 22:
					return kRespNoCompereCanNotSubscribe;
				case 23:
					return kRespNonCompere;
				case 24:
					return kRespCompereCannotSubscribeItself;
				case 25:
					return kRespAlreadyCancelSupport;
				case 26:
					return kRespAlreadySayHiToUser;
				case 27:
					return kRespCantOperateToSlef;
				case 28:
					return kRespCandiateNotExist;
				case 29:
					return kRespLoveBatchIDReportedAlready;
				case 30:
					return kRespLoveBatchIDExpired;
				case 31:
					return kRespBeforeVotedCannotSelectLover;
				case 32:
					return kRespGuestNotEmpty;
				case 43:
					return kRespGuestAlreadyProtected;
				case 44:
					return kRespAlreadyJoinBattleGroup;
				case 45:
					return kRespNoCompereCanntJoinBattleGroup;
				case 46:
					return kRespActivityLessThan10;
				case 47:
					return kRespGuestCanntJoinTeam;
				case 48:
					return kRespActivityNotStartCanntJoinTeam;
				case 49:
					return kRespCanntJoinOppositeTeam;
				case 59:
					return kPersonInfoEditForbidden;
				case 117:
					return kRespHasSensitiveText;
				case 65535:
					return kRespUnknown;
				default:
					return kRespOK;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 6; an unlisted code reads as kRelationRespOk.
	 */
	public enum TRelationResponseCode {
		kRelationRespOk(0),
		kRelationRespBusy(1),
		kRelationRespSystemErr(2),
		kRelationRespAreadyFriend(3),
		kRelationRespParameterErr(4),
		kRelationRespInHisBlacklist(5),
		kRelationRespInMyBlacklist(6),
		;

		private int value;
		TRelationResponseCode(int value){this.value = value;}
		public static TRelationResponseCode valueOf(int value){
			switch (value){
				case 0:
					return kRelationRespOk;
				case 1:
					return kRelationRespBusy;
				case 2:
					return kRelationRespSystemErr;
				case 3:
					return kRelationRespAreadyFriend;
				case 4:
					return kRelationRespParameterErr;
				case 5:
					return kRelationRespInHisBlacklist;
				case 6:
					return kRelationRespInMyBlacklist;
				default:
					return kRelationRespOk;
			}
		}
		public int getValue(){return value;}
	}

	// 位标志字段
	public enum TPersonField {
		/**
		 * Each constant is one bit, from 1 (bit 0) to 524288 (bit 19). valueOf accepts only single
		 * bits: a mask such as 3 (height and weight) or 0 hits the default and returns
		 * EPersonFieldHeight, so masks are built and tested with getValue, as in (mask &
		 * EPersonFieldSex.getValue()) != 0.
		 */
		EPersonFieldHeight(1),
		EPersonFieldWeight(2),
		EPersonFieldMotto(4),
		EPersonFieldDatingIntent(8),
		EPersonFieldTags(16),
		EPersonFieldPhoto(32),
		EPersonFieldGoodAt(64),
		EPersonFieldInterest(128),
		EPersonFieldSexualOrient(256),
		EPersonFieldPortrait(512),
		EPersonFieldNickname(1024),
		EPersonFieldSex(2048),
		EPersonFieldBirthday(4096),
		EPersonFieldCountry(8192),
		EPersonFieldProvince(16384),
		EPersonFieldCity(32768),
		EPersonFieldProvinceCity(65536),
		EPersonFieldFakeName(131072),
		EPersonFieldFakePortrait(262144),
		EPersonFieldDouBan(524288),
		;

		private int value;
		TPersonField(int value){this.value = value;}
		public static TPersonField valueOf(int value){
			switch (value){
				case 1:
					return EPersonFieldHeight;
				case 2:
					return EPersonFieldWeight;
				case 4:
					return EPersonFieldMotto;
				case 8:
					return EPersonFieldDatingIntent;
				case 16:
					return EPersonFieldTags;
				case 32:
					return EPersonFieldPhoto;
				case 64:
					return EPersonFieldGoodAt;
				case 128:
					return EPersonFieldInterest;
				case 256:
					return EPersonFieldSexualOrient;
				case 512:
					return EPersonFieldPortrait;
				case 1024:
					return EPersonFieldNickname;
				case 2048:
					return EPersonFieldSex;
				case 4096:
					return EPersonFieldBirthday;
				case 8192:
					return EPersonFieldCountry;
				case 16384:
					return EPersonFieldProvince;
				case 32768:
					return EPersonFieldCity;
				case 65536:
					return EPersonFieldProvinceCity;
				case 131072:
					return EPersonFieldFakeName;
				case 262144:
					return EPersonFieldFakePortrait;
				case 524288:
					return EPersonFieldDouBan;
				default:
					return EPersonFieldHeight;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 4; an unlisted code reads as EPaymentTypeNone.
	 */
	public enum TPaymentType {
		EPaymentTypeNone(0),
		EPaymentTypeZhiFuBao(1),
		EPaymentTypeUnionPay(2),
		EPaymentTypeAppstore(3),
		EPaymentTypeWechat(4),
		;

		private int value;
		TPaymentType(int value){this.value = value;}
		public static TPaymentType valueOf(int value){
			switch (value){
				case 0:
					return EPaymentTypeNone;
				case 1:
					return EPaymentTypeZhiFuBao;
				case 2:
					return EPaymentTypeUnionPay;
				case 3:
					return EPaymentTypeAppstore;
				case 4:
					return EPaymentTypeWechat;
				default:
					return EPaymentTypeNone;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * The only enum here without an int valueOf; its single code -500 is available through
	 * getValue, but turning an int back into the constant needs a direct comparison, since
	 * Enum.valueOf takes the constant name.
	 */
	public enum CommonResponseStatusCodeType {
		ServerError(-500),
		;

		private int value;
		CommonResponseStatusCodeType(int value){this.value = value;}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 2; an unlisted code reads as EChannelTextNormal.
	 */
	public enum TChannelTextType {
		EChannelTextNormal(0),
		EChannelTextOtherGift(1),
		EChannelTextMyGift(2),
		;

		private int value;
		TChannelTextType(int value){this.value = value;}
		public static TChannelTextType valueOf(int value){
			switch (value){
				case 0:
					return EChannelTextNormal;
				case 1:
					return EChannelTextOtherGift;
				case 2:
					return EChannelTextMyGift;
				default:
					return EChannelTextNormal;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 3; an unlisted code reads as ERoomTypeAll.
	 */
	public enum ERoomType {
		ERoomTypeAll(0),
		ERoomTypeMale(1),
		ERoomTypeFemale(2),
		ERoomTypePopularity(3),
		;

		private int value;
		ERoomType(int value){this.value = value;}
		public static ERoomType valueOf(int value){
			switch (value){
				case 0:
					return ERoomTypeAll;
				case 1:
					return ERoomTypeMale;
				case 2:
					return ERoomTypeFemale;
				case 3:
					return ERoomTypePopularity;
				default:
					return ERoomTypeAll;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Create is 0 and modify 1; an unlisted code reads as ERoomCreate.
	 */
	public enum ERoomStyle {
		ERoomCreate(0),
		ERoomModify(1),
		;

		private int value;
		ERoomStyle(int value){this.value = value;}
		public static ERoomStyle valueOf(int value){
			switch (value){
				case 0:
					return ERoomCreate;
				case 1:
					return ERoomModify;
				default:
					return ERoomCreate;
			}
		}
		public int getValue(){return value;}
	}

	/**
	 * Codes 0 to 2; an unlisted code reads as EJoinRoomNone.
	 */
	public enum EJoinRoomType {
		EJoinRoomNone(0),
		EJoinRoomDefault(1),
		EJoinRoomLoveShow(2),
		;

		private int value;
		EJoinRoomType(int value){this.value = value;}
		public static EJoinRoomType valueOf(int value){
			switch (value){
				case 0:
					return EJoinRoomNone;
				case 1:
					return EJoinRoomDefault;
				case 2:
					return EJoinRoomLoveShow;
				default:
					return EJoinRoomNone;
			}
		}
		public int getValue(){return value;}
	}

}
