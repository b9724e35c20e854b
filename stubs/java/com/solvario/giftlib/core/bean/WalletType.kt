// Stand-in for the outside gift library (com.solvario.giftlib): the currencies of the user's wallet
// that the gift panel shows balances of (YB: the Y money its main balance shows).
package com.solvario.giftlib.core.bean

class WalletType {
    enum class CurrentType {
        GoldCoin,
        PurpleGold,
        RedCrystal,
        LoveTeamGold,
        MimiTeamGold,
        LiveTeamGold,
        YB
    }
}
