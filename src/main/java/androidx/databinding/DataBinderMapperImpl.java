package androidx.databinding;

/**
 * Generated code of the app: the mapper that DataBindingUtil loads by this name. It merges the
 * app module's mapper (added by its package: MergedDataBinderMapper loads PACKAGE.DataBinderMapperImpl),
 * which in turn lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.valsaro.syncuptag");
    }
}
