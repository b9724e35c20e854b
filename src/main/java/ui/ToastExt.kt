package ui

import app.ui.ToastHelper

/** Shows this text as a tip at the given offset (ToastHelper.showTipsAt). */
fun CharSequence.showToast(x: Int, y: Int) = ToastHelper.showTipsAt(this, x, y)
