package android.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. It merges the app module's mapper,
 * which in turn brings in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.apps.dacodes.exane.DataBinderMapperImpl());
  }
}
