/*
 * Orders launch tasks so each task comes after every task named in its dependOn. It builds a graph
 * whose vertices are positions in the input list, then maps the graph's returned index order back
 * to tasks. A dependency name that matches no taskName throws IllegalStateException before any
 * sorting happens.
 */
package com.duowan.cydemex.applaunch.sort

import com.duowan.cydemex.applaunch.task.LaunchTask

import kotlin.jvm.JvmStatic

/**
 * 按依赖关系对 task 做拓扑排序：被依赖的 task 排在依赖它的 task 之前。
 */
object TopologicalSort {
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun topologicalSort(originList: List<LaunchTask>): List<LaunchTask> {
        val sortedList = ArrayList<LaunchTask>()
        // Vertices are list indices, so both the edges and the sorted result refer to positions in
        // originList rather than to tasks.
        val graph = Graph(originList.size)

        for ((selfIndex, task) in originList.withIndex()) {
            for (depend in task.dependOn) {
                val dependTaskIndex = originList.getIndexOfTask(depend)
                if (dependTaskIndex < 0) {
                    throw IllegalStateException(task.taskName + " depends on " + depend + " can not be found in task list")
                }

                // Edges run from dependency to dependent. For example, if task 2 depends on task
                // 0, the edge 0→2 places index 0 first.
                graph.addEdge(dependTaskIndex, selfIndex)
            }
        }

        val topologicalSort = graph.topologicalSort()
        for (sortedIndex in topologicalSort) {
            sortedList.add(originList[sortedIndex])
        }

        return sortedList
    }

    /**
     * Uses a linear scan by taskName, so duplicate names resolve to the first match, and -1 means
     * not found.
     */
    private fun List<LaunchTask>.getIndexOfTask(depends: String): Int {
        for (index in indices) {
            if (depends == this[index].taskName) {
                return index
            }
        }
        return -1
    }
}
