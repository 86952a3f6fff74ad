/*
 * The last intro page: it inflates the final intro layout and binds it, which routes the end
 * button's click to onclick. onclick opens MainActivity and finishes the hosting activity.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.activity.MainActivity;

public class AppIntroEndFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout parameters are ignored.
        View view = inflater.inflate(R.layout.intro_custom_layout4, null);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_end)
    public void onclick() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing after the start removes the intro activity, so Back from MainActivity does not
        // return to it.
        getActivity().finish();
    }
}
