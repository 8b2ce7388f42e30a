/*
 * Base fragment that delays its first data load until the page is both resumed and visible,
 * whether the page was shown by a resume or by a hide/show switch. loaded records whether the load
 * has run for the current view. Each of the two callbacks checks the other's condition, so the
 * load runs once per view, whichever callback comes last.
 */
package com.lorriria.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorriria.common.base.eventbus.IEventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * initView() runs once the subclass has inflated and bound its views; onLazyLoadData() runs the
 * first time the page is shown.
 */
public abstract class BasePresenterFragment extends Fragment implements IEventBus {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeDisposable disposables = new CompositeDisposable();

    private boolean loaded;

    public abstract void initView();

    protected abstract void onLazyLoadData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loaded is reset for each new view, so a view recreated from the back stack loads its
        // data again.
        loaded = false;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is still resumed along with its host; skipping it here leaves the load
        // to onHiddenChanged.
        if (!loaded && !isHidden()) {
            loaded = true;
            onLazyLoadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page shown while its host is paused waits for onResume, which then runs the load.
        if (!hidden && !loaded && isResumed()) {
            loaded = true;
            onLazyLoadData();
        }
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
