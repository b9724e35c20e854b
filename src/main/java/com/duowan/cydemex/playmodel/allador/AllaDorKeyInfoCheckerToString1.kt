package com.duowan.cydemex.playmodel.allador

/**
 * A function object that turns a Long into its decimal text followed by a comma; for example, 5
 * becomes "5,".
 */
private class AllaDorKeyInfoCheckerToString1  : Function1<Long, CharSequence> /* = (Long) -> CharSequence */{

    override fun invoke(t: Long): CharSequence {
        return "$t,"
    }
}
