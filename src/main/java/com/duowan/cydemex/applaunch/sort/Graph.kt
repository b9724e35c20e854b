package com.duowan.cydemex.applaunch.sort

/**
 * A directed graph over the vertices 0 until vertexCount; topologicalSort lists every vertex after
 * all the vertices that have an edge to it, keeping the lower index first among ready vertices.
 */
class Graph(private val vertexCount: Int) {

    private val edges = Array(vertexCount) { ArrayList<Int>() }

    fun addEdge(from: Int, to: Int) {
        edges[from].add(to)
    }

    @Throws(IllegalStateException::class)
    fun topologicalSort(): List<Int> {
        val inDegree = IntArray(vertexCount)
        for (targets in edges) {
            for (to in targets) {
                inDegree[to]++
            }
        }
        val ready = java.util.PriorityQueue<Int>()
        for (vertex in 0 until vertexCount) {
            if (inDegree[vertex] == 0) {
                ready.add(vertex)
            }
        }
        val result = ArrayList<Int>(vertexCount)
        while (ready.isNotEmpty()) {
            val vertex = ready.poll()
            result.add(vertex)
            for (to in edges[vertex]) {
                if (--inDegree[to] == 0) {
                    ready.add(to)
                }
            }
        }
        if (result.size != vertexCount) {
            throw IllegalStateException("launch tasks depend on each other in a cycle")
        }
        return result
    }
}
