/*
 * Orders SortModel entries by their letters string. "#" always sorts first, "@" always sorts last,
 * equal strings tie, and all other strings follow String.compareTo.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.SortModel;

import java.util.Comparator;

public class LetterComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return 1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return -1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
