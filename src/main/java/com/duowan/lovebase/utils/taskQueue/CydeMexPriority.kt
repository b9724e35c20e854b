package com.duowan.lovebase.utils.taskQueue

/**
 * Queue priority of a task; a higher one is taken first.
 */
enum class CydeMexPriority {
    LOW, DEFAULT, HIGH
}
