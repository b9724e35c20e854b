// Stand-in for the web bridge SDK's JavaScript method (jsapi): one method a page calls by module
// and name, answering through the callback or its result.
package jsapi

import com.yy.common.javascript.apiModule.IApiModule

interface IMethod {
    fun getMethodName(): String

    fun getModuleName(): String

    fun invoke(param: String?, callback: IApiModule.IJSCallback?): String
}
