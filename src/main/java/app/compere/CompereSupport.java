/*
 * Declares whether the current implementation can act as compere.
 */
package app.compere;

// 主持能力
public interface CompereSupport {
    boolean isSupportBeCompere();
}
