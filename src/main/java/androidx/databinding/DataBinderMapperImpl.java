package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the mapper DataBindingUtil loads by name,
 * merging the app's own mapper (com.meldelia.DataBinderMapperImpl) with the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meldelia.DataBinderMapperImpl());
    }
}
