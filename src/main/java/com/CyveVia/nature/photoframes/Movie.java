/*
 * A fixed record of one service entry: the adapters append getImage for the full fetch and
 * getThumb for the tile to their own folder URL.
 */
package com.CyveVia.nature.photoframes;

/** One entry of the web service's app_images list. */
public class Movie {
    private final int id;
    private final String name, image, thumb;

    public Movie(int id, String name, String image, String thumb) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }
}
