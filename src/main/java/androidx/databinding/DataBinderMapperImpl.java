/*
 * A MergedDataBinderMapper whose constructor adds the app's mapper once, so every binding lookup
 * goes through that merged set.
 */
package androidx.databinding;

/**
 * Entry point that DataBindingUtil instantiates by name. It merges this app's mapper, which in turn
 * pulls in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ym.ecpark.sxia.DataBinderMapperImpl());
  }
}
