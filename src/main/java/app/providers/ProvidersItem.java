/*
 * Holds one provider's details as public mutable strings plus an images array, and the constructor
 * copies ten of its twelve arguments. likeCount, favorite and liked stay text, so callers compare
 * or parse them themselves. The images array reference is stored as passed, so a change made
 * through either reference shows in both.
 */
package app.providers;

/**
 * One provider row of GetServiceProviders. imageName and area are passed in but not kept: nothing reads them.
 */
public class ProvidersItem {
    public String id;
    public String name;
    public String phone;
    public String likeCount;
    public String favorite;
    public String liked;
    public String playerId;
    public String serviceId;
    public String[] images;
    public String serviceName;

    public ProvidersItem(String id, String name, String phone, String imageName, String area, String likeCount,
                         String favorite, String liked, String playerId, String serviceId, String[] images,
                         String serviceName) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.likeCount = likeCount;
        this.favorite = favorite;
        this.liked = liked;
        this.playerId = playerId;
        this.serviceId = serviceId;
        this.images = images;
        this.serviceName = serviceName;
    }
}
