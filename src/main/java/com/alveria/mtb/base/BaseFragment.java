package com.alveria.mtb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's tabs and lists: createView inflates and binds, initView sees the bound views,
 * then initAdapter runs before initData and initRecyclerView.
 */
public abstract class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public View view;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = createView(inflater, container);
        initView();
        initAdapter();
        initData();
        initRecyclerView();
        return view;
    }

    public void initView() {
    }

    public void initAdapter() {
    }

    public void initData() {
    }

    public void initRecyclerView() {
    }
}
