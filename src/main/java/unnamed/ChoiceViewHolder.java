/*
 * Holds the views of one multiple-choice question row, looked up once in the constructor so
 * binding code can reuse them. The row has a question type, text and scale image, four option
 * groups A to D each made of a check box, an image and a container layout, and views for the
 * title, correct answer, result and a test label, plus a check button inside a choose layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

public class ChoiceViewHolder  extends RecyclerView.ViewHolder {
    public TextView typeView;
    public TextView contentView;
    public ImageView scaleView;

    /**
     * Option A; the B, C and D groups below repeat the same check box, image and container trio
     * with their own ids.
     */
    public CheckBox checkA;
    public ImageView imageA;
    public RelativeLayout layoutA;

    public CheckBox checkB;
    public ImageView imageB;
    public RelativeLayout layoutB;

    public CheckBox checkC;
    public ImageView imageC;
    public RelativeLayout layoutC;

    public CheckBox checkD;
    public ImageView imageD;
    public RelativeLayout layoutD;

    public TextView titleView;
    public LinearLayout allChoicesLayout;
    public TextView rightAnswerView;
    public TextView resultView;
    public TextView testView;

    public LinearLayout chooseLayout;
    public Button checkButton;

    /**
     * Each lookup gives null if the inflated layout lacks that id, so the layout passed in must
     * contain all of them.
     */
    public ChoiceViewHolder(@NonNull View itemView) {
        super(itemView);
        typeView = itemView.findViewById(R.id.tvType);
        contentView = itemView.findViewById(R.id.tvExamContent);
        scaleView = itemView.findViewById(R.id.imgScale);

        checkA = itemView.findViewById(R.id.chA);
        imageA = itemView.findViewById(R.id.img_choicea);
        layoutA = itemView.findViewById(R.id.rl1);

        checkB = itemView.findViewById(R.id.chB);
        imageB = itemView.findViewById(R.id.img_choiceb);
        layoutB = itemView.findViewById(R.id.rl2);

        checkC = itemView.findViewById(R.id.chC);
        imageC = itemView.findViewById(R.id.img_choicec);
        layoutC = itemView.findViewById(R.id.rl3);

        checkD = itemView.findViewById(R.id.chD);
        imageD = itemView.findViewById(R.id.img_choiced);
        layoutD = itemView.findViewById(R.id.rl4);

        titleView = itemView.findViewById(R.id.tvTTTT);
        allChoicesLayout = itemView.findViewById(R.id.ln_Allchoose);
        rightAnswerView = itemView.findViewById(R.id.tvRightChooice);
        resultView = itemView.findViewById(R.id.tvResult);
        testView = itemView.findViewById(R.id.tvTest);
        checkButton = itemView.findViewById(R.id.btn_check);
        chooseLayout = itemView.findViewById(R.id.lnChoose);
    }
}
