/*
 * Creates the model core and the four services it holds through its setters. The candidate,
 * contributor and model cores all take a Sender for outgoing packets, the live and guest cores
 * take no arguments, and every result is non-null.
 */
package com.biz.love.multiplayer.coremodel.corefactory;

import video.dating.candidate.VideoDatingService;

import com.biz.love.multiplayer.coremodel.VideoDatingCore;

import app.video.contributor.ContributorRankService;

import guest.GuestSeatService;

import app.dreamer.live.LiveTeamController;

import org.jetbrains.annotations.NotNull;

public interface CoreFactory {
    @NotNull VideoDatingService createCandidateCore(@NotNull VideoDatingCore.Sender sender);
    @NotNull ContributorRankService createContributorCore(@NotNull VideoDatingCore.Sender sender);
    @NotNull LiveTeamController createLiveCore();
    @NotNull GuestSeatService createGuestCore();
    @NotNull VideoDatingCore createModelCore(@NotNull VideoDatingCore.Sender sender);
}
