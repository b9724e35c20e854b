/*
 * Pairs an int id with a name in public mutable fields, like IdNameHolderAlt.
 */
package app.allador.event;

public class IdNameHolderB {
    public int id;
    public String name;

    public IdNameHolderB(int i, String s) {
        name = s;
        id = i;
    }
}
