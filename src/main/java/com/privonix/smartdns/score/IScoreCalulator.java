package com.privonix.smartdns.score;

import com.privonix.smartdns.SDnsCommon;

/** Turns the round trips measured to a server into a score (lower is better). */
public interface IScoreCalulator {
	void addRtt(SDnsCommon.Rtt rtt);

	long getScore();

	void setScore(long score);
}
