/*
 * Enumerates three expansion kinds as plain constants: GIFT, SEAL and PUZZLE.
 */
package com.duowan.cydemex.gift.entity;

public enum ExpandType {
    GIFT,
    SEAL,
    PUZZLE,
}
