package app.live.event

class LoadState(var time: Long, var enabled: Boolean) {

    companion object {

        /**
         * One shared instance; its vars are mutable, so writes reach every holder.
         */
        @JvmStatic
        val EMPTY: LoadState = LoadState(0L, false)

    }
}
