/*
 * Shows a chat screen: the shop name from the launch intent goes into the top title, and the
 * conversation id and chat type are passed on to a ChatFragment placed in the container.
 * actionStart writes the three extras, and initView reads them back by the same keys, so those key
 * strings must stay matched.
 */
package com.lorriria.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.utils.AppUtils;

public class ChatActivity extends BasePresenterActivity {
    private ChatFragment fragment;
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * The context's startActivity is called directly, so the new activity opens in the caller's
     * task.
     */
    public static void actionStart(Context context, String shopName, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("shopName", shopName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {

        return R.layout.im_layout_activity_chat;
    }

    @Override
    public void initView() {
        //解决聊天页面被遮挡的问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //沉浸式
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        // Back only finishes this activity; the title text comes from the shopName extra.
        relTopBack.setOnClickListener(view -> ChatActivity.this.finish());
        tvTopTitle.setText(getIntent().getStringExtra("shopName"));
        fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", getIntent().getStringExtra("conversationId"));
        // If the chatType extra is missing, the fragment gets -1 instead.
        bundle.putInt("chatType", getIntent().getIntExtra("chatType", -1));
        fragment.setArguments(bundle);
        // Each call adds a new fragment to the container; commit schedules the change instead of
        // applying it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        AppUtils.verifyStoragePermissions(getCurrentActivity());
    }
}
