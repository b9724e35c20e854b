package app.allador.event;

import app.proto.Item;

public class IdNameGuestsHolder {
    public int id;
    public String name;
    /**
     * The array is kept as passed, so caller changes show through.
     */
    public Item[] guests;

    public IdNameGuestsHolder(int i, String s, Item[] ic) {
        name = s;
        id = i;
        guests = ic;
    }
}
