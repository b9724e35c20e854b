/*
 * Pairs a gift count with an int that AmountAdapter passes to setText as a string resource id.
 */
package com.duowan.cydemex.gift.entity;

public class GiftAmount {
    public int amount;
    public int text;

    public GiftAmount(int amount, int text) {
        this.amount = amount;
        this.text = text;
    }
}
