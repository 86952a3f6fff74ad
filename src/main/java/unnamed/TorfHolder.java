package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder of a true/false item (item_question_torf): the same ids as a choice item, with only
 * the rows A and B; the fields of the absent rows stay null.
 */
public class TorfHolder extends ChoiceViewHolder {
    public TorfHolder(@NonNull View itemView) {
        super(itemView);
    }
}
