package unnamed;

/**
 * Told the indices of the three option wheels whenever one of them settles.
 */
public interface OptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
