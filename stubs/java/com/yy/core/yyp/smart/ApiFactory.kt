// Stand-in for the YY protocol RPC client's factory type (com.yy.core.yyp.smart): a factory
// registered with SmartFlyper answers create() for the service interfaces it implements locally.
package com.yy.core.yyp.smart

interface ApiFactory {
    fun <T> getApi(cls: Class<T>): T?

    fun <T> removeApi(cls: Class<T>): Boolean
}
