/*
 * Groups an int id, a name and an array of item descriptors, with the array stored as passed, not
 * copied.
 */
package app.allador.event;

import app.proto.ItemDescriptor;

public class IdNameGuestsHolder {
    public int id;
    public String name;
    public ItemDescriptor[] guests;

    public IdNameGuestsHolder(int i, String s, ItemDescriptor[] ic) {
        name = s;
        id = i;
        guests = ic;
    }
}
