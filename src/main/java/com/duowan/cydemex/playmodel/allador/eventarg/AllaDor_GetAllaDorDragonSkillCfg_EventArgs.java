/*
 * Result event pairing a code and a message with an array of dragon skill configuration records;
 * all three fields are public and mutable.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

import com.duowan.cydemex.protocol.nano.FtsAllaDor;

public class AllaDor_GetAllaDorDragonSkillCfg_EventArgs {
    public int code;
    public String msg;
    public FtsAllaDor.AllaDorDragonSkillCfg[] skillCfgs;

    public AllaDor_GetAllaDorDragonSkillCfg_EventArgs(int code, String msg, FtsAllaDor.AllaDorDragonSkillCfg[] skillCfgs) {
        this.code = code;
        this.msg = msg;
        this.skillCfgs = skillCfgs;
    }
}
