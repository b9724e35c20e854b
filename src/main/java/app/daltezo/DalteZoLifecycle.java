package app.daltezo;

/**
 * @Description: 混屏接口
 */
public interface DalteZoLifecycle {

    /**
     * 解析器创建
     */
    void initDalteZoParser();

    /**
     * 解析器销毁
     */
    void unInitDalteZoParser();

}
