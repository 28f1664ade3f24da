/*
 * Adds the icu.bestie.mage binding mapper to the merged mapper when it is constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new icu.bestie.mage.DataBinderMapperImpl());
  }
}
