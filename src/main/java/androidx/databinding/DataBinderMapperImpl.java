package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by name; the data-binding compiler would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's mapper, so that the app's layouts can be bound.
    addMapper(new top.fenvolin.quiz.DataBinderMapperImpl());
  }
}
