/*
 * Holds one shared Gson that, when deserializing, skips any class or field marked Expose with
 * deserialize set to false. Its helpers log failures and return null or an empty string instead of
 * throwing.
 */
package com.duowan.cydemex.giftmodel.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import app.logger.AppLogger
import java.lang.reflect.Type

class GsonHolder {
    companion object {
        private val gson: Gson = GsonBuilder()
            .addDeserializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    // Only an explicit Expose(deserialize = false) excludes a class; a class with
                    // no Expose is read normally.
                    return clazz?.getAnnotation(Expose::class.java)?.let { !it.deserialize }
                        ?: false
                }

                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    return f?.getAnnotation(Expose::class.java)?.let { !it.deserialize } ?: false
                }
            })
            .create()

        /**
         * Returns null after logging on malformed JSON or a type mismatch, so callers must
         * null-check and cast the Any? result.
         */
        fun fromJsonClass(string: String, clazz: Class<*>): Any? {
            return try {
                gson.fromJson(string, clazz)
            } catch (e: Exception) {
                AppLogger.logger.e("JsonHelper", "[fromJson_class] fail$e")
                null
            }
        }

        fun fromJsonType(string: String, type: Type): Any? {
            return try {
                gson.fromJson(string, type)
            } catch (e: Exception) {
                AppLogger.logger.e("JsonHelper", "[fromJson_type] fail$e")
                null
            }
        }

        /**
         * Returns an empty string if serialization throws; the exclusion strategy is registered
         * for deserialization only, so Expose does not hide fields here.
         */
        fun toJson2(`object`: Any): String {
            return try {
                gson.toJson(`object`)
            } catch (e: Exception) {
                AppLogger.logger.e("JsonHelper", "[fromJson_class] fail$e")
                ""
            }
        }
    }
}
