// Stand-in for the platform's file log (com.yy.mobile.util.log.FLog): the same entries as Logger.
package com.yy.mobile.util.log

typealias FLog = Logger
