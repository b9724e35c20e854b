package com.cydemex.mobile.gift.process.interceptor.base

/**
 * 拦截器处理结果统一处理类
 * 各调用方自己处理失败的原因
 */
class InterceptorResult(
    private val code: CodeEnum,
    private val message: String
) {

    enum class CodeEnum {
        /** 成功 */
        Success,
        /** 校验错误 */
        CheckError,
        /** 其他错误 */
        OtherError
    }

    companion object ResultFactory {
        fun success(): InterceptorResult {
            // Success always carries an empty message.
            return InterceptorResult(CodeEnum.Success, "")
        }

        fun error(msg: String): InterceptorResult {
            // Every error built here is tagged OtherError; each caller interprets msg itself.
            return InterceptorResult(CodeEnum.OtherError, msg)
        }

        /** The chain was run to its end. */
        fun end(): InterceptorResult = InterceptorResult(CodeEnum.Success, "")

        /** The chain could not be run through, e.g. it ran past its last interceptor. */
        fun fail(msg: String): InterceptorResult = InterceptorResult(CodeEnum.OtherError, msg)
    }

    override fun toString(): String {
        return "InterceptorResult(code=$code, message='$message')"
    }
}
