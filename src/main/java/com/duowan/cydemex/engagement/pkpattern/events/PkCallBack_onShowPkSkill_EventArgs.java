/*
 * Event payload with public team, skill and lock-flag fields; the constructor assigns all three,
 * and nothing stops later writes.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

public class PkCallBack_onShowPkSkill_EventArgs {
	public PkCallBack_onShowPkSkill_EventArgs(int team, int skill,boolean isLock) {
		this.team = team;
		this.skill = skill;
		this.isLock=isLock;
	}

	public int team;// 队伍
	public int skill;// 技能
	public boolean isLock;//是否锁住

}
