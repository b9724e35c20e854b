package com.cydemex.gameapi.inner

import com.duowan.cydemex.playmodel.allador.AllaDorModel2

/** A fight was matched: the model asks the server again for the key info, which holds the match. */
fun AllaDorModel2.onFightMatched() = forceRequestInfo()
