/*
 * Defines the data model that crosses a packing boundary: enums that turn integer codes into
 * constants, and Packable records whose marshal writes fields to a PackHelper and whose unmarshal
 * reads them back from an UnPackHelper. A record field is written with push and read with
 * popPackable. Record lists use push and popList, and Long lists use pushUint32Collection and
 * popUint32List, so one top-level marshal walks the whole tree depth first. Enum fields travel as
 * their getValue code and come back through that enum's valueOf(int). The one ordering rule is
 * that a class's marshal and unmarshal visit fields in the same sequence.
 */
package nativemap.java;

import android.support.annotation.Nullable;

import com.ixrozo.common.PackHelper;
import com.ixrozo.common.Packable;
import com.ixrozo.common.UnPackHelper;

import java.util.List;

/**
 * Holds every record and enum as a static nested type, so callers name them as Types.X and no
 * Types instance is needed to create one.
 */
public class Types {
    private static final String TAG = "Types";

    /**
     * Role codes run from 1 to 4 with no zero constant. A zero or out-of-range code read from the
     * wire becomes ECompere, the same constant used as the default role field in
     * STaskRewardRespInfo and SNoticeTaskStatusUpdate.
     */
    public static enum TRoler {
        // 主持
        ECompere         (1),
        // 嘉宾
        EGuest           (2),
        // 待选
        ECandidate       (3),
        // 用户
        EUser            (4),
        ;

        /**
         * Wire code for the constant, set once by the constructor; the marshal methods send this
         * number, never the constant's ordinal.
         */
        private int value;
        TRoler(int value) { this.value = value; }
        /**
         * Overloads the implicit valueOf(String) with an int lookup. For example valueOf(4)
         * returns EUser, while valueOf(0) or valueOf(9) fall through to ECompere rather than
         * throwing, so decoding never fails on an unknown role.
         */
        public static TRoler valueOf(int value) {
            switch (value) {
                case 1: return ECompere;
                case 2: return EGuest;
                case 3: return ECandidate;
                case 4: return EUser;
                default: return ECompere;
            }
        }

        /**
         * Returns the code that marshal writes; for each constant here, valueOf(getValue()) gives
         * back the same constant.
         */
        public int getValue() { return value; }
    }

    /**
     * Status codes 0 to 4. The enum's declaration order is the numeric order, and valueOf falls
     * back to EThunderStatusStable, which is also the default of
     * SThunderActivityInfo.thunderStatus, so an unknown code and an unset field look alike after
     * decoding.
     */
    public static enum TThunderStatus {
        // 稳定阶段
        EThunderStatusStable		 (0),
        // 惊险阶段
        EThunderStatusDetonate		    (1),
        // 引爆阶段
        EThunderStatusCountDown		    (2),
        // 爆炸阶段
        EThunderStatusBomb			(3),
        // 未开始阶段
        EThunderStatusNone            	  (4),
        ;

        /**
         * Wire code for the status; getValue hands it to SThunderActivityInfo.marshal.
         */
        private int value;
        TThunderStatus(int value) { this.value = value; }
        /**
         * Exact-match lookup: 3 gives EThunderStatusBomb, 4 gives EThunderStatusNone, and -1 or 5
         * give EThunderStatusStable.
         */
        public static TThunderStatus valueOf(int value) {
            switch (value) {
                case 0: return EThunderStatusStable;
                case 1: return EThunderStatusDetonate;
                case 2: return EThunderStatusCountDown;
                case 3: return EThunderStatusBomb;
                case 4: return EThunderStatusNone;
                default: return EThunderStatusStable;
            }
        }

        /**
         * Code sent by SThunderActivityInfo.marshal for thunderStatus.
         */
        public int getValue() { return value; }
    }


    /**
     * Activity codes 0 to 5 for a user's current state. EUserActNone is both the valueOf fallback
     * and the default of SUserActInfo.actType and RecommentUser.actType.
     */
    public static enum TUserActType
    {
        // 未处于进入房间或者嘉宾申请上麦状态
        EUserActNone(0),
        // 当前用户处于是主播状态
        EUserActAsCompere(1),
        // 用户处于是嘉宾状态
        EUserActAsGuest(2),
        // 用户已经申请上麦
        EUserActAsCandidate(3),
        // 用户处于听众状态
        EUserActAsUser(4),
        // 用户处于房间context状态
        EUserActInRoom(5),
        ;
        /**
         * Wire code written by SUserActInfo and RecommentUser.
         */
        private int value;
        TUserActType(int value) { this.value= value; }
        /**
         * Exact-match lookup: 5 gives EUserActInRoom, while 6 or -1 give EUserActNone.
         */
        public static TUserActType valueOf(int value) {
            switch (value) {
                case 0: return EUserActNone;
                case 1: return EUserActAsCompere;
                case 2: return EUserActAsGuest;
                case 3: return EUserActAsCandidate;
                case 4: return EUserActAsUser;
                case 5: return EUserActInRoom;
                default: return EUserActNone;
            }
        }
        /**
         * Returns the code that the owning records push as a plain int.
         */
        public int getValue() { return value; }
    }

    /**
     * One answer option of a thunder question; SThunderQuestionInfo carries a list of these in its
     * options field.
     */
    public static class SQuestionOptions implements Packable {
        /**
         * Held as long but sent as 32 bits, so only values from 0 to 4294967295 survive a round
         * trip unchanged.
         */
        public long id;
        public String content;                            //<q

        /**
         * Writes id then content, and unmarshal reads them in that order. The (int) cast is a Java
         * narrowing conversion: 3000000000 goes out as the int -1294967296, and 4294967297 keeps
         * only its low bits and goes out as 1.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)id);
            ph.push(content);
            return true;
        }
        /**
         * Mirror of marshal: popUint32 fills the long id, then the string; swapping these two
         * calls would read the string bytes as the number.
         */
        public void unmarshal(UnPackHelper uph) {
            id = uph.popUint32();
            content = uph.popString();
        }
    }

    /**
     * Question record nested in SThunderActivityInfo.questionInfo. It carries text, timing, a type
     * code, the answer and an optional option list.
     */
    public static class SThunderQuestionInfo implements Packable {
        public long id;                                   //<u
        public String title;                              //<q
        public String content;                            //<q
        public String typeName;                           //<q
        public long totalTime;                            //<u
        public long level;                                //<u
        /**
         * Defaults to the constant that TThunderQuestionType.valueOf also returns for unknown
         * codes, so a freshly built record and a record with an unrecognised type decode to the
         * same value.
         */
        public TThunderQuestionType type = TThunderQuestionType.EThunderQuestionTypeLongSentence;//<T8
        public String answer;                             //<q
        /**
         * Written in place between answer and guessUid, so the reader must pop the list at exactly
         * that point for guessUid to line up.
         */
        @Nullable
        public List<SQuestionOptions> options;                    //<q
        public long guessUid;                             //<u

        /**
         * Field order on the wire is id, title, content, typeName, totalTime, level, type code,
         * answer, options, guessUid. The four long numeric fields are narrowed to int, and the
         * type goes out as its getValue code.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)id);
            ph.push(title);
            ph.push(content);
            ph.push(typeName);
            ph.push((int)totalTime);
            ph.push((int)level);
            ph.push(type.getValue());
            ph.push(answer);
            ph.push(options);
            ph.push((int)guessUid);
            return true;
        }
        /**
         * Reads the same ten slots in the same order. The type code goes through
         * TThunderQuestionType.valueOf, so an unlisted code such as 9 becomes
         * EThunderQuestionTypeLongSentence.
         */
        public void unmarshal(UnPackHelper uph) {
            id = uph.popUint32();
            title = uph.popString();
            content = uph.popString();
            typeName = uph.popString();
            totalTime = uph.popUint32();
            level = uph.popUint32();
            type = TThunderQuestionType.valueOf(uph.popInt());
            answer = uph.popString();
            // popList is given SQuestionOptions.class so it can build each element and run that
            // element's own unmarshal.
            options = uph.popList(SQuestionOptions.class);
            guessUid = uph.popUint32();
        }
    }

    /**
     * Whole thunder-round snapshot: the current question, group and round ids, timing, status,
     * winning groups, and two result records. SActivityKeyInfo.thunderInfo carries this record.
     */
    public static class SThunderActivityInfo implements Packable {
        @Nullable
        public SThunderQuestionInfo questionInfo;                      //<s
        public long thunderGroupId;                       //<u
        public long thunderId;                            //<u
        public long startTime;                            //<u
        public long remainTime;                           //<u
        /**
         * Sent as getValue and rebuilt with TThunderStatus.valueOf, whose fallback is this same
         * default.
         */
        public TThunderStatus thunderStatus = TThunderStatus.EThunderStatusStable;                        //<T8
        @Nullable
        public List<Long> victoryGroups;                          //<u
        /**
         * The publish result and the question result occupy adjacent slots, in that order, between
         * victoryGroups and thunderBombGroupId.
         */
        @Nullable
        public Types.SPublishNewThunderResult result;
        @Nullable
        public Types.SNewThunderQuestionResult questionResult;
        public long thunderBombGroupId;                   //<u

        /**
         * Order on the wire is questionInfo, thunderGroupId, thunderId, startTime, remainTime,
         * status code, victoryGroups, result, questionResult, thunderBombGroupId. Nested records
         * are written in full where they appear, so a change inside SThunderQuestionInfo shifts
         * every later slot here.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(questionInfo);
            ph.push((int)thunderGroupId);
            ph.push((int)thunderId);
            ph.push((int)startTime);
            ph.push((int)remainTime);
            ph.push(thunderStatus.getValue());
            // pushUint32Collection and popUint32List form a pair. Changing only one side to the
            // generic list calls would leave the reader out of step for every later field.
            ph.pushUint32Collection(victoryGroups);
            ph.push(result);
            ph.push(questionResult);
            ph.push((int)thunderBombGroupId);
            return true;
        }
        /**
         * Reads in the marshal order. popPackable is told the concrete class for each nested
         * record so it can construct that record and call its unmarshal.
         */
        public void unmarshal(UnPackHelper uph) {
            questionInfo = uph.popPackable(SThunderQuestionInfo.class);
            thunderGroupId = uph.popUint32();
            thunderId = uph.popUint32();
            startTime = uph.popUint32();
            remainTime = uph.popUint32();
            thunderStatus = TThunderStatus.valueOf(uph.popInt());
            victoryGroups = uph.popUint32List();
            result = uph.popPackable(SPublishNewThunderResult.class);
            questionResult = uph.popPackable(SNewThunderQuestionResult.class);
            thunderBombGroupId = uph.popUint32();
        }
    }

    /**
     * Result of one published question: round id, question type, question id and per-user results
     * as SNewThunderResultInfo entries.
     */
    public static class SPublishNewThunderResult implements Packable {
        public long thunderId;                            //<u
        /**
         * Default matches the valueOf fallback of TThunderQuestionType.
         */
        public TThunderQuestionType questionType = TThunderQuestionType.EThunderQuestionTypeLongSentence;                  //<T8
        public long questionId;                           //<u
        @Nullable
        public List<SNewThunderResultInfo> resultList;

        /**
         * Order is thunderId, question type code, questionId, resultList; the two ids are narrowed
         * to 32 bits.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)thunderId);
            ph.push(questionType.getValue());
            ph.push((int)questionId);
            ph.push(resultList);
            return true;
        }
        /**
         * Mirror of marshal; resultList is built element by element from
         * SNewThunderResultInfo.class.
         */
        public void unmarshal(UnPackHelper uph) {
            thunderId = uph.popUint32();
            questionType = TThunderQuestionType.valueOf(uph.popInt());
            questionId = uph.popUint32();
            resultList = uph.popList(SNewThunderResultInfo.class);
        }
    }

    /**
     * Outcome of one question in a round, with a TAnswerType verdict that defaults to
     * EAnswerTypeNone.
     */
    public static class SNewThunderQuestionResult implements Packable {
        public long questionId;                             //<u
        public long thunderId;                            //<u
        public TAnswerType answerType = TAnswerType.EAnswerTypeNone;                          //<T8

        /**
         * Writes questionId, thunderId, then the answer type code, all as 32-bit ints.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)questionId);
            ph.push((int)thunderId);
            ph.push(answerType.getValue());
            return true;
        }
        /**
         * Reads the two ids then the verdict; codes other than 0, 1 and 2 become EAnswerTypeNone.
         */
        public void unmarshal(UnPackHelper uph) {
            questionId = uph.popUint32();
            thunderId = uph.popUint32();
            answerType = TAnswerType.valueOf(uph.popInt());
        }
    }

    /**
     * Wire order differs from declaration order: winTimes comes first, then isVictory, then
     * thunderId. Both methods use that same order, so the field list in the source does not define
     * the layout.
     */
    public static class SThunderResultNoticeInfo implements Packable {
        public long thunderId;                            //<u
        public boolean isVictory;                         //<B
        public long winTimes;                             //<u

        /**
         * Writes winTimes, the victory flag and thunderId; reordering here without changing
         * unmarshal would make the reader take winTimes as thunderId.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)winTimes);
            ph.push(isVictory);
            ph.push((int)thunderId);
            return true;
        }
        /**
         * Pops in the marshal order: a 32-bit count, a boolean, then a 32-bit id.
         */
        public void unmarshal(UnPackHelper uph) {
            winTimes = uph.popUint32();
            isVictory = uph.popBool();
            thunderId = uph.popUint32();
        }
    }

    /**
     * Question id plus the group ids that may be chosen, the latter sent as a 32-bit collection.
     */
    public static class SStartThunderProtectInfo implements Packable {
        public long questionId;                           //<u
        @Nullable
        public List<Long> selectableGroups;                       //<u

        /**
         * The id goes first, then the Long list through pushUint32Collection, which unmarshal
         * reads with popUint32List.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)questionId);
            ph.pushUint32Collection(selectableGroups);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            questionId = uph.popUint32();
            selectableGroups = uph.popUint32List();
        }
    }


    /**
     * Room membership change: the user's role, a 64-bit uid, a kick flag, the room user count and
     * a join flag.
     */
    public static class SSmallRoomUserChangeInfo implements Packable {
        public TRoomUserRole role = TRoomUserRole.ERoomUserRoleMaster;                             //<T8
        /**
         * Marked X8 and pushed without a cast, so the long overload writes all 64 bits; unmarshal
         * reads it with popLong.
         */
        public long uid;                                  //<X8
        public boolean isKicked;                          //<B
        public long userCount;                            //<u
        //是否加入房间
        public boolean isJoin;                            //<B

        /**
         * Order is role code, uid, isKicked, userCount as 32 bits, isJoin.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(role.getValue());
            ph.push(uid);
            ph.push(isKicked);
            ph.push((int)userCount);
            ph.push(isJoin);
            return true;
        }
        /**
         * Mirror of marshal; an unknown role code becomes ERoomUserRoleMaster through
         * TRoomUserRole.valueOf.
         */
        public void unmarshal(UnPackHelper uph) {
            role = TRoomUserRole.valueOf(uph.popInt());
            uid = uph.popLong();
            isKicked = uph.popBool();
            userCount = uph.popUint32();
            isJoin = uph.popBool();
        }
    }

    /**
     * Room state change with the affected room id and a reason string.
     */
    public static class SSmallRoomStatChangeInfo implements Packable {
        public TRoomStat state = TRoomStat.ERoomStatNormal;                               //<T8
        /**
         * Nested record of three 64-bit ids, written in full between the state code and reason.
         */
        @Nullable
        public SRoomId roomId;                                  //<s
        public String reason;                             //<S

        /**
         * Writes the state code, the room id record, then the reason.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(state.getValue());
            ph.push(roomId);
            ph.push(reason);
            return true;
        }
        /**
         * Codes other than 0 and 1 decode to ERoomStatNormal.
         */
        public void unmarshal(UnPackHelper uph) {
            state = TRoomStat.valueOf(uph.popInt());
            roomId = uph.popPackable(SRoomId.class);
            reason = uph.popString();
        }
    }

    /**
     * Seat update carrying the full seat list plus the single change that caused it: change type,
     * seat index and the 64-bit uid.
     */
    public static class SSmallRoomSeatInfo implements Packable {
        @Nullable
        public List<Types.SRoomSeatInfo> seatInfos;                    //<s
        /**
         * Default matches TRoomChangeSeatType.valueOf's fallback, so an unknown change code reads
         * as a take-seat.
         */
        public TRoomChangeSeatType changeSeatType = TRoomChangeSeatType.ERoomChangeSeatTypeTakeSeat;                         //<T8
        public long seatIndex;                            //<u
        public long uid;                                  //<X8

        /**
         * Order is seat list, change type code, seat index as 32 bits, uid as 64 bits.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(seatInfos);
            ph.push(changeSeatType.getValue());
            ph.push((int)seatIndex);
            ph.push(uid);
            return true;
        }
        /**
         * Rebuilds each list entry from SRoomSeatInfo.class, then reads the single change fields.
         */
        public void unmarshal(UnPackHelper uph) {
            seatInfos = uph.popList(Types.SRoomSeatInfo.class);
            changeSeatType = TRoomChangeSeatType.valueOf(uph.popInt());
            seatIndex = uph.popUint32();
            uid = uph.popLong();
        }
    }

    /**
     * Generic room activity notice: a 32-bit type number and a content string whose meaning
     * depends on that number.
     */
    public static class SSmallRoomActivityInfo implements Packable {
        public long type;                                 //<u
        public String content;

        /**
         * Type goes first, narrowed to int, then content; unmarshal follows the same order.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)type);
            ph.push(content);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            type = uph.popUint32();
            content = uph.popString();
        }
    }

    /**
     * Song metadata: a 64-bit id followed by four strings.
     */
    public static class SSongInfo implements Packable {
        public long songId;                               //<X8
        public String songName;                           //<S
        public String singer;                             //<S
        public String album;                              //<S
        public String picUrl;                             //<S

        /**
         * songId uses the long overload (X8), while the four strings follow in the order name,
         * singer, album, picture url.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(songId);
            ph.push(songName);
            ph.push(singer);
            ph.push(album);
            ph.push(picUrl);
            return true;
        }
        /**
         * Reads the 64-bit id with popLong and then the four strings in marshal order.
         */
        public void unmarshal(UnPackHelper uph) {
            songId = uph.popLong();
            songName = uph.popString();
            singer = uph.popString();
            album = uph.popString();
            picUrl = uph.popString();
        }
    }


    /**
     * Where a user currently is: activity type, the 32-bit sid, ssid and roomId, and a room-owner
     * flag. SPersonInfo.actInfo carries this record.
     */
    public static class SUserActInfo implements Packable {
        public TUserActType actType = TUserActType.EUserActNone;                                //<T8 TUserActType
        public long sid;                                  //<u           //当前处于房间的id
        public long ssid;                                 //<u
        public long roomId;                               //<u
        public boolean isRoomOwner;                       //<B

        /**
         * Writes the act type code, the three ids narrowed to int, then the owner flag.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(actType.getValue());
            ph.push((int)sid);
            ph.push((int)ssid);
            ph.push((int)roomId);
            ph.push(isRoomOwner);
            return true;
        }
        /**
         * Mirror of marshal; the three ids come back through popUint32 into longs.
         */
        public void unmarshal(UnPackHelper uph) {
            actType = TUserActType.valueOf(uph.popInt());
            sid = uph.popUint32();
            ssid = uph.popUint32();
            roomId = uph.popUint32();
            isRoomOwner = uph.popBool();
        }
    }

    /**
     * Entry broadcast for a user: uid, sex as a plain number, nick, level and its text, and the
     * decoration fields.
     */
    public static class SUserEnterBroadCast implements Packable {
        public long uid;                                  //<u
        /**
         * sex is a raw 32-bit number here, not a TSex code, so it is not passed through
         * TSex.valueOf.
         */
        public long sex;                                  //<u
        public String nick;                               //<S
        public long level;                                //<u
        public String levelDesc;                          //<S
        public String decorationCasterNick;               //<S
        public long decorationId;                         //<u

        /**
         * Order is uid, sex, nick, level, levelDesc, decorationCasterNick, decorationId; the
         * numeric fields are narrowed to int.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)uid);
            ph.push((int)sex);
            ph.push(nick);
            ph.push((int)level);
            ph.push(levelDesc);
            ph.push(decorationCasterNick);
            ph.push((int)decorationId);
            return true;
        }
        /**
         * Reads the same seven slots in order.
         */
        public void unmarshal(UnPackHelper uph) {
            uid = uph.popUint32();
            sex = uph.popUint32();
            nick = uph.popString();
            level = uph.popUint32();
            levelDesc = uph.popString();
            decorationCasterNick = uph.popString();
            decorationId = uph.popUint32();
        }
    }

    /**
     * Leave broadcast. Its first five fields have the same types and order as SUserEnterBroadCast,
     * but without the two decoration fields, so the two messages differ in length.
     */
    public static class SUserLeaveBroadCast implements Packable {
        public long uid;                                  //<u
        public long sex;                                  //<u
        public String nick;                               //<S
        public long level;                                //<u
        public String levelDesc;                          //<S

        /**
         * Writes uid, sex, nick, level and levelDesc in the same order as the enter broadcast.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)uid);
            ph.push((int)sex);
            ph.push(nick);
            ph.push((int)level);
            ph.push(levelDesc);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            uid = uph.popUint32();
            sex = uph.popUint32();
            nick = uph.popString();
            level = uph.popUint32();
            levelDesc = uph.popString();
        }
    }

    /**
     * A user's score and level numbers plus a medal description; STaskRewardRespInfo.levelInfo
     * carries this record.
     */
    public static class SUserLevelInfo implements Packable {
        public long currentScore;                         //<u
        public long totalScore;                           //<u
        public long level;                                //<u
        public long medalLevel;                           //<u
        public String medalDesc;                          //<S

        /**
         * Four 32-bit numbers, then the medal text.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)currentScore);
            ph.push((int)totalScore);
            ph.push((int)level);
            ph.push((int)medalLevel);
            ph.push(medalDesc);
            return true;
        }
        /**
         * Pops the four numbers and the string in marshal order.
         */
        public void unmarshal(UnPackHelper uph) {
            currentScore = uph.popUint32();
            totalScore = uph.popUint32();
            level = uph.popUint32();
            medalLevel = uph.popUint32();
            medalDesc = uph.popString();
        }
    }


    /**
     * Text and voice permission flags for one user in one sub-channel; both ids are 32 bits.
     */
    public static class TextVoiceData implements Packable {
        public long uid;                                  //<X4
        public long subSid;                               //<X4
        public boolean disableText;                       //<B
        public boolean disableVoice;                      //<B

        /**
         * Writes uid, subSid, then the text flag before the voice flag.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)uid);
            ph.push((int)subSid);
            ph.push(disableText);
            ph.push(disableVoice);
            return true;
        }
        /**
         * Reads the two flags in the same text-then-voice order; swapping them would invert the
         * permissions.
         */
        public void unmarshal(UnPackHelper uph) {
            uid = uph.popUint32();
            subSid = uph.popUint32();
            disableText = uph.popBool();
            disableVoice = uph.popBool();
        }
    }

    /**
     * Private text with the sender's 64-bit uid and nick.
     */
    public static class SWhisperTextInfo implements Packable {
        public long uid;
        public String nick;                               //<S
        public String text;                               //<S

        /**
         * uid uses the long overload, unlike the 32-bit uids in most records here.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(uid);
            ph.push(nick);
            ph.push(text);
            return true;
        }
        /**
         * popLong for uid, then nick and text.
         */
        public void unmarshal(UnPackHelper uph) {
            uid = uph.popLong();
            nick = uph.popString();
            text = uph.popString();
        }
    }

    /**
     * Four strings delivered together when a verification code arrives, sent in declaration order.
     */
    public static class VerifyCodeReceivedData implements Packable {
        public String theId;
        public String imageCodePath;
        public String context;
        public String reason;

        /**
         * Order is theId, imageCodePath, context, reason.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(theId);
            ph.push(imageCodePath);
            ph.push(context);
            ph.push(reason);
            return true;
        }
        /**
         * Reads back the same four strings in the same order.
         */
        public void unmarshal(UnPackHelper uph) {
            theId = uph.popString();
            imageCodePath = uph.popString();
            context = uph.popString();
            reason = uph.popString();
        }
    }

    /**
     * Turntable outcome with a leading isNull flag, a signed result index, a 32-bit uid and a flag
     * for manual spins.
     */
    public static class STurntableResult implements Packable {
        public boolean isNull;                            //<B
        /**
         * Plain int sent without a cast and read with popInt, so negative results keep their sign.
         */
        public int result;                                //<Ii
        public long uid;                                  //<u
        public boolean manually;            //<B

        /**
         * Order is isNull, result, uid, manually.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(isNull);
            ph.push(result);
            ph.push((int)uid);
            ph.push(manually);
            return true;
        }
        /**
         * Mirror of marshal; isNull is read first, as in the other records that carry this flag.
         */
        public void unmarshal(UnPackHelper uph) {
            isNull = uph.popBool();
            result = uph.popInt();
            uid = uph.popUint32();
            manually = uph.popBool();
        }
    }

    /**
     * Match result for a true-words round: a result code, two 64-bit uids and an optional nested
     * question record.
     */
    public static class STrueWordsMatchInfo implements Packable {
        /**
         * Sent as its code. TRoomResultType.valueOf turns unlisted codes into kRoomResultTypeOk,
         * so an unknown error code would decode as success.
         */
        public TRoomResultType result = TRoomResultType.kRoomResultTypeOk;                               //<T4
        public long peerUid;                              //<X8
        public long starterUid;                           //<X8
        @Nullable
        public STrueWordsInfo trueWordsInfo;                              //<r

        /**
         * Order is result code, peerUid, starterUid, trueWordsInfo.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(result.getValue());
            ph.push(peerUid);
            ph.push(starterUid);
            ph.push(trueWordsInfo);
            return true;
        }
        /**
         * Mirror of marshal; the nested record is built from STrueWordsInfo.class.
         */
        public void unmarshal(UnPackHelper uph) {
            result = TRoomResultType.valueOf(uph.popInt());
            peerUid = uph.popLong();
            starterUid = uph.popLong();
            trueWordsInfo = uph.popPackable(STrueWordsInfo.class);
        }
    }


    /**
     * A question with its 64-bit id, its text, the 64-bit sender uid and the answer list.
     */
    public static class STrueWordsInfo implements Packable {
        public long questionId;                           //<X8
        public String question;                           //<S
        public long senderUid;                            //<X8
        @Nullable
        public List<STrueWordsAnswerInfo> answers;                       //<r

        /**
         * Wire order is senderUid, questionId, question, answers, which is not the declaration
         * order; both methods use this order.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(senderUid);
            ph.push(questionId);
            ph.push(question);
            ph.push(answers);
            return true;
        }
        /**
         * Reads senderUid before questionId to match marshal; both are 64-bit, so a mismatch would
         * go unnoticed yet swap the two ids.
         */
        public void unmarshal(UnPackHelper uph) {
            senderUid = uph.popLong();
            questionId = uph.popLong();
            question = uph.popString();
            answers = uph.popList(STrueWordsAnswerInfo.class);
        }
    }

    /**
     * One answer: a 64-bit id and its text.
     */
    public static class STrueWordsAnswerInfo implements Packable {
        public long answerId;                             //<X8
        public String answer;                             //<S

        /**
         * Writes answerId with the long overload, then the text.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(answerId);
            ph.push(answer);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            answerId = uph.popLong();
            answer = uph.popString();
        }
    }


    /**
     * Room template theme: version and theme id as 32 bits, four strings, and a 64-bit expiry.
     */
    public static class STemplateTheme implements Packable {
        public long version;                              //<u
        public long themeId;                              //<u
        public String themeName;                          //<S
        public String themeThumb;                         //<S
        public String describe;                           //<S
        public String resourcePathUrl;                    //<S
        /**
         * Marked X8 and sent with the long overload, unlike the two 32-bit numbers before it.
         */
        public long themeExpiredTime;                     //<X8

        /**
         * Order is version, themeId, themeName, themeThumb, describe, resourcePathUrl,
         * themeExpiredTime.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)version);
            ph.push((int)themeId);
            ph.push(themeName);
            ph.push(themeThumb);
            ph.push(describe);
            ph.push(resourcePathUrl);
            ph.push(themeExpiredTime);
            return true;
        }
        /**
         * Two popUint32 calls, four strings, then popLong for the expiry.
         */
        public void unmarshal(UnPackHelper uph) {
            version = uph.popUint32();
            themeId = uph.popUint32();
            themeName = uph.popString();
            themeThumb = uph.popString();
            describe = uph.popString();
            resourcePathUrl = uph.popString();
            themeExpiredTime = uph.popLong();
        }

    }



    /**
     * One task: id, type and status codes, progress, texts, rewards, a jump code with its details,
     * and a supplement string.
     */
    public static class STask implements Packable {
        public long id;//<u
        /**
         * Defaults equal the valueOf fallbacks of TTaskType and TTaskStatus, so unknown codes
         * decode to these constants.
         */
        public TTaskType type = TTaskType.TTaskTypeNormal;//<T8
        public TTaskStatus status = TTaskStatus.TTaskStatusPending;//<T8
        @Nullable
        public STaskStep stepInfo;//<r
        public String name;//<S
        public String desc;//<S
        public String remark;//<S
        @Nullable
        public List<STaskReward> rewardList;//<r
        /**
         * Sent as its own code. jumpInfo carries a separate TTaskJump, and nothing here keeps the
         * two in step.
         */
        public TTaskJump jump = TTaskJump.TTaskJumpNone;//<T8
        @Nullable
        public STaskJumpInfo jumpInfo;//<r
        public String taskSupplement;//<S


        /**
         * Order is id, type, status, stepInfo, name, desc, remark, rewardList, jump code,
         * jumpInfo, taskSupplement. The nested step and jump records and the reward list are
         * written in full at their positions.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)id);
            ph.push(type.getValue());
            ph.push(status.getValue());
            ph.push(stepInfo);
            ph.push(name);
            ph.push(desc);
            ph.push(remark);
            ph.push(rewardList);
            ph.push(jump.getValue());
            ph.push(jumpInfo);
            ph.push(taskSupplement);
            return true;
        }
        /**
         * Mirror of marshal. The nested step and jump records are built from their classes, and
         * the reward list from STaskReward.class.
         */
        public void unmarshal(UnPackHelper uph) {
            id = uph.popUint32();
            type = TTaskType.valueOf(uph.popInt());
            status = TTaskStatus.valueOf(uph.popInt());
            stepInfo = uph.popPackable(STaskStep.class);
            name = uph.popString();
            desc = uph.popString();
            remark = uph.popString();
            rewardList = uph.popList(STaskReward.class);
            jump = TTaskJump.valueOf(uph.popInt());
            jumpInfo = uph.popPackable(STaskJumpInfo.class);
            taskSupplement = uph.popString();
        }


    }

    /**
     * Task progress as a current count and a target count, both 32 bits; the code does not check
     * current against total.
     */
    public static class STaskStep implements Packable {

        //当前完成数
        public long current;//<u
        //目标数
        public long total;//<u

        /**
         * Writes current before total.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)current);
            ph.push((int)total);
            return true;
        }
        /**
         * Reads current then total in marshal order.
         */
        public void unmarshal(UnPackHelper uph) {
            current = uph.popUint32();
            total = uph.popUint32();
        }
    }

    /**
     * One reward: a type code, a text, a 32-bit value and an extra text.
     */
    public static class STaskReward implements Packable {
        public TTaskRewardType rewardType = TTaskRewardType.TTaskRewardScore;//<T8
        public String rewardDesc;//<S
        //主持经验或者积分
        public long rewardValue;//<u
        public String rewardDescSupplement;//<S


        /**
         * Order is rewardType code, rewardDesc, rewardValue, rewardDescSupplement.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(rewardType.getValue());
            ph.push(rewardDesc);
            ph.push((int)rewardValue);
            ph.push(rewardDescSupplement);
            return true;
        }
        /**
         * Unknown reward codes decode to TTaskRewardScore through valueOf.
         */
        public void unmarshal(UnPackHelper uph) {
            rewardType = TTaskRewardType.valueOf(uph.popInt());
            rewardDesc = uph.popString();
            rewardValue = uph.popUint32();
            rewardDescSupplement = uph.popString();
        }
    }

    /**
     * Jump target as a TTaskJump code plus a url string.
     */
    public static class STaskJumpInfo implements Packable {
        public TTaskJump type = TTaskJump.TTaskJumpNone;//<T8
        public String url;//<S

        /**
         * Writes the code then the url; unmarshal reads them back in that order.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(type.getValue());
            ph.push(url);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            type = TTaskJump.valueOf(uph.popInt());
            url = uph.popString();
        }
    }
    /**
     * Reward response: a 32-bit id list, updated tasks, user and host level records, and the role
     * they apply to.
     */
    public static class STaskRewardRespInfo implements Packable {
        @Nullable
        public List<Long> idList;//<u
        @Nullable
        public List<Types.STask> taskList;//<r
        @Nullable
        public Types.SUserLevelInfo levelInfo;//<r
        @Nullable
        public Types.SCompereLevelInfo compereLevelInfo;//<r
        public TRoler role = TRoler.ECompere;//<T8

        /**
         * Order is idList through pushUint32Collection, taskList, levelInfo, compereLevelInfo,
         * role code.
         */
        public boolean marshal(final PackHelper ph) {
            ph.pushUint32Collection(idList);
            ph.push(taskList);
            ph.push(levelInfo);
            ph.push(compereLevelInfo);
            ph.push(role.getValue());
            return true;
        }
        /**
         * Mirror of marshal; the role code comes back through TRoler.valueOf, which maps codes
         * outside 1 to 4 to ECompere.
         */
        public void unmarshal(UnPackHelper uph) {
            idList = uph.popUint32List();
            taskList = uph.popList(Types.STask.class);
            levelInfo = uph.popPackable(Types.SUserLevelInfo.class);
            compereLevelInfo = uph.popPackable(Types.SCompereLevelInfo.class);
            role = TRoler.valueOf(uph.popInt());
        }
    }


    /**
     * Room key made of three longs, each sent with the long overload.
     */
    public static class SRoomId implements Packable {
        public long vid;
        public long sid;
        public long ssid;

        /**
         * Writes vid, sid, ssid in that order, all as 64-bit values.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(vid);
            pack.push(sid);
            pack.push(ssid);
            return true;
        }

        /**
         * popLong three times in the marshal order.
         */
        public void unmarshal(final UnPackHelper unpack) {
            vid = unpack.popLong();
            sid = unpack.popLong();
            ssid = unpack.popLong();
        }
    }

    /**
     * Room participant: a 64-bit uid and a role code.
     */
    public static class SRoomParticipantInfo implements Packable {
        public long uid;
        public TRoomUserRole role = TRoomUserRole.ERoomUserRoleMaster;

        /**
         * Writes uid then the role code.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(uid);
            pack.push(role.getValue());
            return true;
        }

        /**
         * Unknown role codes decode to ERoomUserRoleMaster.
         */
        public void unmarshal(final UnPackHelper unpack) {
            uid = unpack.popLong();
            role = TRoomUserRole.valueOf(unpack.popInt());
        }
    }

    /**
     * Owner of a room: a 64-bit uid, an online or offline code, and a 64-bit join time.
     */
    public static class SRoomOwnerInfo implements Packable {
        public long ownerUid;
        public TRoomOwnerStatusType ownerStatus = TRoomOwnerStatusType.ERoomOwnerStatusOnline;
        public long ownerJoinTime;

        /**
         * Order is ownerUid, status code, ownerJoinTime.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(ownerUid);
            pack.push(ownerStatus.getValue());
            pack.push(ownerJoinTime);
            return true;
        }

        /**
         * Status codes other than 0 and 1 decode to ERoomOwnerStatusOnline.
         */
        public void unmarshal(final UnPackHelper unpack) {
            ownerUid = unpack.popLong();
            ownerStatus = TRoomOwnerStatusType.valueOf(unpack.popInt());
            ownerJoinTime = unpack.popLong();
        }
    }

    /**
     * Emotion shown on a seat: a 32-bit emotion id, a 32-bit result index and the sender's 64-bit
     * uid.
     */
    public static class SRoomEmotion implements Packable {
        public long emotionID;
        public long resultIndex;
        public long senderUid;

        /**
         * The two 32-bit fields come first, then the 64-bit sender uid.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) emotionID);
            pack.push((int) resultIndex);
            pack.push(senderUid);
            return true;
        }

        /**
         * popUint32 twice, then popLong, matching marshal.
         */
        public void unmarshal(final UnPackHelper unpack) {
            emotionID = unpack.popUint32();
            resultIndex = unpack.popUint32();
            senderUid = unpack.popLong();
        }
    }

    /**
     * One seat: a 64-bit user id, a 32-bit index, user and seat status codes, and an optional
     * emotion record.
     */
    public static class SRoomSeatInfo implements Packable {
        public long userId;
        public long seatIndex;
        public TRoomSeatUserStatus userStatus = TRoomSeatUserStatus.ERoomSeatUserStatusNormal;
        public TRoomSeatStatus seatStatus = TRoomSeatStatus.ERoomSeatStatusOpen;
        @Nullable
        public SRoomEmotion emotion;

        /**
         * Order is userId, seatIndex, userStatus code, seatStatus code, emotion.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(userId);
            pack.push((int) seatIndex);
            pack.push(userStatus.getValue());
            pack.push(seatStatus.getValue());
            pack.push(emotion);
            return true;
        }

        /**
         * Both status enums fall back to their zero constant, so unknown codes read as a normal
         * user on an open seat.
         */
        public void unmarshal(final UnPackHelper unpack) {
            userId = unpack.popLong();
            seatIndex = unpack.popUint32();
            userStatus = TRoomSeatUserStatus.valueOf(unpack.popInt());
            seatStatus = TRoomSeatStatus.valueOf(unpack.popInt());
            emotion = unpack.popPackable(SRoomEmotion.class);
        }
    }

    /**
     * Room label with id, type code, name and a color number.
     */
    static public class SRoomLabel implements Packable {
        public long labelId;
        public TRoomLabelType type = TRoomLabelType.ERoomLabelTypeUser;
        public String name;
        /**
         * Held as long but sent as an int: 4294901760 narrows to -65536 on the way out and is read
         * back with popUint32.
         */
        public long color;

        /**
         * Order is labelId, type code, name, color.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) labelId);
            pack.push(type.getValue());
            pack.push(name);
            pack.push((int) color);
            return true;
        }

        /**
         * Codes other than 0 and 1 decode to ERoomLabelTypeUser.
         */
        public void unmarshal(final UnPackHelper unpack) {
            labelId = unpack.popUint32();
            type = TRoomLabelType.valueOf(unpack.popInt());
            name = unpack.popString();
            color = unpack.popUint32();
        }
    }

    /**
     * Full room description: id record, three texts, labels, owner record, user count, seat list,
     * lock flag and creation time.
     */
    public static class SRoomInfo implements Packable {
        @Nullable
        public SRoomId roomId;
        public String name;
        public String subject;
        public String introduction;
        @Nullable
        public List<SRoomLabel> labels;
        @Nullable
        public SRoomOwnerInfo ownerInfo;
        public long userCount;
        @Nullable
        public List<SRoomSeatInfo> seatInfos;
        public boolean locked;
        public long createTime;

        /**
         * Order is roomId, name, subject, introduction, labels, ownerInfo, userCount, seatInfos,
         * locked, createTime. The count and the time are narrowed to 32 bits.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(roomId);
            pack.push(name);
            pack.push(subject);
            pack.push(introduction);
            pack.push(labels);
            pack.push(ownerInfo);
            pack.push((int) userCount);
            pack.push(seatInfos);
            pack.push(locked);
            pack.push((int) createTime);
            return true;
        }

        /**
         * Mirror of marshal. The label list and the seat list are built from their element
         * classes, so each element runs its own unmarshal in turn.
         */
        public void unmarshal(final UnPackHelper unpack) {
            roomId = unpack.popPackable(SRoomId.class);
            name = unpack.popString();
            subject = unpack.popString();
            introduction = unpack.popString();
            labels = unpack.popList(SRoomLabel.class);
            ownerInfo = unpack.popPackable(SRoomOwnerInfo.class);
            userCount = unpack.popUint32();
            seatInfos = unpack.popList(SRoomSeatInfo.class);
            locked = unpack.popBool();
            createTime = unpack.popUint32();
        }
    }

    /**
     * Room id record paired with the owner's 64-bit uid.
     */
    public static class SRoomIdWithOwnerInfo implements Packable {
        @Nullable
        public SRoomId roomId;
        public long ownerUid;

        /**
         * Writes the nested id record first, then ownerUid with the long overload.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(roomId);
            pack.push(ownerUid);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            roomId = unpack.popPackable(SRoomId.class);
            ownerUid = unpack.popLong();
        }
    }

    /**
     * Current and maximum flower counts, both 32 bits; the code does not compare them.
     */
    public static class SRoomFlowerStatus implements Packable {
        public long curFlowerCount;
        public long maxFlowerCount;

        /**
         * Writes the current count before the maximum.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) curFlowerCount);
            pack.push((int) maxFlowerCount);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            curFlowerCount = unpack.popUint32();
            maxFlowerCount = unpack.popUint32();
        }
    }
    /**
     * Flower gift between two users: two 64-bit uids and a 32-bit count.
     */
    public static class SRoomSendFlowerInfo implements Packable {
        public long fromUid;
        public long toUid;
        public long count;

        /**
         * Order is fromUid, toUid, count.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(fromUid);
            pack.push(toUid);
            pack.push((int) count);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            fromUid = unpack.popLong();
            toUid = unpack.popLong();
            count = unpack.popUint32();
        }
    }

    /**
     * Configuration for one room emotion: id, type code, a send switch, names, a resource url,
     * frame indexes and durations, and a client version string.
     */
    public static class SRoomEmotionConfig implements Packable {
        public long emotionId;
        public TRoomEmotionType type = TRoomEmotionType.ERoomEmotionTypeMood;
        /**
         * A 32-bit number, not a boolean, so any nonzero value is carried through unchanged.
         */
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

        /**
         * Sixteen slots in declaration order. The twelve long numbers are narrowed to int, the
         * type goes as its code, and the four strings sit at positions 4 to 6 and 16.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) emotionId);
            pack.push(type.getValue());
            pack.push((int) sendEnable);
            pack.push(cnname);
            pack.push(enname);
            pack.push(resourceUrl);
            pack.push((int) imageCount);
            pack.push((int) iconImageIndex);
            pack.push((int) animationIndexStart);
            pack.push((int) animationIndexEnd);
            pack.push((int) animationDuration);
            pack.push((int) repeatCount);
            pack.push((int) resultIndexStart);
            pack.push((int) resultIndexEnd);
            pack.push((int) resultDuration);
            pack.push(needClientVersion);
            return true;
        }

        /**
         * Reads the sixteen slots in marshal order; an unknown type code becomes
         * ERoomEmotionTypeMood.
         */
        public void unmarshal(final UnPackHelper unpack) {
            emotionId = unpack.popUint32();
            type = TRoomEmotionType.valueOf(unpack.popInt());
            sendEnable = unpack.popUint32();
            cnname = unpack.popString();
            enname = unpack.popString();
            resourceUrl = unpack.popString();
            imageCount = unpack.popUint32();
            iconImageIndex = unpack.popUint32();
            animationIndexStart = unpack.popUint32();
            animationIndexEnd = unpack.popUint32();
            animationDuration = unpack.popUint32();
            repeatCount = unpack.popUint32();
            resultIndexStart = unpack.popUint32();
            resultIndexEnd = unpack.popUint32();
            resultDuration = unpack.popUint32();
            needClientVersion = unpack.popString();
        }
    }

    /**
     * Room user role codes 0 to 2. ERoomUserRoleMaster is code 0, the valueOf fallback and the
     * default role in SSmallRoomUserChangeInfo and SRoomParticipantInfo, so those three cases
     * cannot be told apart after decoding.
     */
    public enum TRoomUserRole {

        /*
         * 房间中主持用户
         */
        ERoomUserRoleMaster(0),

        /*
         * 仅在房间中存在身份
         */
        ERoomUserRoleGuest(1),
        /*
         * 房间采集层
         */
        ERoomUserRoleAudit(2);

        private int value;

        TRoomUserRole(int value) {
            this.value = value;
        }


        /**
         * Exact-match lookup: 2 gives ERoomUserRoleAudit, while 3 or -1 give ERoomUserRoleMaster.
         */
        public static TRoomUserRole valueOf(int value) {
            switch (value) {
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


        /**
         * Code pushed by the room records for their role field.
         */
        public int getValue() {
            return value;
        }
    }


    /**
     * 麦位上用户状态
     */
    public enum TRoomSeatUserStatus {

        /*
         * 正常
         */
        ERoomSeatUserStatusNormal(0),

        /*
         * 麦位上用户禁言状态
         */
        ERoomSeatUserSattusFobidSpeak(1);

        /**
         * Wire code for the seat user status; 0 is normal and 1 is the second constant.
         */
        private int value;

        TRoomSeatUserStatus(int value) {
            this.value = value;
        }


        /**
         * Any code other than 1, including 2 or a negative code, decodes to
         * ERoomSeatUserStatusNormal.
         */
        public static TRoomSeatUserStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomSeatUserStatusNormal;
                case 1:
                    return ERoomSeatUserSattusFobidSpeak;
                default:
                    return ERoomSeatUserStatusNormal;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * 麦位状态
     */
    public enum TRoomSeatStatus {

        /*
         * 开放
         */
        ERoomSeatStatusOpen(0),

        /*
         * 禁麦状态(关闭)
         */
        ERoomSeatStatusClosed(1);

        /**
         * Wire code for the seat status, sent by SRoomSeatInfo.marshal.
         */
        private int value;

        TRoomSeatStatus(int value) {
            this.value = value;
        }


        /**
         * Any code other than 1 decodes to ERoomSeatStatusOpen.
         */
        public static TRoomSeatStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomSeatStatusOpen;
                case 1:
                    return ERoomSeatStatusClosed;
                default:
                    return ERoomSeatStatusOpen;
            }
        }


        public int getValue() {
            return value;
        }
    }


    /**
     *  房主状态
     */
    public enum TRoomOwnerStatusType {

        /*
         * 在线
         */
        ERoomOwnerStatusOnline(0),

        /*
         * 下线
         */
        ERoomOwnerStatusOffline(1);

        /**
         * Wire code for the owner status, sent by SRoomOwnerInfo.marshal.
         */
        private int value;

        TRoomOwnerStatusType(int value) {
            this.value = value;
        }


        /**
         * Any code other than 1 decodes to ERoomOwnerStatusOnline.
         */
        public static TRoomOwnerStatusType valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomOwnerStatusOnline;
                case 1:
                    return ERoomOwnerStatusOffline;
                default:
                    return ERoomOwnerStatusOnline;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * 房间标签类型
     */
    public enum TRoomLabelType {

        // 用户自定义
        ERoomLabelTypeUser(0),

        // 系统默认标签
        ERoomLabelTypeSystem(1);

        /**
         * Wire code for the label type, sent by SRoomLabel.marshal.
         */
        private int value;

        TRoomLabelType(int value) {
            this.value = value;
        }


        /**
         * Any code other than 1 decodes to ERoomLabelTypeUser.
         */
        public static TRoomLabelType valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomLabelTypeUser;
                case 1:
                    return ERoomLabelTypeSystem;
                default:
                    return ERoomLabelTypeUser;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     *房间内表情类型
     * ERoomEmotionTypeMood = 1;
     * ERoomEmotionTypeEvent = 2;
     * ERoomEmotionTypeSaveRandom = 4;
     * ERoomEmotionTypeGuestCountRandom = 8;
     * ERoomEmotionTypeAuditCountRandom = 16;
     */
    public enum TRoomEmotionType {

        //心情表情
        ERoomEmotionTypeMood(1),
        //事件表情
        ERoomEmotionTypeEvent(2),
        //安全区间生成动画结果
        ERoomEmotionTypeSaveRandom(4),
        //嘉宾人数区间生成动画结果
        ERoomEmotionTypeGuestCountRandom(8),
        //管理员人数区间生成动画结果
        ERoomEmotionTypeAuditCountRandom(16);

        /**
         * Each constant holds a distinct power of two, from 1 to 16.
         */
        private int value;

        TRoomEmotionType(int value) {
            this.value = value;
        }


        /**
         * Matches single values only: a combined code such as 3 (1 plus 2) or 0 is not listed and
         * decodes to ERoomEmotionTypeMood, so combined bits do not survive valueOf.
         */
        public static TRoomEmotionType valueOf(int value) {
            switch (value) {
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


        public int getValue() {
            return value;
        }
    }

    /**
     * Seat decoration gift: sender and receiver uids as 32 bits with their nicks, and a 32-bit
     * decoration id.
     */
    public static class SSeatDecorationInfo implements Packable {
        public long fromUid;
        public String fromNick;
        public long toUid;
        public String toNick;
        public long decorationId;

        /**
         * Order is fromUid, fromNick, toUid, toNick, decorationId.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) fromUid);
            pack.push(fromNick);
            pack.push((int) toUid);
            pack.push(toNick);
            pack.push((int) decorationId);
            return true;
        }

        /**
         * Mirror of marshal.
         */
        public void unmarshal(final UnPackHelper unpack) {
            fromUid = unpack.popUint32();
            fromNick = unpack.popString();
            toUid = unpack.popUint32();
            toNick = unpack.popString();
            decorationId = unpack.popUint32();
        }
    }

    /**
     * Gift event: sender, names, a one-byte business type, gift id and count, receiver, an expand
     * string, a 16-bit combo and a medal list.
     */
    public static class SSendGiftInfo implements Packable {
        public long senderUid;
        public String senderName;
        public String receiverName;
        /**
         * A short field that crosses the wire as one byte, so only values from 0 to 255 round-trip
         * unchanged.
         */
        public short businessType;
        public long giftId;
        public long giftCount;
        public long recvUid;
        public String expand;
        /**
         * Held as int but sent as 16 bits: 70000 is cast to the short 4464, and popUint16 reads
         * back 4464.
         */
        public int combo;
        @Nullable
        public List<String> medals;

        /**
         * Order is senderUid, senderName, receiverName, businessType, giftId, giftCount, recvUid,
         * expand, combo, medals. The width of each slot must match the pop call at the same
         * position.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) senderUid);
            pack.push(senderName);
            pack.push(receiverName);
            // pushUint8 keeps only the low 8 bits and writes them as a single byte. 300 goes out
            // as 44, and 200 as 200. unmarshal reads this slot back with popUint8.
            pack.pushUint8(businessType);
            pack.push((int) giftId);
            pack.push((int) giftCount);
            pack.push((int) recvUid);
            pack.push(expand);
            // The short cast selects the 16-bit push overload, paired with popUint16 in unmarshal.
            pack.push((short) combo);
            pack.push(medals);
            return true;
        }

        /**
         * Reads the slots with the same widths as marshal: 32-bit ids, one byte, 32-bit counts, a
         * string, 16 bits, then the string list.
         */
        public void unmarshal(final UnPackHelper unpack) {
            senderUid = unpack.popUint32();
            senderName = unpack.popString();
            receiverName = unpack.popString();
            businessType = unpack.popUint8();
            giftId = unpack.popUint32();
            giftCount = unpack.popUint32();
            recvUid = unpack.popUint32();
            expand = unpack.popString();
            combo = unpack.popUint16();
            // popList with String.class yields the medal names in the order they were pushed.
            medals = unpack.popList(String.class);
        }
    }

    /**
     * Public love choice with a leading isNull flag and two 32-bit uids.
     */
    public static class SPublicLoveInfo implements Packable {
        public boolean isNull;
        public long guestUid;
        public long loveruid;

        /**
         * Order is isNull, guestUid, loveruid.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(isNull);
            pack.push((int) guestUid);
            pack.push((int) loveruid);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            isNull = unpack.popBool();
            guestUid = unpack.popUint32();
            loveruid = unpack.popUint32();
        }
    }

    /**
     * Love-show event with isNull, a 32-bit number, a 32-bit batch id and a matchmaker flag.
     */
    public static class SShowLoveInfo implements Packable {
        public boolean isNull;
        public long number;
        public long batchId;
        public boolean showMatchMaker;

        /**
         * Order is isNull, number, batchId, showMatchMaker.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(isNull);
            pack.push((int) number);
            pack.push((int) batchId);
            pack.push(showMatchMaker);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            isNull = unpack.popBool();
            number = unpack.popUint32();
            batchId = unpack.popUint32();
            showMatchMaker = unpack.popBool();
        }
    }

    /**
     * Full-service prop event: sender, receiver and asid as 64-bit values, then three strings.
     */
    public static class SPropsFullServiceInfo implements Packable {
        public long sendUid;
        public long recvUid;
        public long asid;
        public String sendNick;
        public String recvNick;
        public String appUrl;

        /**
         * Each id uses the long overload, then the nicks and the url follow.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(sendUid);
            pack.push(recvUid);
            pack.push(asid);
            pack.push(sendNick);
            pack.push(recvNick);
            pack.push(appUrl);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            sendUid = unpack.popLong();
            recvUid = unpack.popLong();
            asid = unpack.popLong();
            sendNick = unpack.popString();
            recvNick = unpack.popString();
            appUrl = unpack.popString();
        }
    }

    /**
     * Portrait decoration entry: id, description, price, validity, required level and linked
     * emotion id, with every number sent as 32 bits.
     */
    public static class SPortraitDecorationInfo implements Packable {
        public long decorationId;
        public String desc;
        public long crystal;
        public long validTime;
        public long requireCapLevel;
        public long emotionId;

        /**
         * Order is decorationId, desc, crystal, validTime, requireCapLevel, emotionId.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) decorationId);
            pack.push(desc);
            pack.push((int) crystal);
            pack.push((int) validTime);
            pack.push((int) requireCapLevel);
            pack.push((int) emotionId);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            decorationId = unpack.popUint32();
            desc = unpack.popString();
            crystal = unpack.popUint32();
            validTime = unpack.popUint32();
            requireCapLevel = unpack.popUint32();
            emotionId = unpack.popUint32();
        }
    }
    /**
     * Purchase discount entry. The ints are sent as they are, the discount kind as a TDiscountType
     * code, the charge rate as a float, and bonus gifts as a list.
     */
    public static class SPropDiscountInfo implements Packable {
        public int cid;
        public String name;
        public String productId;
        public int level;
        public int srcAmount;
        public int destAmount;
        public TDiscountType discountType = TDiscountType.EDiscountTypeNone;
        public int discountRate;
        public float chargeRate;
        public int totalBonus;
        public int firstChargeBonusCount;
        @Nullable
        public List<SChargeBonusGiftInfo> bonusGifts;

        /**
         * Order is cid, name, productId, level, srcAmount, destAmount, discount code,
         * discountRate, chargeRate, totalBonus, firstChargeBonusCount, bonusGifts.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(cid);
            pack.push(name);
            pack.push(productId);
            pack.push(level);
            pack.push(srcAmount);
            pack.push(destAmount);
            pack.push(discountType.getValue());
            pack.push(discountRate);
            // The float overload is paired with popFloat at the same position in unmarshal.
            pack.push(chargeRate);
            pack.push(totalBonus);
            pack.push(firstChargeBonusCount);
            pack.push(bonusGifts);
            return true;
        }

        /**
         * Mirror of marshal. Discount codes other than 0 to 3 decode to EDiscountTypeNone.
         */
        public void unmarshal(final UnPackHelper unpack) {
            cid = unpack.popInt();
            name = unpack.popString();
            productId = unpack.popString();
            level = unpack.popInt();
            srcAmount = unpack.popInt();
            destAmount = unpack.popInt();
            discountType = TDiscountType.valueOf(unpack.popInt());
            discountRate = unpack.popInt();
            chargeRate = unpack.popFloat();
            totalBonus = unpack.popInt();
            firstChargeBonusCount = unpack.popInt();
            bonusGifts = unpack.popList(SChargeBonusGiftInfo.class);
        }
    }
    /**
     * Single photo url, the whole payload of the record.
     */
    public static class SPhotoInfo implements Packable {
        public String url;

        public boolean marshal(final PackHelper pack) {
            pack.push(url);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            url = unpack.popString();
        }
    }
    /**
     * Person profile: seven 32-bit numbers, a constellation string, two float coordinates, then
     * five nested records.
     */
    public static class SPersonInfo implements Packable {
        public long uid;
        public long charmValue;
        public long hiValue;
        public long likeValue;
        public long assistValue;
        public long level;
        public long lastLoginTime;
        public String constellation;
        /**
         * lat and lang are floats sent with the float overload and read with popFloat, one after
         * the other.
         */
        public float lat;
        public float lang;
        @Nullable
        public SDatingInfo datingInfo;
        @Nullable
        public SPersonBaseInfo baseInfo;
        @Nullable
        public SUserActInfo actInfo;
        @Nullable
        public SDouBanInfo douBanInfo;
        @Nullable
        public SCompereLevelInfo compereLevelInfo;

        /**
         * Order is uid, charmValue, hiValue, likeValue, assistValue, level, lastLoginTime,
         * constellation, lat, lang, then datingInfo, baseInfo, actInfo, douBanInfo,
         * compereLevelInfo. A change to any nested layout shifts every later slot.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push((int) uid);
            pack.push((int) charmValue);
            pack.push((int) hiValue);
            pack.push((int) likeValue);
            pack.push((int) assistValue);
            pack.push((int) level);
            pack.push((int) lastLoginTime);
            pack.push(constellation);
            pack.push(lat);
            pack.push(lang);
            pack.push(datingInfo);
            pack.push(baseInfo);
            pack.push(actInfo);
            pack.push(douBanInfo);
            pack.push(compereLevelInfo);
            return true;
        }

        /**
         * Mirror of marshal; each nested record is read with popPackable and its own class, in the
         * same order as it was written.
         */
        public void unmarshal(final UnPackHelper unpack) {
            uid = unpack.popUint32();
            charmValue = unpack.popUint32();
            hiValue = unpack.popUint32();
            likeValue = unpack.popUint32();
            assistValue = unpack.popUint32();
            level = unpack.popUint32();
            lastLoginTime = unpack.popUint32();
            constellation = unpack.popString();
            lat = unpack.popFloat();
            lang = unpack.popFloat();
            datingInfo = unpack.popPackable(SDatingInfo.class);
            baseInfo = unpack.popPackable(SPersonBaseInfo.class);
            actInfo = unpack.popPackable(SUserActInfo.class);
            douBanInfo = unpack.popPackable(SDouBanInfo.class);
            compereLevelInfo = unpack.popPackable(SCompereLevelInfo.class);
        }
    }

	/**
	 * Extra data for a best seat: two 32-bit levels and two strings.
	 */
	public static class SBestExtInfo implements Packable
	{
		public long bestLevel;
		public String bestIcon;
		public long charmLevel;
		public String bestIconType;

		/**
		 * Order is bestLevel, bestIcon, charmLevel, bestIconType.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)bestLevel));
			helper.push(bestIcon);
			helper.push(((int)charmLevel));
			helper.push(bestIconType);
			return true;
		}

		/**
		 * Mirror of marshal.
		 */
		@Override public void unmarshal(UnPackHelper helper)
		{
			bestLevel = helper.popUint32();
			bestIcon = helper.popString();
			charmLevel = helper.popUint32();
			bestIconType = helper.popString();
		}
	}

	/**
	 * Source of a free ticket, codes 0 to 3; unlisted codes decode to TUnkown.
	 */
	public static enum TTicketFromType
	{
		TUnkown(0),
		TAppLogin(1),
		TAppBox(2),
		TAppSeat(3);

		private int value;
		private TTicketFromType(int v) { value = v; }
		/**
		 * Exact match: 2 gives TAppBox, while 4 gives TUnkown.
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

	/**
	 * Sex codes from -1 to 2. ENoDefine is code -1, the valueOf fallback and the default for every
	 * TSex field in this file.
	 */
	public static enum TSex
	{
		ENoDefine(-1),
		EFemale(0),
		EMale(1),
		EUnknown(2);

		private int value;
		private TSex(int v) { value = v; }
		/**
		 * Exact match: 1 gives EMale, 2 gives EUnknown, and 3 falls back to ENoDefine, not
		 * EUnknown.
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

	/**
	 * Seat status codes 0 to 2; unknown codes decode to ESeatEmpty, also the default of
	 * SGuestSeatInfo.seatStatus.
	 */
	public static enum TSeatStatus
	{
		ESeatEmpty(0),
		ESeatOccupied(1),
		ESeatInvalid(2);

		private int value;
		private TSeatStatus(int v) { value = v; }
		/**
		 * Exact match on the three codes, with ESeatEmpty as the fallback.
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

	/**
	 * Seat extension codes 0 to 3, with SeatExtTypeNormal as fallback and default.
	 */
	public static enum TSeatExtType
	{
		SeatExtTypeNormal(0),
		SeatExtTypeRichman(1),
		SeatExtTypeCrystal(2),
		SeatExtTypeEmotion(3);

		private int value;
		private TSeatExtType(int v) { value = v; }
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

	/**
	 * Platform codes start at 1, so code 0 has no constant and decodes to PlatformPC, as does any
	 * code above 7.
	 */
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
		 * Exact match: 3 gives PlatformAndroid, while 0 gives PlatformPC.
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

	/**
	 * Verdict codes 0 to 2; unknown codes decode to EAnswerTypeNone, the default in
	 * SNewThunderQuestionResult.
	 */
	public static enum TAnswerType
	{
		EAnswerTypeNone(0),
		EAnswerTypeCorrect(1),
		EAnswerTypeWrong(2);

		private int value;
		private TAnswerType(int v) { value = v; }
		/**
		 * Exact match: 2 gives EAnswerTypeWrong, while 3 gives EAnswerTypeNone.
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

	/**
	 * Base profile: a 32-bit uid, a 64-bit yyid, several strings, a portrait quality flag and a
	 * sex code.
	 */
	public static class SPersonBaseInfo implements Packable
	{
		public long uid;
		public String nickname;
		public TSex sex = TSex.ENoDefine;
		public String portrait;
		public String signature;
		public String birthday;
		public String motto;
		/**
		 * Sent with the long overload and read with popLong; SCompereTicket sends a yyid field as
		 * 32 bits instead.
		 */
		public long yyid;
		public String fakeName;
		public String fakePortrait;
		public String lbsCity;
		public boolean isHighResolutionPortrait;

		/**
		 * Wire order is uid, yyid, nickname, portrait, signature, birthday, motto, fakeName,
		 * fakePortrait, lbsCity, the portrait flag, then sex. Sex goes last even though it is
		 * declared third.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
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

		/**
		 * Mirror of marshal; sex is read last and passes through TSex.valueOf.
		 */
		@Override public void unmarshal(UnPackHelper helper)
		{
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

	/**
	 * Free ticket grant: the source code, a 32-bit uid and a 32-bit ticket count.
	 */
	public static class SObtainFreeTicket implements Packable
	{
		public TTicketFromType type = TTicketFromType.TUnkown;
		public long uid;
		public long ticket;

		/**
		 * Order is type code, uid, ticket.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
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

	/**
	 * Task status push: a uid, the updated tasks, an id and the role the tasks belong to.
	 */
	public static class SNoticeTaskStatusUpdate implements Packable
	{
		public long uid;
		@Nullable
		public List<STask> taskList;
		public long id;
		public TRoler role = TRoler.ECompere;

		/**
		 * Order is uid, taskList, id, role code.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
			helper.push(taskList);
			helper.push(((int)id));
			helper.push(role.getValue());
			return true;
		}

		/**
		 * Each task is rebuilt through STask.unmarshal; the role code then goes through
		 * TRoler.valueOf.
		 */
		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popUint32();
			taskList = helper.popList(STask.class);
			id = helper.popUint32();
			role = TRoler.valueOf(helper.popInt());
		}
	}

	/**
	 * Per-user thunder answer: uid, chosen option id and a pointer value, each 32 bits.
	 */
	public static class SNewThunderResultInfo implements Packable
	{
		public long uid;
		public long optionId;
		public long pointerValue;

		/**
		 * Order is uid, optionId, pointerValue.
		 */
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

	/**
	 * Recent visitor entry: a 32-bit uid, nick, sex code and a time text.
	 */
	public static class SLatestVisitorInfo implements Packable
	{
		public long uid;
		public String nick;
		public TSex sex = TSex.ENoDefine;
		public String timeTip;

		/**
		 * Order is uid, nick, sex code, timeTip.
		 */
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

	/**
	 * Friend invitation: a leading flag, a 32-bit uid, a nick and a friend count.
	 */
	public static class SInviteFriend implements Packable
	{
		public boolean ifAirplane;
		public long uid;
		public String nick;
		public long friendsCount;

		/**
		 * Order is ifAirplane, uid, nick, friendsCount.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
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

	/**
	 * Guest seat state: ids and counters as 32 bits, sex, seat status, platform and extension
	 * codes, flags, and an optional best-seat record.
	 */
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

		/**
		 * Sixteen slots in declaration order. The nested bestExtInfo sits between the best flag
		 * and the platform code, so its layout affects where the platform code is read.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
			helper.push(((int)position));
			helper.push(sex.getValue());
			helper.push(((int)lover));
			helper.push(((int)likedNumber));
			helper.push(((int)hiNum));
			helper.push(published);
			helper.push(seatStatus.getValue());
			helper.push(((int)charm));
			helper.push(((int)charmDelta));
			helper.push(best);
			helper.push(bestExtInfo);
			helper.push(platform.getValue());
			helper.push(seatExtType.getValue());
			helper.push(((int)groupNo));
			helper.push(((int)mvp));
			return true;
		}

		/**
		 * Mirror of marshal; every enum code goes through its own valueOf, so unknown codes become
		 * that enum's fallback.
		 */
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

	/**
	 * Guest leave event: an isNull flag, a 32-bit uid and a reason code.
	 */
	public static class SGuestLeaveInfo implements Packable
	{
		public boolean isNull;
		public long guestUid;
		public TGuestLeaveReason reason = TGuestLeaveReason.EGuestLeaveBySelf;

		/**
		 * Order is isNull, guestUid, reason code.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(isNull);
			helper.push(((int)guestUid));
			helper.push(reason.getValue());
			return true;
		}

		/**
		 * Reason codes other than 0 to 2 decode to EGuestLeaveBySelf.
		 */
		@Override public void unmarshal(UnPackHelper helper)
		{
			isNull = helper.popBool();
			guestUid = helper.popUint32();
			reason = TGuestLeaveReason.valueOf(helper.popInt());
		}
	}

	/**
	 * Grab-love round: six 32-bit numbers for time, status and type, then left and right team
	 * records.
	 */
	public static class SGrabLoveActivityInfo implements Packable
	{
		public long serverTime;
		public long grabLoveStatus;
		public long startTime;
		public long duration;
		public long remainDuration;
		/**
		 * grabLoveStatus and grabLoveType are raw numbers, not TGrabLoveStatus codes, so no
		 * valueOf runs on them.
		 */
		public long grabLoveType;
		@Nullable
		public SBattleGroupInfo leftBattleGroupInfo;
		@Nullable
		public SBattleGroupInfo rightBattleGroupInfo;

		/**
		 * Order is serverTime, grabLoveStatus, startTime, duration, remainDuration, grabLoveType,
		 * leftBattleGroupInfo, rightBattleGroupInfo.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)serverTime));
			helper.push(((int)grabLoveStatus));
			helper.push(((int)startTime));
			helper.push(((int)duration));
			helper.push(((int)remainDuration));
			helper.push(((int)grabLoveType));
			helper.push(leftBattleGroupInfo);
			helper.push(rightBattleGroupInfo);
			return true;
		}

		/**
		 * Both teams use SBattleGroupInfo.class, so only position tells left from right; swapping
		 * the two pops would swap the teams without any error.
		 */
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

	/**
	 * Gift count and id. On the wire count comes before id, the reverse of their declaration.
	 */
	public static class SGiftInfo implements Packable
	{
		public long id;
		public long count;

		/**
		 * Writes count first, then id, matching unmarshal.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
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

	/**
	 * Friend message: a 64-bit uid and timestamp, the text, a status code and a read flag.
	 */
	public static class SFriendMessage implements Packable
	{
		public long uid;
		public long timestamp;
		public String messageInfo;
		public TFriendMessageStatus messageStatus = TFriendMessageStatus.EMessageVerifyOk;
		public boolean isRead;

		/**
		 * Order is uid, timestamp, messageInfo, status code, isRead.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(uid);
			helper.push(timestamp);
			helper.push(messageInfo);
			helper.push(messageStatus.getValue());
			helper.push(isRead);
			return true;
		}

		/**
		 * Status codes other than 0 to 4 decode to EMessageVerifyOk.
		 */
		@Override public void unmarshal(UnPackHelper helper)
		{
			uid = helper.popLong();
			timestamp = helper.popLong();
			messageInfo = helper.popString();
			messageStatus = TFriendMessageStatus.valueOf(helper.popInt());
			isRead = helper.popBool();
		}
	}

	/**
	 * Free gift status: a plain int type, a 64-bit uid and a nick. On the wire the type comes
	 * first.
	 */
	public static class SFreeGiftStatusInfo implements Packable
	{
		public long uid;
		public int freeGiftType;
		public String nick;

		/**
		 * Order is freeGiftType, uid, nick.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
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

	/**
	 * Fortune entry: a 32-bit uid, a 32-bit value and a nick.
	 */
	public static class SFortuneInfo implements Packable
	{
		public long uid;
		public long value;
		public String nickName;

		/**
		 * Order is uid, value, nickName.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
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

	/**
	 * Skill description: name, url, a 32-bit type number, a description and an unlock text.
	 */
	public static class SDragonSkillInfo implements Packable
	{
		public String name;
		public String url;
		public long dragonSkillType;
		public String desc;
		public String unlock;

		/**
		 * The type number sits third, between the two leading strings and the two trailing ones.
		 */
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

	/**
	 * Movie entry with a name and a cover url; SDouBanInfo.movies holds these.
	 */
	public static class SDouBanMovieInfo implements Packable
	{
		public String movieName;
		public String movieCoverUrl;

		/**
		 * Writes name then cover url; unmarshal follows the same order.
		 */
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

	/**
	 * Three lists: two of strings and one of SDouBanMovieInfo records, in the order books, musics,
	 * movies.
	 */
	public static class SDouBanInfo implements Packable
	{
		@Nullable
		public List<String> books;
		@Nullable
		public List<String> musics;
		@Nullable
		public List<SDouBanMovieInfo> movies;

		/**
		 * Writes books, musics, then movies; the two string lists share one element type, so only
		 * position keeps them apart.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(books);
			helper.push(musics);
			helper.push(movies);
			return true;
		}

		/**
		 * Rebuilds the lists in marshal order; movies uses the record class so each entry runs its
		 * own unmarshal.
		 */
		@Override public void unmarshal(UnPackHelper helper)
		{
			books = helper.popList(String.class);
			musics = helper.popList(String.class);
			movies = helper.popList(SDouBanMovieInfo.class);
		}
	}

	/**
	 * Dead seat state: seat number, charm value and status, each a 32-bit number.
	 */
	public static class SDeadSeatInfo implements Packable
	{
		public long deadSeatNo;
		public long deadCharmValue;
		public long deadStatus;

		/**
		 * Order is deadSeatNo, deadCharmValue, deadStatus.
		 */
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

	/**
	 * Three string lists, goodAt, tags and interests, sent in declaration order.
	 */
	public static class SDatingIntentConfig implements Packable
	{
		public List<String> goodAt;
		public List<String> tags;
		public List<String> interests;

		/**
		 * All three lists use the same element type, so only their order tells them apart on the
		 * read side.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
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

	/**
	 * Dating profile: height and weight as ints, four string lists, orientation text, region and
	 * uid numbers, an avatar record, nick, motto and sex.
	 */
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

		/**
		 * Fifteen slots in declaration order. The four string lists come right after weight, and
		 * the avatar record sits between uid and nick.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(height);
			helper.push(weight);
			helper.push(tags);
			helper.push(photos);
			helper.push(goodat);
			helper.push(interest);
			helper.push(sexualOrientation);
			helper.push(((int)country));
			helper.push(((int)province));
			helper.push(((int)city));
			helper.push(((int)uid));
			helper.push(avatarInfo);
			helper.push(nick);
			helper.push(datingMotto);
			helper.push(sex.getValue());
			return true;
		}

		/**
		 * Mirror of marshal; the sex code read last goes through TSex.valueOf.
		 */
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

	/**
	 * Host ticket standing: uid, yyid, rank and ticket, each sent as 32 bits.
	 */
	public static class SCompereTicket implements Packable
	{
		public long uid;
		public long yyid;
		public long rank;
		public long ticket;

		/**
		 * Order is uid, yyid, rank, ticket.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)uid));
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

	/**
	 * Host subscription state: a 32-bit uid and four booleans.
	 */
	public static class SCompereSubscription implements Packable
	{
		public long compereUid;
		public boolean ifSubscribe;
		public boolean ifReceiveBroadcast;
		/**
		 * The two has fields are independent booleans on the wire; nothing in these methods ties
		 * them to ifSubscribe or ifReceiveBroadcast.
		 */
		public boolean hasIfSubscribe;
		public boolean hasIfReceiveBroadcast;

		/**
		 * Order is compereUid, ifSubscribe, ifReceiveBroadcast, hasIfSubscribe,
		 * hasIfReceiveBroadcast.
		 */
		@Override public boolean marshal(PackHelper helper)
		{
			helper.push(((int)compereUid));
			helper.push(ifSubscribe);
			helper.push(ifReceiveBroadcast);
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

    /**
     * Animated emotion configuration: ids, a type code, icon and name, frame data, an auto-play
     * flag, zip resource data, and timing and index numbers.
     */
    public static class SAnimEmotionConfig implements Packable{
        public long emotionId;
        public long groupId;
        public TAnimEmotionType type= TAnimEmotionType.EAnimEmotionTypeNone;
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
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) emotionId);
            helper.push((int) groupId);
            helper.push(type.getValue());
            helper.push(iconUrl);
            helper.push(emotionName);
            helper.push((int) frameCount);
            helper.push(autoAnimEnable);
            helper.push(zipUrl);
            helper.push((int) zipFrameCount);
            helper.push((int) emotionDuration);
            helper.push((int) emotionRepeatCount);
            helper.push((int) emotionResultDuration);
            helper.push((int) emotionAnimEndIndex);
            helper.push((int) emotionAnimResultStartIndex);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            emotionId = helper.popUint32();
            groupId = helper.popUint32();
            type= TAnimEmotionType.valueOf(helper.popInt());
            iconUrl = helper.popString();
            emotionName = helper.popString();
            frameCount = helper.popUint32();
            autoAnimEnable =helper.popBool();
            zipUrl = helper.popString();
            zipFrameCount = helper.popUint32();
            emotionDuration = helper.popUint32();
            emotionRepeatCount = helper.popUint32();
            emotionResultDuration = helper.popUint32();
            emotionAnimEndIndex = helper.popUint32();
            emotionAnimResultStartIndex = helper.popUint32();
        }
    }

    /**
     * Sent emotion: sender and target uids, the nested configuration and a count, with the uids
     * and count as 32 bits.
     */
    public static class SAnimEmoticonInfo implements Packable{
        public long senderUid;
        public long toUid;
        public SAnimEmotionConfig emotionConfig;
        public long animNumber;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) senderUid);
            helper.push((int) toUid);
            helper.push(emotionConfig);
            helper.push((int) animNumber);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            senderUid = helper.popUint32();
            toUid = helper.popUint32();
            emotionConfig = helper.popPackable(SAnimEmotionConfig.class);
            animNumber = helper.popUint32();
        }
    }

    /**
     * Url tied to a pair of users, both uids sent as 64-bit values.
     */
    public static class SBaoDengUrlInfo implements Packable{
        public long maleUid;
        public long femaleUid;
        public String url;

        /**
         * Order is maleUid, femaleUid, url.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(maleUid);
            helper.push(femaleUid);
            helper.push(url);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            maleUid = helper.popLong();
            femaleUid = helper.popLong();
            url = helper.popString();
        }
    }
    /**
     * Seat animation url with uid, sid and ssid as 64-bit values, wider than the 32-bit sid and
     * ssid that SUserActInfo sends.
     */
    public static class SAppSeatAnimationInfo implements Packable{
        public long uid;
        public long sid;
        public long ssid;
        public String url;

        /**
         * Order is uid, sid, ssid, url.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(uid);
            helper.push(sid);
            helper.push(ssid);
            helper.push(url);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popLong();
            sid = helper.popLong();
            ssid = helper.popLong();
            url = helper.popString();
        }
    }
    /**
     * A single callback string, the whole payload of the record.
     */
    public static class SAppToWebBroadcastInfo implements Packable{
       public String callbackInfo;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(callbackInfo);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            callbackInfo = helper.popString();
        }
    }

    /**
     * Team revival event: an isNull flag, then the from uid, to uid and target position, each 32
     * bits.
     */
    public static  class  SBattleGroupRevivalInfo implements Packable{
        public boolean isNull;
        public long fromUid;
        public long toUid;
        public long toPos;

        /**
         * Order is isNull, fromUid, toUid, toPos.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(isNull);
            helper.push((int) fromUid);
            helper.push((int) toUid);
            helper.push((int) toPos);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            isNull = helper.popBool();
            fromUid = helper.popUint32();
            toUid = helper.popUint32();
            toPos = helper.popUint32();
        }
    }

    /**
     * One side of a team battle: level, icon type, a signed charm, a dead-seat list, skill data,
     * team count, level charm and percent, and a locked skill type.
     */
    public static class SBattleGroupInfo implements Packable{
        public long level;
        public String iconType;
        /**
         * Plain int pushed without a cast and read with popInt, so a negative charm keeps its
         * sign, unlike the 32-bit long fields around it.
         */
        public int charm;
        public List<SDeadSeatInfo> deadSeatInfo;
        public long dragonSkillType;
        public long skillEndTime;
        public long numberOfTeams;
        public long levelCharm;
        public long levelPercent;
        public long lockedDragonSkillType;

        /**
         * Order is level, iconType, charm, deadSeatInfo, dragonSkillType, skillEndTime,
         * numberOfTeams, levelCharm, levelPercent, lockedDragonSkillType.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) level);
            helper.push(iconType);
            helper.push(charm);
            helper.push(deadSeatInfo);
            helper.push((int) dragonSkillType);
            helper.push((int) skillEndTime);
            helper.push((int) numberOfTeams);
            helper.push((int) levelCharm);
            helper.push((int) levelPercent);
            helper.push((int) lockedDragonSkillType);
            return true;
        }

        /**
         * Mirror of marshal; each dead-seat entry is built from SDeadSeatInfo.class.
         */
        @Override
        public void unmarshal(UnPackHelper helper) {
            level = helper.popUint32();
            iconType = helper.popString();
            charm = helper.popInt();
            deadSeatInfo = helper.popList(SDeadSeatInfo.class);
            dragonSkillType = helper.popUint32();
            skillEndTime = helper.popUint32();
            numberOfTeams = helper.popUint32();
            levelCharm = helper.popUint32();
            levelPercent= helper.popUint32();
            lockedDragonSkillType = helper.popUint32();
        }
    };

    /**
     * Billboard user change: a 32-bit uid, avatar url, nick, and current and previous value and
     * rank, each 32 bits.
     */
    public static  class  SBillBoardChangeUserInfo implements  Packable{
        public long uid;
        public String avatarUrl;
        public String nick;
        public long value;
        public long lastValue;
        public long rank;
        public long lastRank;
        /**
         * Order is uid, avatarUrl, nick, value, lastValue, rank, lastRank.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push(avatarUrl);
            helper.push(nick);
            helper.push((int) value);
            helper.push((int) lastValue);
            helper.push((int) rank);
            helper.push((int) lastRank);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            avatarUrl = helper.popString();
            nick = helper.popString();
            value = helper.popUint32();
            lastValue = helper.popUint32();
            rank = helper.popUint32();
            lastRank = helper.popUint32();
        }
    };

    /**
     * Billboard change: the board type code, then the winning user record and the losing one.
     */
    public static  class  SBillBoardChangeInfo implements  Packable{
        public TBillBoardType boardType = TBillBoardType.EAllBillboardInfoType;
        public SBillBoardChangeUserInfo winUser;
        public SBillBoardChangeUserInfo loseUser;
        /**
         * winUser is written before loseUser; both use the same class, so only position separates
         * them.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(boardType.getValue());
            helper.push(winUser);
            helper.push(loseUser);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            boardType = TBillBoardType.valueOf(helper.popInt());
            winUser = helper.popPackable(SBillBoardChangeUserInfo.class);
            loseUser = helper.popPackable(SBillBoardChangeUserInfo.class);
        }
    };
    /**
     * Billboard entry. Only uid, value and nickname cross the wire; marshal and unmarshal never
     * touch info, so it keeps whatever the caller sets.
     */
    public static  class  SBillBoardInfo implements  Packable{
        public long uid;
        public long value;
        public String nickname;
        public SPersonBaseInfo info;

        /**
         * Order is uid, value, nickname.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push((int) value);
            helper.push(nickname);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            value = helper.popUint32();
            nickname = helper.popString();
        }
    };
    /**
     * Candidate entry: a uid and a character number, both 32 bits.
     */
    public static  class  SCandidateInfo implements  Packable{
        public long uid;
        public long character;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push((int) character);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            character = helper.popUint32();
        }
    };

    /**
     * Channel summary: a 32-bit sid, a password flag, name, logo, user count, a text limit int and
     * a style code.
     */
    public static class SChannelInfo implements Packable{
        public long sid;
        public boolean hasPassword;
        public String name;
        public String logoUrl;
        public long userCount;
        public int textLimit;
        public TChannelStyle style = TChannelStyle.EChannelStyleUnknown;

        /**
         * Order is sid, hasPassword, name, logoUrl, userCount, textLimit, style code.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) sid);
            helper.push(hasPassword);
            helper.push(name);
            helper.push(logoUrl);
            helper.push((int) userCount);
            helper.push(textLimit);
            helper.push(style.getValue());
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            sid = helper.popUint32();
            hasPassword =  helper.popBool();
            name = helper.popString();
            logoUrl = helper.popString();
            userCount = helper.popUint32();
            textLimit = helper.popInt();
            style = TChannelStyle.valueOf(helper.popInt());
        }
    };
    /**
     * A single channel type code, with TChannelTypeParis as default and fallback.
     */
    public static class SChannelTheme implements Packable{
       public TChannelType channelType = TChannelType.TChannelTypeParis;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(channelType.getValue());
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            channelType = TChannelType.valueOf(helper.popInt());
        }
    };
    /**
     * Activity visuals: five strings followed by the nested channel theme record.
     */
    public static class SActivityTheme  implements  Packable{
        public String activityBg;
        public String loveIcon1;
        public String loveIcon2;
        public String vipLoveIcon1;
        public String vipLoveIcon2;
        public SChannelTheme channelTheme;

        /**
         * Order is activityBg, loveIcon1, loveIcon2, vipLoveIcon1, vipLoveIcon2, channelTheme.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(activityBg);
            helper.push(loveIcon1);
            helper.push(loveIcon2);
            helper.push(vipLoveIcon1);
            helper.push(vipLoveIcon2);
            helper.push(channelTheme);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            activityBg = helper.popString();
            loveIcon1 = helper.popString();
            loveIcon2 = helper.popString();
            vipLoveIcon1 = helper.popString();
            vipLoveIcon2 = helper.popString();
            channelTheme = helper.popPackable(SChannelTheme.class);
        }
    }

    /**
     * Channel user: a 32-bit uid, a nick and a sex code.
     */
    public static class SChannelUserInfo implements  Packable{
        public long uid;
        public String nick;
        public TSex gender = TSex.ENoDefine;

        /**
         * Order is uid, nick, gender code.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push(nick);
            helper.push(gender.getValue());
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            nick = helper.popString();
            gender = TSex.valueOf(helper.popInt());
        }
    }

    /**
     * Bonus gift entry of prop id and count, both plain ints read with popInt.
     */
    public static class SChargeBonusGiftInfo implements  Packable{
        public int propId;
        public int count;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(propId);
            helper.push(count);

            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            propId = helper.popInt();
            count = helper.popInt();
        }
    }

    /**
     * Update check result: a TUpdateResultType code and a description string.
     */
    public static class SCheckUpdateInfo implements Packable{
        public TUpdateResultType type = TUpdateResultType.EUpdateResultTypeNone;
        public String description;

        /**
         * The code goes first; codes outside 0 to 3 decode to EUpdateResultTypeNone.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(type.getValue());
            helper.push(description);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            type = TUpdateResultType.valueOf(helper.popInt());
            description = helper.popString();
        }
    }


    /**
     * Host summary: uid and charm as 32 bits, and signedChannel sent with the long overload as 64
     * bits.
     */
    public static class SCompereInfo implements  Packable{
        public long uid;
        public long charm;
        public long signedChannel ;

        /**
         * Order is uid, charm, signedChannel; the last slot is wider than the first two.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push((int) charm);
            helper.push(signedChannel);

            return true;
        }

        /**
         * popLong for signedChannel matches the uncast long push in marshal.
         */
        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32() ;
            charm = helper.popUint32();
            signedChannel = helper.popLong();


        }
    }


    /**
     * Pair of nested records: the host's dating profile, then the host level record.
     */
    public static class SCompereDetailInfo implements  Packable{
        public SDatingInfo datingInfo;
        public SCompereLevelInfo  compereInfo;

        /**
         * Writes datingInfo before compereInfo, and unmarshal pops them in the same order.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(datingInfo);
            helper.push(compereInfo);

            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            datingInfo = helper.popPackable(SDatingInfo.class);
            compereInfo = helper.popPackable(SCompereLevelInfo.class);
        }
    }


    /**
     * Host level data: scores, level, growth, medal, a super-host number, a description, a
     * subscriber count, three flags, online time, sid and ssid.
     */
    public static class SCompereLevelInfo implements  Packable{
        public long currentScore;
        public long totalScore;
        public long level;
        public long currentGrowth;
        public long totalGrowth;
        public long medalLevel;
        public String medalDesc;
        /**
         * A 32-bit number, not a boolean, so values other than 0 and 1 pass through unchanged.
         */
        public long ifSuperCompere;
        public String compereDescription;
        public long compereSubscribeCount;
        public boolean ifOnLine;
        public boolean ifSubscribe;
        public boolean ifReveiveNotice;
        public long onLineTime;
        public long sid;
        public long ssid;

        /**
         * Sixteen slots in declaration order: numbers as 32-bit ints, two strings at positions 7
         * and 9, and the three flags at positions 11 to 13.
         */
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) currentScore);
            helper.push((int) totalScore);
            helper.push((int) level);
            helper.push((int) currentGrowth);
            helper.push((int) totalGrowth);
            helper.push((int) medalLevel);
            helper.push(medalDesc);
            helper.push((int) ifSuperCompere);
            helper.push(compereDescription);
            helper.push((int) compereSubscribeCount);
            helper.push(ifOnLine);
            helper.push(ifSubscribe);
            helper.push(ifReveiveNotice);
            helper.push((int) onLineTime);
            helper.push((int) sid);
            helper.push((int)ssid);


            return true;
        }

        /**
         * Mirror of marshal; the three flags are read together after compereSubscribeCount.
         */
        @Override
        public void unmarshal(UnPackHelper helper) {
            currentScore = helper.popUint32();
            totalScore = helper.popUint32();
            level = helper.popUint32();
            currentGrowth = helper.popUint32();
            totalGrowth = helper.popUint32();
            medalLevel = helper.popUint32();
            medalDesc = helper.popString();
            ifSuperCompere = helper.popUint32();
            compereDescription = helper.popString();
            compereSubscribeCount = helper.popUint32();
            ifOnLine = helper.popBool();
            ifSubscribe = helper.popBool();
            ifReveiveNotice = helper.popBool();
            onLineTime = helper.popUint32();
            sid = helper.popUint32();
            ssid = helper.popUint32();
        }
    }

    /**
     * Animated emotion kinds, codes 0 to 4, with EAnimEmotionTypeNone as default and fallback.
     */
    public enum TAnimEmotionType {
        EAnimEmotionTypeNone(0),
        EAnimEmotionTypeBig(1),  //大图
        EAnimEmotionTypeEffects(2),  //特效
        EAnimEmotionTypeMagicTool(3), //魔法道具
        EAnimEmotionTypePortraitEffect(4);   //头像特效
        private int value;

        TAnimEmotionType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 3 gives EAnimEmotionTypeMagicTool, while 5 gives EAnimEmotionTypeNone.
         */
        public static TAnimEmotionType valueOf(int value) {
            switch (value) {
                case 0:
                    return EAnimEmotionTypeNone;
                case 1:
                    return EAnimEmotionTypeBig;
                case 2:
                    return EAnimEmotionTypeEffects;
                case 3:
                    return EAnimEmotionTypeMagicTool;
                case 4:
                    return  EAnimEmotionTypePortraitEffect;
                default:
                    return EAnimEmotionTypeNone;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Board type codes start at 1, so code 0 and any code above 4 decode to EAllBillboardInfoType.
     */
    public enum TBillBoardType {
        EAllBillboardInfoType(1),
        EFortuneBillboardInfoType(2),
        ECharmBillboardInfoType(3),
        EThunderBillboardInfoType(4);
        private int value;

        TBillBoardType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 4 gives EThunderBillboardInfoType.
         */
        public static TBillBoardType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Channel style codes from -1 to 2. The fallback is EChannelStyleUnknown, so 0 reads as Free
     * but 5 reads as Unknown.
     */
    public enum TChannelStyle {
        EChannelStyleUnknown(-1),
        EChannelStyleFree(0),      //自由模式
        EChannelStyleChairman(1),  //主席模式
        EChannelStyleMicqueue(2);  //麦序模式
        private int value;

        TChannelStyle(int value) {
            this.value = value;
        }

        /**
         * Exact match on the four codes; anything else gives EChannelStyleUnknown.
         */
        public static TChannelStyle valueOf(int value) {
            switch (value) {
                case -1:
                    return EChannelStyleUnknown;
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

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Channel theme codes 0 to 3, with TChannelTypeParis as fallback and the default in
     * SChannelTheme.
     */
    public enum TChannelType {
        TChannelTypeParis(0),
        TChannelTypeTokyo(1),
        TChannelTypeDubai(2),
        TChannelTypeHawaii(3);
        private int value;

        TChannelType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives TChannelTypeDubai, while 4 gives TChannelTypeParis.
         */
        public static TChannelType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return this.value;
        }
    }


    /**
     * Update result codes 0 to 3; unknown codes decode to EUpdateResultTypeNone, so an unlisted
     * code never reads as a forced upgrade.
     */
    public enum TUpdateResultType {
        EUpdateResultTypeNone(0), //无更新
        EUpdateResultTypeNotice(1), // 提示更新
        EUpdateResultTypeNewVersion(2), // 提示升级
        EUpdateResultTypeForce(3);//强制升级
        private int value;

        TUpdateResultType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 3 gives EUpdateResultTypeForce.
         */
        public static TUpdateResultType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return this.value;
        }
    }



   /**
    * A uid and a rich level, both 32 bits; SActivityKeyInfo.richHandsome carries this record.
    */
   public static class SRichHandsome implements Packable{
      public long uid;
      public long richLevel;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
    helper.push((int) richLevel);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
        richLevel = helper.popUint32();
     }
    }




   /**
    * Mode codes 0 to 2. The fallback is EHolingModeAuto, not EHolingModeUnknow, so code 7 reads as
    * automatic.
    */
   public enum THolingMode {
      EHolingModeAuto(0),
      EHolingModeManual(1),
      EHolingModeUnknow(2),
      ;

      private int value;
      THolingMode(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Exact match on the three codes.
       */
      public static THolingMode valueOf(int value) {
         switch(value){
         case 0: return EHolingModeAuto;
         case 1: return EHolingModeManual;
         case 2: return EHolingModeUnknow;
         default: return EHolingModeAuto;
         }
      }
  }


   /**
    * Grab-love status codes 0 to 2, with EGrabLoveStatusNone as fallback and the default in
    * SActivityKeyInfo.
    */
   public enum TGrabLoveStatus {
      EGrabLoveStatusNone(0),
      EGrabLoveStatusStart(1),
      EGrabLoveStatusStop(2),
      ;

      private int value;
      TGrabLoveStatus(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Exact match: 1 gives EGrabLoveStatusStart.
       */
      public static TGrabLoveStatus valueOf(int value) {
         switch(value){
         case 0: return EGrabLoveStatusNone;
         case 1: return EGrabLoveStatusStart;
         case 2: return EGrabLoveStatusStop;
         default: return EGrabLoveStatusNone;
         }
      }
  }


   /**
    * Activity status codes 0 to 2, with EActivityNotStart as fallback and the default in
    * SActivityKeyInfo.
    */
   public enum TActivityStatus {
      EActivityNotStart(0),
      EActivityStarted(1),
      EActivityPaused(2),
      ;

      private int value;
      TActivityStatus(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Exact match: 2 gives EActivityPaused.
       */
      public static TActivityStatus valueOf(int value) {
         switch(value){
         case 0: return EActivityNotStart;
         case 1: return EActivityStarted;
         case 2: return EActivityPaused;
         default: return EActivityNotStart;
         }
      }
  }


   /**
    * Main activity snapshot: seats, timers, status codes, the host record and the nested thunder
    * and grab-love records. Its wire order follows neither the declaration order nor any grouping
    * by type.
    */
   public static class SActivityKeyInfo implements Packable{
      public long timeToExpire;
      public List<SGuestSeatInfo> guestSeatInfo;
      public long leastCrystalCount;
      public long serialNo;
      public SRichHandsome richHandsome;
      public @Nullable SCompereInfo compereInfo;
      public long crystalSeizeDeadline;
      public List<Long> videoChatGuest;
      public List<SGuestSeatInfo> extSeatInfo;
      public long remainTimestamp;
      public long thunderRemainTimestamp;
      public TActivityStatus activityStatus = TActivityStatus.EActivityNotStart;
      public long grabLoveRemainTime;
      public TVoteStatus voteStatus = TVoteStatus.EBeforeVoted;
      public long currentThunderRemainTime;
      public boolean hasCrystalSeizeDeadline;
      public THolingMode holingMode = THolingMode.EHolingModeAuto;
      public TTemplateType templateType = TTemplateType.ETemplateTypeNormal;
      public TGrabLoveStatus grabLoveStatus = TGrabLoveStatus.EGrabLoveStatusNone;
      public @Nullable SGrabLoveActivityInfo grabLoveActivityInfo;
      public @Nullable SThunderActivityInfo thunderInfo;
     /**
      * Wire order is compereInfo, activityStatus, voteStatus, guestSeatInfo, holingMode,
      * timeToExpire, serialNo, richHandsome, videoChatGuest, extSeatInfo, leastCrystalCount,
      * hasCrystalSeizeDeadline, crystalSeizeDeadline, templateType, grabLoveStatus, thunderInfo,
      * grabLoveActivityInfo, then the four trailing timers. Adding a field means placing it at the
      * same point in both methods.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(compereInfo);
      helper.push(activityStatus.getValue());
      helper.push(voteStatus.getValue());
      helper.push(guestSeatInfo);
      helper.push(holingMode.getValue());
    helper.push((int) timeToExpire);
    helper.push((int) serialNo);
      helper.push(richHandsome);
      // The Long list goes through pushUint32Collection, paired with popUint32List in unmarshal.
      helper.pushUint32Collection(videoChatGuest);
      helper.push(extSeatInfo);
    helper.push((int) leastCrystalCount);
    // The flag is written right before crystalSeizeDeadline, and both are always sent whatever the
    // flag says.
    helper.push(hasCrystalSeizeDeadline);
    helper.push((int) crystalSeizeDeadline);
      helper.push(templateType.getValue());
      helper.push(grabLoveStatus.getValue());
      // thunderInfo precedes grabLoveActivityInfo here, the reverse of their declaration.
      helper.push(thunderInfo);
      helper.push(grabLoveActivityInfo);
    helper.push((int) grabLoveRemainTime);
    helper.push((int) remainTimestamp);
    helper.push((int) currentThunderRemainTime);
    helper.push((int) thunderRemainTimestamp);
      return true;
     }

     /**
      * Reads the slots in marshal order. Each enum goes through its own valueOf, so unknown codes
      * become that enum's fallback, not an error.
      */
     @Override
     public void unmarshal(UnPackHelper helper)
     {
      compereInfo = helper.popPackable(SCompereInfo.class);
      activityStatus = TActivityStatus.valueOf(helper.popInt());
      voteStatus = TVoteStatus.valueOf(helper.popInt());
      guestSeatInfo = helper.popList(SGuestSeatInfo.class);
      holingMode = THolingMode.valueOf(helper.popInt());
        timeToExpire = helper.popUint32();
        serialNo = helper.popUint32();
      richHandsome = helper.popPackable(SRichHandsome.class);
      // Rebuilds the video guest list as 32-bit values into Longs.
      videoChatGuest = helper.popUint32List();
      extSeatInfo = helper.popList(SGuestSeatInfo.class);
        leastCrystalCount = helper.popUint32();
        hasCrystalSeizeDeadline = helper.popBool();
        crystalSeizeDeadline = helper.popUint32();
      templateType = TTemplateType.valueOf(helper.popInt());
      grabLoveStatus = TGrabLoveStatus.valueOf(helper.popInt());
      thunderInfo = helper.popPackable(SThunderActivityInfo.class);
      grabLoveActivityInfo = helper.popPackable(SGrabLoveActivityInfo.class);
        grabLoveRemainTime = helper.popUint32();
        remainTimestamp = helper.popUint32();
        currentThunderRemainTime = helper.popUint32();
        thunderRemainTimestamp = helper.popUint32();
     }
    }


   /**
    * Bundle of five event records, several starting with their own isNull flag.
    */
   public static class SActivityInfoBroadcast implements Packable{
      public SBattleGroupRevivalInfo battleGroupRevivalInfo;
      public SGuestLeaveInfo guestLeave;
      public SShowLoveInfo clientShowLove;
      public STurntableResult turntableResult;
      public SPublicLoveInfo publishLover;
     /**
      * Wire order is clientShowLove, publishLover, guestLeave, turntableResult,
      * battleGroupRevivalInfo, which differs from the declaration order.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(clientShowLove);
      helper.push(publishLover);
      helper.push(guestLeave);
      helper.push(turntableResult);
      helper.push(battleGroupRevivalInfo);
      return true;
     }

     /**
      * Pops the five records in the marshal order, each through popPackable with its own class.
      */
     @Override
     public void unmarshal(UnPackHelper helper)
     {
      clientShowLove = helper.popPackable(SShowLoveInfo.class);
      publishLover = helper.popPackable(SPublicLoveInfo.class);
      guestLeave = helper.popPackable(SGuestLeaveInfo.class);
      turntableResult = helper.popPackable(STurntableResult.class);
      battleGroupRevivalInfo = helper.popPackable(SBattleGroupRevivalInfo.class);
     }
    }


   /**
    * Activity entry: status and type codes, three url strings and an int id.
    */
   public static class SActivityInfo implements Packable{
      public TActStatus activityStatus = TActStatus.TActivityBegin;
      public TActivityType activityType = TActivityType.TActivityTypeNone;
      public String activityBg;
      public String advertisementUrl;
      public String activityPageUrl;
      public int activityId;
     /**
      * Order is status code, type code, activityBg, advertisementUrl, activityPageUrl, activityId.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(activityStatus.getValue());
      helper.push(activityType.getValue());
      helper.push(activityBg);
      helper.push(advertisementUrl);
      helper.push(activityPageUrl);
      helper.push(activityId);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      activityStatus = TActStatus.valueOf(helper.popInt());
      activityType = TActivityType.valueOf(helper.popInt());
      activityBg = helper.popString();
      advertisementUrl = helper.popString();
      activityPageUrl = helper.popString();
      activityId = helper.popInt();
     }
    }


   /**
    * Activity response: response and status codes, a theme record, theme strings, theme id and
    * expiry, prop count, a template theme record and the activity list.
    */
   public static class SActivity implements Packable{
      public TResponseCode response = TResponseCode.kRespOK;
      public TActStatus status = TActStatus.TActivityBegin;
      public SActivityTheme theme;
      public String resourcePathUrl;
      public String themeName;
      public String describe;
      public long themeId;
      public long propCount;
      public List<SActivityInfo> activityInfoList;
      public STemplateTheme templateTheme;
      public long themeExpiredTime;
     /**
      * Order is response, status, theme, resourcePathUrl, themeName, describe, themeId as 32 bits,
      * themeExpiredTime as 64 bits, propCount as 32 bits, templateTheme, activityInfoList.
      * themeExpiredTime is declared last but sent in the middle.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(response.getValue());
      helper.push(status.getValue());
      helper.push(theme);
      helper.push(resourcePathUrl);
      helper.push(themeName);
      helper.push(describe);
    helper.push((int) themeId);
    helper.push(themeExpiredTime);
    helper.push((int) propCount);
      helper.push(templateTheme);
      helper.push(activityInfoList);
      return true;
     }

     /**
      * Mirror of marshal; a response code not listed in TResponseCode.valueOf, such as 50, decodes
      * as kRespOK.
      */
     @Override
     public void unmarshal(UnPackHelper helper)
     {
      response = TResponseCode.valueOf(helper.popInt());
      status = TActStatus.valueOf(helper.popInt());
      theme = helper.popPackable(SActivityTheme.class);
      resourcePathUrl = helper.popString();
      themeName = helper.popString();
      describe = helper.popString();
        themeId = helper.popUint32();
        themeExpiredTime = helper.popLong();
        propCount = helper.popUint32();
      templateTheme = helper.popPackable(STemplateTheme.class);
      activityInfoList = helper.popList(SActivityInfo.class);
     }
    }


   /**
    * Freeze end time as 32 bits, then the reason text.
    */
   public static class SAccountFreezeInfo implements Packable{
      public long freezeEndTime;
      public String freezeReason;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) freezeEndTime);
      helper.push(freezeReason);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        freezeEndTime = helper.popUint32();
      freezeReason = helper.popString();
     }
    }


   /**
    * 520 event state: status code, countdown, heart count and a float rate. heartCount is sent
    * before rate although it is declared after it.
    */
   public static class S520ActInfo implements Packable{
      public T520ActStatus status = T520ActStatus.E520StatusColdDown;
      public long countDownTime;
      public float rate;
      public long heartCount;
     /**
      * Order is status code, countDownTime, heartCount, rate.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(status.getValue());
    helper.push((int) countDownTime);
    helper.push((int) heartCount);
      helper.push(rate);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      status = T520ActStatus.valueOf(helper.popInt());
        countDownTime = helper.popUint32();
        heartCount = helper.popUint32();
      rate = helper.popFloat();
     }
    }


   /**
    * Three strings delivered when registration finishes, in the order token, passport, acctInfo.
    */
   public static class RegisterFinishedEventData implements Packable{
      public String token;
      public String passport;
      public String acctInfo;
     /**
      * Writes the three strings in declaration order, and unmarshal reads them back the same way.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(token);
      helper.push(passport);
      helper.push(acctInfo);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      token = helper.popString();
      passport = helper.popString();
      acctInfo = helper.popString();
     }
    }


   /**
    * Recommended user: uid and age as 32 bits, a sex code, three strings and an activity code.
    */
   public static class RecommentUser implements Packable{
      public long uid;
      public TSex gender = TSex.ENoDefine;
      public long age;
      public String nick;
      public String headUrl;
      public String location;
      public TUserActType actType = TUserActType.EUserActNone;
     /**
      * Wire order is uid, age, gender code, nick, headUrl, location, actType code; age goes before
      * gender although it is declared after it.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
    helper.push((int) age);
      helper.push(gender.getValue());
      helper.push(nick);
      helper.push(headUrl);
      helper.push(location);
      helper.push(actType.getValue());
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
        age = helper.popUint32();
      gender = TSex.valueOf(helper.popInt());
      nick = helper.popString();
      headUrl = helper.popString();
      location = helper.popString();
      actType = TUserActType.valueOf(helper.popInt());
     }
    }


   /**
    * One prop level: three ints and an effect string.
    */
   public static class PropLevel implements Packable{
      public int level;
      public int levelValue;
      public int large;
      public String fullScreenEffectApp;
     /**
      * Order is level, levelValue, large, fullScreenEffectApp.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(level);
      helper.push(levelValue);
      helper.push(large);
      helper.push(fullScreenEffectApp);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      level = helper.popInt();
      levelValue = helper.popInt();
      large = helper.popInt();
      fullScreenEffectApp = helper.popString();
     }
    }


   /**
    * Prop catalogue entry: ids and amounts as ints, strings, a level list and four booleans.
    */
   public static class PropInfo implements Packable{
      public int propsId;
      public int type;
      public String name;
      public int currencyAmount;
      public int currencyType;
      public String staticIcon;
      public String priority;
      public List<PropLevel> propLevelList;
      public boolean isVisible;
      public boolean usable;
      public String tips;
      public boolean isGraffitiProp;
      public boolean unsupportCombo;
      /**
       * description is not among the pushed or popped fields, so it keeps whatever the caller
       * sets.
       */
      public @Nullable String description;
     /**
      * Order is propsId, type, name, currencyAmount, currencyType, staticIcon, priority,
      * propLevelList, isVisible, usable, tips, isGraffitiProp, unsupportCombo.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(propsId);
      helper.push(type);
      helper.push(name);
      helper.push(currencyAmount);
      helper.push(currencyType);
      helper.push(staticIcon);
      helper.push(priority);
      helper.push(propLevelList);
      helper.push(isVisible);
      helper.push(usable);
      helper.push(tips);
      helper.push(isGraffitiProp);
      helper.push(unsupportCombo);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      propsId = helper.popInt();
      type = helper.popInt();
      name = helper.popString();
      currencyAmount = helper.popInt();
      currencyType = helper.popInt();
      staticIcon = helper.popString();
      priority = helper.popString();
      propLevelList = helper.popList(PropLevel.class);
        isVisible = helper.popBool();
        usable = helper.popBool();
        tips = helper.popString();
        isGraffitiProp = helper.popBool();
        unsupportCombo = helper.popBool();
     }
    }


   /**
    * Login outcome. The text comes before the code on the wire, the reverse of their declaration.
    */
   public static class LoginResultData implements Packable{
      public TLoginResult loginResult = TLoginResult.ELoginResultFailed;
      public String strResult;
     /**
      * Writes strResult, then the login result code.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(strResult);
      helper.push(loginResult.getValue());
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      strResult = helper.popString();
      loginResult = TLoginResult.valueOf(helper.popInt());
     }
    }


   /**
    * Last login entry: a 32-bit uid, the account string and a head image url.
    */
   public static class LastLoginUserInfo implements Packable{
      public long uid;
      public String acccount;
      public String headUrl;
     /**
      * Order is uid, acccount, headUrl.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
      helper.push(acccount);
      helper.push(headUrl);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
      acccount = helper.popString();
      headUrl = helper.popString();
     }
    }


   /**
    * Instant message: a 32-bit peer uid, type and state codes, a 64-bit message id and send time,
    * the text, a direction flag, the sender nick and an anonymity code.
    */
   public static class ImMessage implements Packable{
      public long peerUid;
      public TMsgType msgType = TMsgType.EMsgTypeUnkown;
      public TImMsgState msgState = TImMsgState.EImMsgStateUnknonwn;
      public long msgId;
      public String msgText;
      public long sendTime;
      public boolean isSendByMe;
      public String senderNickName;
      public TFakeType fakeType = TFakeType.EFakeTypeBothRealName;
     /**
      * Order is peerUid, msgType code, msgState code, msgId, msgText, sendTime, isSendByMe,
      * senderNickName, fakeType code. msgId and sendTime use the long overload.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) peerUid);
      helper.push(msgType.getValue());
      helper.push(msgState.getValue());
      helper.push(msgId);
      helper.push(msgText);
      helper.push(sendTime);
      helper.push(isSendByMe);
      helper.push(senderNickName);
      helper.push(fakeType.getValue());
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        peerUid = helper.popUint32();
      msgType = TMsgType.valueOf(helper.popInt());
      msgState = TImMsgState.valueOf(helper.popInt());
        msgId = helper.popLong();
      msgText = helper.popString();
        sendTime = helper.popLong();
        isSendByMe = helper.popBool();
      senderNickName = helper.popString();
      fakeType = TFakeType.valueOf(helper.popInt());
     }
    }


   /**
    * A uid and an update time, both 32 bits.
    */
   public static class FollowUserInfo implements Packable{
      public long uid;
      public long updateTime;
     /**
      * Writes uid before updateTime.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
    helper.push((int) updateTime);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
        updateTime = helper.popUint32();
     }
    }


   /**
    * Channel listing: four 32-bit ids, an int online count, texts, a tab id, a lock flag, two more
    * texts and a host flag.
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
     /**
      * Order is sid, asid, ssid, hostUid, onlineCount, imageUrl, title, tag, tabId, isLocked,
      * roomIntro, roomTime, isCompere.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) sid);
    helper.push((int) asid);
    helper.push((int) ssid);
    helper.push((int) hostUid);
      helper.push(onlineCount);
      helper.push(imageUrl);
      helper.push(title);
      helper.push(tag);
    helper.push((int) tabId);
      helper.push(isLocked);
      helper.push(roomIntro);
      helper.push(roomTime);
      helper.push(isCompere);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        sid = helper.popUint32();
        asid = helper.popUint32();
        ssid = helper.popUint32();
        hostUid = helper.popUint32();
      onlineCount = helper.popInt();
      imageUrl = helper.popString();
      title = helper.popString();
      tag = helper.popString();
        tabId = helper.popUint32();
        isLocked = helper.popBool();
      roomIntro = helper.popString();
      roomTime = helper.popString();
      isCompere = helper.popBool();
     }
    }


   /**
    * Block-list entry: a 64-bit uid, a flag and a 64-bit timestamp.
    */
   public static class Black implements Packable{
      public long uid;
      public boolean fake;
      public long timestamp;
     /**
      * Order is uid, fake, timestamp; both numbers use the long overload.
      */
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(uid);
      helper.push(fake);
      helper.push(timestamp);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popLong();
        fake = helper.popBool();
        timestamp = helper.popLong();
     }
    }



   /**
    * Vote status codes 0 to 3. The fallback is EBeforeVoted, not EUnknownVotedStatus, so code 4
    * reads as before voting.
    */
   public enum TVoteStatus {
      EBeforeVoted(0),
      EInVoted(1),
      EInCollected(2),
      EUnknownVotedStatus(3),
      ;

      private int value;
      TVoteStatus(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Exact match on the four codes.
       */
      public static TVoteStatus valueOf(int value) {
         switch(value){
         case 0: return EBeforeVoted;
         case 1: return EInVoted;
         case 2: return EInCollected;
         case 3: return EUnknownVotedStatus;
         default: return EBeforeVoted;
         }
      }
  }


   /**
    * Sequential codes 0 to 9, not bit values, so a combination cannot be represented. Unlisted
    * codes decode to kUpdateNone.
    */
   public enum TUserDataUpdateFlag {
      kUpdateNone(0),
      kUpdateExplain(1),
      kUpdateHeight(2),
      kUpdateWeight(3),
      kUpdateProvinceCity(4),
      kUpdateBirthday(5),
      kUpdateInterest(6),
      kUpdateGoodAt(7),
      kUpdateTag(8),
      kUpdateUserName(9),
      ;

      private int value;
      TUserDataUpdateFlag(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Exact match: 9 gives kUpdateUserName, while 10 gives kUpdateNone.
       */
      public static TUserDataUpdateFlag valueOf(int value) {
         switch(value){
         case 0: return kUpdateNone;
         case 1: return kUpdateExplain;
         case 2: return kUpdateHeight;
         case 3: return kUpdateWeight;
         case 4: return kUpdateProvinceCity;
         case 5: return kUpdateBirthday;
         case 6: return kUpdateInterest;
         case 7: return kUpdateGoodAt;
         case 8: return kUpdateTag;
         case 9: return kUpdateUserName;
         default: return kUpdateNone;
         }
      }
  }

    /**
     * Question type codes 0 to 7; unknown codes decode to EThunderQuestionTypeLongSentence, the
     * default in both thunder records.
     */
    public enum TThunderQuestionType {
        EThunderQuestionTypeLongSentence(0),            // 单语文问题

        EThunderQuestionTypeIdiomsSolitaire(1),         // 成语接龙
        EThunderQuestionTypeSongsSolitaire(2),          // 歌词接龙
        EThunderQuestionTypeSceneName(3),               // 唐僧问题（景点）
        EThunderQuestionTypeTongueTwister(4),           // 绕口令
        EThunderQuestionTypeYouSayIGuess(5),            // 你说我猜
        EThunderQuestionTypeMate(6),                    // 抢对子
        EThunderQuestionTypeHalfSeconds(7),             // 成语填空
        ;
        private int value;
        TThunderQuestionType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 7 gives EThunderQuestionTypeHalfSeconds, while 8 gives the long-sentence
         * type.
         */
        public static TThunderQuestionType valueOf(int value) {
            switch (value) {
                case 0: return EThunderQuestionTypeLongSentence;
                case 1: return EThunderQuestionTypeIdiomsSolitaire;
                case 2: return EThunderQuestionTypeSongsSolitaire;
                case 3: return EThunderQuestionTypeSceneName;
                case 4: return EThunderQuestionTypeTongueTwister;
                case 5: return EThunderQuestionTypeYouSayIGuess;
                case 6: return EThunderQuestionTypeMate;
                case 7: return EThunderQuestionTypeHalfSeconds;
                default: return EThunderQuestionTypeLongSentence;
            }
        }
    }

    /**
     * Template codes 0 to 8, with ETemplateTypeNormal as fallback and the default in
     * SActivityKeyInfo.
     */
    public enum TTemplateType {
        ETemplateTypeNormal(0),         //< 空白
        ETemplateTypePCThunder(1),      //< 生电及多人游戏
        ETemplateTypeMidaTia(2),      //< 团战
        ETemplateTypeThunder(3),        //< 踩地雷游戏专用模板
        ETemplateTypeHatKing(4),        //< 落语王
        ETemplateTypeCourtWar(5),       //< 宫廷大战
        ETemplateTypeCardDating(6),     //< 真心话大冒险
        ETemplateTypeAllaDor(7),   //< 频道争霸
        ETemplateTypeVideoDating(8),    //< 真爱大吼桶
        ;
        private int value;
        TTemplateType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 8 gives ETemplateTypeVideoDating, while 9 gives ETemplateTypeNormal.
         */
        public static TTemplateType valueOf(int value) {
            switch (value) {
                case 0: return ETemplateTypeNormal;
                case 1: return ETemplateTypePCThunder;
                case 2: return ETemplateTypeMidaTia;
                case 3: return ETemplateTypeThunder;
                case 4: return ETemplateTypeHatKing;
                case 5: return ETemplateTypeCourtWar;
                case 6: return ETemplateTypeCardDating;
                case 7: return ETemplateTypeAllaDor;
                case 8: return ETemplateTypeVideoDating;
                default: return ETemplateTypeNormal;
            }
        }
    }

    /**
     * Task type codes start at 1, so code 0 decodes to TTaskTypeNormal, as does any code above 3.
     */
    public enum TTaskType {
        TTaskTypeNormal(1),
        TTaskTypeDaily(2),
        TTaskTypeDailyTotal(3),

        ;
        private int value;
        TTaskType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match on codes 1 to 3.
         */
        public static TTaskType valueOf(int value) {
            switch (value) {
                case 1: return TTaskTypeNormal;
                case 2: return TTaskTypeDaily;
                case 3: return TTaskTypeDailyTotal;

                default: return TTaskTypeNormal;
            }
        }
    }

    /**
     * Task status codes 1 to 3; unknown codes, 0 included, decode to TTaskStatusPending.
     */
    public enum TTaskStatus {
        TTaskStatusPending(1),
        TTaskStatusFinished(2),
        TTaskStatusRewarded(3),
        ;

        private int value;
        TTaskStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 3 gives TTaskStatusRewarded.
         */
        public static TTaskStatus valueOf(int value) {
            switch (value) {
                case 1: return TTaskStatusPending;

                case 2: return TTaskStatusFinished;

                case 3: return TTaskStatusRewarded;

                default: return TTaskStatusPending;
            }
        }
    }

    /**
     * Reward codes 1 to 5; unknown codes, 0 included, decode to TTaskRewardScore.
     */
    public enum TTaskRewardType {
        TTaskRewardScore(1),
        TTaskRewardCharm(2),
        TTaskRewardCrystalWhite(3),
        TTaskRewardGrowthValue(4),
        TTaskRewardPinkTaillight(5),
        ;

        private int value;
        TTaskRewardType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 5 gives TTaskRewardPinkTaillight.
         */
        public static TTaskRewardType valueOf(int value) {
            switch (value) {
                case 1: return TTaskRewardScore;
                case 2: return TTaskRewardCharm;
                case 3: return TTaskRewardCrystalWhite;
                case 4: return TTaskRewardGrowthValue;
                case 5: return TTaskRewardPinkTaillight;

                default: return TTaskRewardScore;
            }
        }
    }

    /**
     * Jump codes 0 to 3, with TTaskJumpNone as fallback and default in both task records.
     */
    public enum TTaskJump {
        TTaskJumpNone(0),
        TTaskJumpPersonalInfo(1),
        TTaskJumpUrl(2),
        TTaskJumpTicket(3),

        ;
        private int value;
        TTaskJump(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 2 gives TTaskJumpUrl.
         */
        public static TTaskJump valueOf(int value) {
            switch (value) {
                case 0: return TTaskJumpNone;
                case 1: return TTaskJumpPersonalInfo;
                case 2: return TTaskJumpUrl;
                case 3: return TTaskJumpTicket;

                default: return TTaskJumpNone;
            }
        }
    }

    /**
     * Text send results 0 to 8. The fallback is ESendTextResultOk, so an unlisted code such as 9
     * decodes as success.
     */
    public enum TSendTextResult {
        ESendTextResultOk(0),              ///< success
        ESendTextResultNotInChannel(1),    ///< not in channel
        ESendTextResultChannelErr(2),      ///< channel error when send text
        ESendTextResultTimeLimit(3),       ///< send too fast
        ESendTextResultDisableAll(4),      ///< all users are disabled
        ESendTextResultDisbaleGuest(5),    ///< guests are disabled
        ESendTextResultForbiddenByAdmin(6),        ///< disable by admin
        ESendTextResultWaitTime(7),
        ESendTextResultMaxLengthErr(8),    ///< exceed the max length
        ;

        private int value;
        TSendTextResult(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match on the nine codes.
         */
        public static TSendTextResult valueOf(int value) {
            switch (value) {
                case 0: return ESendTextResultOk;
                case 1: return ESendTextResultNotInChannel;
                case 2: return ESendTextResultChannelErr;
                case 3: return ESendTextResultTimeLimit;
                case 4: return ESendTextResultDisableAll;
                case 5: return ESendTextResultDisbaleGuest;
                case 6: return ESendTextResultForbiddenByAdmin;
                case 7: return ESendTextResultWaitTime;
                case 8: return ESendTextResultMaxLengthErr;
                default: return ESendTextResultOk;
            }
        }
    }

    /**
     * Room state codes 0 and 1; any other code decodes to ERoomStatNormal.
     */
    public enum TRoomStat {
        ERoomStatNormal(0),              ///< 正常
        ERoomStatIllegal(1),             ///< 房间已被管理员锁定
        ;
        private int value;
        TRoomStat(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 1 gives ERoomStatIllegal.
         */
        public static TRoomStat valueOf(int value) {
            switch (value) {
                case 0: return ERoomStatNormal;
                case 1: return ERoomStatIllegal;

                default: return ERoomStatNormal;
            }
        }
    }

    /**
     * Room result codes 0, 1, 6 to 33 and 1001, with 2 to 5 unused. An unlisted code such as 3 or
     * 34 decodes to kRoomResultTypeOk.
     */
    public enum TRoomResultType {
        kRoomResultTypeOk(0),                     ///< 成功
        kRoomResultTypeNoAuth(1),                 ///< 没有权限
        kRoomResultTypeParamError(6),             ///< 参数错误
        kRoomResultTypeErrorReq(7),               ///< 上下麦操作过于频繁请稍后再试
        kRoomResultTypeFreezeUser(8),             ///< 用户被封
        kRoomResultTypeFreezeDevice(9),                            ///< 设备被封
        kRoomResultTypeSysError(10),              ///< 系统错误
        kRoomResultTypePasswdError(11),   // 密码错误
        kRoomResultTypeRoomLocked(12),            ///< 房间已被管理员锁定
        kRoomResultTypePermissionDeny(13),        ///< 权限不足
        kRoomResultTypeRoomPermissionDeny(14),  ///< 操作受限。操作失败
        kRoomResultTypeRoomStatIllegal(15), ///< 房间状态不合法。管理员操作失败
        kRoomResultTypeFreezeForever(16),                           ///< 账号被永久封停
        kRoomResultTypeVersionBelow(17),          ///< 当前版本过低，请升级到最新版本
        kRoomResultTypeSeatOccupied(18),
        kRoomResultTypeNotInRoom(19),                              ///< 未进入房间
        kRoomResultTypeSeatForbidden(20),                        ///< 座位被禁， 无法上麦
        kRoomResultTypeExceedLimit(21),                             ///< 超过上限
        kRoomResultTypeCensorWords(22),                            ///< 含有敏感字
        kRoomResultTypeCannotSendFlowerToMyself(23), ///< 不能给自己送鲜花
        kRoomResultTypeNotEnoughFlower(24),                     ///< 鲜花数不够
        kRoomResultTypeRoomNotExist(25),                            ///< 房间不存在
        kRoomResultTypeFavoriteRoomAlready(26),                 ///< 房间已经在收藏列表中
        kRoomResultTypeNotFavoriteRoom(27),              ///< 房间尚未加入收藏
        kRoomResultTypeExpireFriendReq(28),                 ///< 好友请求过期
        kRoomResultTypeFriendExist(29),                               ///< 对方已经是你的好友
        kRoomResultTypeBlackListDeny(30),                 ///< 对方已经是你的黑名单
        kRoomResultTypeCannotFavoriteOwnRoom(31),       ///< 不能收藏自己或自己管理的房间
        kRoomResultTypeRoomHaveNotGuest(32),            ///< 不存在游客
        kRoomResultTypeGetTruthFrequently(33),            ///< 获取真心话和大冒险事件太过频繁
        kRoomResultTypeInvalid(1001),                     ///< 未初始化
        ;

        private int value;
        TRoomResultType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match on the listed codes; the fallback is the success constant, not
         * kRoomResultTypeInvalid.
         */
        public static TRoomResultType valueOf(int value) {
            switch (value) {
                case 0: return kRoomResultTypeOk;
                case 1: return kRoomResultTypeNoAuth;
                case 6: return kRoomResultTypeParamError;
                case 7: return kRoomResultTypeErrorReq;
                case 8: return kRoomResultTypeFreezeUser;
                case 9: return kRoomResultTypeFreezeDevice;
                case 10: return kRoomResultTypeSysError;
                case 11: return kRoomResultTypePasswdError;
                case 12: return kRoomResultTypeRoomLocked;
                case 13: return kRoomResultTypePermissionDeny;
                case 14: return kRoomResultTypeRoomPermissionDeny;
                case 15: return kRoomResultTypeRoomStatIllegal;
                case 16: return kRoomResultTypeFreezeForever;
                case 17: return kRoomResultTypeVersionBelow;
                case 18: return kRoomResultTypeSeatOccupied;
                case 19: return kRoomResultTypeNotInRoom;
                case 20: return kRoomResultTypeSeatForbidden;
                case 21: return kRoomResultTypeExceedLimit;
                case 22: return kRoomResultTypeCensorWords;
                case 23: return kRoomResultTypeCannotSendFlowerToMyself;
                case 24: return kRoomResultTypeNotEnoughFlower;
                case 25: return kRoomResultTypeRoomNotExist;
                case 26: return kRoomResultTypeFavoriteRoomAlready;
                case 27: return kRoomResultTypeNotFavoriteRoom;
                case 28: return kRoomResultTypeExpireFriendReq;
                case 29: return kRoomResultTypeFriendExist;
                case 30: return kRoomResultTypeBlackListDeny;
                case 31: return kRoomResultTypeCannotFavoriteOwnRoom;
                case 32: return kRoomResultTypeRoomHaveNotGuest;
                case 33: return kRoomResultTypeGetTruthFrequently;
                case 1001: return kRoomResultTypeInvalid;
                default: return kRoomResultTypeOk;
            }
        }
    }

    /**
     * Report type codes 1 to 4; code 0 and anything above 4 decode to ERoomReportTypePorn.
     */
    public enum TRoomReportType {
        ERoomReportTypePorn(1),          ///< 色情
        ERoomReportTypeDisturb(2),       ///< 骚扰
        ERoomReportTypeBadInfo(3),       ///< 不良信息
        ERoomReportTypeAD(4),            ///< 侵犯版权/广告
        ;
        private int value;
        TRoomReportType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 3 gives ERoomReportTypeBadInfo.
         */
        public static TRoomReportType valueOf(int value) {
            switch (value) {
                case 1: return ERoomReportTypePorn;
                case 2: return ERoomReportTypeDisturb;
                case 3: return ERoomReportTypeBadInfo;
                case 4: return ERoomReportTypeAD;
                default: return ERoomReportTypePorn;
            }
        }
    }

    /**
     * Plugin codes 0 and 1; any other code decodes to ERoomPluginTypeDice.
     */
    public enum TRoomPluginType {
        ERoomPluginTypeDice(0),          ///< 骰子
        ERoomPluginTypeTallot(1),        ///< 投票
        ;
        private int value;
        TRoomPluginType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 1 gives ERoomPluginTypeTallot.
         */
        public static TRoomPluginType valueOf(int value) {
            switch (value) {
                case 0: return ERoomPluginTypeDice;
                case 1: return ERoomPluginTypeTallot;
                default: return ERoomPluginTypeDice;
            }
        }
    }

    /**
     * One constant only, so valueOf returns ERoomPlatformTypePc for every code.
     */
    public enum TRoomPlatformType {
        ERoomPlatformTypePc(0),
        ;
        private int value;
        TRoomPlatformType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Both the listed case and the default return the same constant.
         */
        public static TRoomPlatformType valueOf(int value) {
            switch (value) {
                case 0: return ERoomPlatformTypePc;

                default: return ERoomPlatformTypePc;
            }
        }
    }

    /**
     * Order codes 1, 2 and 4 to 6, with 3 unused. Codes 0, 3 and anything above 6 decode to
     * ERoomOrderTypeNormal.
     */
    public enum TRoomOrderType {
        ERoomOrderTypeNormal(1),                // 默认排序
        ERoomOrderTypeRecommend(2),             // 推荐
        ERoomOrderTypeMasterLastIn(4),          // 主播最后进入时间
        ERoomOrderTypeParticipantNumber(5),     // 参与人数
        ERoomOrderTypeLocation(6),              // 地理位置
        ;
        private int value;
        TRoomOrderType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 6 gives ERoomOrderTypeLocation.
         */
        public static TRoomOrderType valueOf(int value) {
            switch (value) {
                case 1: return ERoomOrderTypeNormal;
                case 2: return ERoomOrderTypeRecommend;
                case 4: return ERoomOrderTypeMasterLastIn;
                case 5: return ERoomOrderTypeParticipantNumber;
                case 6: return ERoomOrderTypeLocation;

                default: return ERoomOrderTypeNormal;
            }
        }
    }

    /**
     * Sex filter codes 1 and 2; any other code decodes to ESexTypeAll.
     */
    public enum TRoomMatchSexType {
        ESexTypeAll(1),          ///不限
        ESexTypeDifferent(2),    ///异性
        ;
        private int value;
        TRoomMatchSexType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 2 gives ESexTypeDifferent.
         */
        public static TRoomMatchSexType valueOf(int value) {
            switch (value) {
                case 1: return ESexTypeAll;
                case 2: return ESexTypeDifferent;
                default: return ESexTypeAll;
            }
        }
    }

    /**
     * Master status codes 0 and 1; any other code decodes to online.
     */
    public enum TRoomMasterStatus{
        ERoomMasterStatusOnline(0),              ///< 在线
        ERoomMasterStatusOffline(1),             ///< 离线
        ;
        private int value;
        TRoomMasterStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Exact match: 1 gives ERoomMasterStatusOffline.
         */
        public static TRoomMasterStatus valueOf(int value) {
            switch (value) {
                case 0: return ERoomMasterStatusOnline;
                case 1: return ERoomMasterStatusOffline;

                default: return ERoomMasterStatusOnline;
            }
        }
    }

    /**
     * Seat change codes 1 and 2; code 0 or 3 decode to ERoomChangeSeatTypeTakeSeat, the default in
     * SSmallRoomSeatInfo.
     */
    public enum TRoomChangeSeatType {
        ERoomChangeSeatTypeTakeSeat(1), ERoomChangeSeatTypeLeaveSeat(2);
        private int value;

        private TRoomChangeSeatType(int value) {
            this.value = value;
        }

        /**
         * Exact match on the two codes.
         */
        public static TRoomChangeSeatType valueOf(int i) {
            switch (i) {
            case 1:
                return ERoomChangeSeatTypeTakeSeat;
            case 2:
                return ERoomChangeSeatTypeLeaveSeat;
            default:
                return ERoomChangeSeatTypeTakeSeat;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Response codes 0 to 32, 43 to 49, 59, 117 and 65535; codes 33 to 42 and 50 to 58 have no
     * constant. Unlisted codes decode to kRespOK, so a code like 50 reads as success.
     */
    public enum TResponseCode {
        kRespOK(0), kRespPermissionDeny(1), kRespActivityNotFound(2), kRespNoRoom(3), kRespBusy(
            4), kRespAlreadySupported(5), kRespGuestNotExist(6), kRespSystemError(
            7), kRespCompereAlreadyExist(8), kRespTargetGuestNotExist(9), kRespGuestCannotSupportSameSex(
            10), kRespGuestCannotSelectSameSex(11), kRespAlreadyJoinActivity(
            12), kRespNeedStartNewActivity(13), kRespIsAlreadyNewActivity(
            14), kRespAlreadyStartVotedCannotGetSeat(15), kRespCandidateAlreadyOnSeat(
            16), kRespcompereMaxLimit(17), kRespNotFound(18), kRespExist(19), kRespPickUpLoveRoleErr(
            20), kRespCannotSetGuestSeatNumbers(21), kRespNoCompereCanNotSubscribe(
            22), kRespNonCompere(23), kRespCompereCannotSubscribeItself(24), kRespAlreadyCancelSupport(
            25), kRespAlreadySayHiToUser(26), kRespCantOperateToSlef(27), kRespCandiateNotExist(
            28), kRespLoveBatchIDReportedAlready(29), kRespLoveBatchIDExpired(
            30), kRespBeforeVotedCannotSelectLover(31), kRespGuestNotEmpty(
            32), kRespGuestAlreadyProtected(43), 
    		kRespAlreadyJoinBattleGroup(44), kRespNoCompereCanntJoinBattleGroup(45),
    		kRespActivityLessThan10(46),
    		kRespGuestCanntJoinTeam(47),
    		kRespActivityNotStartCanntJoinTeam(48),
    		kRespCanntJoinOppositeTeam(49),
        kRespHasSensitiveText(117),
        kPersonInfoEditForbidden(59),kRespUnknown(65535);
        private int value;

        private TResponseCode(int value) {
            this.value = value;
        }

        /**
         * The case order is not numeric (59 comes before 44), which has no effect on a switch. The
         * default returns kRespOK, not kRespUnknown.
         */
        public static TResponseCode valueOf(int i) {
            switch (i) {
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
            case 59:
                return kPersonInfoEditForbidden;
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
            case 65535:
                return kRespUnknown;
            case 117:
                return kRespHasSensitiveText;
            default:
                return kRespOK;
            }
        }

        /**
         * Code written by SActivity.marshal for its response field.
         */
        public int getValue() {
            return value;
        }
    };

    /**
     * Relation result codes 0 to 6; any other code decodes to kRelationRespOk.
     */
    public enum TRelationResponseCode {
        kRelationRespOk(0), kRelationRespBusy(1), kRelationRespSystemErr(
            2), kRelationRespAreadyFriend(3), kRelationRespParameterErr(
            4), kRelationRespInHisBlacklist(5), kRelationRespInMyBlacklist(
            6);
        private int value;

        private TRelationResponseCode(int value) {
            this.value = value;
        }

        /**
         * Exact match: 6 gives kRelationRespInMyBlacklist.
         */
        public static TRelationResponseCode valueOf(int i) {
            switch (i) {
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

        public int getValue() {
            return value;
        }
    };

    /**
     * Decoration ids 0 to 3; any other id decodes to EPortraitDecorationPigFace.
     */
    public enum TPortraitDecorationId {
        EPortraitDecorationPigFace(0), EPortraitDecorationCrown(
            1), EPortraitDecorationBianBian(2), EPortraitDecorationRabbitEar(
            3);
        private int value;

        private TPortraitDecorationId(int value) {
            this.value = value;
        }

        /**
         * Exact match on the four ids.
         */
        public static TPortraitDecorationId valueOf(int i) {
            switch (i) {
            case 0:
                return EPortraitDecorationPigFace;
            case 1:
                return EPortraitDecorationCrown;
            case 2:
                return EPortraitDecorationBianBian;
            case 3:
                return EPortraitDecorationRabbitEar;
            default:
                return EPortraitDecorationPigFace;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Codes 0 and 1; any other code decodes to PkTypeNone.
     */
    public enum TPkType {
        PkTypeNone(0), PkTypeCharm(1);
        private int value;

        private TPkType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 1 gives PkTypeCharm.
         */
        public static TPkType valueOf(int i) {
            switch (i) {
            case 0:
                return PkTypeNone;
            case 1:
                return PkTypeCharm;
            default:
                return PkTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Step codes 0 to 2; any other code decodes to PkStepNone.
     */
    public enum TPkStep {
        PkStepNone(0), PkStepStart(1), PkStepEnd(2);
        private int value;

        private TPkStep(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives PkStepEnd.
         */
        public static TPkStep valueOf(int i) {
            switch (i) {
            case 0:
                return PkStepNone;
            case 1:
                return PkStepStart;
            case 2:
                return PkStepEnd;
            default:
                return PkStepNone;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Each constant holds one power of two, from 1 to 524288 (two to the nineteenth), so several
     * fields can be OR-ed into one mask. valueOf accepts single bits only.
     */
    public enum TPersonField {
        EPersonFieldHeight(1), EPersonFieldWeight(2), EPersonFieldMotto(
            4), EPersonFieldDatingIntent(8), EPersonFieldTags(
            16), EPersonFieldPhoto(32), EPersonFieldGoodAt(
            64), EPersonFieldInterest(128), EPersonFieldSexualOrient(
            256), EPersonFieldPortrait(512), EPersonFieldNickname(
            1024), EPersonFieldSex(2048), EPersonFieldBirthday(
            4096), EPersonFieldCountry(8192), EPersonFieldProvince(
            16384), EPersonFieldCity(32768), EPersonFieldProvinceCity(
            65536), EPersonFieldFakeName(
            131072), EPersonFieldFakePortrait(
            262144), EPersonFieldDouBan(524288);
        private int value;

        private TPersonField(int value) {
            this.value = value;
        }

        /**
         * A combined mask such as 3 (height plus weight) or 0 matches no case and decodes to
         * EPersonFieldHeight, so masks must be tested bit by bit with getValue, not passed to
         * valueOf.
         */
        public static TPersonField valueOf(int i) {
            switch (i) {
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

        public int getValue() {
            return value;
        }
    };

    /**
     * Payment codes 0 to 4; any other code decodes to EPaymentTypeNone.
     */
    public enum TPaymentType {
        EPaymentTypeNone(0), EPaymentTypeZhiFuBao(1), EPaymentTypeUnionPay(
            2), EPaymentTypeAppstore(3), EPaymentTypeWechat(4);
        private int value;

        private TPaymentType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 4 gives EPaymentTypeWechat.
         */
        public static TPaymentType valueOf(int i) {
            switch (i) {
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

        public int getValue() {
            return value;
        }
    };

    /**
     * Single status code of -500. Unlike the other enums here it has no valueOf(int), so it can
     * only be compared through getValue.
     */
    public enum CommonResponseStatusCodeType {
        ServerError(-500);

        private int value;

        CommonResponseStatusCodeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Channel codes 7 and 8; any other code decodes to EPaymentAndroidChannel.
     */
    public enum TPaymentMobileChannel {
        EPaymentAndroidChannel(7), EPaymentIOSChannel(8);
        private int value;

        private TPaymentMobileChannel(int value) {
            this.value = value;
        }

        /**
         * Exact match: 8 gives EPaymentIOSChannel.
         */
        public static TPaymentMobileChannel valueOf(int i) {
            switch (i) {
            case 7:
                return EPaymentAndroidChannel;
            case 8:
                return EPaymentIOSChannel;
            default:
                return EPaymentAndroidChannel;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Message type codes 0 to 5; unknown codes decode to EMsgTypeUnkown, the default in ImMessage.
     */
    public enum TMsgType {
        EMsgTypeUnkown(0), EMsgTypeUser(1), EMsgTypeSystem(2), EMsgTypeXunhuanAssist(3), EMsgTypeFeedNotice(4), EMsgTypeTrueWords(5);
        private int value;

        private TMsgType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 5 gives EMsgTypeTrueWords.
         */
        public static TMsgType valueOf(int i) {
            switch (i) {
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

        public int getValue() {
            return value;
        }
    };

  /**
   * Queue event codes 0 to 16; any other code decodes to EMicqueueUnknow.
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
  	EMicqueueTimerStop(16);
      private int value;

      private TMicqueueEventType(int value) {
          this.value = value;
      }

      /**
       * Exact match: 16 gives EMicqueueTimerStop.
       */
      public static TMicqueueEventType valueOf(int i) {
          switch (i) {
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

      public int getValue() {
          return value;
      }
  };

  /**
   * Login result codes from -1 to 13, 50 to 71, 100, 200 to 206 and 300 to 303. Codes in the gaps,
   * such as 14 or 99, decode to ELoginResultFailed.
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
    ELoginUdbServerBanned(65),
    ELoginUdbLserNoWebLoginAuth(66),
    ELoginUdbRetry(67),
    ELoginUdbParamErr(68),
    ELoginUdbAnonymRequestTooMuch(69),
    ELoginUdbAnonymLoginTooMuch(70),
    ELoginUdbAnonymBanIp(71),
    ELoginResultAccountNotAvailable(100),
    ELoginResultTimeout(200),
    ELoginResultPending(201),
    ELoginResultInvalidLoginInfo(202),
    ELoginResultNoNetwork(203),
    ELoginResultUserNotInHistory(204),
    ELoginResultPicCodeFailed(205),
    ELoginResultLoginLinkConnErr(206),
    ELoginResultLbsError(300),
    ELoginResultServerError(301),
    ELoginResultNetBroken(302),
    ELoginResultLinkdClosed(303);
    private int value;

    private TLoginResult(int value) {
        this.value = value;
    }

    /**
     * Exact match on every listed code, with ELoginResultFailed as the fallback, which is also the
     * default in LoginResultData.
     */
    public static TLoginResult valueOf(int i) {
        switch (i) {
        case -1:
            return ELoginResultFailed;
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

    /**
     * Code written by LoginResultData.marshal after the text.
     */
    public int getValue() {
        return value;
    }
};

    /**
     * Kick-off reasons 0 to 5; any other code decodes to EKickOffReasonNoError.
     */
    public enum TKickOffReason
    {
        EKickOffReasonNoError(0),            // 未发生错误
        EKickOffReasonUnknownError(1),       // 未知错误
        EKickOffReasonServerBroken(2),       // 服务繁忙
        EKickOffReasonGlobalBankick(3),      // 账号在其他终端登录
        EKickOffReasonKickOut(4),            // 账号被踢
        EKickOffReasonFreezeKick(5),         // 账号已被冻结
        ;

        private int value;

        private TKickOffReason(int value) {
            this.value = value;
        }

        /**
         * Exact match: 5 gives EKickOffReasonFreezeKick.
         */
        public static TKickOffReason valueOf(int value) {
            switch (value) {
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


        public int getValue() {
            return value;
        }
    }

    /**
     * Stage codes 0 to 5; any other code decodes to EJoinCompereStageNone.
     */
    public enum TJoinCompereStageType {
        EJoinCompereStageNone(0),
        EJoinCompereChangeStyle(1),
        EJoinCompereJoinMicqueue(2),
        EJoinCompereDragTop(3),
        EJoinCompereKickOtherFromTop(4),
        EJoinCompereSkipClearMicqueue(5),
        ;

        private int value;

        private TJoinCompereStageType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 4 gives EJoinCompereKickOtherFromTop.
         */
        public static TJoinCompereStageType valueOf(int value) {
            switch (value) {
                case 0:
                    return EJoinCompereStageNone;
                case 1:
                    return EJoinCompereChangeStyle;
                case 2:
                    return EJoinCompereJoinMicqueue;
                case 3:
                    return EJoinCompereDragTop;
                case 4:
                    return EJoinCompereKickOtherFromTop;
                case 5:
                    return EJoinCompereSkipClearMicqueue;
                default:
                    return EJoinCompereStageNone;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * State codes 0, 100 to 102 and 200 to 204. A code between the listed ones, such as 103 or
     * 150, decodes to EImMsgStateUnknonwn.
     */
    public enum TImMsgState
    {
        EImMsgStateUnknonwn(0),
        EImMsgStateIncomingUnread(100),            // 对方的消息,本地未读
        EImMsgStateIncomingLocalDisplayed(101),    // 对方的消息,本地已显示,未回复
        EImMsgStateIncomingRead(102),              // 对方的消息,本地已读,并回复了
        EImMsgStateOutgoingNotSend(200),           // 自己的消息,未成功发出
        EImMsgStateOutgoingReachedServer(201),     // 自己的消息,成功到达服务器
        EImMsgStateOutgoingArrived(202),           // 自己的消息,成功到达对端
        EImMsgStateOutgoingReadByPeer(203),        // 自己的消息,已被对方读
        EImMsgStateOutgoingFailed(204),            // 自己的消息,发送失败
        ;

        private int value;

        private TImMsgState(int value) {
            this.value = value;
        }

        /**
         * Exact match only; there is no range check, so 205 is not treated as an outgoing state.
         */
        public static TImMsgState valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Leave reasons 0 to 2; any other code decodes to EGuestLeaveBySelf, the default in
     * SGuestLeaveInfo.
     */
    public enum TGuestLeaveReason
    {
        EGuestLeaveBySelf(0),          // 主动退出
        EGuestBingKicked(1),           // 被踢
        EGuestHeartbeatTimeout(2),     // 心跳超时
        ;

        private int value;

        private TGuestLeaveReason(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives EGuestHeartbeatTimeout.
         */
        public static TGuestLeaveReason valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Gift codes in three blocks, 70001 to 70005, 71001 to 71005 and 72001 to 72005, where the
     * last digit picks the item and the block picks the payment kind. Other codes, such as 73001,
     * decode to EGiftTypeFlower.
     */
    public enum TGiftType {
        EGiftTypeFlower(70001),                                   // 鲜花
        EGiftTypeEgg(70002),                                      // 鸡蛋
        EGiftTypeChampagne(70003),                                // 香槟
        EGiftTypeRedbull(70004),                                  // 红星二锅头
        EGiftTypeMilk(70005),                                     // 牛奶
        EIapGiftTypeFlower(71001),                                // 鲜花   IAP
        EIapGiftTypeEgg(71002),                                   // 鸡蛋   IAP
        EIapGiftTypeChampagne(71003),                             // 香槟   IAP
        EIapGiftTypeRedbull(71004),                               // 红星二锅头  IAP
        EIapGiftTypeMilk(71005),                                  // 牛奶   IAP
        EYCoinGiftTypeFlower(72001),                              // 鲜花    白水晶
        EYCoinGiftTypeEgg(72002),                                 // 鸡蛋    白水晶
        EYCoinGiftTypeChampagne(72003),                           // 香槟    白水晶
        EYCoinGiftTypeRedbull(72004),                             // 红星二锅头   白水晶
        EYCoinGiftTypeMilk(72005);                                // 牛奶    白水晶

        private int value;

        private TGiftType(int value) {
            this.value = value;
        }

        /**
         * Exact match on the fifteen codes.
         */
        public static TGiftType valueOf(int value) {
            switch (value) {
                case 70001:
                    return EGiftTypeFlower;
                case 70002:
                    return EGiftTypeEgg;
                case 70003:
                    return EGiftTypeChampagne;
                case 70004:
                    return EGiftTypeRedbull;
                case 70005:
                    return EGiftTypeMilk;
                case 71001:
                    return EIapGiftTypeFlower;
                case 71002:
                    return EIapGiftTypeEgg;
                case 71003:
                    return EIapGiftTypeChampagne;
                case 71004:
                    return EIapGiftTypeRedbull;
                case 71005:
                    return EIapGiftTypeMilk;
                case 72001:
                    return EYCoinGiftTypeFlower;
                case 72002:
                    return EYCoinGiftTypeEgg;
                case 72003:
                    return EYCoinGiftTypeChampagne;
                case 72004:
                    return EYCoinGiftTypeRedbull;
                case 72005:
                    return EYCoinGiftTypeMilk;
                default:
                    return EGiftTypeFlower;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Result codes 0, 2, 103, 104 and 109 to 113. Unlisted codes such as 1 or 105 decode to
     * EFtsLogicResultSuccess.
     */
    public enum TFtsLogicResult
    {
        EFtsLogicResultSuccess(0),
        EFtsLogicResultSystemErr(2),  //  内部错误

        EFtsLogicResultBalanceNotEnough(103),     //  余额不足

        EFtsLogicResultPaymentFailed(104),     //  支付失败

        EFtsLogicResultTurnoverException(109),            //  营业额异常
        EFtsLogicResultAlreadyUseDecoration(110),        //  开启的掌上飞屏已经使用
        EFtsLogicResultDecorationIDError(111),        //  飞屏对应的ID不对
        EFtsLogicResultCapLevelError(112),        //  手机管理员的等级不足以开启对应的特效
        EFtsLogicResultNotGuest(113),        //  请求不是嘉宾
        ;

        private int value;

        private TFtsLogicResult(int value) {
            this.value = value;
        }

        /**
         * Exact match; the fallback is the success constant.
         */
        public static TFtsLogicResult valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Friend status codes 0 to 4; any other code decodes to kFriendStatusStangers.
     */
    public enum TFriendStatus
    {
        kFriendStatusStangers(0),    //陌生人
        kFriendStatusFriends(1),    //好友
        kFriendStatusInHisBlacklist(2),
        kFriendStatusInMyBlacklist(3),
        kFriendStatusInBothBlacklist(4),    //互加互在黑名单里
        ;

        private int value;

        private TFriendStatus(int value) {
            this.value = value;
        }

        /**
         * Exact match: 4 gives kFriendStatusInBothBlacklist.
         */
        public static TFriendStatus valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Message status codes 0 to 4; any other code decodes to EMessageVerifyOk, the default in
     * SFriendMessage.
     */
    public enum TFriendMessageStatus
    {
        EMessageVerifyOk(0),    //加好友成功
        EMessageVerifyRejected(1),    //加好友被拒绝
        EMessagePending(2),    //加好友处于验证之中
        EMessageIgnore(3),    //加好友被忽略
        EMessageDelete(4),    //被踢出好友列表
        ;

        private int value;

        private TFriendMessageStatus(int value) {
            this.value = value;
        }

        /**
         * Exact match: 3 gives EMessageIgnore.
         */
        public static TFriendMessageStatus valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 0 and 1; any other code decodes to EFreeGiftTypeClose.
     */
    public enum TFreeGiftStatusBroadCast {
        EFreeGiftTypeClose(0),
        EFreeGiftTypeOpen(1);

        private int value;

        private TFreeGiftStatusBroadCast(int value) {
            this.value = value;
        }

        /**
         * Exact match: 1 gives EFreeGiftTypeOpen.
         */
        public static TFreeGiftStatusBroadCast valueOf(int value) {
            switch (value) {
                case 0:
                    return EFreeGiftTypeClose;
                case 1:
                    return EFreeGiftTypeOpen;
                default:
                    return EFreeGiftTypeClose;
            }
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * File kind codes 0 to 2; any other code decodes to EImageFile.
     */
    public enum TFileType {
        EImageFile(0),
        EJsonFile(1),
        EMemoryFile(2);

        private int value;

        private TFileType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives EMemoryFile.
         */
        public static TFileType valueOf(int value) {
            switch (value) {
                case 0:
                    return EImageFile;
                case 1:
                    return EJsonFile;
                case 2:
                    return EMemoryFile;
                default:
                    return EImageFile;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 1 and 2; code 0 or 3 decode to EFavoriteTypeRoom.
     */
    public enum TFavoriteType {
        EFavoriteTypeRoom(1),
        EFavoriteTypeChannel(2);

        private int value;

        private TFavoriteType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives EFavoriteTypeChannel.
         */
        public static TFavoriteType valueOf(int value) {
            switch (value) {
                case 1:
                    return EFavoriteTypeRoom;
                case 2:
                    return EFavoriteTypeChannel;
                default:
                    return EFavoriteTypeRoom;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Anonymity codes 0 to 2; any other code decodes to EFakeTypeBothRealName, the default in
     * ImMessage.
     */
    public enum TFakeType {
        EFakeTypeBothRealName(0),        //双方均以实名提供服务
        EFakeTypePeerAnonymous(1),        //对方以匿名提供服务
        EFakeTypeSelfAnonymous(2),        //自己以匿名提供服务
        ;

        private int value;

        private TFakeType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives EFakeTypeSelfAnonymous.
         */
        public static TFakeType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Discount codes 0 to 3; any other code decodes to EDiscountTypeNone, the default in
     * SPropDiscountInfo.
     */
    public enum TDiscountType {
        EDiscountTypeNone(0),                //不参加优惠活动
        EDiscountTypeMoreRate(1),                //购买虚拟币择优打折
        EDiscountTypeFixAmount(2),                //购买虚拟币固定返还虚拟币数额
        EDiscountTypeLessMoney(3),                //购买虚拟币减免实际货币金额
        ;

        private int value;

        private TDiscountType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 3 gives EDiscountTypeLessMoney.
         */
        public static TDiscountType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Currency codes 1 and 3, with 2 unused. Codes 0, 2 and 4 decode to ECurrencyPurpleCrystal.
     */
    public enum TCurrencyType {
        ECurrencyPurpleCrystal(1),                //紫水晶
        ECurrencyWhiteCrystal(3),                //白水晶
        ;

        private int value;

        private TCurrencyType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 3 gives ECurrencyWhiteCrystal.
         */
        public static TCurrencyType valueOf(int value) {
            switch (value) {
                case 1:
                    return ECurrencyPurpleCrystal;
                case 3:
                    return ECurrencyWhiteCrystal;
                default:
                    return ECurrencyPurpleCrystal;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Text kind codes 0 to 2; any other code decodes to EChannelTextNormal.
     */
    public enum TChannelTextType {
        EChannelTextNormal(0),
        EChannelTextOtherGift(1),//他人送礼
        EChannelTextMyGift(2);   //自己送礼

        private int value;

        private TChannelTextType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives EChannelTextMyGift.
         */
        public static TChannelTextType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Activity type codes 0 and 1; any other code decodes to TActivityTypeNone, the default in
     * SActivityInfo.
     */
    public enum TActivityType {
        TActivityTypeNone(0),         //无活动
        TActivityTypeMoblieGeneralization(1),         //移动推广
        ;

        private int value;

        private TActivityType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 1 gives TActivityTypeMoblieGeneralization.
         */
        public static TActivityType valueOf(int value) {
            switch (value) {
                case 0:
                    return TActivityTypeNone;
                case 1:
                    return TActivityTypeMoblieGeneralization;
                default:
                    return TActivityTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 0 and 1; any other code decodes to TActivityBegin, the default in SActivityInfo and
     * SActivity.
     */
    public enum TActStatus {
        TActivityBegin(0),         //活动开启
        TActivityEnd(1),         //活动关闭
        ;

        private int value;

        private TActStatus(int value) {
            this.value = value;
        }

        /**
         * Exact match: 1 gives TActivityEnd.
         */
        public static TActStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return TActivityBegin;
                case 1:
                    return TActivityEnd;
                default:
                    return TActivityBegin;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Status codes 0 to 3; any other code decodes to E520StatusColdDown, the default in
     * S520ActInfo.
     */
    public enum T520ActStatus {
        E520StatusColdDown(0),
        E520StatusCollect(1),
        E520StatusOpen(2),
        E520StatusMobileOpen(3),
        ;

        private int value;

        private T520ActStatus(int value) {
            this.value = value;
        }

        /**
         * Exact match: 3 gives E520StatusMobileOpen.
         */
        public static T520ActStatus valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Visibility codes 0 to 3; any other code decodes to ERoomTypeAll.
     */
    public enum ERoomType
    {
        ERoomTypeAll(0),          // 0-默认显示 所有类型的人能看到
        ERoomTypeMale(1),         // 仅男性可见
        ERoomTypeFemale(2),       // 仅女性可见
        ERoomTypePopularity(3),   // 人气王
        ;

        private int value;

        private ERoomType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 3 gives ERoomTypePopularity.
         */
        public static ERoomType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 0 and 1; any other code decodes to ERoomCreate.
     */
    public enum ERoomStyle
    {
        ERoomCreate(0),    // 创建
        ERoomModify(1),    // 修改
        ;

        private int value;

        private ERoomStyle(int value) {
            this.value = value;
        }

        /**
         * Exact match: 1 gives ERoomModify.
         */
        public static ERoomStyle valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomCreate;
                case 1:
                    return ERoomModify;
                default:
                    return ERoomCreate;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Setting codes 1, 2, 4, 8 and 65536, each a single bit, so settings can share one mask.
     */
    public enum EMsgSettingType
    {
        EMsgSettingWarn(1),        //监视
        EMsgSettingStranger(2),    //陌生人
        EMsgSettingMusic(4),       //声音
        EMsgSettingShake(8),       //震动
        EMsgSettingInit(65536),    //配置初始值
        ;

        private int value;

        private EMsgSettingType(int value) {
            this.value = value;
        }

        /**
         * Only single values match: a mask such as 12 (sound plus vibration) or 0 decodes to
         * EMsgSettingWarn, so masks must be tested with getValue.
         */
        public static EMsgSettingType valueOf(int value) {
            switch (value) {
                case 1:
                    return EMsgSettingWarn;
                case 2:
                    return EMsgSettingStranger;
                case 4:
                    return EMsgSettingMusic;
                case 8:
                    return EMsgSettingShake;
                case 65536:
                    return EMsgSettingInit;
                default:
                    return EMsgSettingWarn;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Join codes 0 to 2; any other code decodes to EJoinRoomNone.
     */
    public enum EJoinRoomType {
        EJoinRoomNone(0),         //无指定
        EJoinRoomDefault(1),      //默认
        EJoinRoomLoveShow(2),     //告白返回
        ;

        private int value;

        private EJoinRoomType(int value) {
            this.value = value;
        }

        /**
         * Exact match: 2 gives EJoinRoomLoveShow.
         */
        public static EJoinRoomType valueOf(int value) {
            switch (value) {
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

        public int getValue() {
            return value;
        }
    }
}
