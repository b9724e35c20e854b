package com.cydemex.gameapi.service

/** The seat service and its listener under the names the fight's seat implementation uses. */
typealias SeatApi = MySeatService
typealias MySeatListener = MySeatStateListener
