package app.live.event

class LoadState(var time: Long, var enabled: Boolean) {

    companion object {

        /**
         * One shared instance; its vars are mutable, so writes reach every holder.
         */
        @JvmStatic
        val EMPTY: LoadState = LoadState(0L, false)

        /** EMPTY, under the name the Java callers read it by (getEmpty()). */
        val empty: LoadState get() = EMPTY

    }
}
