package com.cydemex.mobile.gift.process.interceptor.base

/**
 * A received gift message handed to the receive interceptor chain (ReceiveGiftController).
 * Each kind of broadcast is a subclass; the interceptors pick the kinds they handle with `is`.
 */
abstract class BaseReceiveGiftRequest
