/*
 * Carries one PKHelper BattleGroupResultType in a final field; toString prints it through the
 * type's own string form, and a null value prints as null.
 */
package com.duowan.cydemex.playmodel.midatia.event;

import com.duowan.cydemex.engagement.pkpattern.PKHelper.BattleGroupResultType;

public class IYYLoveCallback_battleGroupResult_EventArgs {
    final public BattleGroupResultType resultType;

    public IYYLoveCallback_battleGroupResult_EventArgs(BattleGroupResultType resultType) {
        this.resultType = resultType;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_battleGroupResult_EventArgs{" +
                "resultType=" + resultType +
                '}';
    }
}
