/*
 * Lets a logged-in user pick a licence class from radio buttons spread over several RadioGroups,
 * preselects the stored class, and returns the chosen button's tag as the "jzlx" result. A
 * RadioGroup only keeps one choice within itself, so onCheckedChanged clears the previously chosen
 * group whenever a button in another group is checked. selectedRB records the single current
 * choice across all groups. Each button's tag holds the class code that is returned.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import unnamed.UserPreferences;

public class ChooseCarTypeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.rg_zjcx)
    RadioGroup rgZjcx;
    @BindView(R.id.rg_zjcx_xc)
    RadioGroup rgZjcxXc;
    @BindView(R.id.rg_zjcx_kc)
    RadioGroup rgZjcxKc;
    @BindView(R.id.rg_zjcx_hc)
    RadioGroup rgZjcxHc;
    @BindView(R.id.rg_zjcx_mtc)
    RadioGroup rgZjcxMtc;
    @BindView(R.id.rg_zjcx_qxqygc)
    RadioGroup rgZjcxQxqygc;
    /**
     * The one button currently chosen across all the groups; returnCarType reads its tag.
     */
    private RadioButton selectedRB;

    static {
        // Runs once when the class loads, enabling vector drawables from resources for compat
        // widgets.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    private void returnCarType(View view) {
        Intent intent = new Intent();
        // Appending "" turns the tag object into a String, so choosing the B2 button returns "B2".
        intent.putExtra("jzlx", selectedRB.getTag()+"");
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getCheckedCarTypeId reads the stored user, so with no user the screen closes with no
        // result.
        if (UserPreferences.getInstance().getUser() == null) {
            finish();

            return;
        }
        rgZjcxXc.setOnCheckedChangeListener(this);
        rgZjcxKc.setOnCheckedChangeListener(this);
        rgZjcxHc.setOnCheckedChangeListener(this);
        rgZjcxMtc.setOnCheckedChangeListener(this);
        rgZjcxQxqygc.setOnCheckedChangeListener(this);
        // Tags must be set before any selection is made, because the tag is the only code that
        // gets returned.
        findViewById(R.id.rb_zjcx_c1).setTag("C1");
        findViewById(R.id.rb_zjcx_c2).setTag("C2");
        findViewById(R.id.rb_zjcx_c3).setTag("C3");
        findViewById(R.id.rb_zjcx_a1).setTag("A1");
        findViewById(R.id.rb_zjcx_a3).setTag("A3");
        findViewById(R.id.rb_zjcx_b1).setTag("B1");
        findViewById(R.id.rb_zjcx_a2).setTag("A2");
        findViewById(R.id.rb_zjcx_b2).setTag("B2");
        findViewById(R.id.rb_zjcx_d).setTag("D");
        findViewById(R.id.rb_zjcx_e).setTag("E");
        findViewById(R.id.rb_zjcx_f).setTag("F");
        findViewById(R.id.rb_zjcx_c6).setTag("C6");
        // Preselects the button matching the user's stored class.
        rgZjcx.check(getCheckedCarTypeId());
        findViewById(R.id.btn_ok).setOnClickListener(v->returnCarType(v));
    }

    /**
     * Maps the stored code to its button id. Unknown and null codes fall back to C1.
     */
    private int getCheckedCarTypeId() {
        String zjcx = UserPreferences.getInstance().getUser().getZjcx();
        // A switch on a null String throws NullPointerException, so null is turned into "" first.
        switch (zjcx == null ? "" : zjcx){
            case "C1":return R.id.rb_zjcx_c1;
            case "C2":return R.id.rb_zjcx_c2;
            case "C3":return R.id.rb_zjcx_c3;
            case "A1":return R.id.rb_zjcx_a1;
            case "A3":return R.id.rb_zjcx_a3;
            case "B1":return R.id.rb_zjcx_b1;
            case "A2":return R.id.rb_zjcx_a2;
            case "B2":return R.id.rb_zjcx_b2;
            case "D":return R.id.rb_zjcx_d;
            case "E":return R.id.rb_zjcx_e;
            case "F":return R.id.rb_zjcx_f;
            case "C6":return R.id.rb_zjcx_c6;
        }
        return R.id.rb_zjcx_c1;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_choose_car_type;
    }

    // 选择处理
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing a group with check(-1) also calls this listener with -1; findViewById then
        // returns null and the call is ignored.
        RadioButton rb = group.findViewById(checkedId);
        if (rb != null && rb.isChecked()) {

            if(selectedRB != null) {

                // Example: C1 in the xc group is chosen and the user taps A1 in the kc group. The
                // old button's parent is xc, not kc, so xc is cleared and C1 unchecked, then
                // selectedRB becomes A1. Within one group the RadioGroup unchecks the old button
                // by itself, so only the record changes.
                if((selectedRB.getId() != checkedId && selectedRB.getParent() instanceof RadioGroup) && !group.equals(selectedRB.getParent())) {
                    // 删除原有选择
                    ((RadioGroup)selectedRB.getParent()).check(-1);

                    selectedRB.setChecked(false);
                }
            }
            selectedRB = group.findViewById(checkedId);

        }
    }
}
