package androidx.databinding;

/**
 * Generated code of the app: the mapper that DataBindingUtil loads by this name. It merges the
 * app module's mapper (added by class name), which in turn lists the mappers of the modules it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.valsaro.syncuptag.DataBinderMapperImpl");
    }
}
