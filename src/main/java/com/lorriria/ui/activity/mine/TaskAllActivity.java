/*
 * Shows a paged list of delivery tasks fetched from the server, with two tabs that swap the
 * RecyclerView's adapter: one fills rows from the task-list request, the other shows placeholder
 * rows. Paging state lives in pageNum and pageTotal, which onStart, the refresh and load-more
 * listeners, the tab handler and getTaskList all share. getTaskList appends each page to the
 * delivery adapter and clears that adapter first when page 1 comes back. Tapping a row's confirm
 * button opens a dialog whose positive button calls confirmTask, and a successful confirm reloads
 * from page 1. Tapping a row opens the task detail screen with that row's id.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorriria.R;
import com.lorriria.bean.TaskPSBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.CommonDialogView;
import com.lorriria.views.CountDownTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskAllActivity extends BasePresenterActivity implements View.OnClickListener {

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.tv_my_task_tk)
    TextView tvMyTaskTk;
    @BindView(R.id.view_my_task_tg)
    View viewMyTaskTg;
    @BindView(R.id.rel_ts_tg)
    RelativeLayout relTsTg;
    @BindView(R.id.tv_my_task_ps)
    TextView tvMyTaskPs;
    @BindView(R.id.view_my_task_ps)
    View viewMyTaskPs;
    @BindView(R.id.rel_ts_ps)
    RelativeLayout relTsPs;
    @BindView(R.id.recycleview_task_tk)
    RecyclerView recycleviewTaskTk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;

    /**
     * Page to request next. It is set back to 1 before any reload and overwritten by the page
     * number the server returns.
     */
    private int pageNum = 1;
    /**
     * Page count from the last successful response. It stays 0 until then, so a load-more before
     * any page arrives shows no more data.
     */
    private int pageTotal;
    /**
     * Rows per request, passed as the page size of every taskList call.
     */
    private int pageSize = 10;

    /**
     * Holds the placeholder strings for the second tab and is rebuilt on each tap of that tab.
     */
    List<String> lists;

    private TaskPSAdapter taskPSAdapter;
    private TaskTGAdapter taskTGAdapter;
    /**
     * Kept in a field so confirmTask can dismiss the dialog that started it. Each confirm tap
     * replaces it with a new dialog.
     */
    private CommonDialogView commonDialogView;

    @Override
    public int getContentView() {
        return R.layout.activity_task;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("派送任务");

        relTopBack.setOnClickListener(view -> {
            finish();
        });

        // Both tab containers share onClick, which tells them apart by view id.
        relTsTg.setOnClickListener(this::onClick);
        relTsPs.setOnClickListener(this::onClick);

        taskPSAdapter = new TaskPSAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleviewTaskTk.setLayoutManager(manager);
        recycleviewTaskTk.setAdapter(taskPSAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, and getTaskList then clears the rows when
                // that page comes back.
                pageNum = 1;
                getTaskList();
                // The refresh indicator closes right away, before the request finishes.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pageNum 2 and pageTotal 3, page 3 is requested next. At 3 of 3 the
                // footer switches to no more data instead.
                if (pageNum < pageTotal) {
                    pageNum++;
                    getTaskList();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs every time the screen becomes visible, such as on return from
        // TaskAllInfoActivity, so the list is reloaded from page 1.
        taskPSAdapter.remove();
        taskPSAdapter.notifyDataSetChanged();
        pageNum = 1;
        // Clears the no-more-data state that an earlier load-more may have set, so paging works
        // again after the reload.
        refreshLayout.setNoMoreData(false);
        getTaskList();
    }

    /**
     * A 200 response with a non-null list shows the rows. A null list shows the empty-state view
     * instead. Any other code only shows the server message and keeps the current rows. Request
     * errors are logged and shown, and a failed load-more page is asked for again next time.
     */
    private void getTaskList() {
        // Copies the requested page now, because pageNum can change before the response arrives.
        // Only a response to a page-1 request clears the old rows, so a refresh replaces the list
        // while a load-more appends to it.
        int page = pageNum;
        addDisposable(Api.getInstanceGson().taskList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        if (bean.data.list != null) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            relativelayoutNull.setVisibility(View.GONE);
                            if (page == 1) {
                                taskPSAdapter.remove();
                            }
                            // Takes the page number the server reports, so the next load-more
                            // counts from it.
                            pageNum = bean.data.pageNum;
                            pageTotal = bean.data.totalPage;
                            taskPSAdapter.setList(bean.data.list);
                            taskPSAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            relativelayoutNull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> {
                    Log.e("error", String.valueOf(throwable.getMessage()));
                    ToastUtils.show("出错了");
                    // For a page-1 request pageNum stays at 1.
                    if (pageNum > 1) pageNum--;
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields to views in its layout.
        butterknife.ButterKnife.bind(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_ts_tg:
                tvMyTaskTk.setTextColor(getResources().getColor(R.color.FFA200));
                viewMyTaskTg.setVisibility(View.VISIBLE);
                tvMyTaskPs.setTextColor(getResources().getColor(R.color.color_333333));
                viewMyTaskPs.setVisibility(View.GONE);

                // placeholder items for this tab
                lists = new ArrayList<>();
                // Adds the strings 0 through 11, giving the second tab twelve rows.
                for (int i = 0; i < 12; i++) {
                    lists.add(i + "");
                }
                // Empties the delivery list before the adapter is swapped out.
                taskPSAdapter.remove();
                taskPSAdapter.notifyDataSetChanged();
                // A new adapter and a new layout manager are set on each tap of this tab.
                taskTGAdapter = new TaskTGAdapter();
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recycleviewTaskTk.setLayoutManager(manager);
                recycleviewTaskTk.setAdapter(taskTGAdapter);
                taskTGAdapter.setList(lists);
                taskTGAdapter.notifyDataSetChanged();
                break;
            case R.id.rel_ts_ps:
                tvMyTaskTk.setTextColor(getResources().getColor(R.color.color_333333));
                viewMyTaskTg.setVisibility(View.GONE);
                tvMyTaskPs.setTextColor(getResources().getColor(R.color.FFA200));
                viewMyTaskPs.setVisibility(View.VISIBLE);

                // Null until the second tab has been opened once.
                if (taskTGAdapter != null) {
                    taskTGAdapter.remove();
                    taskTGAdapter.notifyDataSetChanged();
                }
                // The fresh adapter replaces the field, so from here on getTaskList and the row
                // listeners fill and read this one.
                taskPSAdapter = new TaskPSAdapter();
                LinearLayoutManager manager1 = new LinearLayoutManager(this);
                recycleviewTaskTk.setLayoutManager(manager1);
                recycleviewTaskTk.setAdapter(taskPSAdapter);
                // Restarts paging the same way onStart does before fetching page 1.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                getTaskList();


                break;
        }
    }

    /**
     * Adapter for the second tab. It counts its strings but binds nothing to the rows, so each row
     * shows item_task_tg as inflated.
     */
    public class TaskTGAdapter extends RecyclerView.Adapter {

        private List<String> alist = new ArrayList<>();

        /**
         * Appends rather than replaces, so callers call remove first to start over.
         */
        void setList(List<String> list) {
            this.alist.addAll(list);
        }

        void remove() {
            this.alist.clear();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with no parent drops the layout's root parameters, so the next line sets
            // full width and content height explicitly.
            View view = LayoutInflater.from(TaskAllActivity.this).inflate(R.layout.item_task_tg, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                butterknife.ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Adapter for delivery tasks. setList appends a page to alist and remove clears it, which lets
     * the activity decide whether a response replaces or extends the list.
     */
    public class TaskPSAdapter extends RecyclerView.Adapter {

        private List<TaskPSBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<TaskPSBean.Data.Lists> list) {
            this.alist.addAll(list);
        }

        void remove() {
            this.alist.clear();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TaskAllActivity.this).inflate(R.layout.item_task_ps, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The position goes into the tags so each click listener reads the row's index at
            // click time and looks the row up in alist then.
            viewHolder.tvTaskpsSure.setTag(position);
            viewHolder.relTaskItem.setTag(position);
            viewHolder.tvTsPsFrom.setText(alist.get(position).sendName);
            viewHolder.tvTsPsFromPhone.setText("联系电话：" + alist.get(position).sendPhone);
            // The sender address is province, city, region and detail joined with no separator.
            viewHolder.tvTaskPsFromAddress.setText(alist.get(position).sendProvince + alist.get(position).sendCity + alist.get(position).sendRegion + alist.get(position).sendDetailAddress);
            // Only the first entry of addressList is shown, so each row needs at least one
            // address; an empty list throws here.
            viewHolder.tvTsPsTo.setText(alist.get(position).addressList.get(0).receiverName);
            viewHolder.tvTsPsToPhone.setText("联系电话：" + alist.get(position).addressList.get(0).receiverPhone);
            viewHolder.tvTaskPsToAddress.setText(alist.get(position).addressList.get(0).receiverProvince + alist.get(position).addressList.get(0).receiverCity
                    + alist.get(position).addressList.get(0).receiverRegion + alist.get(position).addressList.get(0).receiverDetailAddress);

            // The countdown view is hidden on every row.
            viewHolder.tvPiDjs.setVisibility(View.GONE);
            viewHolder.tvTaskpsSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    // The id is captured as a string when the button is tapped, so the dialog
                    // confirms that task even if the list changes while it is open.
                    String taskPsId = alist.get(pos).id + "";
                    commonDialogView = new CommonDialogView(TaskAllActivity.this);
                    commonDialogView.setMessage("点击确认按钮，代表您接收此单的派送任务，您需要在倒计时结束前，完成派送任务！否则按时间扣除相应的派送费")
                            .setTitle("确认派送")
                            .setNegtive("取消")
                            .setPositive("确认")
                            .setSingle(false)
                            .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    // The dialog stays open until confirmTask succeeds. On failure
                                    // it remains open and the server message is shown.
                                    confirmTask(taskPsId);
                                }

                                @Override
                                public void onNegtiveClick() {
                                    commonDialogView.dismiss();
                                }
                            }).show();
                }
            });

            viewHolder.relTaskItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    Intent intent = new Intent(TaskAllActivity.this, TaskAllInfoActivity.class);
                    // The detail screen receives the task id as a string extra, and onStart
                    // reloads the list on return.
                    intent.putExtra("taskId", alist.get(pos).id + "");
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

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
            @BindView(R.id.tv_pi_djs)
            CountDownTextView tvPiDjs;
            @BindView(R.id.rel_task_item)
            RelativeLayout relTaskItem;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                butterknife.ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Sends the confirmation for one task id. A 200 code closes the dialog and reloads the list
     * from page 1, any other code only shows the server message, and request errors are only
     * logged.
     */
    private void confirmTask(String taskPsId) {
        addDisposable(Api.getInstanceGson().confirmTask(taskPsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        commonDialogView.dismiss();
                        pageNum = 1;
                        // Clears the rows right away, so the list stays empty until page 1 arrives
                        // again.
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


}
