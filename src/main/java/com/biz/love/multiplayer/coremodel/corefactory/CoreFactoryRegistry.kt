/*
 * Maps integer play types to core factories in one map shared by all callers. Looking up a type
 * that was never registered gives a new DefaultMultiVideoCoreFactory, so create and getFactory
 * never return null.
 */
package com.biz.love.multiplayer.coremodel.corefactory

import app.log.Log2

/**
 * 按类型查找已登记的工厂，未登记时使用默认工厂
 */
class CoreFactoryRegistry {

    companion object {
        /**
         * Registering a type a second time replaces the factory already stored for it.
         */
        private val registry = mutableMapOf<Int, CoreFactory>()

        fun isRegistered(type: Int): Boolean {
            return registry[type] != null
        }

        fun create(type: Int): CoreFactory {
            Log2.d("CoreFactory", "create type:$type")
            return registry[type] ?: DefaultMultiVideoCoreFactory()
        }

        /** A play type's module (its GameEntryPoint) registers its own core factory here. */
        fun register(type: Int, factory: CoreFactory) {
            registry[type] = factory
        }

        fun hasFactory(type: Int): Boolean = isRegistered(type)

        fun getFactory(type: Int): CoreFactory = create(type)
    }

}
