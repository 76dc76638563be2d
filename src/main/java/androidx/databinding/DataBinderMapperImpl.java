/*
 * The package-private constructor registers only the app's generated mapper. Layouts of other
 * modules are found only through what that mapper lists as its dependencies.
 */
package androidx.databinding;

/**
 * The app's entry mapper. DataBindingUtil creates {@code new androidx.databinding.DataBinderMapperImpl()} in its
 * static initializer; a Gradle build generates this class, this build keeps it as a source. The module mappers
 * (base, canvas_editor, data, picture_selector and the adapters' library) are reached through the app mapper's
 * collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evbevio.android.DataBinderMapperImpl());
  }
}
