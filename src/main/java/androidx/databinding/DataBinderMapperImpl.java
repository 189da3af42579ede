/*
 * Registers the app module's mapper with the merged data-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.meldatro.apps.charactergenerator.DataBinderMapperImpl());
  }
}
