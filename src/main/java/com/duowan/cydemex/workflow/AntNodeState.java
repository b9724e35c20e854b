/*
 * Node states: new nodes are Prepare; completed nodes are Finished.
 */
package com.duowan.cydemex.workflow;

import java.io.Serializable;

public enum AntNodeState implements Serializable {
    Prepare,
    Running,
    Finished
}
