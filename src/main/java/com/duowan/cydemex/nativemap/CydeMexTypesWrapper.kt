/*
 * Converts decoded Yyfriend protocol messages into the Types structs of the nativemap layer, field
 * by field. Each message type has a wrap extension that builds a fresh Types object and copies
 * scalars as they are. Integer codes become Types enums through the toT* functions, and nested
 * messages are converted with ?.wrap(), so a missing child stays null. ActivityKeyInfo.wrap and
 * ActivityInfoBroadcast.wrap reach most of the other functions through that nesting. No state is
 * shared; the only inputs from outside the message are the serverTime argument and the clock reads
 * in ActivityKeyInfo.wrap.
 */
package com.duowan.cydemex.nativemap

import com.duowan.cydemex.protocol.nano.Yyfriend
import com.ixrozo.model.toTResponseCode
import nativemap.java.Types

/**
 * Copies uid and character into a new SCandidateInfo; nothing else is taken from the candidate.
 */
fun Yyfriend.Candidate.wrap(): Types.SCandidateInfo {
    val typesCandidate = Types.SCandidateInfo()
    typesCandidate.uid = uid
    typesCandidate.character = character
    return typesCandidate
}

/**
 * Keeps the source order and size, one SCandidateInfo per candidate, and an empty iterable gives
 * an empty list.
 */
public fun Iterable<Yyfriend.Candidate>.candidateListWrap(): List<Types.SCandidateInfo> = map { it.wrap() }

/**
 * Only -1 gives ENoDefine. A code of 2 and every code outside -1..2 map to EUnknown, so 7 gives
 * EUnknown instead of failing.
 */
fun toTSex(sex: Int): Types.TSex = when (sex) {
    -1 -> Types.TSex.ENoDefine
    0 -> Types.TSex.EFemale
    1 -> Types.TSex.EMale
    2 -> Types.TSex.EUnknown
    else -> Types.TSex.EUnknown
}

fun Yyfriend.CompereInfo.wrap(): Types.SCompereInfo {
    val typesCompereInfo = Types.SCompereInfo()
    typesCompereInfo.uid = uid
    typesCompereInfo.charm = charm
    typesCompereInfo.signedChannel = signedChannel
    return typesCompereInfo
}

/**
 * Codes outside 0..2 fall back to EActivityNotStart, so an unrecognised status of 9 reads the same
 * as 0.
 */
fun toTActivityStatus(status: Int): Types.TActivityStatus = when (status) {
    0 -> Types.TActivityStatus.EActivityNotStart
    1 -> Types.TActivityStatus.EActivityStarted
    2 -> Types.TActivityStatus.EActivityPaused
    else -> Types.TActivityStatus.EActivityNotStart
}

/**
 * A code of 3 and any unlisted code both give EUnknownVotedStatus, so a negative status never
 * throws.
 */
fun toTVoteStatus(status: Int): Types.TVoteStatus = when (status) {
    0 -> Types.TVoteStatus.EBeforeVoted
    1 -> Types.TVoteStatus.EInVoted
    2 -> Types.TVoteStatus.EInCollected
    3 -> Types.TVoteStatus.EUnknownVotedStatus
    else -> Types.TVoteStatus.EUnknownVotedStatus
}

/**
 * Unlisted codes count as ESeatInvalid, the same as 2, not as an empty seat.
 */
fun toTSeatStatus(status: Int): Types.TSeatStatus = when (status) {
    0 -> Types.TSeatStatus.ESeatEmpty
    1 -> Types.TSeatStatus.ESeatOccupied
    2 -> Types.TSeatStatus.ESeatInvalid
    else -> Types.TSeatStatus.ESeatInvalid
}

fun Yyfriend.BestExtInfo.wrap(): Types.SBestExtInfo {
    val typesBestExtInfo = Types.SBestExtInfo()
    typesBestExtInfo.bestLevel = bestLevel
    typesBestExtInfo.bestIcon = bestIcon
    typesBestExtInfo.charmLevel = charmLevel
    typesBestExtInfo.bestIconType = bestIconType
    return typesBestExtInfo
}

/**
 * There is no case for 0. It, negatives and anything above 7 all fall back to PlatformPC, so an
 * unset platform of 0 is reported as PC.
 */
fun toTPlatform(status: Int): Types.TPlatform = when (status) {
    1 -> Types.TPlatform.PlatformPC
    2 -> Types.TPlatform.PlatformWeb
    3 -> Types.TPlatform.PlatformAndroid
    4 -> Types.TPlatform.PlatformIOS
    5 -> Types.TPlatform.PlatformAndroidPad
    6 -> Types.TPlatform.PlatformIPAD
    7 -> Types.TPlatform.PlatformWinPhone
    else -> Types.TPlatform.PlatformPC
}

/**
 * Unlisted codes fall back to SeatExtTypeNormal, the same result as 0.
 */
fun toTSeatExtType(status: Int): Types.TSeatExtType = when (status) {
    0 -> Types.TSeatExtType.SeatExtTypeNormal
    1 -> Types.TSeatExtType.SeatExtTypeRichman
    2 -> Types.TSeatExtType.SeatExtTypeCrystal
    3 -> Types.TSeatExtType.SeatExtTypeEmotion
    else -> Types.TSeatExtType.SeatExtTypeNormal
}

/**
 * Decodes sex, seat status, platform and extension type through the toT* functions, and copies the
 * remaining seat fields unchanged.
 */
fun Yyfriend.GuestSeatInfo.wrap(): Types.SGuestSeatInfo {
    val typesGuestSeatInfo = Types.SGuestSeatInfo()

    typesGuestSeatInfo.apply {
        uid = this@wrap.uid
        position = this@wrap.position
        sex = toTSex(this@wrap.sex)
        lover = this@wrap.lover
        likedNumber = this@wrap.likedNumber
        hiNum = this@wrap.hiNum
        // Only the exact value 1 counts as published; 0, 2 or -1 all give false.
        published = this@wrap.published == 1
        seatStatus = toTSeatStatus(this@wrap.seatStatus)
        charm = this@wrap.charm
        charmDelta = this@wrap.charmDelta
        best = this@wrap.best
        // A missing bestExtInfo stays null in the result; no empty SBestExtInfo is created for it.
        bestExtInfo = this@wrap.bestExtInfo?.wrap()
        platform = toTPlatform(this@wrap.platform)
        seatExtType = toTSeatExtType(this@wrap.seatExtType)
        // The source field groupId is written to groupNo.
        groupNo = this@wrap.groupId
        mvp = this@wrap.mvp
    }


    return typesGuestSeatInfo
}

/**
 * Unlisted codes fall back to EHolingModeUnknow, the same as 2.
 */
fun toTHolingMode(status: Int): Types.THolingMode = when (status) {
    0 -> Types.THolingMode.EHolingModeAuto
    1 -> Types.THolingMode.EHolingModeManual
    2 -> Types.THolingMode.EHolingModeUnknow
    else -> Types.THolingMode.EHolingModeUnknow
}

fun Yyfriend.RichHandsome.wrap(): Types.SRichHandsome {
    val typesRichHandsome = Types.SRichHandsome()
    typesRichHandsome.uid = uid
    typesRichHandsome.richLevel = richLevel
    return typesRichHandsome
}

/**
 * Codes outside 0..8 fall back to ETemplateTypeNormal. ActivityKeyInfo.wrap feeds this the
 * grabLoveType of the grab-love activity.
 */
fun toTTemplateType(status: Int): Types.TTemplateType = when (status) {
    0 -> Types.TTemplateType.ETemplateTypeNormal
    1 -> Types.TTemplateType.ETemplateTypePCThunder
    2 -> Types.TTemplateType.ETemplateTypeMidaTia
    3 -> Types.TTemplateType.ETemplateTypeThunder
    4 -> Types.TTemplateType.ETemplateTypeHatKing
    5 -> Types.TTemplateType.ETemplateTypeCourtWar
    6 -> Types.TTemplateType.ETemplateTypeCardDating
    7 -> Types.TTemplateType.ETemplateTypeAllaDor
    8 -> Types.TTemplateType.ETemplateTypeVideoDating
    else -> Types.TTemplateType.ETemplateTypeNormal
}

/**
 * Unlisted codes, like 0, give EGrabLoveStatusNone.
 */
fun toTGrabLoveStatus(status: Int): Types.TGrabLoveStatus = when (status) {
    0 -> Types.TGrabLoveStatus.EGrabLoveStatusNone
    1 -> Types.TGrabLoveStatus.EGrabLoveStatusStart
    2 -> Types.TGrabLoveStatus.EGrabLoveStatusStop
    else -> Types.TGrabLoveStatus.EGrabLoveStatusNone
}

/**
 * Codes outside 0..7 fall back to EThunderQuestionTypeLongSentence, the same as 0. Both question
 * wrappers below use this function.
 */
fun toTThunderQuestionType(status: Int): Types.TThunderQuestionType = when (status) {
    0 -> Types.TThunderQuestionType.EThunderQuestionTypeLongSentence
    1 -> Types.TThunderQuestionType.EThunderQuestionTypeIdiomsSolitaire
    2 -> Types.TThunderQuestionType.EThunderQuestionTypeSongsSolitaire
    3 -> Types.TThunderQuestionType.EThunderQuestionTypeSceneName
    4 -> Types.TThunderQuestionType.EThunderQuestionTypeTongueTwister
    5 -> Types.TThunderQuestionType.EThunderQuestionTypeYouSayIGuess
    6 -> Types.TThunderQuestionType.EThunderQuestionTypeMate
    7 -> Types.TThunderQuestionType.EThunderQuestionTypeHalfSeconds
    else -> Types.TThunderQuestionType.EThunderQuestionTypeLongSentence
}

fun Yyfriend.QuestionOptions.wrap(): Types.SQuestionOptions {
    val typesQuestionOptions = Types.SQuestionOptions()
    typesQuestionOptions.id = id
    typesQuestionOptions.content = content
    return typesQuestionOptions
}

/**
 * Several fields change name on the way: questionId becomes id, titleName becomes title, question
 * becomes content, answerTime becomes totalTime, grade becomes level and askUid becomes guessUid.
 */
fun Yyfriend.ThunderQuestionInfo.wrap(): Types.SThunderQuestionInfo {
    val typesThunderQuestionInfo = Types.SThunderQuestionInfo()
    typesThunderQuestionInfo.apply {
        id = this@wrap.questionId
        title = this@wrap.titleName
        content = this@wrap.question
        typeName = this@wrap.typeName
        totalTime = this@wrap.answerTime
        level = this@wrap.grade
        type = toTThunderQuestionType(this@wrap.questionType)
        answer = this@wrap.answer
        // A null options list stays null. A null element becomes a null entry and is not dropped,
        // so the list keeps its length and positions.
        options = this@wrap.options?.map { it?.wrap() }
        guessUid = this@wrap.askUid
    }
    return typesThunderQuestionInfo
}

/**
 * Unlisted codes give EThunderStatusNone, the same as 4.
 */
fun toTThunderStatus(status: Int): Types.TThunderStatus = when (status) {
    0 -> Types.TThunderStatus.EThunderStatusStable
    1 -> Types.TThunderStatus.EThunderStatusDetonate
    2 -> Types.TThunderStatus.EThunderStatusCountDown
    3 -> Types.TThunderStatus.EThunderStatusBomb
    4 -> Types.TThunderStatus.EThunderStatusNone
    else -> Types.TThunderStatus.EThunderStatusNone
}

fun Yyfriend.NewThunderResultInfo.wrap(): Types.SNewThunderResultInfo {
    val typesNewThunderResultInfo = Types.SNewThunderResultInfo()
    typesNewThunderResultInfo.uid = uid
    typesNewThunderResultInfo.optionId = optionId
    typesNewThunderResultInfo.pointerValue = pointerValue
    return typesNewThunderResultInfo
}

fun Yyfriend.PublishNewThunderResult.wrap(): Types.SPublishNewThunderResult {
    val typesPublishNewThunderResult = Types.SPublishNewThunderResult()
    typesPublishNewThunderResult.apply {
        thunderId = this@wrap.thunderId
        questionType = toTThunderQuestionType(this@wrap.questionType)
        questionId = this@wrap.questionId
        // A null source list stays null, and null entries stay in place, the same as the options
        // list.
        resultList = this@wrap.newThunderResultInfo?.map { it?.wrap() }
    }
    return typesPublishNewThunderResult
}

/**
 * Unlisted codes give EAnswerTypeNone, the same as 0.
 */
fun toTAnswerType(status: Int): Types.TAnswerType = when (status) {
    0 -> Types.TAnswerType.EAnswerTypeNone
    1 -> Types.TAnswerType.EAnswerTypeCorrect
    2 -> Types.TAnswerType.EAnswerTypeWrong
    else -> Types.TAnswerType.EAnswerTypeNone
}

fun Yyfriend.NewThunderQuestionResult.wrap(): Types.SNewThunderQuestionResult {
    val typesNewThunderQuestionResult = Types.SNewThunderQuestionResult()
    typesNewThunderQuestionResult.apply {
        thunderId = this@wrap.thunderId
        questionId = this@wrap.questionId
        // The answer type is read from confirmAnwerResult, which is how the message spells that
        // field.
        answerType = toTAnswerType(this@wrap.confirmAnwerResult)
    }
    return typesNewThunderQuestionResult
}

/**
 * Question, result and question result are each wrapped only when present. thunderStatus is
 * decoded, and the thunder and bomb group ids are copied raw.
 */
fun Yyfriend.GrabLoveNewThunder.wrap(): Types.SThunderActivityInfo {
    val typesThunderActivityInfo = Types.SThunderActivityInfo()
    typesThunderActivityInfo.apply {
        questionInfo = this@wrap.thunderQuestionInfo?.wrap()
        thunderGroupId = this@wrap.groupId
        thunderId = this@wrap.thunderId
        startTime = this@wrap.thunderStartTime
        remainTime = this@wrap.remainTime
        thunderStatus = toTThunderStatus(this@wrap.thunderStatus)
        // Each victory group id is widened to Long, so 3 becomes 3L; a null list stays null.
        victoryGroups = this@wrap.victoryGroupId?.map { it.toLong() }
        result = this@wrap.publishNewThunderResult?.wrap()
        questionResult = this@wrap.questionResult?.wrap()
        thunderBombGroupId = this@wrap.thunderBombGroupId
    }
    return typesThunderActivityInfo
}

/**
 * All three values are copied without conversion; deadStatus stays a raw integer and is not turned
 * into an enum.
 */
fun Yyfriend.DeadSeatInfo.wrap(): Types.SDeadSeatInfo {
    val typesDeadSeatInfo = Types.SDeadSeatInfo()
    typesDeadSeatInfo.apply {
        deadSeatNo = this@wrap.deadSeatNo
        deadCharmValue = this@wrap.deadCharmValue
        deadStatus = this@wrap.deadStatus
    }
    return typesDeadSeatInfo
}

fun Yyfriend.BattleGroupInfo.wrap(): Types.SBattleGroupInfo {
    val typesBattleGroupInfo = Types.SBattleGroupInfo()
    typesBattleGroupInfo.apply {
        level = this@wrap.level
        iconType = this@wrap.iconType
        charm = this@wrap.charm
        // A null list stays null, and null dead-seat entries are kept at their positions.
        deadSeatInfo = this@wrap.deadSeatInfo?.map { it?.wrap() }
        dragonSkillType = this@wrap.dragonSkillType
        skillEndTime = this@wrap.skillEndTime
        numberOfTeams = this@wrap.numberOfTeams
        levelCharm = this@wrap.levelCharm
        levelPercent = this@wrap.levelPercent
        lockedDragonSkillType = this@wrap.lockedDragonSkillType
    }
    return typesBattleGroupInfo
}

/**
 * serverTime is not part of the message and must be supplied by the caller. grabLoveStatus and
 * grabLoveType are copied here as raw integers, while ActivityKeyInfo.wrap also decodes them into
 * enums on its own struct.
 */
fun Yyfriend.GrabLoveActivityInfo.wrap(serverTime: Long): Types.SGrabLoveActivityInfo {
    val typesGrabLoveActivityInfo = Types.SGrabLoveActivityInfo()
    typesGrabLoveActivityInfo.apply {
        // Inside apply, the bare name serverTime resolves to the parameter, not to the receiver's
        // property, so the qualifier is needed to write the property.
        this@apply.serverTime = serverTime
        grabLoveStatus = this@wrap.grabLoveStatus
        startTime = this@wrap.startTime
        duration = this@wrap.duration
        remainDuration = this@wrap.remainDuration
        grabLoveType = this@wrap.grabLoveType
        leftBattleGroupInfo = this@wrap.leftBattleGroupInfo?.wrap()
        rightBattleGroupInfo = this@wrap.rightBattleGroupInfo?.wrap()
    }
    return typesGrabLoveActivityInfo
}

/**
 * The grab-love block below runs only when that message is present. Otherwise templateType,
 * grabLoveStatus, thunderInfo, grabLoveActivityInfo and the four timing fields keep whatever
 * SActivityKeyInfo holds after construction.
 */
fun Yyfriend.ActivityKeyInfo.wrap(serverTime: Long): Types.SActivityKeyInfo {
    val typesActivityKeyInfo = Types.SActivityKeyInfo()
    typesActivityKeyInfo.apply {
        compereInfo = this@wrap.compereInfo?.wrap()
        activityStatus = toTActivityStatus(this@wrap.activityStatus)
        voteStatus = toTVoteStatus(this@wrap.voteStatus)
        // A null seat list stays null, and null seats become null entries at the same positions.
        guestSeatInfo = this@wrap.guestSeatInfo?.map { it?.wrap() }
        holingMode = toTHolingMode(this@wrap.holingMode)
        timeToExpire = this@wrap.timeToExpire
        serialNo = this@wrap.serialNo
        richHandsome = this@wrap.richHandsome?.wrap()
        // Guest ids are widened to Long one by one; a null list stays null.
        videoChatGuest = this@wrap.videoChatGuest?.map { it.toLong() }
        extSeatInfo = this@wrap.extSeatInfo?.map { it?.wrap() }
        leastCrystalCount = this@wrap.leastCrystalCount
        // The presence flag is copied next to crystalSeizeDeadline, and the deadline value is
        // copied whatever the flag says.
        hasCrystalSeizeDeadline = this@wrap.hasCrystalSeizeDeadline()
        crystalSeizeDeadline = this@wrap.crystalSeizeDeadline
        // The property is read into a local once, so the null check can smart-cast it for the
        // block below.
        val grabLoveActivityInfo = this@wrap.grabLoveActivityInfo
        if (grabLoveActivityInfo != null) {
            templateType = toTTemplateType(grabLoveActivityInfo.grabLoveType)
            grabLoveStatus = toTGrabLoveStatus(grabLoveActivityInfo.grabLoveStatus)
            thunderInfo = grabLoveActivityInfo.grabLoveNewThunder?.wrap()
            // The local val shadows the property of the same name, so this. is needed to write
            // SActivityKeyInfo's field; without it the line would try to assign the local val.
            this.grabLoveActivityInfo = grabLoveActivityInfo.wrap(serverTime)
            // remaining times are paired with the local time they were read at
            grabLoveRemainTime = grabLoveActivityInfo.remainDuration
            remainTimestamp = System.currentTimeMillis()
            // With no thunder message the thunder remaining time is 0L. Each remaining time gets
            // its own clock read, so the two timestamps can differ by the milliseconds between the
            // calls.
            currentThunderRemainTime = grabLoveActivityInfo.grabLoveNewThunder?.remainTime ?: 0L
            thunderRemainTimestamp = System.currentTimeMillis()
        }
    }
    return typesActivityKeyInfo
}

/**
 * isNull is set to false on every struct this builds; ActivityInfoBroadcast.wrap reaches this only
 * when the message is present. sendBatchId is written to batchId.
 */
fun Yyfriend.ClientShowLove.wrap(): Types.SShowLoveInfo {
    val typesShowLoveInfo = Types.SShowLoveInfo()
    typesShowLoveInfo.apply {
        isNull = false
        number = this@wrap.number
        batchId = this@wrap.sendBatchId
        showMatchMaker = this@wrap.showMatchMaker
    }
    return typesShowLoveInfo
}

/**
 * Marks the struct filled and copies both uids; loverUid goes to the field spelled loveruid.
 */
fun Yyfriend.PublishLover.wrap(): Types.SPublicLoveInfo {
    val typesPublicLoveInfo = Types.SPublicLoveInfo()
    typesPublicLoveInfo.apply {
        isNull = false
        guestUid = this@wrap.guestUid
        loveruid = this@wrap.loverUid
    }
    return typesPublicLoveInfo
}

/**
 * Unlisted reasons fall back to EGuestLeaveBySelf, the same as 0.
 */
fun toTGuestLeaveReason(reason: Int): Types.TGuestLeaveReason = when (reason) {
    0 -> Types.TGuestLeaveReason.EGuestLeaveBySelf
    1 -> Types.TGuestLeaveReason.EGuestBingKicked
    2 -> Types.TGuestLeaveReason.EGuestHeartbeatTimeout
    else -> Types.TGuestLeaveReason.EGuestLeaveBySelf
}

/**
 * The message's uid becomes guestUid, and the numeric reason is decoded through
 * toTGuestLeaveReason.
 */
fun Yyfriend.GuestLeave.wrap(): Types.SGuestLeaveInfo {
    val typesGuestLeaveInfo = Types.SGuestLeaveInfo()
    typesGuestLeaveInfo.apply {
        isNull = false
        guestUid = this@wrap.uid
        reason = toTGuestLeaveReason(this@wrap.reason)
    }
    return typesGuestLeaveInfo
}

/**
 * Marks the struct filled and copies result, uid and the manually flag unchanged.
 */
fun Yyfriend.TurntableResult.wrap(): Types.STurntableResult {
    val typesTurntableResult = Types.STurntableResult()
    typesTurntableResult.apply {
        isNull = false
        result = this@wrap.result
        uid = this@wrap.uid
        manually = this@wrap.manually
    }

    return typesTurntableResult
}

/**
 * Marks the struct filled and copies the giver, the receiver and the receiver's position
 * unchanged.
 */
fun Yyfriend.BattleGroupRevivalInfo.wrap(): Types.SBattleGroupRevivalInfo {
    val typesBattleGroupRevivalInfo = Types.SBattleGroupRevivalInfo()
    typesBattleGroupRevivalInfo.apply {
        isNull = false
        fromUid = this@wrap.fromUid
        toUid = this@wrap.toUid
        toPos = this@wrap.toPos
    }
    return typesBattleGroupRevivalInfo
}


/**
 * Each of the five parts is wrapped only when present. A broadcast that carries one event yields
 * one filled field, and the other four stay null.
 */
fun Yyfriend.ActivityInfoBroadcast.wrap(): Types.SActivityInfoBroadcast {
    val typesActivityInfoBroadcast = Types.SActivityInfoBroadcast()
    typesActivityInfoBroadcast.apply {
        this.clientShowLove = this@wrap.clientShowLove?.wrap()
        this.publishLover = this@wrap.publishLover?.wrap()
        this.guestLeave = this@wrap.guestLeave?.wrap()
        this.turntableResult = this@wrap.turntableResult?.wrap()
        this.battleGroupRevivalInfo = this@wrap.battleGroupRevivalInfo?.wrap()
    }
    return typesActivityInfoBroadcast
}

/** The same mapping as Int.toTResponseCode, kept for the Java callers. */
fun toTResponseCode(reason: Int): Types.TResponseCode = reason.toTResponseCode()

/**
 * Copies all five skill fields unchanged; dragonSkillType stays a raw value.
 */
fun Yyfriend.DragonSkillInfo.wrap(): Types.SDragonSkillInfo {
    val typesDragonSkillInfo = Types.SDragonSkillInfo()
    typesDragonSkillInfo.apply {
        name = this@wrap.name
        url = this@wrap.url
        dragonSkillType = this@wrap.dragonSkillType
        desc = this@wrap.desc
        unlock = this@wrap.unlock
    }

    return typesDragonSkillInfo
}

/**
 * Int keys widen to distinct Long keys, so no entries merge and the result has as many entries as
 * the source. mutableMapOf keeps insertion order, so iteration follows the source map, and an
 * empty map gives an empty map.
 */
public fun Map<Int, Yyfriend.DragonSkillInfo>.dragonSkillMapWrap(): Map<Long, Types.SDragonSkillInfo> {
    val typesDragonSkillMap = mutableMapOf<Long, Types.SDragonSkillInfo>()
    entries.forEach {
        val key = it.key
        val value = it.value
        typesDragonSkillMap[key.toLong()] = value.wrap()
    }

    return typesDragonSkillMap
}
