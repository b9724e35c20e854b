/*
 * Pairs an int id with a name in public mutable fields.
 */
package app.allador.event;

public class IdNameHolder {
    public int id;
    public String name;

    public IdNameHolder(int i, String s) {
        name = s;
        id = i;
    }
}
