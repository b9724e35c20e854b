/*
 * Pairs an int id with a name and has the same shape as IdNameHolder.
 */
package app.allador.event;

public class IdNameHolderAlt {
    public int id;
    public String name;

    public IdNameHolderAlt(int i, String s) {
        name = s;
        id = i;
    }
}
