package androidx.databinding;

/** The mapper DataBindingUtil creates: it registers the app's own mapper, which brings its libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvarix.artistexsalon.DataBinderMapperImpl());
  }
}
