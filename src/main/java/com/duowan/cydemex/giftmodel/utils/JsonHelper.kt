/*
 * Wraps one shared Gson instance in static-style helpers that read JSON text or a Reader into
 * objects and write objects as JSON. Each helper catches any exception, logs it and returns null,
 * or an empty string for toJson, so callers must check the result rather than expect a throw. The
 * exclusion strategy is registered for deserialization only, so the reading helpers honour
 * @Expose(deserialize = false) while toJson still writes those fields.
 */
package com.duowan.cydemex.giftmodel.utils

import app.logger.AppLogger
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose

import java.io.Reader
import java.lang.reflect.Type

class JsonHelper {
    companion object {
        private val gson: Gson = GsonBuilder()
                .addDeserializationExclusionStrategy(object : ExclusionStrategy {
                    // Only an explicit @Expose with deserialize = false skips. With no @Expose, or
                    // with deserialize = true, the null-safe chain yields null or true, which is
                    // not equal to false, so the element is read.
                    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                        return clazz?.getAnnotation(Expose::class.java)?.deserialize == false
                    }

                    override fun shouldSkipField(field: FieldAttributes?): Boolean {
                        return field?.getAnnotation(Expose::class.java)?.deserialize == false
                    }
                })
                .create();

        @JvmStatic
        fun <T> fromJson(string: String, clazz: Class<T>): T? {
            try {
                return gson.fromJson(string, clazz)
            } catch (e: Exception) {
                AppLogger.logger.e(
                        "JsonHelper",
                        "[fromJson_class] fail" + e
                );
                return null;
            }
        }

        /**
         * Takes a Type so generic targets can be read. T is chosen by the caller and is not
         * checked against type, so a mismatch only shows up where the result is used.
         */
        fun <T> fromJsonType(string: String, type: Type): T? {
            try {
                return gson.fromJson(string, type)
            } catch (e: Exception) {
                AppLogger.logger.e(
                        "JsonHelper",
                        "[fromJson_type] fail" + e
                );
                return null;
            }
        }

        @JvmStatic
        fun toJson(`object`: Any): String {
            try {
                return gson.toJson(`object`)
            } catch (e: Exception) {
                AppLogger.logger.e(
                        "JsonHelper",
                        "[fromJson_class] fail" + e
                );
                return "";
            }
        }

        /** Reads the JSON from the reader; null when it is malformed. */
        @JvmStatic
        fun <T> fromJson(reader: Reader, clazz: Class<T>): T? {
            try {
                return gson.fromJson(reader, clazz)
            } catch (e: Exception) {
                AppLogger.logger.e("JsonHelper", "[fromJson_reader] fail" + e)
                return null
            }
        }
    }
}
