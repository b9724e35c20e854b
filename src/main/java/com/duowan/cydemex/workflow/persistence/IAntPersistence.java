/*
 * Stores flows keyed by name: saves them, loads one into a supplied fresh flow, and deletes an
 * entry.
 */
package com.duowan.cydemex.workflow.persistence;

import com.duowan.cydemex.workflow.AntWorkFlow;

/**
 * 数据持久化，流程自动跳转位置
 */
public interface IAntPersistence {
    void saveSync(AntWorkFlow workFlow);

    AntWorkFlow loadSync(String name, AntWorkFlow workFlow);

    void clear(String name);
}
