// Stand-in for the shrunk name under which the app's interfaces type RxRelay's Relay
// (com.jakewharton.rxrelay2.__2): the relay type that __1 (the behaviour relay) is handed out as.
package com.jakewharton.rxrelay2;

public abstract class __2<T> extends Relay<T> {
}
