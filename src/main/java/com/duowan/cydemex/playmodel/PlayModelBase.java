/*
 * An empty class with no fields or methods of its own.
 */
package com.duowan.cydemex.playmodel;

public class PlayModelBase {
}
