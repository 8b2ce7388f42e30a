/*
 * Shows a bottom sheet listing the coupons available for an order and reports the chosen one
 * through EventBus as a CouponEvent. newInstance must run before the sheet is shown, since
 * onCreate takes the list only from the arguments and onCreateView hands it to a fresh
 * CouponDialogAdapter. Tapping a row sets the fragment's couponId and couponPrice from that
 * coupon, posts them and dismisses, while the bottom row posts an empty id with price 0.0 instead
 * of a coupon.
 */
package com.lorriria.ui.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriria.R;
import com.lorriria.bean.ConfirmOrderBean;
import com.lorriria.common.base.BaseBottomSheetDialogFragment;
import com.lorriria.event.CouponEvent;
import com.lorriria.ui.activity.ConfirmOrderActivity;
import com.lorriria.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单优惠券选择BottomDialog
 */
public class CouponOrderFragment extends BaseBottomSheetDialogFragment {
    /**
     * Set through newInstance(); the list is also kept in the arguments and read back in
     * onCreate, so a sheet the system recreates has it too.
     */
    private ConfirmOrderActivity context;
    private List<ConfirmOrderBean.Data.CouponHistoryDetailList> couponLists;
    private CouponDialogAdapter couponDialogAdapter;
    /**
     * couponPrice and couponId are written by the adapter's row click and copied into the event,
     * so they hold the last choice made in this instance.
     */
    private double couponPrice;
    private String couponId = "";
    @BindView(R.id.recycle_sku)
    RecyclerView recycleSku;
    @BindView(R.id.view_sku_bottom)
    View viewSkuBottom;
    @BindView(R.id.rel_sku_addcart)
    RelativeLayout relSkuAddcart;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_dialog_dis)
    TextView tvDialogDis;
    Unbinder unbinder;

    public void newInstance(ConfirmOrderActivity context, List<ConfirmOrderBean.Data.CouponHistoryDetailList> couponLists) {
        this.context = context;
        this.couponLists = couponLists;
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponLists", (Serializable) couponLists);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is built, which happens after onCreate, for the
        // transparent bottom-sheet style to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        if (getArguments() != null) {
            // If no arguments were set, couponLists stays null and setList in onCreateView then
            // fails on addAll.
            couponLists = (List<ConfirmOrderBean.Data.CouponHistoryDetailList>) getArguments().getSerializable("couponLists");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_coupon, null);
        unbinder = ButterKnife.bind(this, view);
        tvCouponName.setText("选择需要使用的优惠券");
        tvDialogDis.setText("暂不使用");

        // A new adapter per view creation means its list starts empty, so setList's append cannot
        // double the entries when the view is recreated.
        couponDialogAdapter = new CouponDialogAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycleSku.setLayoutManager(manager);
        couponDialogAdapter.setList(couponLists);
        recycleSku.setAdapter(couponDialogAdapter);
        // This row is the decline choice: it posts an id of "" with price 0.0 and closes the sheet
        // without touching couponId or couponPrice.
        relSkuAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponEvent couponEvent = new CouponEvent();
                couponEvent.setId("");
                couponEvent.setPrice(0.0);
                EventBus.getDefault().post(couponEvent);
                dismiss();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A non-static inner class, so rows can write the fragment's couponId and couponPrice and call
     * its dismiss(); mposition holds only the position of the last tapped row.
     */
    public class CouponDialogAdapter extends RecyclerView.Adapter {
        private int mposition = RecyclerView.NO_POSITION;
        private List<ConfirmOrderBean.Data.CouponHistoryDetailList> alist = new ArrayList<>();

        /**
         * Appends rather than replaces; a null list throws in addAll.
         */
        void setList(List<ConfirmOrderBean.Data.CouponHistoryDetailList> data) {
            alist.addAll(data);
        }

        void remove() {
            alist.clear();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent drops the row's layout parameters, so full width and
            // wrapped height are set by hand.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_red, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            CouponDialogAdapter.ViewHolder vh = new CouponDialogAdapter.ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            final CouponDialogAdapter.ViewHolder viewHolder = (CouponDialogAdapter.ViewHolder) holder;
            // Each row shows the coupon's name, its amount by string concatenation,
            // coupon.minPoint formatted by AppUtils.getMoney between fixed labels, and its start
            // and end times converted by AppUtils.GTMToLocal and joined by a hyphen.
            viewHolder.tvCouponStatus.setText(alist.get(i).coupon.name);
            viewHolder.tvCouponPrice.setText("" + alist.get(i).coupon.amount);
            viewHolder.tvCouponGz.setText("满" + AppUtils.getMoney(alist.get(i).coupon.minPoint) + "可使用");
            viewHolder.tvCouponTime.setText(AppUtils.GTMToLocal(alist.get(i).coupon.startTime) + "-" + AppUtils.GTMToLocal(alist.get(i).coupon.endTime));
            viewHolder.tvCouponSflq.setText("立即使用");
            viewHolder.relCouponGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than taken from i, because the row
                    // can move after binding; NO_POSITION means the holder no longer maps to an
                    // item, and the tap is ignored.
                    mposition = viewHolder.getAdapterPosition();
                    if (mposition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    couponId = alist.get(mposition).couponId + "";
                    couponPrice = Double.valueOf(alist.get(mposition).coupon.amount);
                    CouponEvent couponEvent = new CouponEvent();
                    couponEvent.setId(couponId);
                    couponEvent.setPrice(couponPrice);
                    EventBus.getDefault().post(couponEvent);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor, before onBindViewHolder
         * first reads them.
         */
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

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
