package app.redcrystal

/** Whether the host offers red crystal recharge; handed in by the program that hosts the room. */
interface RedCrystalService {
    fun isSupportRedCrystalRecharge(): Boolean
}
