/*
 * Fragment that lists score records in a RecyclerView. setQueryParams should run before initData,
 * which wires the list to the adapter and asks the presenter to load scores with the stored id and
 * type. The presenter answers through showScores, which refills the shared records list in place
 * and refreshes the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultScoreBean;
import com.edu.dzxc.mvp.presenter.TranscriptPresenter;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;

public class TranscriptFragment extends LoginRedirectFragment<TranscriptPresenter> implements ScoreContract.View2 {

    public RecyclerView recyclerView;
    /**
     * Passed to the adapter in initData; showScores refills this instance rather than replacing
     * it.
     */
    public List<ResultScoreBean.RecordsBean> records = new ArrayList<>();
    public TranscriptAdapter transcriptAdapter;
    public String queryId;
    public String queryType;


    public static TranscriptFragment newInstance() {
        TranscriptFragment fragment = new TranscriptFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

            // Passes this fragment to module(...) and injects its members through the built
            // component.
            DaggerTranscriptComponent.builder().dependencies(appComponent).module(this).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object param) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transcript,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Uses the view returned by initView; getView() is null before onCreateView has returned
        // it.
        View view = getView();
        recyclerView = view.findViewById(R.id.rv_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        transcriptAdapter = new TranscriptAdapter(records,mContext);

        recyclerView.setAdapter(transcriptAdapter);

        // queryId and queryType stay null unless setQueryParams ran earlier.
        mPresenter.loadScores(queryId,queryType);
    }

    public void setQueryParams(String examId, String name) {
        queryId = examId;
        queryType = name;
    }

    @Override
    public void showMessage(@NonNull String paramString) {
        com.jess.arms.utils.Preconditions.checkNotNull(paramString);
        ArmsUtils.snackbarText(paramString);
    }

    @Override
    public void showScores(List<ResultScoreBean.RecordsBean> scores) {
        // A null scores list would throw in addAll after records has already been cleared.
        records.clear();
        records.addAll(scores);
        transcriptAdapter.notifyDataSetChanged();
    }
}
