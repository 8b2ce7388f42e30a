/*
 * Presents a bottom sheet with four share targets and a cancel row. Each target's clicks go
 * through RxView to onShare, then to the optional consumer, then to dismiss. onShare hands the
 * chosen platform to a ShareEventListener if one was set; otherwise it sets the platform on the
 * stored ShareAction and runs it through share. By default the fragment itself is the
 * UMShareListener, turning the SDK's result, error and cancel callbacks into toasts. The setters
 * must be called before a click for their objects to be used.
 */
package com.lorriria.ui.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorriria.R;
import com.lorriria.common.base.BaseBottomSheetDialogFragment;
import com.lorriria.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 分享 Dialog
 */

public class ShareDialogFragment extends BaseBottomSheetDialogFragment implements UMShareListener {

    @BindView(R.id.lin_wxhy)
    LinearLayout llWechat;
    @BindView(R.id.lin_wxpyq)
    LinearLayout llMoment;
    @BindView(R.id.lin_qqhy)
    LinearLayout llQq;
    @BindView(R.id.lin_qqkj)
    LinearLayout llQqzone;
    @BindView(R.id.lin_cancel)
    LinearLayout lincancel;
    Unbinder unbinder;

    /**
     * Lets the caller take over sharing. When it is set, onShare passes it the platform and skips
     * the ShareAction.
     */
    public interface ShareEventListener {
        void onShare(SHARE_MEDIA media);
    }

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pupopwindow_shar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Cancel only dismisses; any error on this stream is only logged.
        RxView.clicks(lincancel).subscribe((o) -> dismiss(), error -> {
            Log.e(TAG, "error", error);
        });
        // The order is fixed: share first, then pass an empty string to the consumer, then
        // dismiss. If onShare or the consumer throws, RxJava sends the error to showError and ends
        // this subscription, so the button stops reacting until the view is rebuilt.
        RxView.clicks(llWechat).subscribe((o) -> {
            onShare(SHARE_MEDIA.WEIXIN);
            if (consumer != null) {
                consumer.accept("");
            }
            dismiss();
        }, this::showError);
        RxView.clicks(llMoment).subscribe((o) -> {
            onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            if (consumer != null) {
                consumer.accept("");
            }
            dismiss();
        }, this::showError);
        RxView.clicks(llQq).subscribe((o) -> {
            onShare(SHARE_MEDIA.QQ);
            if (consumer != null) {
                consumer.accept("");
            }
            dismiss();
        }, this::showError);
        RxView.clicks(llQqzone).subscribe((o) -> {
            onShare(SHARE_MEDIA.QZONE);
            if (consumer != null) {
                consumer.accept("");
            }
            dismiss();
        }, this::showError);

        return view;
    }

    public void setShareAction(ShareAction shareAction) {
        mShareAction = shareAction;
    }

    public void setUMShareListener(UMShareListener listener) {
        mUMShareListener = listener;
    }

    private void showError(Throwable error) {
        Log.e(TAG, "error", error);
    }

    /**
     * With neither a listener nor a ShareAction set, a tap shares nothing.
     */
    private void onShare(SHARE_MEDIA media) {
        if (shareEventListener != null) {
            shareEventListener.onShare(media);
        } else if (mShareAction != null) {
            mShareAction.setPlatform(media);
            share(mShareAction, mUMShareListener);
        }
    }

    /**
     * A null listener makes this fragment the callback, so the outcome appears as one of its
     * toasts.
     */
    public void share(@NonNull ShareAction shareAction, @Nullable UMShareListener listener) {
        if (listener == null) {
            shareAction.setCallback(this);
        } else {
            shareAction.setCallback(listener);
        }
        shareAction.share();
    }


    private ShareAction mShareAction;
    private UMShareListener mUMShareListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }

    public void setShareEventListener(ShareEventListener shareEventListener) {
        this.shareEventListener = shareEventListener;
    }

    private ShareEventListener shareEventListener;

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The platform is compared by enum name, so only WEIXIN_FAVORITE gets the favorite
        // message; every other platform gets the share-success toast.
        if (share_media.name().equals("WEIXIN_FAVORITE")) {
            ToastUtils.show("收藏成功");
        } else {
            ToastUtils.show("分享成功");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.show("分享失败");
        Log.e(TAG, "error", throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.show("分享取消");
    }

    /**
     * Optional hook run after each target tap. The four click handlers only ever pass it an empty
     * string.
     */
    private Consumer<String> consumer;

    public void onClicks(Consumer<String> consumer) {
        this.consumer = consumer;
    }
}
