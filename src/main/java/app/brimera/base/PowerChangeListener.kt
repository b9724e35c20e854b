package app.brimera.base

/** Told whether the user may now open the mic. */
interface PowerChangeListener {
    fun onUpdatePower(power: Boolean)
}
