/*
 * Groups an int id, a name and a boolean flag as public mutable fields.
 */
package app.allador.event;

public class IdNameIxdeTra {
    public int id;
    public String name;
    public boolean flag;

    public IdNameIxdeTra(int i, String s, boolean b) {
        name = s;
        id = i;
        flag = b;
    }
}
