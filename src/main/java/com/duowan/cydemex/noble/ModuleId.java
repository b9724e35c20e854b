/*
 * Groups int constants for feature modules, numbered 1 to 9, and in the nested State for module
 * states, numbered 0 to 3.
 */
package com.duowan.cydemex.noble;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is dropped by the compiler and is never visible at run
 * time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ModuleId{
    int ModulePurpleCrystal = 1; //紫晶
    int ModuleSingleHatKing = 2; //单帽王者
    int ModuleAppNoble = 3; //贵族
    int ModuleAppHatKing = 4; //守护圣骑
    int ModuleCapsuleLottery = 5; //扭蛋
    int ModuleLuckyHat = 6; //圣骑帽
    int ModuleStarsAccompanied = 7; //星宿缔盟
    int ModuleWhiteCrystal = 8; //白晶
    int ModuleAppPersonSeal = 9; //个人印章

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int Normal = 0; //正常状态
        int Pause = 1; //暂停状态
        int Update = 2; //维护状态
        int Stop = 3; //停止状态
    }
}
