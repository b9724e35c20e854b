package com.yy.love.allador.ui.opt

import android.app.Activity

/** A fight panel action that names itself by its label and runs by performAction. */
abstract class FightOption : AbstractOptAction() {
    abstract fun getLabel(): String

    abstract fun performAction(context: Activity)

    override fun getName(): String = getLabel()

    override fun onAction(activity: Activity) = performAction(activity)
}
