package unnamed;

/**
 * Turns an Observable of one element type into a source of another. Both the argument and the
 * result are marked non-null.
 */
public interface StreamTransformer<Upstream,Downstream> {
    @NonNullMark
    ObservableSource<Downstream> transform(@NonNullMark Observable<Upstream> observable) ;
}
