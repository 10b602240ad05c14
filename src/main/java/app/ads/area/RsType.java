/*
 * Immutable pair of a property type's display name and its id string.
 */
package app.ads.area;

public class RsType {
    public final String name;
    public final String id;
    public RsType(String name,String id){
        this.name=name;
        this.id=id;
    }
}
