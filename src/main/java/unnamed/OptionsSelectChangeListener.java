package unnamed;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

/**
 * Told the indices of the three option wheels whenever one of them settles.
 */
public interface OptionsSelectChangeListener extends OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
