/*
 * A mutable holder of one guide's name, category, page URL and image URL. It is built either with
 * the four-argument constructor or with the no-argument constructor followed by setters.
 */
package ru.quateria.cabinet.module.guide;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class GuideObject {
    private String url;
    private String category;
    private String name;
    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The parameter order (name, imageURL, url, category) differs from the field order, and
     * callers must pass the arguments in this order.
     */
    public GuideObject(String name, String imageURL, String url, String category) {
        this.name = name;
        this.imageURL = imageURL;
        this.url = url;
        this.category = category;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public GuideObject() {
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
