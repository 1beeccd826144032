/*
 * Registers the app package's own mapper, so DataBindingUtil can resolve this app's layout ids to
 * their binding classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's mapper, and through its
 * collectDependencies the base adapters mapper, into one lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvilio.digitalKey.DataBinderMapperImpl());
  }
}
