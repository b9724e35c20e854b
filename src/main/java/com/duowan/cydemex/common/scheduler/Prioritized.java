package com.duowan.cydemex.common.scheduler;

/**
 * <p> 拥有优先级的对象接口 </p>
 *
 *
 */
public interface Prioritized {
    /**
     * 获取对象的优先级
     * 
     * @return int 优先级
     */
    int getPriority();
}
