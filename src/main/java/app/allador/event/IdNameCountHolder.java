/*
 * Groups an int id, a name and an int count as public mutable fields.
 */
package app.allador.event;

public class IdNameCountHolder {
    public int id;
    public String name;
    public int count;

    public IdNameCountHolder(int i, String s, int b) {
        name = s;
        id = i;
        count = b;
    }

}
