// Stand-in for the platform bottom sheet's fetcher callback (bottommenu), a host type that no registry serves: a
// fetcher hands the entries of a row to the sheet, at once or when it has them.
package bottommenu

interface ActionFetcher {
    fun interface Callback {
        fun onResult(actions: List<Any>)
    }
}
