/*
 * Keeps one boolean in a public, mutable field, and the class is not final.
 */
package app.event.args;

public class IxdeTraC {


    public IxdeTraC(boolean flag) {
        this.flag = flag;
    }

    public boolean flag;
}
