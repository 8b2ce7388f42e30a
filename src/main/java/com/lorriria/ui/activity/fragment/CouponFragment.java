/*
 * Lists the user's coupons for one status tab and swaps to an empty placeholder when there are
 * none. The tab's text, passed in the arguments under EXTRA_TEXT, is turned into a status code in
 * onStart, which clears the adapter and calls getData. getData asks couponList for that status and
 * fills the adapter on success. The same status field then picks the row layout and the button
 * label as rows are created and bound. initView must have built the adapter before onStart runs.
 */
package com.lorriria.ui.activity.fragment;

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
import butterknife.Unbinder;

import com.lorriria.R;
import com.lorriria.bean.CouponListBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterFragment;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BasePresenterFragment {

    public static final String EXTRA_TEXT = "extra_text";
    @BindView(R.id.coupon_recycleview)
    RecyclerView couponRecycleview;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;
    Unbinder unbinder;
    private CouponAdapter couponAdapter;
    /**
     * Starts empty and keeps its last value when the tab text matches none of the three cases. It
     * is both the query argument and the switch for row layout and label.
     */
    private String status = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.simple_coupon_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void onLazyLoadData() {

    }

    @Override
    public void initView() {
        // The adapter is made once here and reused across every refresh in onStart.
        couponAdapter = new CouponAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        couponRecycleview.setLayoutManager(manager);
        couponRecycleview.setAdapter(couponAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle extrasBundle = getArguments();
        if (extrasBundle != null) {
            // The three tab texts map to codes: 未使用 to 0, 已使用 to 1, 已过期 to 2.
            if (extrasBundle.getString(EXTRA_TEXT).equals("未使用")) {
                status = "0";
            } else if (extrasBundle.getString(EXTRA_TEXT).equals("已使用")) {
                status = "1";
            } else if (extrasBundle.getString(EXTRA_TEXT).equals("已过期")) {
                status = "2";
            }
            // Clearing first matters because setList appends: without it, a second onStart that
            // returns 5 coupons would show 10 rows.
            couponAdapter.remove();
            couponAdapter.notifyDataSetChanged();
            getData();

        }
    }

    private void getData() {
        addDisposable(Api.getInstanceGson().couponList(status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            if (bean.code == 200) {
                                // An empty list hides the list and shows the placeholder; the
                                // adapter was already emptied in onStart.
                                if (bean.data.size() > 0) {
                                    couponRecycleview.setVisibility(View.VISIBLE);
                                    relativelayoutNull.setVisibility(View.GONE);
                                    couponAdapter.setList(bean.data);
                                    couponAdapter.notifyDataSetChanged();
                                } else {
                                    couponRecycleview.setVisibility(View.GONE);
                                    relativelayoutNull.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-200 reply only shows the reply's message, and the list and
                                // placeholder keep their visibility.
                                ToastUtils.show(bean.message);
                            }
                        },
                        throwable -> {
                            // A failure shows 出错了; the list stays as onStart left it.
                            Log.e("error", String.valueOf(throwable.getMessage()));
                            ToastUtils.show("出错了");
                        }));
    }


    public class CouponAdapter extends RecyclerView.Adapter {


        private List<CouponListBean.Data> alist = new ArrayList<>();

        /**
         * Appends to the current rows, so the clear in onStart is what keeps a refresh from
         * doubling them.
         */
        void setList(List<CouponListBean.Data> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view;
            // The layout is chosen when a holder is created, from the status at that moment: 0
            // gets the red row, and every other value gets the gray one.
            if (status.equals("0")) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_red, null);
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_gray, null);
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvCouponStatus.setText(alist.get(i).name);
            // The empty string turns the amount into text, which keeps setText off its int
            // overload, since that overload reads a resource id.
            holder.tvCouponPrice.setText(alist.get(i).amount + "");
            // With a minPoint of 50 this shows 满50可使用.
            holder.tvCouponGz.setText("满" + alist.get(i).minPoint + "可使用");
            holder.tvCouponTime.setText(AppUtils.GTMToLocal(alist.get(i).startTime) + "-" + AppUtils.GTMToLocal(alist.get(i).endTime));
            // The label follows the tab, not the coupon. Status 0 and 1 get their own texts, while
            // 2 and an unmatched empty status both fall to the last one.
            if (status.equals("0")) {
                holder.tvCouponSflq.setText("立即使用");
            } else if (status.equals("1")) {
                holder.tvCouponSflq.setText("已使用");
            } else {
                holder.tvCouponSflq.setText("已过期");
            }
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_coupon_status)
            TextView tvCouponStatus;
            @BindView(R.id.tv_coupon_price)
            TextView tvCouponPrice;
            @BindView(R.id.tv_coupon_gz)
            TextView tvCouponGz;
            @BindView(R.id.tv_coupon_time)
            TextView tvCouponTime;
            @BindView(R.id.tv_coupon_sflq)
            TextView tvCouponSflq;
            @BindView(R.id.rel_coupon_get)
            RelativeLayout relCouponGet;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
