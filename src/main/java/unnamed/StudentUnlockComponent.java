package unnamed;

import com.edu.dzxc.mvp.ui.activity.StudentUnlockActivity;

@i1
@zs(modules = StudentUnlockModule.class, dependencies = y6.class)
public interface StudentUnlockComponent {
    void inject(StudentUnlockActivity activity);
    /**
     * Builder takes the view and a y6 app component before build().
     */
    @zs.a
    interface Builder{
        @kc
        Builder view(StudentUnlockContract.View view);
        Builder appComponent(y6 appComponent);
        StudentUnlockComponent build();
    }
}
