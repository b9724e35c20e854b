/*
 * Declares the RxJava operations for puzzle props: sending props to a single puzzle, sending them
 * to a multi-guest puzzle, and fetching a props item title. Each call returns a Single, which
 * emits exactly one response or one error.
 */
package com.duowan.cydemex.playmodel.puzzle;

import gift.message.SendPuzzlePropsResponse;

import app.proto.ItemTitleResp;
import app.proto.GuestInfo2;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The two send methods place confUrl and compereSessionId in different positions, and only the
 * single-puzzle variant takes confToken and confChannel, so check each argument against its own
 * signature.
 */
public interface PuzzlePropsService {

    /**
     * 向拼图发送道具
     */
    @NotNull
    Single<SendPuzzlePropsResponse> sendPuzzleProps(long propsId, int propsCount, int propsType,
                                                    long rightCompereUid, @Nullable String propsScene,
                                                    long compereSessionId, @Nullable String confUrl,
                                                    @NotNull String confToken, long confChannel,
                                                    @NotNull List<GuestInfo2> guestInfos);

    /**
     * 向多人拼图发送道具
     */
    @NotNull
    Single<SendPuzzlePropsResponse> sendMultiPuzzleProps(long propsId, int propsCount, int propsType,
                                                         long rightCompereUid, @Nullable String propsScene,
                                                         @NotNull List<GuestInfo2> guestInfos,
                                                         @Nullable String confUrl, long compereSessionId);

    /**
     * 获取道具称号
     */
    @NotNull
    Single<ItemTitleResp> requestPropsItemTitle(long uid, int propsItemId);
}
