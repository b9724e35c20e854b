package nativemap.java;

import android.support.annotation.Nullable;

import com.yy.wrapper.PackHelper;
import com.yy.wrapper.Packable;
import com.yy.wrapper.UnPackHelper;

import java.util.List;

/**
 * Every class here writes its fields to a PackHelper in marshal and reads them back from an
 * UnPackHelper in unmarshal, one after another with no field names in between. Both methods of a
 * class must keep the same order and the same width for each field. Adding, moving or retyping a
 * field on only one side shifts every field read after it.
 */
public class Types {
    private static final String TAG = "Types";

    /**
     * The int codes travel through getValue, not the ordinals. Constants may be reordered, but
     * their numbers must stay as they are.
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

        private int value;
        TRoler(int value) { this.value = value; }
        /**
         * Any code outside 1..4 falls back to ECompere. After reading, a stray value looks the
         * same as a real 1.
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

        public int getValue() { return value; }
    }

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

        private int value;
        TThunderStatus(int value) { this.value = value; }
        /**
         * Codes outside 0..4 are read as EThunderStatusStable, which is also the default of the
         * status field below.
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

        public int getValue() { return value; }
    }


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
        private int value;
        TUserActType(int value) { this.value= value; }
        /**
         * Codes outside 0..5 become EUserActNone, the same as an unset actType.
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
        public int getValue() { return value; }
    }

    public static class SQuestionOptions implements Packable {
        public long id;
        public String content;                            //<q

        /**
         * id is sent as a 32-bit int and read back through popUint32. The cast keeps only the low
         * 32 bits, so an id of 4294967297 would be sent as 1.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)id);
            ph.push(content);
            // marshal has no failure path and always reports true.
            return true;
        }
        /**
         * unmarshal overwrites every field and expects the buffer to hold them in exactly the
         * order marshal wrote them.
         */
        public void unmarshal(UnPackHelper uph) {
            id = uph.popUint32();
            content = uph.popString();
        }
    }

    public static class SThunderQuestionInfo implements Packable {
        public long id;                                   //<u
        public String title;                              //<q
        public String content;                            //<q
        public String typeName;                           //<q
        public long totalTime;                            //<u
        public long level;                                //<u
        /**
         * Enum fields start with a constant because marshal calls getValue on them. If one is set
         * to null, marshal throws NullPointerException.
         */
        public TThunderQuestionType type = TThunderQuestionType.EThunderQuestionTypeLongSentence;//<T8
        public String answer;                             //<q
        @Nullable
        public List<SQuestionOptions> options;                    //<q
        public long guessUid;                             //<u

        /**
         * The long fields tagged u are narrowed to int here and widened back by popUint32 on read.
         * Only values that fit in 32 bits survive a round trip.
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
        public void unmarshal(UnPackHelper uph) {
            id = uph.popUint32();
            title = uph.popString();
            content = uph.popString();
            typeName = uph.popString();
            totalTime = uph.popUint32();
            level = uph.popUint32();
            type = TThunderQuestionType.valueOf(uph.popInt());
            answer = uph.popString();
            options = uph.popList(SQuestionOptions.class);
            guessUid = uph.popUint32();
        }
    }

    public static class SThunderActivityInfo implements Packable {
        @Nullable
        public SThunderQuestionInfo questionInfo;                      //<s
        public long thunderGroupId;                       //<u
        public long thunderId;                            //<u
        public long startTime;                            //<u
        public long remainTime;                           //<u
        public TThunderStatus thunderStatus = TThunderStatus.EThunderStatusStable;                        //<T8
        @Nullable
        public List<Long> victoryGroups;                          //<u
        @Nullable
        public Types.SPublishNewThunderResult result;
        @Nullable
        public Types.SNewThunderQuestionResult questionResult;
        public long thunderBombGroupId;                   //<u

        /**
         * questionInfo, result and questionResult are nested Packables written at their place in
         * the sequence. Each must be read back with popPackable of the same class at the same
         * point.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(questionInfo);
            ph.push((int)thunderGroupId);
            ph.push((int)thunderId);
            ph.push((int)startTime);
            ph.push((int)remainTime);
            ph.push(thunderStatus.getValue());
            // victoryGroups holds Long values but is written as a uint32 collection and read
            // through popUint32List. Entries wider than 32 bits do not survive.
            ph.pushUint32Collection(victoryGroups);
            ph.push(result);
            ph.push(questionResult);
            ph.push((int)thunderBombGroupId);
            return true;
        }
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

    public static class SPublishNewThunderResult implements Packable {
        public long thunderId;                            //<u
        public TThunderQuestionType questionType = TThunderQuestionType.EThunderQuestionTypeLongSentence;                  //<T8
        public long questionId;                           //<u
        @Nullable
        public List<SNewThunderResultInfo> resultList;

        public boolean marshal(final PackHelper ph) {
            ph.push((int)thunderId);
            ph.push(questionType.getValue());
            ph.push((int)questionId);
            ph.push(resultList);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            thunderId = uph.popUint32();
            questionType = TThunderQuestionType.valueOf(uph.popInt());
            questionId = uph.popUint32();
            resultList = uph.popList(SNewThunderResultInfo.class);
        }
    }

    public static class SNewThunderQuestionResult implements Packable {
        public long questionId;                             //<u
        public long thunderId;                            //<u
        public TAnswerType answerType = TAnswerType.EAnswerTypeNone;                          //<T8

        public boolean marshal(final PackHelper ph) {
            ph.push((int)questionId);
            ph.push((int)thunderId);
            ph.push(answerType.getValue());
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            questionId = uph.popUint32();
            thunderId = uph.popUint32();
            answerType = TAnswerType.valueOf(uph.popInt());
        }
    }

    public static class SThunderResultNoticeInfo implements Packable {
        public long thunderId;                            //<u
        public boolean isVictory;                         //<B
        public long winTimes;                             //<u

        /**
         * The order here is winTimes, isVictory, thunderId, which is not the declaration order.
         * unmarshal reads in this same order, so the two methods must change together.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push((int)winTimes);
            ph.push(isVictory);
            ph.push((int)thunderId);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            winTimes = uph.popUint32();
            isVictory = uph.popBool();
            thunderId = uph.popUint32();
        }
    }

    public static class SStartThunderProtectInfo implements Packable {
        public long questionId;                           //<u
        @Nullable
        public List<Long> selectableGroups;                       //<u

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


    public static class SSmallRoomUserChangeInfo implements Packable {
        public TRoomUserRole role = TRoomUserRole.ERoomUserRoleMaster;                             //<T8
        /**
         * Fields tagged X8 are pushed as full 64-bit longs with no cast and read back with
         * popLong. Moving one of them to the int path would cut it to 32 bits.
         */
        public long uid;                                  //<X8
        public boolean isKicked;                          //<B
        public long userCount;                            //<u
        //是否加入房间
        public boolean isJoin;                            //<B

        public boolean marshal(final PackHelper ph) {
            ph.push(role.getValue());
            ph.push(uid);
            ph.push(isKicked);
            ph.push((int)userCount);
            ph.push(isJoin);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            role = TRoomUserRole.valueOf(uph.popInt());
            uid = uph.popLong();
            isKicked = uph.popBool();
            userCount = uph.popUint32();
            isJoin = uph.popBool();
        }
    }

    public static class SSmallRoomStatChangeInfo implements Packable {
        public TRoomStat state = TRoomStat.ERoomStatNormal;                               //<T8
        @Nullable
        public SRoomId roomId;                                  //<s
        public String reason;                             //<S

        public boolean marshal(final PackHelper ph) {
            ph.push(state.getValue());
            ph.push(roomId);
            ph.push(reason);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            state = TRoomStat.valueOf(uph.popInt());
            roomId = uph.popPackable(SRoomId.class);
            reason = uph.popString();
        }
    }

    public static class SSmallRoomSeatInfo implements Packable {
        @Nullable
        public List<Types.SRoomSeatInfo> seatInfos;                    //<s
        public TRoomChangeSeatType changeSeatType = TRoomChangeSeatType.ERoomChangeSeatTypeTakeSeat;                         //<T8
        public long seatIndex;                            //<u
        public long uid;                                  //<X8

        public boolean marshal(final PackHelper ph) {
            ph.push(seatInfos);
            ph.push(changeSeatType.getValue());
            ph.push((int)seatIndex);
            ph.push(uid);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            seatInfos = uph.popList(Types.SRoomSeatInfo.class);
            changeSeatType = TRoomChangeSeatType.valueOf(uph.popInt());
            seatIndex = uph.popUint32();
            uid = uph.popLong();
        }
    }

    public static class SSmallRoomActivityInfo implements Packable {
        public long type;                                 //<u
        public String content;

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

    public static class SSongInfo implements Packable {
        public long songId;                               //<X8
        public String songName;                           //<S
        public String singer;                             //<S
        public String album;                              //<S
        public String picUrl;                             //<S

        public boolean marshal(final PackHelper ph) {
            ph.push(songId);
            ph.push(songName);
            ph.push(singer);
            ph.push(album);
            ph.push(picUrl);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            songId = uph.popLong();
            songName = uph.popString();
            singer = uph.popString();
            album = uph.popString();
            picUrl = uph.popString();
        }
    }


    public static class SUserActInfo implements Packable {
        public TUserActType actType = TUserActType.EUserActNone;                                //<T8 TUserActType
        /**
         * sid, ssid and roomId all travel as 32-bit values.
         */
        public long sid;                                  //<u           //当前处于房间的id
        public long ssid;                                 //<u
        public long roomId;                               //<u
        public boolean isRoomOwner;                       //<B

        public boolean marshal(final PackHelper ph) {
            ph.push(actType.getValue());
            ph.push((int)sid);
            ph.push((int)ssid);
            ph.push((int)roomId);
            ph.push(isRoomOwner);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            actType = TUserActType.valueOf(uph.popInt());
            sid = uph.popUint32();
            ssid = uph.popUint32();
            roomId = uph.popUint32();
            isRoomOwner = uph.popBool();
        }
    }

    public static class SUserEnterBroadCast implements Packable {
        public long uid;                                  //<u
        public long sex;                                  //<u
        public String nick;                               //<S
        public long level;                                //<u
        public String levelDesc;                          //<S
        public String decorationCasterNick;               //<S
        public long decorationId;                         //<u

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

    public static class SUserLeaveBroadCast implements Packable {
        public long uid;                                  //<u
        public long sex;                                  //<u
        public String nick;                               //<S
        public long level;                                //<u
        public String levelDesc;                          //<S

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

    public static class SUserLevelInfo implements Packable {
        public long currentScore;                         //<u
        public long totalScore;                           //<u
        public long level;                                //<u
        public long medalLevel;                           //<u
        public String medalDesc;                          //<S

        public boolean marshal(final PackHelper ph) {
            ph.push((int)currentScore);
            ph.push((int)totalScore);
            ph.push((int)level);
            ph.push((int)medalLevel);
            ph.push(medalDesc);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            currentScore = uph.popUint32();
            totalScore = uph.popUint32();
            level = uph.popUint32();
            medalLevel = uph.popUint32();
            medalDesc = uph.popString();
        }
    }


    public static class TextVoiceData implements Packable {
        /**
         * These fields are tagged X4 but handled like the u fields: cast to int on write and
         * popUint32 on read.
         */
        public long uid;                                  //<X4
        public long subSid;                               //<X4
        public boolean disableText;                       //<B
        public boolean disableVoice;                      //<B

        public boolean marshal(final PackHelper ph) {
            ph.push((int)uid);
            ph.push((int)subSid);
            ph.push(disableText);
            ph.push(disableVoice);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            uid = uph.popUint32();
            subSid = uph.popUint32();
            disableText = uph.popBool();
            disableVoice = uph.popBool();
        }
    }

    public static class SWhisperTextInfo implements Packable {
        /**
         * uid has no tag, but it is pushed as a full long and read with popLong. Its width on the
         * wire is 64 bits.
         */
        public long uid;
        public String nick;                               //<S
        public String text;                               //<S

        public boolean marshal(final PackHelper ph) {
            ph.push(uid);
            ph.push(nick);
            ph.push(text);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            uid = uph.popLong();
            nick = uph.popString();
            text = uph.popString();
        }
    }

    public static class VerifyCodeReceivedData implements Packable {
        public String theId;
        public String imageCodePath;
        public String context;
        public String reason;

        public boolean marshal(final PackHelper ph) {
            ph.push(theId);
            ph.push(imageCodePath);
            ph.push(context);
            ph.push(reason);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            theId = uph.popString();
            imageCodePath = uph.popString();
            context = uph.popString();
            reason = uph.popString();
        }
    }

    public static class STurntableResult implements Packable {
        /**
         * isNull is sent as its own bool ahead of result. result is pushed as a plain int with no
         * cast and read with popInt, so negative values keep their sign.
         */
        public boolean isNull;                            //<B
        public int result;                                //<Ii
        public long uid;                                  //<u
        public boolean manually;            //<B

        public boolean marshal(final PackHelper ph) {
            ph.push(isNull);
            ph.push(result);
            ph.push((int)uid);
            ph.push(manually);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            isNull = uph.popBool();
            result = uph.popInt();
            uid = uph.popUint32();
            manually = uph.popBool();
        }
    }

    public static class STrueWordsMatchInfo implements Packable {
        /**
         * result is tagged T4 while the other enum fields say T8. It still travels through
         * getValue and popInt exactly like them.
         */
        public TRoomResultType result = TRoomResultType.kRoomResultTypeOk;                               //<T4
        public long peerUid;                              //<X8
        public long starterUid;                           //<X8
        @Nullable
        public STrueWordsInfo trueWordsInfo;                              //<r

        public boolean marshal(final PackHelper ph) {
            ph.push(result.getValue());
            ph.push(peerUid);
            ph.push(starterUid);
            ph.push(trueWordsInfo);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            result = TRoomResultType.valueOf(uph.popInt());
            peerUid = uph.popLong();
            starterUid = uph.popLong();
            trueWordsInfo = uph.popPackable(STrueWordsInfo.class);
        }
    }


    public static class STrueWordsInfo implements Packable {
        public long questionId;                           //<X8
        public String question;                           //<S
        public long senderUid;                            //<X8
        /**
         * answers is Nullable, and each entry is a full STrueWordsAnswerInfo with a 64-bit id and
         * a string.
         */
        @Nullable
        public List<STrueWordsAnswerInfo> answers;                       //<r

        /**
         * senderUid goes out before questionId even though it is declared after it. unmarshal
         * mirrors this order, so any reordering has to be done in both methods.
         */
        public boolean marshal(final PackHelper ph) {
            ph.push(senderUid);
            ph.push(questionId);
            ph.push(question);
            ph.push(answers);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            senderUid = uph.popLong();
            questionId = uph.popLong();
            question = uph.popString();
            answers = uph.popList(STrueWordsAnswerInfo.class);
        }
    }

    public static class STrueWordsAnswerInfo implements Packable {
        public long answerId;                             //<X8
        public String answer;                             //<S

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


    public static class STemplateTheme implements Packable {
        public long version;                              //<u
        public long themeId;                              //<u
        public String themeName;                          //<S
        public String themeThumb;                         //<S
        public String describe;                           //<S
        public String resourcePathUrl;                    //<S
        /**
         * themeExpiredTime is the only 64-bit field in this record. version and themeId above are
         * narrowed to 32 bits.
         */
        public long themeExpiredTime;                     //<X8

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



    public static class STask implements Packable {
        public long id;//<u
        /**
         * type, status and jump each take a separate int slot. An unrecognised code is mapped by
         * the matching valueOf on read.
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
         * jump is written independently of jumpInfo.type. Nothing here keeps the two equal.
         */
        public TTaskJump jump = TTaskJump.TTaskJumpNone;//<T8
        @Nullable
        public STaskJumpInfo jumpInfo;//<r
        public String taskSupplement;//<S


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
     * current and total are stored as given. Nothing here checks that current stays at or below
     * total.
     */
    public static class STaskStep implements Packable {

        //当前完成数
        public long current;//<u
        //目标数
        public long total;//<u

        public boolean marshal(final PackHelper ph) {
            ph.push((int)current);
            ph.push((int)total);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            current = uph.popUint32();
            total = uph.popUint32();
        }
    }

    public static class STaskReward implements Packable {
        public TTaskRewardType rewardType = TTaskRewardType.TTaskRewardScore;//<T8
        public String rewardDesc;//<S
        //主持经验或者积分
        public long rewardValue;//<u
        public String rewardDescSupplement;//<S


        public boolean marshal(final PackHelper ph) {
            ph.push(rewardType.getValue());
            ph.push(rewardDesc);
            ph.push((int)rewardValue);
            ph.push(rewardDescSupplement);
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            rewardType = TTaskRewardType.valueOf(uph.popInt());
            rewardDesc = uph.popString();
            rewardValue = uph.popUint32();
            rewardDescSupplement = uph.popString();
        }
    }

    public static class STaskJumpInfo implements Packable {
        public TTaskJump type = TTaskJump.TTaskJumpNone;//<T8
        public String url;//<S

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
     * idList goes through the uint32 collection path, so each Long is limited to 32 bits. Each
     * taskList entry is a full STask with its own nested step, rewards and jump info.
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
        /**
         * role defaults to ECompere, which is also what TRoler.valueOf returns for unknown codes.
         * After reading, an unset role and an unrecognised one look the same.
         */
        public TRoler role = TRoler.ECompere;//<T8

        public boolean marshal(final PackHelper ph) {
            ph.pushUint32Collection(idList);
            ph.push(taskList);
            ph.push(levelInfo);
            ph.push(compereLevelInfo);
            ph.push(role.getValue());
            return true;
        }
        public void unmarshal(UnPackHelper uph) {
            idList = uph.popUint32List();
            taskList = uph.popList(Types.STask.class);
            levelInfo = uph.popPackable(Types.SUserLevelInfo.class);
            compereLevelInfo = uph.popPackable(Types.SCompereLevelInfo.class);
            role = TRoler.valueOf(uph.popInt());
        }
    }

}
