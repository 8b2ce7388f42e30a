/*
 * Shows one delivery task in detail and lets the courier act on it. initView sets up the header,
 * the product list and the countdown, then getTaskInfo loads the task by the taskId intent extra,
 * fills every view and stores the server's infoId. The text getTaskInfo puts on tvPiSmqj then
 * picks which confirm dialog a tap opens and which request it sends, each request using the stored
 * infoId, and a successful reply closes the screen. tvPiKhjs opens a TaskDialogFragment for the
 * same infoId.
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
import com.lorriria.bean.TaskInfoBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.fragment.TaskDialogFragment;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.StringUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.CommonDialogView;
import com.lorriria.views.CountDownTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务详情
 */

public class TaskMyInfoActivity extends BasePresenterActivity {

  //顶部
  @BindView(R.id.rel_top_back)
  RelativeLayout relTopBack;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;
  @BindView(R.id.top_tv_right)
  TextView topTvRight;
  @BindView(R.id.rel_top_right)
  RelativeLayout relTopRight;

  //配送人
  @BindView(R.id.tv_ts_ps_from)
  TextView tvTsPsFrom;
  @BindView(R.id.tv_ts_ps_from_phone)
  TextView tvTsPsFromPhone;
  @BindView(R.id.tv_task_ps_from_address)
  TextView tvTaskPsFromAddress;

  //收货人
  @BindView(R.id.tv_ts_ps_to)
  TextView tvTsPsTo;
  @BindView(R.id.tv_ts_ps_to_phone)
  TextView tvTsPsToPhone;
  @BindView(R.id.tv_task_ps_to_address)
  TextView tvTaskPsToAddress;
  @BindView(R.id.tv_task_psdh)
  TextView tvTaskPsdh;
  @BindView(R.id.tv_task_xdsj)
  TextView tvTaskXdsj;
  @BindView(R.id.tv_task_jdsj)
  TextView tvTaskJdsj;
  @BindView(R.id.tv_task_wcsj)
  TextView tvTaskWcsj;
  @BindView(R.id.tv_task_yf)
  TextView tvTaskYf;
  @BindView(R.id.tv_ti_zt)
  TextView tvTiZt;
  @BindView(R.id.tv_pi_djs)
  CountDownTextView tvPiDjs;
  @BindView(R.id.tv_pi_khjs)
  TextView tvPiKhjs;
  @BindView(R.id.tv_pi_smqj)
  TextView tvPiSmqj;
  @BindView(R.id.bottom)
  RelativeLayout bottom;
  @BindView(R.id.tv_ts_remark)
  TextView tvTsRemark;

  @BindView(R.id.recycleview)
  RecyclerView recycleview;

  private TaskInfoAdapter taskInfoAdapter;
  private String taskId;
  private TaskDialogFragment taskDialogFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public int getContentView() {
    return R.layout.activity_taskinfo_my;
  }

  /**
   * Server-side id of the loaded task, stored as a string by getTaskInfo; it stays null until that
   * load succeeds, and all three action requests and the dialog fragment read it.
   */
  private String infoId;

  @Override
  public void initView() {
    ImmersionBar.with(TaskMyInfoActivity.this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.ffffff)
            .init();

    tvTopTitle.setText("派送详情");

    relTopBack.setOnClickListener(v -> {
      finish();
    });

    // Read once here and sent by getTaskInfo as the lookup key.
    taskId = getIntent().getStringExtra("taskId");
    taskInfoAdapter = new TaskInfoAdapter();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TaskMyInfoActivity.this);
    recycleview.setLayoutManager(linearLayoutManager);
    recycleview.setAdapter(taskInfoAdapter);
    // The countdown is only configured here; it starts in getTaskInfo once the deadline is known,
    // and until then shows the empty normal text.
    tvPiDjs.setNormalText("")
            .setBeforeIndex(6)
            .setCountDownClickable(false)
            .setIsShowComplete(true)
            .setShowFormatTime(true)
            .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
              @Override
              public void onTick(long l, String time, CountDownTextView countDownTextView) {
                countDownTextView.setText("派送倒计时：" + time);
              }
            })
            .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
              @Override
              public void onFinish() {
                // At zero the prefixed time is replaced by a fixed overdue label.
                tvPiDjs.setText("已超过");
              }
            });

    // Runs after the adapter and countdown are set up, because its success handler fills the
    // adapter and starts the countdown.
    getTaskInfo();
    //设置点击事件
    tvPiSmqj.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The label works as the screen's state: a label equal to 确认取件 opens the pickup dialog,
        // getTaskInfo sets 退货完成 for returning tasks, and any other label, including 确认送达, falls
        // into the last branch, which sends completeDelivery.
        if (tvPiSmqj.getText().toString().equals("确认取件")) {
          CommonDialogView commonDialogView = new CommonDialogView(TaskMyInfoActivity.this);
          commonDialogView.setMessage("点击确认按钮，代表您已取到此单的派送商品，您需要在倒计时结束前，完成派送任务！否则按时间扣除相应的派送费")
                  .setTitle("确认取件")
                  .setNegtive("取消")
                  .setPositive("确认")
                  .setSingle(false)
                  .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                      // The dialog is closed before the request goes out, so a failed request
                      // leaves the screen open with only a log entry.
                      commonDialogView.dismiss();
                      addDisposable(Api.getInstanceGson().pickUpDelivery(infoId)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(bean -> {
                                // On code 200 the screen closes and the server message is still
                                // shown as a toast; any other code only shows the message and
                                // keeps the screen open so the courier can try again.
                                if (bean.code == 200) {
                                  finish();
                                  ToastUtils.show(bean.message);
                                } else {
                                  ToastUtils.show(bean.message);
                                }
                              }, e -> {
                                Log.e("error", String.valueOf(e.getMessage()));
                              }));
                    }

                    @Override
                    public void onNegtiveClick() {
                      commonDialogView.dismiss();
                    }
                  })
                  .show();
        } else if (tvPiSmqj.getText().toString().equals("退货完成")) {
          CommonDialogView commonDialogView = new CommonDialogView(TaskMyInfoActivity.this);
          commonDialogView.setMessage("点击确认按钮，代表您已经将拒收的商品退回仓库！！")
                  .setTitle("退货完成")
                  .setNegtive("取消")
                  .setPositive("确认")
                  .setSingle(false)
                  .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                      commonDialogView.dismiss();
                      // Same flow as pickup, but reports that the refused goods are back in the
                      // warehouse.
                      addDisposable(Api.getInstanceGson().refuseCompleteDelivery(infoId)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(entity -> {
                                if (entity.getCode() == 200) {
                                  finish();
                                  ToastUtils.show(entity.getMessage());
                                } else {
                                  ToastUtils.show(entity.getMessage());
                                }
                              }, e -> {
                                Log.e("error", String.valueOf(e.getMessage()));
                              }));
                    }

                    @Override
                    public void onNegtiveClick() {
                      commonDialogView.dismiss();
                    }
                  })
                  .show();
        } else {
          CommonDialogView commonDialogView = new CommonDialogView(TaskMyInfoActivity.this);
          commonDialogView.setMessage("点击确认按钮，代表您派送的商品客户已经签收！！")
                  .setTitle("确认送达")
                  .setNegtive("取消")
                  .setPositive("确认")
                  .setSingle(false)
                  .setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                      commonDialogView.dismiss();
                      addDisposable(Api.getInstanceGson().completeDelivery(infoId)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(entity -> {
                                if (entity.getCode() == 200) {
                                  ToastUtils.show(entity.getMessage());
                                  finish();
                                } else {
                                  ToastUtils.show(entity.getMessage());
                                }
                              }, e -> {
                                Log.e("error", String.valueOf(e.getMessage()));
                              }));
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

    tvPiKhjs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The fragment is built once and reused on later taps, so it keeps whatever infoId held at
        // the first tap.
        if (taskDialogFragment == null) {
          taskDialogFragment = new TaskDialogFragment();
          taskDialogFragment.newInstance(TaskMyInfoActivity.this, infoId);
        }
        taskDialogFragment.show(getSupportFragmentManager(), "");
      }
    });

  }

  /**
   * Loads the delivery detail for taskId and fills every view. A non-200 code only shows the
   * server message, and errors are logged and shown.
   */
  private void getTaskInfo() {
    addDisposable(Api.getInstanceGson().deliveryInfoDetail(taskId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bean -> {
              if (bean.code == 200) {
                // setList appends with addAll, so the old rows are cleared first; without remove a
                // reload would list every product twice. notifyDataSetChanged is needed because
                // neither method notifies the list.
                taskInfoAdapter.remove();
                // Only the first order's items and, below, the first address are shown; an empty
                // list makes get(0) throw inside this handler, which RxJava routes to the error
                // handler below, so the user sees the generic error toast.
                taskInfoAdapter.setList(bean.data.orderDetails.get(0).orderItemList);
                taskInfoAdapter.notifyDataSetChanged();
                // Appending "" turns the numeric id into the string the action requests take.
                infoId = bean.data.infoId + "";
                tvTsPsFrom.setText(bean.data.sendName);
                tvTsPsFromPhone.setText("联系方式：" + bean.data.sendPhone);
                tvTaskPsFromAddress.setText(bean.data.sendProvince + bean.data.sendCity + bean.data.sendRegion + bean.data.sendDetailAddress);

                tvTsPsTo.setText(bean.data.addressList.get(0).receiverName);
                tvTsPsToPhone.setText("联系方式：" + bean.data.addressList.get(0).receiverPhone);
                tvTaskPsToAddress.setText(bean.data.addressList.get(0).receiverProvince + bean.data.addressList.get(0).receiverCity + bean.data.addressList.get(0).receiverRegion + bean.data.addressList.get(0).receiverDetailAddress);
                tvTaskPsdh.setText(bean.data.no);
                tvTaskXdsj.setText(AppUtils.getDateString(bean.data.taskOrderTime, "yyyy-MM-dd HH:mm:ss"));
                // The pickup and completion times are optional and show as empty text while the
                // server leaves them null.
                tvTaskJdsj.setText(bean.data.receiveOrderTime == null ? "" : AppUtils.getDateString(bean.data.receiveOrderTime, "yyyy-MM-dd HH:mm:ss"));
                tvTaskWcsj.setText(bean.data.completeTime == null ? "" : AppUtils.getDateString(bean.data.completeTime, "yyyy-MM-dd HH:mm:ss"));
                tvTaskYf.setText("￥" + AppUtils.getMoney(bean.data.carryMoney));
                tvTiZt.setText(bean.data.infoStatusName);
                long time = System.currentTimeMillis();
                // The deadline and current time are both in milliseconds and the countdown takes
                // seconds, so the difference is divided by 1000 with truncation: a deadline 90,500
                // ms away starts the count at 90.
                tvPiDjs.startCountDown((bean.data.deliveryLimitTime - time) / 1000);

                // Exact status names pick the controls: 待取件 hides tvPiKhjs and leaves tvPiSmqj's
                // text as the layout set it, 退货中 also hides the countdown and switches the action
                // to 退货完成, and any other status shows tvPiKhjs and switches the action to 确认送达.
                if (bean.data.infoStatusName.equals("待取件")) {
                  tvPiKhjs.setVisibility(View.GONE);
                } else if (bean.data.infoStatusName.equals("退货中")) {
                  tvPiDjs.setVisibility(View.GONE);
                  tvPiKhjs.setVisibility(View.GONE);
                  tvPiSmqj.setText("退货完成");
                } else {
                  tvPiKhjs.setVisibility(View.VISIBLE);
                  tvPiSmqj.setText("确认送达");
                }

                // An empty or missing remark shows a fixed placeholder instead of blank text.
                if (StringUtils.isEmpty(bean.data.remark)) {
                  tvTsRemark.setText("该订单暂无备注");
                } else {
                  tvTsRemark.setText(bean.data.remark);
                }



              } else {
                ToastUtils.show(bean.message);
              }
            }, e -> {
              Log.e("error", String.valueOf(e.getMessage()));
              ToastUtils.show("出错了");
            }));
  }

  /**
   * Holds the loaded order's product rows in alist, which only getTaskInfo changes through remove
   * and setList; both leave notifying the RecyclerView to the caller.
   */
  public class TaskInfoAdapter extends RecyclerView.Adapter {

    private List<TaskInfoBean.Data.OrderDetails.OrderItemList> alist = new ArrayList<>();

    void setList(List<TaskInfoBean.Data.OrderDetails.OrderItemList> list) {
      alist.addAll(list);
    }

    void remove() {
      alist.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflating with a null parent drops the row root's layout params, so they are set here to
      // fill the list's width and wrap the content's height.
      View view = LayoutInflater.from(TaskMyInfoActivity.this).inflate(R.layout.item_task_product, null);
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder viewHolder = (ViewHolder) holder;
      ImageUtils.displayImage(8, alist.get(position).productPic, viewHolder.ivGoods);
      viewHolder.tvNameShopTitle.setText(alist.get(position).productName);
      viewHolder.tvSkuName.setText(alist.get(position).productAttr);
      // The quantity gets an "x" prefix, so a quantity of 3 shows as x3.
      viewHolder.tvCarReduce.setText("x" + alist.get(position).productQuantity);

    }

    @Override
    public int getItemCount() {
      return alist.size();
    }

    /**
     * Binds its fields from the row view when constructed, so every row layout must contain all
     * seven ids the binding looks up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.ivGoods)
      ImageView ivGoods;
      @BindView(R.id.fl_good)
      LinearLayout flGood;
      @BindView(R.id.tv_name_shop_title)
      AppCompatTextView tvNameShopTitle;
      @BindView(R.id.tv_car_reduce)
      TextView tvCarReduce;
      @BindView(R.id.tv_sku_name)
      TextView tvSkuName;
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
