package com.duowan.lovebase.utils.taskQueue

/**
 * Queue priority of a task; a higher one is taken first (the queue takes the lowest ordinal first).
 */
enum class CydeMexPriority {
    HIGH, DEFAULT, LOW
}
