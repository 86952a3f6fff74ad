/*
 * Dialog showing the app's upgrade status. If Beta.getUpgradeInfo() returns null when
 * createContentView runs, the dialog shows the up-to-date icon and text and a button that only
 * closes it. Otherwise it shows the new-version look and a button that starts Beta.checkUpgrade()
 * and then closes. initViews passes a width ratio of 0.8 to the base dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.dzxc.R;
import com.tencent.bugly.beta.Beta;

public class UpdateDialog2 extends BaseDialog<UpdateDialog2>  {


    public UpdateDialog2(Context context){
        super(context);
    }


    @Override
    public View createContentView() {

        View inflate = View.inflate(getContext(),R.layout.dialog_update,null);
        ImageView iv_update = inflate.findViewById(R.id.iv_update);
        TextView tv_update = inflate.findViewById(R.id.tv_update);
        Button btn_update = inflate.findViewById(R.id.btn_update);

        // The upgrade info is read only while the content view is being built, so the branch
        // chosen here fixes the icon, text, button style and click action together.
        if(Beta.getUpgradeInfo()==null){
            iv_update.setImageResource(R.drawable.ic_noneed_update);
            tv_update.setText("当前已是最新版本！");
            btn_update.setText("确定");
            btn_update.setBackgroundResource(R.drawable.shape_bg_submit2);
            btn_update.setOnClickListener(v -> onConfirmClick(v));
        }else {
            iv_update.setImageResource(R.drawable.ic_need_update);
            tv_update.setText("发现新版本！");
            btn_update.setText("立即更新");
            btn_update.setBackgroundResource(R.drawable.shape_bg_submit);
            btn_update.setOnClickListener(v -> onUpgradeClick(v));
        }
        return inflate;
    }

    @Override
    public void initViews() {
        setWidthRatio(0.8f);
    }

    private void onConfirmClick(View v){
        dismiss();
    }

    private void onUpgradeClick(View v){
        // The upgrade check is started before the dialog is dismissed.
        Beta.checkUpgrade();
        dismiss();
    }


}
