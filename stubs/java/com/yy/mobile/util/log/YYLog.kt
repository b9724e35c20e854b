// Stand-in name of the platform log (com.yy.mobile.util.log): YYLog is the same log as Logger.
package com.yy.mobile.util.log

typealias YYLog = Logger
