/*
 * Lists the courier's delivery tasks in a RecyclerView and lets the courier move each one forward.
 * getTaskList loads tasks from Api into TaskPSAdapter. Each bound row takes its button label,
 * background and countdown from the task's statusName, and that label then decides what a row
 * click or a button click does. Confirming a dialog calls pickUpDelivery, completeDelivery or
 * refuseCompleteDelivery, and a 200 reply clears the rows and reloads the list. Two tabs swap the
 * RecyclerView between TaskPSAdapter and TaskTGAdapter. onStart, pull-to-refresh and the delivery
 * tab each clear or replace taskPSAdapter before reloading.
 */
package com.lorriria.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorriria.R;
import com.lorriria.bean.TaskMyPSBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.CommonDialogView;
import com.lorriria.views.CountDownTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务
 */
public class TaskMyActivity extends BasePresenterActivity implements View.OnClickListener {


    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    /**
     * Wraps the task list. getTaskList hides it on an empty result and shows relativelayoutNull in
     * its place.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recycleview_task_tk)
    RecyclerView recycleviewTaskTk;
    /**
     * The two tab containers. Both send their clicks to onClick, which registers nothing else.
     */
    @BindView(R.id.rel_ts_tg)
    RelativeLayout relTsTg;
    @BindView(R.id.rel_ts_ps)
    RelativeLayout relTsPs;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;
    /**
     * Replaced by a new instance each time the delivery tab is picked. getTaskList and the three
     * delivery calls write to whichever instance the field holds when their reply arrives.
     */
    private TaskPSAdapter taskPSAdapter;
    private TaskTGAdapter taskTGAdapter;
    @BindView(R.id.tv_my_task_ps)
    TextView tvMyTaskPs;
    @BindView(R.id.tv_my_task_tk)
    TextView tvMyTaskTk;
    /**
     * Rows for the second tab, rebuilt on every switch to it.
     */
    List<String> lists;
    /**
     * Holds the most recently opened confirmation dialog. Its button listeners dismiss the dialog
     * through this field.
     */
    private CommonDialogView commonDialogView;
    /**
     * Underline marks under the two tabs. onClick shows the mark of the selected tab and hides the
     * other.
     */
    @BindView(R.id.view_my_task_ps)
    View viewMyTaskPs;
    @BindView(R.id.view_my_task_tg)
    View viewMyTaskTg;

    @Override
    public void onClick(View v) {
        // Only relTsTg and relTsPs are registered with this listener, in initView, so any other id
        // falls through the switch.
        switch (v.getId()) {


            case R.id.rel_ts_ps:

                tvMyTaskTk.setTextColor(getResources().getColor(R.color.color_333333));
                viewMyTaskTg.setVisibility(View.GONE);
                tvMyTaskPs.setTextColor(getResources().getColor(R.color.FFA200));
                viewMyTaskPs.setVisibility(View.VISIBLE);
                // Stays null until the second tab has been opened once, which is why it is
                // checked.
                if (taskTGAdapter != null) {
                    taskTGAdapter.remove();
                    taskTGAdapter.notifyDataSetChanged();
                }
                // A fresh adapter starts empty, so getTaskList fills it without leftovers from
                // earlier loads.
                taskPSAdapter = new TaskPSAdapter();
                LinearLayoutManager psManager = new LinearLayoutManager(TaskMyActivity.this);
                recycleviewTaskTk.setLayoutManager(psManager);
                recycleviewTaskTk.setAdapter(taskPSAdapter);
                getTaskList();
                break;
            case R.id.rel_ts_tg:


                tvMyTaskTk.setTextColor(getResources().getColor(R.color.FFA200));
                viewMyTaskTg.setVisibility(View.VISIBLE);
                tvMyTaskPs.setTextColor(getResources().getColor(R.color.color_333333));
                viewMyTaskPs.setVisibility(View.GONE);
                // Builds twelve entries, "0" to "11". TaskTGAdapter only counts them, since its
                // onBindViewHolder sets nothing.
                lists = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    lists.add(i + "");
                }
                // taskPSAdapter is set in initView, so it is not null here. Clearing it empties
                // the adapter that is being swapped out.
                taskPSAdapter.remove();
                taskPSAdapter.notifyDataSetChanged();
                taskTGAdapter = new TaskTGAdapter();
                LinearLayoutManager tgManager = new LinearLayoutManager(TaskMyActivity.this);
                recycleviewTaskTk.setLayoutManager(tgManager);
                recycleviewTaskTk.setAdapter(taskTGAdapter);
                // setList appends to the new, empty adapter, so the tab shows exactly twelve rows.
                taskTGAdapter.setList(lists);
                taskTGAdapter.notifyDataSetChanged();
                break;


        }
    }

    /**
     * Shows one item_task_tg row per string in alist. setList appends and remove clears; callers
     * must call notifyDataSetChanged themselves.
     */
    public class TaskTGAdapter extends RecyclerView.Adapter {
        private List<String> alist;

        public TaskTGAdapter() {
            alist = new ArrayList<>();
        }

        void setList(List<String> list) {
            // Appends rather than replaces, so two calls without remove in between double the
            // rows.
            this.alist.addAll(list);
        }

        void remove() {
            this.alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout root's params, so full width and
            // wrapped height are set by hand.
            View view = LayoutInflater.from(TaskMyActivity.this).inflate(R.layout.item_task_tg, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }


        @Override
        public int getItemCount() {
            return alist.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                // Binds nothing, because this holder declares no @BindView fields.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    //配送任务列表
    public class TaskPSAdapter extends RecyclerView.Adapter {
        /**
         * One entry per delivery task from getTaskList. The row position indexes it in bind, in
         * the row click and in the dialog handlers.
         */
        private List<TaskMyPSBean.Data> alist;

        public TaskPSAdapter() {
            alist = new ArrayList<>();
        }

        void setList(List<TaskMyPSBean.Data> list) {
            // Appends only. getTaskList calls remove first, so a load replaces the rows.
            this.alist.addAll(list);
        }

        void remove() {
            this.alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Same inflate and explicit params as TaskTGAdapter.onCreateViewHolder, for the same
            // reason.
            View view = LayoutInflater.from(TaskMyActivity.this).inflate(R.layout.item_task_ps, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
            ViewHolder viewHolder = (ViewHolder) holder;
            // Holders are recycled, so the countdown settings and both listeners are set again on
            // every bind and point at this holder's own view.
            viewHolder.tvPiDjs.setNormalText("")
                    .setBeforeIndex(6)
                    .setCountDownClickable(false)
                    .setIsShowComplete(true)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                        @Override
                        public void onTick(long tickTimeInMillis, String tickTimeFormat, CountDownTextView countDownView) {
                            // Each tick rewrites the whole text: the countdown prefix followed by
                            // the formatted remaining time.
                            countDownView.setText("派送倒计时：" + tickTimeFormat);
                        }

                    }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                @Override
                public void onFinish() {
                    // When the countdown ends, the timeout label replaces it.
                    viewHolder.tvPiDjs.setText("已超时");

                }
            });
            viewHolder.tvTaskpsSure.setTag(position);
            // The tag carries the position at bind time. The row click reads it back to pick the
            // task.
            viewHolder.relTaskItem.setTag(position);

            viewHolder.tvTsPsFrom.setText(alist.get(position).sendName);
            viewHolder.tvTsPsFromPhone.setText("联系方式：" + alist.get(position).sendPhone);
            // The four parts are joined with no separator, so province, city, region and street
            // run together as one string.
            viewHolder.tvTaskPsFromAddress.setText(alist.get(position).sendProvince + alist.get(position).sendCity +
                    alist.get(position).sendRegion + alist.get(position).sendDetailAddress);

            // Only the first entry of addressList is shown. The list must hold at least one entry,
            // or get(0) throws.
            viewHolder.tvTsPsTo.setText(alist.get(position).addressList.get(0).receiverName);
            viewHolder.tvTsPsToPhone.setText(alist.get(position).addressList.get(0).receiverPhone);
            viewHolder.tvTaskPsToAddress.setText(alist.get(position).addressList.get(0).receiverProvince + alist.get(position).addressList.get(0).receiverCity +
                    alist.get(position).addressList.get(0).receiverRegion + alist.get(position).addressList.get(0).receiverDetailAddress);

            viewHolder.tvTaskpsZt.setText(alist.get(position).statusName);

            // statusName must not be null, as equals is called on it. The label chosen here
            // becomes the row's state: both click listeners below branch on the button text, not
            // on statusName.
            if (alist.get(position).statusName.equals("待取件")) {
                viewHolder.tvTaskpsSure.setText("确认取件");
                viewHolder.tvPiDjs.setVisibility(View.VISIBLE);
                viewHolder.tvTaskpsSure.setBackgroundResource(R.drawable.bg_jb3_ff6600);
                //获取当前系统时间
                long current = System.currentTimeMillis();
                // Subtracts the current time from deliveryLimitTime and divides by 1000. For
                // example, a limit 125,500 ms ahead gives 125, because integer division drops the
                // remainder.
                viewHolder.tvPiDjs.startCountDown((alist.get(position).deliveryLimitTime - current) / 1000);


            } else if (alist.get(position).statusName.equals("运输中")) {

                viewHolder.tvTaskpsSure.setText("确认送达");
                viewHolder.tvPiDjs.setVisibility(View.VISIBLE);
                viewHolder.tvTaskpsSure.setBackgroundResource(R.drawable.bg_jb3_ff6600);
                //获取当前系统时间
                long current = System.currentTimeMillis();
                // Same countdown as for pick-up, still measured against the same
                // deliveryLimitTime.
                viewHolder.tvPiDjs.startCountDown((alist.get(position).deliveryLimitTime - current) / 1000);


            } else if (alist.get(position).statusName.equals("已完成")) {//已完成

                viewHolder.tvTaskpsSure.setText("派送完成");
                viewHolder.tvTaskpsSure.setBackgroundResource(R.drawable.bg_gray_4);
                // Finished states hide the countdown view.
                viewHolder.tvPiDjs.setVisibility(View.GONE);

            } else if (alist.get(position).statusName.equals("退货中")) {
                viewHolder.tvTaskpsSure.setText("等待退货");
                viewHolder.tvPiDjs.setVisibility(View.GONE);
                viewHolder.tvTaskpsSure.setBackgroundResource(R.drawable.bg_jb3_ff6600);

            } else if (alist.get(position).statusName.equals("退货完成")) {
                viewHolder.tvTaskpsSure.setText("退货完成");
                viewHolder.tvTaskpsSure.setBackgroundResource(R.drawable.bg_gray_4);
                viewHolder.tvPiDjs.setVisibility(View.GONE);
            } else {
                // Any other status, such as the customer's refusal, gets the refusal label, which
                // the row click answers with its notice and the button with no action.
                viewHolder.tvTaskpsSure.setText("客户拒收");
                viewHolder.tvTaskpsSure.setBackgroundResource(R.drawable.bg_gray_4);
                viewHolder.tvPiDjs.setVisibility(View.GONE);
            }
            // Labels 客户拒收 and 派送完成 only show a notice. Every other label opens TaskMyInfoActivity
            // for the row's task.
            viewHolder.relTaskItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag set at the last bind, not from the holder's
                    // current adapter position.
                    int pos = (int) v.getTag();
                    if (viewHolder.tvTaskpsSure.getText().toString().equals("客户拒收")) {
                        ToastUtils.show("此订单客户已拒绝签收，将退回给仓库！");
                    } else if (viewHolder.tvTaskpsSure.getText().toString().equals("派送完成")) {
                        ToastUtils.show("此订单已完成派送！");
                    } else {

                        Intent intent = new Intent(TaskMyActivity.this, TaskMyInfoActivity.class);

                        // Sends taskId as a string by appending "". The dialog calls below use the
                        // record's id field instead.
                        intent.putExtra("taskId", alist.get(pos).taskId + "");
                        TaskMyActivity.this.startActivity(intent);
                    }

                }
            });
            // Only 确认取件, 等待退货 and 确认送达 open a confirm dialog. Other labels do nothing on click.
            viewHolder.tvTaskpsSure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (viewHolder.tvTaskpsSure.getText().toString().equals("确认取件")) {
                        commonDialogView = new CommonDialogView(TaskMyActivity.this);
                        commonDialogView
                                .setMessage("点击确认按钮，代表您已取到此单的派送商品，您需要在倒计时结束前，完成派送任务！否则按时间扣除相应的派送费")
                                .setTitle("确认取件")
                                .setNegtive("取消")
                                .setPositive("确认")
                                .setSingle(false)//是否是单个按钮
                                .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        commonDialogView.dismiss();
                                        // The position is read again when the courier confirms.
                                        // NO_POSITION means the holder no longer maps to a row, so
                                        // the call is skipped instead of indexing alist with -1.
                                        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                        // Sends the record's id as a string. A 200 reply clears
                                        // and reloads the list, so this row's label moves on from
                                        // 确认取件.
                                        pickUpDelivery(alist.get(viewHolder.getAdapterPosition()).id +"");
                                    }

                                    @Override
                                    public void onNegtiveClick() {

                                        commonDialogView.dismiss();
                                    }
                                })
                                .show();
                    } else if (viewHolder.tvTaskpsSure.getText().toString().equals("等待退货")) {
                        commonDialogView = new CommonDialogView(TaskMyActivity.this);
                        commonDialogView
                                .setMessage("点击确认按钮，代表您已将客户拒收商品退回仓库中！")
                                .setTitle("退货完成")
                                .setNegtive("取消")
                                .setPositive("确认")
                                .setSingle(false)//是否是单个按钮
                                .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        commonDialogView.dismiss();
                                        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                        // Same position check, then the return-to-warehouse call
                                        // for this row's id.
                                        refuseCompleteDelivery(alist.get(viewHolder.getAdapterPosition()).id +"");
                                    }

                                    @Override
                                    public void onNegtiveClick() {

                                        commonDialogView.dismiss();
                                    }
                                })
                                .show();
                    } else if (viewHolder.tvTaskpsSure.getText().toString().equals("确认送达")) {

                        commonDialogView = new CommonDialogView(TaskMyActivity.this);
                        commonDialogView
                                .setMessage("点击确认按钮，代表您派送的商品客户已经签收！！")
                                .setTitle("确认送达")
                                .setNegtive("取消")
                                .setPositive("确认")
                                .setSingle(false)//是否是单个按钮
                                .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        commonDialogView.dismiss();
                                        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                        // Same position check, then the delivered call for this
                                        // row's id.
                                        completeDelivery(alist.get(viewHolder.getAdapterPosition()).id+"");
                                    }

                                    @Override
                                    public void onNegtiveClick() {

                                        commonDialogView.dismiss();
                                    }
                                })
                                .show();

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * ButterKnife fills these fields in the constructor through the generated binding. Every
         * id must exist in item_task_ps, or binding throws.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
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
            @BindView(R.id.tv_taskps_zt)
            TextView tvTaskpsZt;
            @BindView(R.id.tv_taskps_sure)
            TextView tvTaskpsSure;
            @BindView(R.id.rel_task_item)
            RelativeLayout relTaskItem;
            @BindView(R.id.tv_pi_djs)
            CountDownTextView tvPiDjs;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /*
    确认取件
    操作配送单
   */
    private void pickUpDelivery(String id) {
        // On code 200 the rows are cleared and the whole list is reloaded, so this row picks up
        // its new status and button. Any other code only shows the server message. Request errors
        // are only logged.
        // Results are observed on the main thread because the handler touches views and the
        // adapter.
        addDisposable(Api.getInstanceGson().pickUpDelivery(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {

                    if (entity.code == 200) {
                        taskPSAdapter.remove();
                        taskPSAdapter.notifyDataSetChanged();
                        getTaskList();
                        ToastUtils.show(entity.message);
                    } else {
                        ToastUtils.show(entity.message);
                    }
                }, throwable -> {

                    Log.e("error", String.valueOf(throwable.getMessage()));
                }));

    }


    /*
    确认送达
    操作配送单
   */
    private void completeDelivery(String id) {
        // Handles the reply the same way as pickUpDelivery, reading it through getCode and
        // getMessage, for the confirm-delivery call.
        addDisposable(Api.getInstanceGson().completeDelivery(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {

                    if (entity.getCode() == 200) {
                        taskPSAdapter.remove();
                        taskPSAdapter.notifyDataSetChanged();
                        getTaskList();
                        ToastUtils.show(entity.getMessage());
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, throwable -> {

                    Log.e("error", String.valueOf(throwable.getMessage()));
                }));

    }


    /*
    确认退货
    操作配送单
   */
    private void refuseCompleteDelivery(String id) {
        // Same reply handling again, for the call that marks a refused parcel as returned.
        addDisposable(Api.getInstanceGson().refuseCompleteDelivery(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {

                    if (entity.getCode() == 200) {
                        taskPSAdapter.remove();
                        taskPSAdapter.notifyDataSetChanged();
                        getTaskList();
                        ToastUtils.show(entity.getMessage());
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, throwable -> {

                    Log.e("error", String.valueOf(throwable.getMessage()));
                }));

    }


    /*
    请求我的任务
    我的订单
   */
    private void getTaskList() {
        // Replaces the rows of taskPSAdapter with the result, so overlapping loads do not list a
        // task twice. A non-empty result shows the list. An empty one hides refreshLayout and
        // shows the empty view. A non-200 code only shows the message and leaves the views
        // unchanged.
        addDisposable(Api.getInstanceGson().getTaskList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskMyPSBean -> {
                    if (taskMyPSBean.code == 200) {
                        if (taskMyPSBean.data.size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            relativelayoutNull.setVisibility(View.GONE);
                            taskPSAdapter.remove();
                            taskPSAdapter.setList(taskMyPSBean.data);
                            taskPSAdapter.notifyDataSetChanged();
                        } else {
                            // The adapter is not cleared in this branch. Every caller shown clears
                            // or replaces taskPSAdapter before loading, so no stale rows sit
                            // behind the empty view. Pull-to-refresh lives inside the hidden
                            // layout, so the next load comes from onStart or the delivery tab.
                            refreshLayout.setVisibility(View.GONE);
                            relativelayoutNull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.show(taskMyPSBean.message);
                    }
                }, throwable -> {

                    Log.e("error", String.valueOf(throwable.getMessage()));
                }));

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)
                .statusBarColor(R.color.ffffff)
                .init();

        tvTopTitle.setText("我的任务");
        relTopBack.setOnClickListener(v -> {

            finish();
        });

        // getTaskList takes no page argument and loads the whole list at once, so the load-more
        // footer is hidden.
        classicsFooter.setVisibility(View.GONE);
        relTsTg.setOnClickListener(this);
        relTsPs.setOnClickListener(this);
        // onStart, the refresh listener and both tab branches use this field, so it must be set
        // here before any of them runs.
        taskPSAdapter = new TaskPSAdapter();


        //配送

        LinearLayoutManager psManager = new LinearLayoutManager(TaskMyActivity.this);
        recycleviewTaskTk.setLayoutManager(psManager);
        recycleviewTaskTk.setAdapter(taskPSAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                taskPSAdapter.remove();
                taskPSAdapter.notifyDataSetChanged();
                getTaskList();
                // Ends the refresh animation at once, before the request started above replies.
                refreshlayout.finishRefresh();
            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the activity becomes visible, including on return from
        // TaskMyInfoActivity, so any status changed meanwhile shows.
        taskPSAdapter.remove();
        taskPSAdapter.notifyDataSetChanged();
        getTaskList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view, so every method that touches those
        // fields needs this done first.
        ButterKnife.bind(this);

    }

    @Override
    public int getContentView() {
        // Layout that holds every id the activity's @BindView fields name.
        return R.layout.activity_task;
    }
}
