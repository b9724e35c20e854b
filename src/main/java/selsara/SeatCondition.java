/*
 * Single boolean test that reports whether a seat condition holds.
 */
package selsara;

public interface SeatCondition {
    boolean isSatisfied();
}
