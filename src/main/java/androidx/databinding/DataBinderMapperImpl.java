/*
 * Adds the app's data-binding mapper to the merged set in the constructor, so lookups through this
 * class also search it.
 */
package androidx.databinding;

/** As the data-binding compiler generates it: DataBindingUtil loads this class and reaches the app's mapper through it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.FleetDataBinderMapper());
    }
}
