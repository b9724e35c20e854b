package app.placeholder2;

/**
 * 空占位类
 **/
public class EmptyHolder {
}
