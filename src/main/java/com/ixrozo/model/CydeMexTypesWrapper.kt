/*
 * Converts protocol messages from the nano packages into the Types.* objects from
 * nativemap.java.Types, mostly as Kotlin extension functions, with a few plain wrap functions at
 * the end for callers that pass the message as an argument. Each converter creates a fresh target,
 * copies a field only when its has-check reports it set, and otherwise leaves the target's own
 * default in place. Most 32-bit integers are widened to Long and masked with 0xFFFFFFFF so they
 * read as unsigned. Integer codes go through small toT… mappers that send unlisted codes to a
 * fixed fallback. Nested messages and repeated fields are converted by calling the matching
 * converter on each element, so a top-level converter such as ActivityKeyInfo.wrap fans out into
 * many of the others, and nothing here keeps state between calls.
 */
package com.ixrozo.model

import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.cydemex.protocol.nano.FtsUserProfile
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice
import com.duowan.cydemex.protocol.nano.Yyftsappcenter
import nativemap.java.Types

/**
 * Builds an SCandidateInfo from a candidate; uid is copied as it is, while character is masked to
 * its unsigned value.
 */
fun Yyfriend.Candidate.wrap(): Types.SCandidateInfo {
    val candidateItem = Types.SCandidateInfo()
    if (hasUid()) candidateItem.uid = uid
    // toLong() alone would sign-extend, so the mask keeps only the low 32 bits: an Int of -1
    // becomes 4294967295 rather than -1, and 7 stays 7.
    if (hasCharacter()) candidateItem.character = character.toLong() and 0xFFFFFFFF
    return candidateItem
}

/**
 * Converts element by element in the source's iteration order; an empty iterable gives an empty
 * list.
 */
fun Iterable<Yyfriend.Candidate>.candidateListWrap(): List<Types.SCandidateInfo> {
    return map { it.wrap() }
}

/**
 * The code 2 and every unlisted code both give EUnknown, and -1 alone gives ENoDefine; for
 * example, 5 maps to EUnknown.
 */
fun Int.toTSex(): Types.TSex = when (this) {
    0-> { Types.TSex.EFemale }
    1-> { Types.TSex.EMale }
    2-> { Types.TSex.EUnknown }
    -1-> { Types.TSex.ENoDefine }
    else-> Types.TSex.EUnknown
}

/**
 * The uid and signedChannel values are copied unchanged, and only charm goes through the unsigned
 * mask.
 */
fun Yyfriend.CompereInfo.wrap(): Types.SCompereInfo {
    val compereInfo = Types.SCompereInfo()
    if (hasUid()) compereInfo.uid = uid
    if (hasCharm()) compereInfo.charm = charm.toLong() and 0xFFFFFFFF
    if (hasSignedChannel()) compereInfo.signedChannel = signedChannel
    return compereInfo
}

/**
 * Any code other than 1 or 2 falls back to EActivityNotStart, so a status the mapper does not know
 * reads as not started.
 */
fun Int.toTActivityStatus(): Types.TActivityStatus = when (this) {
    0-> Types.TActivityStatus.EActivityNotStart
    1-> Types.TActivityStatus.EActivityStarted
    2-> Types.TActivityStatus.EActivityPaused
    else-> Types.TActivityStatus.EActivityNotStart
}

/**
 * The code 3 and every unlisted code share EUnknownVotedStatus.
 */
fun Int.toTVoteStatus(): Types.TVoteStatus = when (this) {
    0-> Types.TVoteStatus.EBeforeVoted
    1-> Types.TVoteStatus.EInVoted
    2-> Types.TVoteStatus.EInCollected
    3-> Types.TVoteStatus.EUnknownVotedStatus
    else-> Types.TVoteStatus.EUnknownVotedStatus
}

/**
 * The code 2 and every unlisted code give ESeatInvalid, so an unrecognised status never reads as
 * empty or occupied.
 */
fun Int.toTSeatStatus(): Types.TSeatStatus = when (this) {
    0-> Types.TSeatStatus.ESeatEmpty
    1-> Types.TSeatStatus.ESeatOccupied
    2-> Types.TSeatStatus.ESeatInvalid
    else-> Types.TSeatStatus.ESeatInvalid
}

/**
 * The bestIcon and bestIconType values are copied as they are, while the two level fields are
 * masked to unsigned.
 */
fun Yyfriend.BestExtInfo.wrap(): Types.SBestExtInfo {
    val bestExtInfo = Types.SBestExtInfo()
    if (hasBestLevel()) bestExtInfo.bestLevel = bestLevel.toLong() and 0xFFFFFFFF
    if (hasBestIcon()) bestExtInfo.bestIcon = bestIcon
    if (hasCharmLevel()) bestExtInfo.charmLevel = charmLevel.toLong() and 0xFFFFFFFF
    if (hasBestIconType()) bestExtInfo.bestIconType = bestIconType
    return bestExtInfo
}

/**
 * The codes are 1-based, so 0, negatives and anything above 7 all fall back to PlatformPC.
 */
fun Int.toTPlatform(): Types.TPlatform = when (this) {
    1-> Types.TPlatform.PlatformPC
    2-> Types.TPlatform.PlatformWeb
    3-> Types.TPlatform.PlatformAndroid
    4-> Types.TPlatform.PlatformIOS
    5-> Types.TPlatform.PlatformAndroidPad
    6-> Types.TPlatform.PlatformIPAD
    7-> Types.TPlatform.PlatformWinPhone
    else-> Types.TPlatform.PlatformPC
}

/**
 * Unlisted codes fall back to SeatExtTypeNormal.
 */
fun Int.toTSeatExtType(): Types.TSeatExtType = when (this) {
    0-> Types.TSeatExtType.SeatExtTypeNormal
    1-> Types.TSeatExtType.SeatExtTypeRichman
    2-> Types.TSeatExtType.SeatExtTypeCrystal
    3-> Types.TSeatExtType.SeatExtTypeEmotion
    else-> Types.TSeatExtType.SeatExtTypeNormal
}

/**
 * Converts one seat; nested and enum-coded fields are routed through their own converters, and the
 * counting fields are masked to unsigned.
 */
fun Yyfriend.GuestSeatInfo.wrap(): Types.SGuestSeatInfo {
    val guestSeatInfo = Types.SGuestSeatInfo()
    if (hasUid()) guestSeatInfo.uid = uid
    if (hasPosition()) guestSeatInfo.position = position.toLong() and 0xFFFFFFFF
    if (hasSex()) guestSeatInfo.sex = sex.toTSex()
    if (hasLover()) guestSeatInfo.lover = lover
    if (hasLikedNumber()) guestSeatInfo.likedNumber = likedNumber.toLong() and 0xFFFFFFFF
    if (hasHiNum()) guestSeatInfo.hiNum = hiNum.toLong() and 0xFFFFFFFF
    // This flag is written with no has-check: only a value of exactly 1 gives true, so 0, 2 or an
    // unset field all give false.
    guestSeatInfo.published = (published == 1)
    if (hasSeatStatus()) guestSeatInfo.seatStatus = seatStatus.toTSeatStatus()
    if (hasCharm()) guestSeatInfo.charm = charm.toLong() and 0xFFFFFFFF
    if (hasCharmDelta()) guestSeatInfo.charmDelta = charmDelta.toLong() and 0xFFFFFFFF
    if (hasBest()) guestSeatInfo.best = best
    // The nested message is converted only when present; otherwise the target field is set to
    // null, not to an empty SBestExtInfo.
    guestSeatInfo.bestExtInfo = bestExtInfo?.wrap()
    if (hasPlatform()) guestSeatInfo.platform = platform.toTPlatform()
    if (hasSeatExtType()) guestSeatInfo.seatExtType = seatExtType.toTSeatExtType()
    // The source field groupId lands in the target field named groupNo.
    if (hasGroupId()) guestSeatInfo.groupNo = groupId.toLong() and 0xFFFFFFFF
    if (hasMvp()) guestSeatInfo.mvp = mvp.toLong() and 0xFFFFFFFF

    return guestSeatInfo
}

/**
 * The code 2 and every unlisted code give EHolingModeUnknow.
 */
fun Int.toTHolingMode(): Types.THolingMode = when (this) {
    0-> Types.THolingMode.EHolingModeAuto
    1-> Types.THolingMode.EHolingModeManual
    2-> Types.THolingMode.EHolingModeUnknow
    else-> Types.THolingMode.EHolingModeUnknow
}

/**
 * The uid is copied unchanged and richLevel is masked to unsigned.
 */
fun Yyfriend.RichHandsome.wrap(): Types.SRichHandsome {
    val handsome = Types.SRichHandsome()
    if (hasUid()) handsome.uid = uid
    if (hasRichLevel()) handsome.richLevel = richLevel.toLong() and 0xFFFFFFFF
    return handsome
}

/**
 * Maps the activity's template code, which ActivityKeyInfo.wrap reads from grabLoveType. For
 * example, 4 gives ETemplateTypeHatKing, and 9 or -1 fall back to ETemplateTypeNormal.
 */
fun Int.toTTemplateType(): Types.TTemplateType = when (this) {
    0-> Types.TTemplateType.ETemplateTypeNormal
    1-> Types.TTemplateType.ETemplateTypePCThunder
    2-> Types.TTemplateType.ETemplateTypeMidaTia
    3-> Types.TTemplateType.ETemplateTypeThunder
    4-> Types.TTemplateType.ETemplateTypeHatKing
    5-> Types.TTemplateType.ETemplateTypeCourtWar
    6-> Types.TTemplateType.ETemplateTypeCardDating
    7-> Types.TTemplateType.ETemplateTypeAllaDor
    8-> Types.TTemplateType.ETemplateTypeVideoDating
    else-> Types.TTemplateType.ETemplateTypeNormal
}

/**
 * Unlisted codes fall back to EGrabLoveStatusNone.
 */
fun Int.toTGrabLoveStatus(): Types.TGrabLoveStatus = when (this) {
    0-> Types.TGrabLoveStatus.EGrabLoveStatusNone
    1-> Types.TGrabLoveStatus.EGrabLoveStatusStart
    2-> Types.TGrabLoveStatus.EGrabLoveStatusStop
    else-> Types.TGrabLoveStatus.EGrabLoveStatusNone

}
/**
 * Unlisted codes fall back to EThunderQuestionTypeLongSentence, the same value as code 0.
 */
fun Int.toTThunderQuestionType() : Types.TThunderQuestionType = when (this) {
    0-> Types.TThunderQuestionType.EThunderQuestionTypeLongSentence
    1-> Types.TThunderQuestionType.EThunderQuestionTypeIdiomsSolitaire
    2-> Types.TThunderQuestionType.EThunderQuestionTypeSongsSolitaire
    3-> Types.TThunderQuestionType.EThunderQuestionTypeSceneName
    4-> Types.TThunderQuestionType.EThunderQuestionTypeTongueTwister
    5-> Types.TThunderQuestionType.EThunderQuestionTypeYouSayIGuess
    6-> Types.TThunderQuestionType.EThunderQuestionTypeMate
    7-> Types.TThunderQuestionType.EThunderQuestionTypeHalfSeconds
    else-> Types.TThunderQuestionType.EThunderQuestionTypeLongSentence
}

/**
 * Converts one answer option; id is masked to unsigned and content is copied as it is.
 */
fun Yyfriend.QuestionOptions.wrap(): Types.SQuestionOptions {
    val questionOptions = Types.SQuestionOptions()
    if (hasId()) questionOptions.id = id.toLong() and 0xFFFFFFFF
    if (hasContent()) questionOptions.content = content
    return questionOptions
}

/**
 * Several source fields are renamed on the way: questionId becomes id, titleName becomes title,
 * question becomes content, answerTime becomes totalTime, grade becomes level, and askUid becomes
 * guessUid.
 */
fun Yyfriend.ThunderQuestionInfo.wrap(): Types.SThunderQuestionInfo {
    val thunderQuestionInfo = Types.SThunderQuestionInfo()
    if (hasQuestionId()) thunderQuestionInfo.id = questionId.toLong() and 0xFFFFFFFF
    if (hasTitleName()) thunderQuestionInfo.title = titleName
    if (hasQuestion()) thunderQuestionInfo.content = question
    if (hasTypeName()) thunderQuestionInfo.typeName = typeName
    if (hasAnswerTime()) thunderQuestionInfo.totalTime = answerTime.toLong() and 0xFFFFFFFF
    if (hasGrade()) thunderQuestionInfo.level = grade.toLong() and 0xFFFFFFFF
    if (hasQuestionType()) thunderQuestionInfo.type = questionType.toTThunderQuestionType()
    if (hasAnswer()) thunderQuestionInfo.answer = answer
    // Each option is converted in order, and a null entry stays null at its position; when options
    // itself is null the target list is null rather than empty.
    thunderQuestionInfo.options = options?.map { it?.wrap() }
    if (hasAskUid()) thunderQuestionInfo.guessUid = askUid
    return thunderQuestionInfo

}

/**
 * The code 4 and every unlisted code give EThunderStatusNone.
 */
fun Int.toTThunderStatus(): Types.TThunderStatus = when(this){
    0->Types.TThunderStatus.EThunderStatusStable
    1->Types.TThunderStatus.EThunderStatusDetonate
    2->Types.TThunderStatus.EThunderStatusCountDown
    3->Types.TThunderStatus.EThunderStatusBomb
    4->Types.TThunderStatus.EThunderStatusNone
    else->Types.TThunderStatus.EThunderStatusNone

}

/**
 * One entry of a published result: uid unchanged, with the option id and pointer value masked to
 * unsigned.
 */
fun Yyfriend.NewThunderResultInfo.wrap(): Types.SNewThunderResultInfo {
    val newThunderResultInfo = Types.SNewThunderResultInfo()
    if (hasUid()) newThunderResultInfo.uid = uid
    if (hasOptionId()) newThunderResultInfo.optionId = optionId.toLong() and 0xFFFFFFFF
    if (hasPointerValue()) newThunderResultInfo.pointerValue = pointerValue.toLong() and 0xFFFFFFFF
    return newThunderResultInfo
}

/**
 * The nested result list is converted entry by entry, with null entries kept and a null list
 * giving null.
 */
fun Yyfriend.PublishNewThunderResult.wrap(): Types.SPublishNewThunderResult {
    val publishNewThunderResult = Types.SPublishNewThunderResult()

    if (hasThunderId()) publishNewThunderResult.thunderId = thunderId.toLong() and 0xFFFFFFFF
    if (hasQuestionType()) publishNewThunderResult.questionType = questionType.toTThunderQuestionType()
    if (hasQuestionId()) publishNewThunderResult.questionId = questionId.toLong() and 0xFFFFFFFF
    publishNewThunderResult.resultList = newThunderResultInfo?.map { it?.wrap() }
    return publishNewThunderResult
}

/**
 * Unlisted codes fall back to EAnswerTypeNone, so an unknown result is treated as no answer, not
 * as wrong.
 */
fun Int.toTAnswerType() : Types.TAnswerType = when(this){
    0->Types.TAnswerType.EAnswerTypeNone
    1->Types.TAnswerType.EAnswerTypeCorrect
    2->Types.TAnswerType.EAnswerTypeWrong
    else->Types.TAnswerType.EAnswerTypeNone
}

/**
 * The source's confirmAnwerResult is decoded by toTAnswerType into answerType.
 */
fun Yyfriend.NewThunderQuestionResult.wrap() : Types.SNewThunderQuestionResult{
    val newThunderQuestionResult = Types.SNewThunderQuestionResult()
    if (hasThunderId()) newThunderQuestionResult.thunderId = thunderId.toLong() and 0xFFFFFFFF
    if (hasQuestionId()) newThunderQuestionResult.questionId = questionId.toLong() and 0xFFFFFFFF
    if (hasConfirmAnwerResult()) newThunderQuestionResult.answerType = confirmAnwerResult.toTAnswerType()
    return newThunderQuestionResult
}

/**
 * Collects one thunder round into an SThunderActivityInfo: the question, the group and round ids,
 * times, status, winners, the published result and the question result, each nested part through
 * its own converter.
 */
fun Yyfriend.GrabLoveNewThunder.wrap(): Types.SThunderActivityInfo {
    val thunderActivityInfo = Types.SThunderActivityInfo()

    thunderActivityInfo.questionInfo = thunderQuestionInfo?.wrap()
    if (hasGroupId()) thunderActivityInfo.thunderGroupId = groupId.toLong() and 0xFFFFFFFF
    if (hasThunderId()) thunderActivityInfo.thunderId = thunderId.toLong() and 0xFFFFFFFF
    if (hasThunderStartTime()) thunderActivityInfo.startTime = thunderStartTime.toLong() and 0xFFFFFFFF
    if (hasRemainTime()) thunderActivityInfo.remainTime = remainTime.toLong()and 0xFFFFFFFF
    if (hasThunderStatus()) thunderActivityInfo.thunderStatus = thunderStatus.toTThunderStatus()
    // Each winning group id is masked to unsigned, for example -2 becomes 4294967294; a null list
    // stays null.
    thunderActivityInfo.victoryGroups = victoryGroupId?.map { it.toLong() and 0xFFFFFFFF }
    thunderActivityInfo.result = publishNewThunderResult?.wrap()
    thunderActivityInfo.questionResult = questionResult?.wrap()
    if (hasThunderBombGroupId()) thunderActivityInfo.thunderBombGroupId = thunderBombGroupId.toLong() and 0xFFFFFFFF
    return thunderActivityInfo


}


/**
 * Every field, including deadStatus, is stored as a masked Long; no status mapper is applied.
 */
fun Yyfriend.DeadSeatInfo.wrap(): Types.SDeadSeatInfo {
    val deadSeatInfo = Types.SDeadSeatInfo()
    if (hasDeadSeatNo()) deadSeatInfo.deadSeatNo = deadSeatNo.toLong() and 0xFFFFFFFF
    if (hasDeadCharmValue()) deadSeatInfo.deadCharmValue = deadCharmValue.toLong() and 0xFFFFFFFF
    if (hasDeadStatus()) deadSeatInfo.deadStatus = deadStatus.toLong() and 0xFFFFFFFF
    return deadSeatInfo
}

/**
 * Converts one side of the battle; iconType, charm and both skill-type fields are copied unmasked,
 * while the level and timing fields are masked.
 */
fun Yyfriend.BattleGroupInfo.wrap(): Types.SBattleGroupInfo {
    val battleGroupInfo = Types.SBattleGroupInfo()
    if (hasLevel()) battleGroupInfo.level = level.toLong() and 0xFFFFFFFF
    if (hasIconType()) battleGroupInfo.iconType = iconType
    if (hasCharm()) battleGroupInfo.charm = charm
    // Dead seats are converted one by one in order, and null entries are kept as null.
    battleGroupInfo.deadSeatInfo = deadSeatInfo?.map { it?.wrap() }
    if (hasDragonSkillType()) battleGroupInfo.dragonSkillType = dragonSkillType
    if (hasSkillEndTime()) battleGroupInfo.skillEndTime = skillEndTime.toLong() and 0xFFFFFFFF
    if (hasNumberOfTeams()) battleGroupInfo.numberOfTeams = numberOfTeams.toLong() and 0xFFFFFFFF
    if (hasLevelCharm()) battleGroupInfo.levelCharm = levelCharm.toLong() and 0xFFFFFFFF
    if (hasLevelPercent()) battleGroupInfo.levelPercent = levelPercent.toLong() and 0xFFFFFFFF
    if (hasLockedDragonSkillType()) battleGroupInfo.lockedDragonSkillType = lockedDragonSkillType
    return battleGroupInfo
}


/**
 * The serverTime argument is stored unchanged so the result carries the server clock the caller
 * supplied alongside the durations.
 */
fun Yyfriend.GrabLoveActivityInfo.wrap(serverTime: Long) : Types.SGrabLoveActivityInfo {
    val grabLoveActivityInfo = Types.SGrabLoveActivityInfo()
    grabLoveActivityInfo.serverTime = serverTime
    // This field and grabLoveType below are widened without the mask, so a negative code stays
    // negative, for example -1 stays -1 rather than 4294967295.
    if (hasGrabLoveStatus()) grabLoveActivityInfo.grabLoveStatus = grabLoveStatus.toLong()
    if (hasStartTime()) grabLoveActivityInfo.startTime = startTime.toLong() and 0xFFFFFFFF
    if (hasDuration()) grabLoveActivityInfo.duration = duration.toLong() and 0xFFFFFFFF
    if (hasRemainDuration()) grabLoveActivityInfo.remainDuration = remainDuration.toLong() and 0xFFFFFFFF
    if (hasGrabLoveType()) grabLoveActivityInfo.grabLoveType = grabLoveType.toLong()
    // Both battle sides use BattleGroupInfo.wrap; a missing side leaves its target field null.
    grabLoveActivityInfo.leftBattleGroupInfo = leftBattleGroupInfo?.wrap()
    grabLoveActivityInfo.rightBattleGroupInfo = rightBattleGroupInfo?.wrap()
    return grabLoveActivityInfo
}


/**
 * The widest converter: it fills seat, compere and vote state directly and, when a grab-love block
 * is present, also derives the template type, thunder state and timing from it. The serverTime
 * argument is used only inside that block.
 */
fun Yyfriend.ActivityKeyInfo.wrap(serverTime: Long): Types.SActivityKeyInfo {
    val activityKeyInfo = Types.SActivityKeyInfo()
    activityKeyInfo.compereInfo = compereInfo?.wrap()
    if (hasActivityStatus()) activityKeyInfo.activityStatus = activityStatus.toTActivityStatus()
    if (hasVoteStatus()) activityKeyInfo.voteStatus = voteStatus.toTVoteStatus()
    activityKeyInfo.guestSeatInfo = guestSeatInfo?.map { it?.wrap() }
    if (hasHolingMode()) activityKeyInfo.holingMode = holingMode.toTHolingMode()
    if (hasTimeToExpire()) activityKeyInfo.timeToExpire = timeToExpire.toLong() and 0xFFFFFFFF
    if (hasSerialNo()) activityKeyInfo.serialNo = serialNo.toLong() and 0xFFFFFFFF
    activityKeyInfo.richHandsome = richHandsome?.wrap()
    // Each video-chat guest id is masked to unsigned, and a null list stays null.
    activityKeyInfo.videoChatGuest = videoChatGuest?.map { it.toLong() and 0xFFFFFFFF }
    activityKeyInfo.extSeatInfo = extSeatInfo?.map { it?.wrap() }
    if (hasLeastCrystalCount()) activityKeyInfo.leastCrystalCount = leastCrystalCount.toLong() and 0xFFFFFFFF
    // The presence flag is copied on its own so a reader can tell an absent deadline from one
    // equal to the target's default.
    activityKeyInfo.hasCrystalSeizeDeadline = hasCrystalSeizeDeadline()
    if (hasCrystalSeizeDeadline()) activityKeyInfo.crystalSeizeDeadline = crystalSeizeDeadline.toLong() and 0xFFFFFFFF
    // Everything in this block is skipped when grabLoveActivityInfo is null, leaving the template
    // type, grab-love status, thunder info and the remaining-time fields at their defaults.
    grabLoveActivityInfo?.also {
        if (it.hasGrabLoveType()) activityKeyInfo.templateType = it.grabLoveType.toTTemplateType()
        if (it.hasGrabLoveStatus()) activityKeyInfo.grabLoveStatus = it.grabLoveStatus.toTGrabLoveStatus()
        activityKeyInfo.thunderInfo = it.grabLoveNewThunder?.wrap()
        // The same source block is also converted in full, so its status and remaining duration
        // reach the target twice: once in the fields above and once inside grabLoveActivityInfo.
        activityKeyInfo.grabLoveActivityInfo = it.wrap(serverTime)
        if (it.hasRemainDuration()) activityKeyInfo.grabLoveRemainTime = it.remainDuration.toLong() and 0xFFFFFFFF
        // The wall-clock time at conversion is stored next to each remaining time, so the two
        // pairs share one moment of reference.
        activityKeyInfo.remainTimestamp = System.currentTimeMillis()
        // This is set even when no thunder round is present: a missing round yields 0, and masking
        // 0 leaves 0.
        activityKeyInfo.currentThunderRemainTime = (it.grabLoveNewThunder?.remainTime?.toLong() ?: 0L) and 0xFFFFFFFF
        activityKeyInfo.thunderRemainTimestamp = System.currentTimeMillis()
    }
    return activityKeyInfo
}

/**
 * The isNull flag is set to false on each of these broadcast parts to show the part was present in
 * the message.
 */
fun Yyfriend.ClientShowLove.wrap() : Types.SShowLoveInfo{
    val clientShowLove = Types.SShowLoveInfo()
    clientShowLove.isNull = false
    if (hasNumber()) clientShowLove.number = number.toLong() and 0xFFFFFFFF
    if (hasSendBatchId()) clientShowLove.batchId = sendBatchId.toLong() and 0xFFFFFFFF
    if (hasShowMatchMaker()) clientShowLove.showMatchMaker = showMatchMaker
    return clientShowLove
}

/**
 * The source field loverUid is stored in the target field loveruid.
 */
fun Yyfriend.PublishLover.wrap() : Types.SPublicLoveInfo {
    val publicLoveInfo = Types.SPublicLoveInfo()
    publicLoveInfo.isNull = false
    if (hasGuestUid()) publicLoveInfo.guestUid = guestUid
    if (hasLoverUid()) publicLoveInfo.loveruid = loverUid
    return publicLoveInfo
}

/**
 * The code 1 maps to the value spelled EGuestBingKicked; unlisted codes fall back to
 * EGuestLeaveBySelf.
 */
fun Int.toTGuestLeaveReason() : Types.TGuestLeaveReason = when(this){
    0-> Types.TGuestLeaveReason.EGuestLeaveBySelf
    1-> Types.TGuestLeaveReason.EGuestBingKicked
    2-> Types.TGuestLeaveReason.EGuestHeartbeatTimeout
    else-> Types.TGuestLeaveReason.EGuestLeaveBySelf
}

/**
 * The uid is stored as guestUid, and reason goes through toTGuestLeaveReason.
 */
fun Yyfriend.GuestLeave.wrap() : Types.SGuestLeaveInfo {
    val guestLeaveInfo = Types.SGuestLeaveInfo()
    guestLeaveInfo.isNull = false
    if (hasUid()) guestLeaveInfo.guestUid = uid
    if (hasReason()) guestLeaveInfo.reason = reason.toTGuestLeaveReason()
    return guestLeaveInfo
}

/**
 * The result, uid and manually values are copied unchanged, without masking.
 */
fun Yyfriend.TurntableResult.wrap() : Types.STurntableResult {
    val turntableResult = Types.STurntableResult()
    turntableResult.isNull = false
    if (hasResult()) turntableResult.result = result
    if (hasUid()) turntableResult.uid = uid
    if (hasManually()) turntableResult.manually = manually
    return turntableResult
}

/**
 * Both uids are copied as they are; only the target position is masked to unsigned.
 */
fun Yyfriend.BattleGroupRevivalInfo.wrap() : Types.SBattleGroupRevivalInfo {
    val battleGroupRevivalInfo = Types.SBattleGroupRevivalInfo()
    battleGroupRevivalInfo.isNull = false
    if (hasFromUid()) battleGroupRevivalInfo.fromUid = fromUid
    if (hasToUid()) battleGroupRevivalInfo.toUid = toUid
    if (hasToPos()) battleGroupRevivalInfo.toPos = toPos.toLong() and 0xFFFFFFFF
    return battleGroupRevivalInfo
}

/**
 * A broadcast carries up to five optional parts; each one is converted when present, and each
 * absent one leaves its target field null.
 */
fun Yyfriend.ActivityInfoBroadcast.wrap() : Types.SActivityInfoBroadcast {
    val activityInfoBroadcast = Types.SActivityInfoBroadcast()
    activityInfoBroadcast.clientShowLove = clientShowLove?.wrap()
    activityInfoBroadcast.publishLover = publishLover?.wrap()
    activityInfoBroadcast.guestLeave = guestLeave?.wrap()
    activityInfoBroadcast.turntableResult = turntableResult?.wrap()
    activityInfoBroadcast.battleGroupRevivalInfo = battleGroupRevivalInfo?.wrap()
    return activityInfoBroadcast
}

/**
 * Both halves go through the wrap extensions for their nested messages; an absent half stays null.
 */
fun Yyfriendstemplateservice.CompereInfo.wrap(): Types.SCompereDetailInfo {
    val compereDetailInfo = Types.SCompereDetailInfo()
    compereDetailInfo.compereInfo = compereInfo?.wrap()
    compereDetailInfo.datingInfo = datingInfo?.wrap()
    return compereDetailInfo
}

/**
 * Fifteen numeric fields are masked to unsigned, while medal description, compere description and
 * the online, subscribe and notice flags are copied as they are. The channel ids land in sid and
 * ssid.
 */
fun FriendCommon.CompereLevelInfo.wrap() : Types.SCompereLevelInfo{
    val compereLevelInfo = Types.SCompereLevelInfo()
    if (hasCurrentScore()) compereLevelInfo.currentScore = currentScore.toLong() and 0xFFFFFFFF
    if (hasTotalScore()) compereLevelInfo.totalScore = totalScore.toLong() and 0xFFFFFFFF
    if (hasLevel()) compereLevelInfo.level = level. toLong() and 0xFFFFFFFF
    if (hasCurrentGrowth()) compereLevelInfo.currentGrowth = currentGrowth.toLong() and 0xFFFFFFFF
    if (hasTotalGrowth()) compereLevelInfo.totalGrowth = totalGrowth.toLong() and 0xFFFFFFFF
    if (hasMedalLevel()) compereLevelInfo.medalLevel = medalLevel.toLong() and 0xFFFFFFFF
    if (hasMedalDesc()) compereLevelInfo.medalDesc = medalDesc
    if (hasIfSuperCompere()) compereLevelInfo.ifSuperCompere = ifSuperCompere.toLong() and 0xFFFFFFFF
    if (hasCompereDescription()) compereLevelInfo.compereDescription = compereDescription
    if (hasCompereSubscribeCount()) compereLevelInfo.compereSubscribeCount = compereSubscribeCount.toLong() and 0xFFFFFFFF
    if (hasIfOnLine()) compereLevelInfo.ifOnLine = ifOnLine
    if (hasIfSubscribe()) compereLevelInfo.ifSubscribe = ifSubscribe
    if (hasOnLineTime()) compereLevelInfo.onLineTime = onLineTime.toLong() and 0xFFFFFFFF
    if (hasIfReceiveNotice()) compereLevelInfo.ifReveiveNotice = ifReceiveNotice
    if (hasChannelId()) compereLevelInfo.sid = channelId.toLong() and 0xFFFFFFFF
    if (hasSubChannelId()) compereLevelInfo.ssid = subChannelId.toLong() and 0xFFFFFFFF

    return compereLevelInfo
}

/**
 * The height and weight values are copied unchanged, while uid and the location codes are masked
 * to unsigned.
 */
fun Yyfriendstemplateservice.DatingInfo.wrap() : Types.SDatingInfo{
    val datingInfo = Types.SDatingInfo()
    if (hasCity()) datingInfo.city = city.toLong() and 0xFFFFFFFF
    if (hasProvince()) datingInfo.province = province.toLong() and 0xFFFFFFFF
    if (hasCountry()) datingInfo.country = country.toLong() and 0xFFFFFFFF
    if (hasHeight()) datingInfo.height = height
    if (hasWeight()) datingInfo.weight = weight
    if (hasUid()) datingInfo.uid = uid.toLong() and 0xFFFFFFFF
    // Sex goes through the enum's own valueOf, not toTSex above, so toTSex's fallback to EUnknown
    // is not applied here.
    if (hasSex()) datingInfo.sex = Types.TSex.valueOf(sex)
    if (hasNick()) datingInfo.nick = nick
    if (hasDatingMotto()) datingInfo.datingMotto = datingMotto
    // PhotoInfo.wrap is declared to return a nullable value, so the elvis makes sure the avatar is
    // always an SPhotoInfo, even when the message has none.
    datingInfo.avatarInfo = avatarInfo?.wrap() ?: Types.SPhotoInfo()
    return datingInfo
}

/**
 * The return type is nullable, but this body always returns a new SPhotoInfo, with url left at its
 * default when the message has none.
 */
fun Yyfriendstemplateservice.PhotoInfo.wrap(): Types.SPhotoInfo? {
    val photoInfo = Types.SPhotoInfo()
    if (hasUrl()) photoInfo.url = url
    return photoInfo
}

/**
 * Only the listed codes get their own value. Every unlisted code is looked up by its numeric value,
 * and one the enum does not declare becomes kRespUnknown, so a failure code never becomes kRespOK.
 */
fun Int.toTResponseCode(): Types.TResponseCode = when (this) {
    // The six codes from 44 to 49 all concern joining battle groups and teams.
    0 -> Types.TResponseCode.kRespOK
    1 -> Types.TResponseCode.kRespPermissionDeny
    44 -> Types.TResponseCode.kRespAlreadyJoinBattleGroup
    45 -> Types.TResponseCode.kRespNoCompereCanntJoinBattleGroup
    46 -> Types.TResponseCode.kRespActivityLessThan10
    47 -> Types.TResponseCode.kRespGuestCanntJoinTeam
    48 -> Types.TResponseCode.kRespActivityNotStartCanntJoinTeam
    49 -> Types.TResponseCode.kRespCanntJoinOppositeTeam
    else -> Types.TResponseCode.valueOf(this).takeIf { it != Types.TResponseCode.kRespOK } ?: Types.TResponseCode.kRespUnknown
}


/**
 * Every field is copied as it is; no masking or enum mapping is done.
 */
fun Yyfriend.DragonSkillInfo.wrap() : Types.SDragonSkillInfo{
    val skillInfo = Types.SDragonSkillInfo()
    if (hasName()) skillInfo.name = name
    if (hasUrl()) skillInfo.url = url
    if (hasDragonSkillType()) skillInfo.dragonSkillType = dragonSkillType
    if (hasDesc()) skillInfo.desc = desc
    if (hasUnlock()) skillInfo.unlock = unlock
    return skillInfo
}

fun Map<Int,Yyfriend.DragonSkillInfo>.dragonSkillMapWrap() : Map<Long,Types.SDragonSkillInfo>{
    // Builds two new maps: keys are widened with toLong but not masked, so a key of -1 stays -1,
    // and each value is converted with DragonSkillInfo.wrap. Because widening never merges two Int
    // keys, the result has as many entries as the input.
    return mapKeys { it.key.toLong() }.mapValues { it.value.wrap() }
}

fun Yyfriendstemplateservice.ObtainFreeTicketNotice.wrap() : Types.SObtainFreeTicket {
    val freeTicketResult = Types.SObtainFreeTicket()
    if (hasTicket()) freeTicketResult.ticket = ticket.toLong() and 0xFFFFFFFF
    // The source field named from is decoded by the enum's own valueOf into the target's type.
    if (hasFrom()) freeTicketResult.type = Types.TTicketFromType.valueOf(from)
    if (hasUid()) freeTicketResult.uid = uid.toLong() and 0xFFFFFFFF
    return freeTicketResult
}

/**
 * Here the uids are copied as they are, whereas the PortraitDecorationSucceedBroadcast converter
 * below masks them into the same target type.
 */
fun Yyfriend.ChangeDecorationGetSeatBroadcast.wrap() : Types.SSeatDecorationInfo{
    val changeDecorationResult = Types.SSeatDecorationInfo()
    if (hasDecorationId()) changeDecorationResult.decorationId = decorationId.toLong() and 0xFFFFFFFF
    if (hasFromUid()) changeDecorationResult.fromUid = fromUid
    if (hasFromNick()) changeDecorationResult.fromNick = fromNick
    if (hasToUid()) changeDecorationResult.toUid = toUid
    if (hasToNick()) changeDecorationResult.toNick = toNick
    return changeDecorationResult
}

/**
 * This and the two converters after it fill the same SBillBoardInfo shape, each putting its own
 * metric into value: victory count here, then charm, then fortune.
 */
fun FriendCommon.NewThunderBillboard.wrap() : Types.SBillBoardInfo{
    val billboardInfo = Types.SBillBoardInfo()
    if (hasUid()) billboardInfo.uid = uid
    if (hasNickName()) billboardInfo.nickname = nickName
    if (hasVectoryCount()) billboardInfo.value = vectoryCount.toLong() and  0xFFFFFFFF
    return billboardInfo
}

fun FriendCommon.CharmBillboard.wrap() : Types.SBillBoardInfo {
    val billboardInfo = Types.SBillBoardInfo()
    if (hasUid()) billboardInfo.uid = uid
    if (hasNickName()) billboardInfo.nickname = nickName
    if (hasCharmValue()) billboardInfo.value = charmValue.toLong() and  0xFFFFFFFF
    return billboardInfo
}

fun FriendCommon.FortuneBillboard.wrap() : Types.SBillBoardInfo{
    val billboardInfo = Types.SBillBoardInfo()
    if (hasUid()) billboardInfo.uid = uid
    if (hasNickName()) billboardInfo.nickname = nickName
    if (hasFortuneValue()) billboardInfo.value = fortuneValue.toLong() and 0xFFFFFFFF
    return billboardInfo
}

/**
 * Several fields are renamed on the way (id becomes emotionId, icon becomes iconUrl, zip becomes
 * zipUrl, enable becomes autoAnimEnable), and the type code is decoded by the enum's own valueOf.
 */
fun FriendCommon.AnimEmoticon.wrap() : Types.SAnimEmotionConfig{
    val animationEmotionConfig = Types.SAnimEmotionConfig()
    if (hasId()) animationEmotionConfig.emotionId = id
    if (hasGroupId()) animationEmotionConfig.groupId = groupId.toLong() and 0xFFFFFFFF
    if (hasType()) animationEmotionConfig.type = Types.TAnimEmotionType.valueOf(type)
    if (hasIcon()) animationEmotionConfig.iconUrl = icon
    if (hasName()) animationEmotionConfig.emotionName = name
    if (hasFrameCount()) animationEmotionConfig.frameCount = frameCount.toLong() and 0xFFFFFFFF
    if (hasEnable()) animationEmotionConfig.autoAnimEnable = enable
    if (hasZip()) animationEmotionConfig.zipUrl = zip
    if (hasDuration()) animationEmotionConfig.emotionDuration = duration.toLong() and  0xFFFFFFFF
    if (hasRepeat()) animationEmotionConfig.emotionRepeatCount = repeat.toLong() and 0xFFFFFFFF
    if (hasResultDuration()) animationEmotionConfig.emotionResultDuration = resultDuration.toLong() and 0xFFFFFFFF
    if (hasZipFrame()) animationEmotionConfig.zipFrameCount = zipFrame.toLong() and 0xFFFFFFFF
    // Together with the result start index below, these two indices record the frame positions the
    // animation stores for its end and for its result.
    if (hasAnimationIndexEnd()) animationEmotionConfig.emotionAnimEndIndex = animationIndexEnd.toLong() and 0xFFFFFFFF
    if (hasResultIndexStart()) animationEmotionConfig.emotionAnimResultStartIndex = resultIndexStart.toLong() and 0xFFFFFFFF
    return animationEmotionConfig
}

/**
 * Current and previous value and ranking are stored as value/lastValue and rank/lastRank, all
 * masked to unsigned.
 */
fun Yyfriendstemplateservice.MobileBillBoardChangeUserInfo.wrap() : Types.SBillBoardChangeUserInfo{
    val changeUserInfo = Types.SBillBoardChangeUserInfo()
    if (hasUid()) changeUserInfo.uid = uid.toLong() and 0xFFFFFFFF
    if (hasAvatarUrl()) changeUserInfo.avatarUrl = avatarUrl
    if (hasNick()) changeUserInfo.nick = nick
    if (hasCurrentValue()) changeUserInfo.value = currentValue.toLong() and 0xFFFFFFFF
    if (hasBeforeValue()) changeUserInfo.lastValue = beforeValue.toLong() and 0xFFFFFFFF
    if (hasCurrentRanking()) changeUserInfo.rank = currentRanking.toLong() and 0xFFFFFFFF
    if (hasBeforeRanking()) changeUserInfo.lastRank = beforeRanking.toLong() and 0xFFFFFFFF
    return changeUserInfo
}

/**
 * Matches the YyfriendsUserinfo.UserActInfo converter further down, field for field, for a
 * different message type.
 */
fun FtsUserProfile.UserActInfo.wrap() : Types.SUserActInfo{
    val userActInfo = Types.SUserActInfo()
    if (hasActStatus()) userActInfo.actType = Types.TUserActType.valueOf(actStatus)
    if (hasSid()) userActInfo.sid = sid
    if (hasSsid()) userActInfo.ssid = ssid
    return userActInfo
}

/**
 * Merges a profile with its extra record: the photo URLs come from userExtra, and everything else
 * comes from the profile. Each string list is rebuilt with null entries dropped, so the four list
 * fields are never null.
 */
fun FtsUserProfile.UserProfile.wrap(userExtra : FtsUserProfile.UserProfileExtra) :Types.SDatingInfo {
    val datingInfo = Types.SDatingInfo()
    if (hasHeight()) datingInfo.height = height
    if (hasWeight()) datingInfo.weight = weight
    val tags= arrayListOf<String>()
    tag?.forEach { it?.also { it -> tags.add(it) } }
    datingInfo.tags = tags
    val photoList= arrayListOf<String>()
    // A photo is skipped when its entry is null or when its url is null; an empty url is still
    // added.
    userExtra.photoList?.forEach { it?.also { it3-> it3.url?.also { it1 -> photoList.add(it1) } } }
    datingInfo.photos = photoList
    val goodat= arrayListOf<String>()
    this.goodat?.forEach { it?.also { it2-> goodat.add(it2) } }
    datingInfo.goodat = goodat
    val interests= arrayListOf<String>()
    this.interest.forEach { it?.also { it1 ->
        interests.add(it1) }
    }
    datingInfo.interest = interests
    // The location codes are widened without the mask, unlike DatingInfo.wrap, so a negative code
    // stays negative here.
    if (hasCountry()) datingInfo.country = country.toLong()
    if (hasProvince()) datingInfo.province = province.toLong()
    if (hasCity()) datingInfo.city = city.toLong()
    if (hasUid()) datingInfo.uid = uid
    val avatarInfo= Types.SPhotoInfo()
    // The avatar always exists on the result; a missing avatar or url gives an empty string.
    avatarInfo.url = this.avatarInfo?.url ?: ""
    datingInfo.avatarInfo = avatarInfo
    if (hasNick()) datingInfo.nick = nick
    if (hasDatingMotto()) datingInfo.datingMotto = datingMotto
    // Sex is set without a has-check, using the private toSex below.
    datingInfo.sex = sex.toSex()
    return datingInfo


}

/**
 * Only 0 gives EFemale; every other value gives EMale, including 2 and -1, which toTSex maps to
 * EUnknown and ENoDefine.
 */
private fun Int.toSex(): Types.TSex {
   return if (this == 0) {
       Types.TSex.EFemale
   }else{
       Types.TSex.EMale
   }
}

/**
 * The uid is copied unmasked here, while the location codes are masked. Tags, good-at and
 * interests fall back to empty lists when absent, but photos stays null when the source has no
 * photo list.
 */
fun YyfriendsUserinfo.DatingInfo.toSDatingInfo() : Types.SDatingInfo{
    val datingInfo = Types.SDatingInfo()
    if (hasUid()) datingInfo.uid = uid
    if (hasNick()) datingInfo.nick = nick
    if (hasDatingMotto()) datingInfo.datingMotto = datingMotto
    if (hasSex()) datingInfo.sex = Types.TSex.valueOf(sex)
    if (hasHeight()) datingInfo.height = height
    if (hasWeight()) datingInfo.weight = weight
    if (hasCity()) datingInfo.city = city.toLong() and 0xFFFFFFFF
    if (hasCountry()) datingInfo.country = country.toLong() and 0xFFFFFFFF
    if (hasProvince()) datingInfo.province = province.toLong() and 0xFFFFFFFF
    // A missing avatar or url becomes an empty string, so avatarInfo is never null.
    datingInfo.avatarInfo =  Types.SPhotoInfo().apply { url = avatarInfo?.url ?: "" }
    datingInfo.tags = tag?.toList() ?: listOf()
    // Each photo contributes its url, in order, into a mutable list.
    datingInfo.photos = photo?.map { it.url }?.toMutableList()
    datingInfo.goodat = goodat?.toList() ?: listOf()
    datingInfo.interest = interest?.toList() ?: listOf()
    return datingInfo
}

/**
 * Inside apply, `this` is the new SPersonBaseInfo, so the source's fields that share a name with
 * the target's are read through this@wrapBaseInfo. Sex is set without a has-check, via toSex.
 */
fun YyfriendsUserinfo.DatingInfo.wrapBaseInfo() : Types.SPersonBaseInfo{
    val info = Types.SPersonBaseInfo()
    info.apply {
        // The has-checks still resolve to the source message, since the apply receiver does not
        // shadow them.
        if (hasUid()) this.uid = this@wrapBaseInfo.uid
        if (hasImid()) this.yyid = imid
        this.sex = this@wrapBaseInfo.sex.toSex()
        if (hasSign()) this.signature = sign
        if (hasNick()) this.nickname = nick
        if (hasBirthday()) this.birthday = this@wrapBaseInfo.birthday
        if (hasDatingMotto()) this.motto = datingMotto
        if (hasFakeName()) this.fakeName = this@wrapBaseInfo.fakeName
        if (hasFakeAvatarInfo()) this.fakePortrait = fakeAvatarInfo
        if (hasLbsCity()) this.lbsCity = this@wrapBaseInfo.lbsCity
        // The portrait is set only when the avatar is present and its url is neither null nor
        // empty; otherwise the portrait keeps its default.
        avatarInfo?.apply {
            if (!url.isNullOrEmpty()) {
                // In this inner apply, `this` is the url string itself, which is assigned to the
                // portrait.
                this@apply.url?.apply {
                    info.portrait =this
                    // a set but blank fake portrait falls back to the real avatar
                    if (info.fakePortrait != null && info.fakePortrait.isBlank()) {
                        info.fakePortrait = this
                    }
                }
            }
        }
    }
    return info
}

/**
 * Same mapping as the FtsUserProfile.UserActInfo converter: the act type goes through the enum's
 * own valueOf, and sid and ssid are copied as they are.
 */
fun YyfriendsUserinfo.UserActInfo.wrap() : Types.SUserActInfo{
    val userActInfo = Types.SUserActInfo()
    if (hasActStatus()) userActInfo.actType = Types.TUserActType.valueOf(actStatus)
    if (hasSid()) userActInfo.sid = sid
    if (hasSsid()) userActInfo.ssid = ssid
    return userActInfo
}

/**
 * The config is converted only when animEmoticon is present; otherwise emotionConfig keeps its
 * default.
 */
fun FriendCommon.AnimEmoticonInfo.wrap() : Types.SAnimEmoticonInfo{
    val animEmoticonInfo = Types.SAnimEmoticonInfo()
    if (hasFromUid()) animEmoticonInfo.senderUid = fromUid
    if (hasToUid()) animEmoticonInfo.toUid = toUid
    if (hasAnimNumber()) animEmoticonInfo.animNumber = animNumber.toLong() and 0xFFFFFFFF
    animEmoticon?.also {
        animEmoticonInfo.emotionConfig = it.wrap()
    }
    return animEmoticonInfo
}

/**
 * The mobile URL becomes url, and both uids are masked to unsigned.
 */
fun Yyftsappcenter.MatchLightsInfo.wrap() : Types.SBaoDengUrlInfo{
    val baoDengUrlInfo = Types.SBaoDengUrlInfo()
    if (hasMobUrl()) baoDengUrlInfo.url = mobUrl
    if (hasMaleUid()) baoDengUrlInfo.maleUid = maleUid.toLong() and 0xFFFFFFFF
    if (hasFemaleUid()) baoDengUrlInfo.femaleUid = femaleUid.toLong() and 0xFFFFFFFF
    return baoDengUrlInfo
}

/**
 * Fills the same SSeatDecorationInfo as ChangeDecorationGetSeatBroadcast.wrap, but masks both uids
 * to unsigned.
 */
fun Yyftsappcenter.PortraitDecorationSucceedBroadcast.wrap() : Types.SSeatDecorationInfo{
    val decorationInfo = Types.SSeatDecorationInfo()
    if (hasFromUid()) decorationInfo.fromUid = fromUid.toLong() and 0xFFFFFFFF
    if (hasFromNick()) decorationInfo.fromNick = fromNick
    if (hasToUid()) decorationInfo.toUid = toUid.toLong() and 0xFFFFFFFF
    if (hasToNick()) decorationInfo.toNick = toNick
    if (hasDecorationId()) decorationInfo.decorationId = decorationId.toLong() and 0xFFFFFFFF
    return decorationInfo
}

/* The same conversions for the callers that hand the packet in as an argument. */
@JvmName("wrapSeatDecoration")
fun wrap(broadcast: Yyfriend.ChangeDecorationGetSeatBroadcast): Types.SSeatDecorationInfo = broadcast.wrap()

/**
 * An extension function compiles to a static method that takes its receiver as the first
 * parameter, so this overload would have the same JVM signature as keyInfo.wrap(serverTime). The
 * JvmName gives it a separate name, and the file would not compile without it.
 */
@JvmName("wrapActivityKeyInfo")
fun wrap(keyInfo: Yyfriend.ActivityKeyInfo, serverTime: Long): Types.SActivityKeyInfo = keyInfo.wrap(serverTime)

/**
 * Java callers reach this one as wrapBillBoardChangeUserInfo.
 */
@JvmName("wrapBillBoardChangeUserInfo")
fun wrap(userInfo: Yyfriendstemplateservice.MobileBillBoardChangeUserInfo): Types.SBillBoardChangeUserInfo = userInfo.wrap()

/**
 * Java callers reach this one as wrapFreeTicket; it forwards to the extension.
 */
@JvmName("wrapFreeTicket")
fun wrap(notice: Yyfriendstemplateservice.ObtainFreeTicketNotice): Types.SObtainFreeTicket = notice.wrap()

/**
 * Java callers reach this one as wrapCompereDetailInfo.
 */
@JvmName("wrapCompereDetailInfo")
fun wrap(compereInfo: Yyfriendstemplateservice.CompereInfo): Types.SCompereDetailInfo = compereInfo.wrap()

/**
 * Java callers reach this one as wrapUserProfile; the profile and its extra record must both be
 * non-null.
 */
@JvmName("wrapUserProfile")
fun wrap(userProfile: FtsUserProfile.UserProfile, userExtra: FtsUserProfile.UserProfileExtra): Types.SDatingInfo = userProfile.wrap(userExtra)
