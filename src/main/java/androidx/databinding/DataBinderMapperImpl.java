package androidx.databinding;

/**
 * The per-app class that a data-binding build generates: DataBindingUtil (and so every included
 * layout) finds the app's bindings through it, in the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solderel.calleyvoip.DataBinderMapperImpl());
    }
}
