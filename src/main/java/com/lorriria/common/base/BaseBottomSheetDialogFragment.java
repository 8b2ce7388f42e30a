/*
 * Base class for bottom sheets that ties RxJava subscriptions to the sheet's view: addDisposable
 * collects them, and onDestroyView disposes them all at once. clear(), unlike dispose(), leaves
 * the container usable, so a sheet whose view is created again can keep adding to it.
 */
package com.lorriria.common.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
