/*
 * Mutable triple of name, id and image strings, copied as given by the constructor with no checks.
 */
package app.main.home.ui.adapter;

public class ServiceItem {
    public String name;
    public String id;
    public String image;

    public ServiceItem(String name, String id, String image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }
}
