/*
 * Names for the consumer, producer and timeout-checker threads used by TaskScheduler.
 */
@file:JvmName("TaskSchedulerKt")

package com.duowan.cydemex.applaunch.task

const val CONSUMER_THREAD = "consumer-thread"
const val PRODUCER_THREAD = "producer-thread"
const val TIME_OUT_THREAD="task-timeout-checker"
