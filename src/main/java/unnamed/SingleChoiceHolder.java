package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder of a single-choice item (item_question_single_choice): the four option rows of a choice
 * item, answered by a tap without the check button.
 */
public class SingleChoiceHolder extends ChoiceViewHolder {
    public SingleChoiceHolder(@NonNull View itemView) {
        super(itemView);
    }
}
