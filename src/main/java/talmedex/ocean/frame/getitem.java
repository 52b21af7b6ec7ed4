/*
 * Immutable: the drawable id is fixed at construction and only read through getImage.
 */
package talmedex.ocean.frame;

/**
 * One frame entry of the lists: the drawable id of its art.
 */
public class getitem {
    private final int image;

    public getitem(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
