/*
 * Shows the details of one delivery task and lets the user accept it. initView reads the task id
 * from the launching intent, sets up the product list and the countdown view, then calls
 * getTaskInfo. The response to getTaskInfo, handled on the main thread, fills sender, receiver,
 * times, fee and the product rows, and starts a countdown to the delivery deadline. Tapping the
 * bottom text opens a confirmation dialog whose positive button calls confirmTask with the same
 * id, and a success code closes the screen. TaskInfoAdapter holds the product rows and binds each
 * one through its ViewHolder.
 */
package com.lorriria.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.TaskAllInfoBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.fragment.TaskDialogFragment;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.CommonDialogView;
import com.lorriria.views.CountDownTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskAllInfoActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.tv_ts_ps_from)
    TextView tvTsPsFrom;
    @BindView(R.id.tv_ts_ps_from_phone)
    TextView tvTsPsFromPhone;
    @BindView(R.id.tv_task_ps_from_address)
    TextView tvTaskPsFromAddress;
    @BindView(R.id.tv_ts_ps_to)
    TextView tvTsPsTo;
    @BindView(R.id.tv_ts_ps_to_phone)
    TextView tvTsPsToPhone;
    @BindView(R.id.tv_task_ps_to_address)
    TextView tvTaskPsToAddress;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_task_xdsj)
    TextView tvTaskXdsj;
    @BindView(R.id.tv_task_wcsj)
    TextView tvTaskWcsj;
    @BindView(R.id.tv_task_yf)
    TextView tvTaskYf;
    @BindView(R.id.tv_pi_djs)
    CountDownTextView tvPiDjs;
    @BindView(R.id.tv_pi_smqj)
    TextView tvPiSmqj;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    /**
     * taskId comes from the intent and is sent by both network calls; infoId is copied from the
     * detail response.
     */
    private String taskId, infoId;
    private TaskInfoAdapter taskInfoAdapter;
    private TaskDialogFragment taskDialogFragment;

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("派送详情");
        relTopBack.setOnClickListener(v -> finish());
        // This must be read before getTaskInfo below, which sends this id as its only argument.
        taskId = getIntent().getStringExtra("taskId");
        taskInfoAdapter = new TaskInfoAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(taskInfoAdapter);
        // The tick listener replaces the view's text on every tick with a prefix plus the
        // formatted remaining time. The finish listener puts in a fixed message once the count
        // reaches its end.
        tvPiDjs
                .setNormalText("")
                .setBeforeIndex(4)
                .setCountDownClickable(false)
                .setIsShowComplete(true).setShowFormatTime(true)
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long total, String showTime, CountDownTextView view) {
                        view.setText("倒计时：" + showTime);
                    }
                }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
                tvPiDjs.setText("已超过派送完成截止时间");
            }
        });

        getTaskInfo();
        tvPiSmqj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. Its negative button only dismisses it, while
                // the positive one sends the accept request.
                CommonDialogView commonDialogView = new CommonDialogView(TaskAllInfoActivity.this);
                commonDialogView.setMessage("点击确认按钮，代表您接收此单的派送任务，您需要在倒计时结束前，完成派送任务！否则按时间扣除相应的派送费").setTitle("确认派送").setNegtive("取消")
                        .setPositive("确认").setSingle(false)
                        .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                confirmTask(taskId);
                            }

                            @Override
                            public void onNegtiveClick() {
                                commonDialogView.dismiss();
                            }
                        }).show();
            }
        });

    }

    //确认派送
    private void confirmTask(String taskId) {
        // observeOn moves the result to the main thread so the toast and finish can touch the UI;
        // the subscription is handed to addDisposable.
        addDisposable(Api.getInstanceGson().confirmTask(taskId).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Only code 200 closes the screen. Any other code shows the server message and leaves
            // the screen open so the user can try again, and a failure of the call itself is only
            // logged.
            if (response.getCode() == 200) {
                ToastUtils.show(response.getMessage());
                finish();
            } else {
                ToastUtils.show(response.getMessage());
            }
        }, throwable -> {
            Log.e("error", String.valueOf(throwable.getMessage()));
        }));
    }

    private void getTaskInfo() {
        // This follows the same pattern as confirmTask: the response is handled on the main
        // thread, a non-200 code shows the server message, and a thrown error is logged and shown
        // as a generic toast.
        addDisposable(Api.getInstanceGson().deliveryAllInfoDetail(taskId).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.code == 200) {
                // The list is cleared first because setList appends; without this, a second load
                // would show each product twice.
                taskInfoAdapter.remove();
                // Only the items of the first order detail are listed, and the receiver lines
                // below use only the first entry of addressList.
                taskInfoAdapter.setList(bean.data.orderDetails.get(0).orderItemList);
                taskInfoAdapter.notifyDataSetChanged();
                infoId = bean.data.taskId + "";
                tvTsPsFrom.setText(bean.data.sendName);
                tvTsPsFromPhone.setText("联系方式：" + bean.data.sendPhone);
                // The four address parts are joined with no separator.
                tvTaskPsFromAddress.setText(bean.data.sendProvince + bean.data.sendCity + bean.data.sendRegion + bean.data.sendDetailAddress);
                tvTsPsTo.setText(bean.data.addressList.get(0).receiverName);
                tvTsPsToPhone.setText("联系方式：" + bean.data.addressList.get(0).receiverPhone);
                tvTaskPsToAddress.setText(bean.data.addressList.get(0).receiverProvince + bean.data.addressList.get(0).receiverCity + bean.data.addressList.get(0).receiverRegion + bean.data.addressList.get(0).receiverDetailAddress);
                tvTaskXdsj.setText(AppUtils.getDateString(bean.data.taskOrderTime, "yyyy-MM-dd HH:mm:ss"));
                // The completion time stays blank when the deadline is null instead of being
                // formatted.
                tvTaskWcsj.setText(bean.data.deliveryLimitTime == null ? "" : AppUtils.getDateString(bean.data.deliveryLimitTime, "yyyy-MM-dd HH:mm:ss"));
                tvTaskYf.setText("￥" + AppUtils.getMoney(bean.data.carryMoney));
                long current = System.currentTimeMillis();
                // The deadline is compared with currentTimeMillis, so it is treated as epoch
                // milliseconds, and the countdown takes seconds. For example, a deadline 90,500 ms
                // after now gives 90500 / 1000 = 90 seconds, because integer division drops the
                // fraction.
                tvPiDjs.startCountDown((bean.data.deliveryLimitTime - current) / 1000);
                tvPiSmqj.setText("我要派送");
            } else {
                ToastUtils.show(bean.message);
            }
        }, throwable -> {
            Log.e("error", String.valueOf(throwable.getMessage()));
            ToastUtils.show("出错了");
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields of this activity from its window's view tree.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_taskinfo_all;
    }

    public class TaskInfoAdapter extends RecyclerView.Adapter {

        /**
         * This is the backing list for the rows; it lives as long as the adapter and changes only
         * through setList and remove.
         */
        private List<TaskAllInfoBean.Data.OrderDetails.OrderItemList> alist = new ArrayList<>();

        void setList(List<TaskAllInfoBean.Data.OrderDetails.OrderItemList> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout's root layout params, so they are set
            // here explicitly: full width, with height wrapping the content.
            final View view = LayoutInflater.from(TaskAllInfoActivity.this).inflate(R.layout.item_task_product, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            // The cast holds because onCreateViewHolder always returns this ViewHolder and no
            // other view type is declared.
            ViewHolder holder = (ViewHolder) viewHolder;
            ImageUtils.displayImage(8, alist.get(i).productPic, holder.ivGoods);
            holder.tvNameShopTitle.setText(alist.get(i).productName);
            holder.tvSkuName.setText(alist.get(i).productAttr);
            // The quantity is shown with a leading x, so 3 becomes "x3".
            holder.tvCarReduce.setText("x" + alist.get(i).productQuantity);
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Holds one product row's views; the constructor binds them through ButterKnife, which
         * sets these fields by id.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivGoods)
            ImageView ivGoods;
            @BindView(R.id.fl_good)
            LinearLayout flGood;
            @BindView(R.id.tv_name_shop_title)
            AppCompatTextView tvNameShopTitle;
            @BindView(R.id.tv_sku_name)
            TextView tvSkuName;
            @BindView(R.id.tv_car_reduce)
            TextView tvCarReduce;
            @BindView(R.id.llGoodInfo)
            RelativeLayout llGoodInfo;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
