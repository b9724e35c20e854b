/*
 * Abstract callback that receives a changed list and has an optional reset that does nothing by
 * default.
 */
package com.fenvalor.contributor

/**
 *
 * @Description 本地数据源变化监听器
 */
abstract class ContributorListListener {
    companion object {}

    abstract fun onListChanged(list: List<*>)
    open fun reset() {}
}
