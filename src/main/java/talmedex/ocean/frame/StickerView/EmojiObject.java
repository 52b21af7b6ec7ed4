/*
 * A plain holder; EmojieAdapter loads emoji_path relative to the assets folder.
 */
package talmedex.ocean.frame.StickerView;

/**
 * One sticker of the sticker dialog: its image's path in the assets.
 */
public class EmojiObject {
    public String emoji_path;
}
