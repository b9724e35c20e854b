/*
 * Converts a flow to a stored form T and back; unmarshal also receives a target flow.
 */
package com.duowan.cydemex.workflow.persistence;

import com.duowan.cydemex.workflow.AntWorkFlow;

public interface IAntMarshallable<T> {
    T marshal(AntWorkFlow value);
    AntWorkFlow unmarshal(T value, AntWorkFlow workFlow);
}
