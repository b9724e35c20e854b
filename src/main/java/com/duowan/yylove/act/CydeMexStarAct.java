package com.duowan.yylove.act;

/**
 * 粉钻7活动
 */
public class CydeMexStarAct {
}
