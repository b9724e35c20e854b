/*
 * Top-level log tag constant shared by the task package.
 */
package com.duowan.cydemex.applaunch.task

const val TAG = "LaunchTask"
