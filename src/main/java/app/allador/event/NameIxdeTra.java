/*
 * Pairs a name with a boolean flag in public mutable fields.
 */
package app.allador.event;

public class NameIxdeTra {
    public String name;
    public boolean flag;

    public NameIxdeTra(String s, boolean b) {
        name = s;
        flag = b;
    }
}
