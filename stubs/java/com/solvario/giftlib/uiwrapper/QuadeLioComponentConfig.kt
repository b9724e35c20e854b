// Stand-in for the outside gift library (com.solvario.giftlib): the parts a room builds its gift
// panel from (tab row, mic row, bottom bar, guide, ...), in the order the room adds them.
package com.solvario.giftlib.uiwrapper

class QuadeLioComponentConfig private constructor(val parts: List<Any>) {
    class Builder {
        private val parts = mutableListOf<Any>()

        fun add(part: Any): Builder {
            parts.add(part)
            return this
        }

        fun build(): QuadeLioComponentConfig = QuadeLioComponentConfig(parts.toList())
    }
}
