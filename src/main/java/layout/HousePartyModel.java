package layout;

/** A requested height, in pixels, of the team-PK room's video area; 0 asks for the default. */
public class HousePartyModel {
    public int height;

    public HousePartyModel(int height) {
        this.height = height;
    }
}
