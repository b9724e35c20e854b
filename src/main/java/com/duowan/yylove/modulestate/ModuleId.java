/*
 * Holds numeric module identifiers as long constants, plus a nested set of module state values.
 * Both are annotation types with source retention, so the annotations are dropped at compile time
 * while their implicitly static constants stay usable in code.
 */
package com.duowan.yylove.modulestate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModuleId {
    public final long ModulePurpleCrystal = 1;
    public final long ModuleSingleHatKing = 2;
    public final long ModuleAppNoble = 3;
    public final long ModuleAppHatKing = 4;
    public final long ModuleCapsuleLottery = 5;
    public final long ModuleLuckyHat = 6;
    public final long ModuleStarsAccompanied = 7;
    public final long ModuleWhiteCrystal = 8;
    public final long ModuleAppPersonSeal = 9;
    public final long ModuleAppDraw = 46;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        public final long Normal = 0;
        public final long Pause = 1;
        public final long Update = 2;
        public final long Stop = 3;

    }
}
