/*
 * Event payload carrying one int team value, assigned by the constructor and left public and
 * mutable.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

public class PkCallBack_onHidePkSkill_EventArgs {

	public PkCallBack_onHidePkSkill_EventArgs(int team) {
		this.team = team;
	}

	public int team;
}
