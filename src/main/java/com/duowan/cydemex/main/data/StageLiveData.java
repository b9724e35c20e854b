/*
 * Data subclass carrying a single Live entry in its live field.
 */
package com.duowan.cydemex.main.data;

public class StageLiveData extends Data {
    public Live live;
}
