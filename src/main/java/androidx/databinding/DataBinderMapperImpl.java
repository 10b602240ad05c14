/*
 * Adds the app package's own binding mapper to the merged mapper, so that package's layouts can be
 * resolved.
 */
package androidx.databinding;

/** What the data binding compiler would generate: DataBindingUtil instantiates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalsalin.app.benaa.DataBinderMapperImpl());
    }
}
