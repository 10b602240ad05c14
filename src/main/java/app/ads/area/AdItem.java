/*
 * Holds one ad as ten strings, copied unchanged from the constructor in parameter order. Nothing
 * is parsed or checked, so id and price compare as text. Only favorite can be reassigned after
 * construction.
 */
package app.ads.area;

/**
 * One real-estate ad as the backend lists it. The type, property type and area hold display names;
 * favorite is "0" or the mobile of the user who saved the ad, and listeners change it in place.
 */
public class AdItem {
    public final String userId;
    public final String adType;
    public final String title;
    public final String area;
    public final String imageName;
    public final String price;
    public final String description;
    public final String postedDate;
    public final String id;
    /**
     * Compared as text, with "0" meaning not saved; AdsListTest expects an unsaved ad to read "0"
     * again.
     */
    public String favorite;

    public AdItem(String userId, String adType, String title, String area, String imageName, String price,
                  String description, String postedDate, String id, String favorite) {
        this.userId = userId;
        this.adType = adType;
        this.title = title;
        this.area = area;
        this.imageName = imageName;
        this.price = price;
        this.description = description;
        this.postedDate = postedDate;
        this.id = id;
        this.favorite = favorite;
    }
}
