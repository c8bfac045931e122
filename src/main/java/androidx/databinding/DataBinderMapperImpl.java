package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: the app's own mapper, which brings in the
 * adapters library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velrovan.screen.DataBinderMapperImpl());
    }
}
