/*
 * Carries one user's uid, yyno and nickname both through the YY-protocol Pack/Unpack marshalling
 * and through Java serialization. marshall and unmarshall have to agree on field order, uid then
 * yyno then nickName, because the packed form holds no field names.
 */
package com.cydemex.mobile.gift.model.data;

import androidx.annotation.Keep;

import com.duowan.cydemex.publess.yyprotocol.core.Marshallable;
import com.duowan.cydemex.publess.yyprotocol.core.Pack;
import com.duowan.cydemex.publess.yyprotocol.core.Uint32;
import com.duowan.cydemex.publess.yyprotocol.core.Unpack;

import java.io.Serializable;

/** A sender or receiver of a gift used on several mics (UsedMultipleMessage): uid, YY number, nick. */
@Keep
public class UserInfoMessage implements Marshallable, Serializable {

    public long uid;
    public long yyno;
    public String nickName = "";

    @Override
    public void marshall(Pack pack) {
        // Each id is pushed as an unsigned 32-bit value and unmarshall widens it back to long, so
        // ids are expected to fit in 0..4294967295.
        pack.push(new Uint32(uid));
        pack.push(new Uint32(yyno));
        pack.push(nickName);
    }

    @Override
    public void unmarshall(Unpack unpack) {
        // Pops in exactly the order marshall pushed; reordering either side shifts every later
        // field.
        uid = unpack.popUint32().longValue();
        yyno = unpack.popUint32().longValue();
        nickName = unpack.popString16();
    }

    @Override
    public String toString() {
        return "UserInfoMessage{uid=" + uid + ", yyno=" + yyno + ", nickName=" + nickName + "}";
    }
}
