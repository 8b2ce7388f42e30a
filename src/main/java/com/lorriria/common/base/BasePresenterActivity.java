package com.lorriria.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorriria.common.base.eventbus.EventBusDelegate;
import com.lorriria.common.base.eventbus.IEventBus;
import com.lorriria.event.FinishEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the content view, binds the views, then calls initView(). The activity stays registered on
 * the EventBus from create to destroy, so it hears events while another screen is on top.
 */
public abstract class BasePresenterActivity extends AppCompatActivity implements IEventBus {

    protected final String TAG = getClass().getSimpleName();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getContentView();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        EventBusDelegate.register(this);
        initView();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
    }

    @Override
    protected void onDestroy() {
        EventBusDelegate.unregister(this);
        disposables.clear();
        super.onDestroy();
    }
}
