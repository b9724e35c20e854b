package app.boot

/**
 * The room's named tasks: a task started under a name stays known with the address and flags it
 * was started with until it is stopped or removed.
 */
class ServiceLocator private constructor() {

    /** What a running task was started with. */
    data class Task(val uri: String, val wild: Boolean, val channelInfo: Boolean)

    private val tasks = LinkedHashMap<String, Task>()

    @Synchronized
    fun startTask(taskName: String, uri: String, wild: Boolean, channelInfo: Boolean) {
        tasks[taskName] = Task(uri, wild, channelInfo)
    }

    @Synchronized
    fun stopTask(taskName: String, joinStatus: Int, leaveStatus: Boolean) {
        tasks.remove(taskName)
    }

    @Synchronized
    fun removeTask(taskName: String) {
        tasks.remove(taskName)
    }

    companion object {
        private val sInstance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = sInstance
    }
}
