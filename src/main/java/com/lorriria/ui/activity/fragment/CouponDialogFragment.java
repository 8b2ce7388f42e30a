/*
 * Shows a product's coupons in a bottom sheet and lets the user claim them one row at a time. The
 * list arrives through newInstance, is saved in the arguments, is read back in onCreate and is
 * copied into a fresh CouponDialogAdapter in onCreateView. Tapping a row's claim area sends that
 * coupon's id to couponAdd. On success the row's bean is marked claimed and the whole list is
 * redrawn, which changes its label and what later taps do. The bottom button only dismisses the
 * sheet.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriria.R;
import com.lorriria.common.Api;
import com.lorriria.common.BaseEntity;
import com.lorriria.common.base.BaseBottomSheetDialogFragment;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.recycle_sku)
    RecyclerView recycleSku;

    @BindView(R.id.view_sku_bottom)
    View viewSkuBottom;

    @BindView(R.id.rel_sku_addcart)
    RelativeLayout relSkuAddcart;

    Unbinder unbinder;
    private ProductDetailActivity context;
    private List<ProductDetailCouponBean> couponLists;
    private CouponDialogAdapter couponDialogAdapter;

    /**
     * Despite the name, this creates nothing. It stores the activity on this instance and the list
     * in the arguments, which onCreate reads back, so a sheet the system recreates shows the same
     * list. Call it before the sheet is shown. A null list makes setList throw.
     */
    public void newInstance(ProductDetailActivity context, List<ProductDetailCouponBean> couponLists) {
        this.context = context;
        this.couponLists = couponLists;
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponLists", (Serializable) couponLists);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the sheet uses the transparent
        // style.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        if (getArguments() != null) {
            // This replaces the list newInstance stored with the copy from the arguments, which is
            // all that is left after the system recreates the fragment.
            couponLists = (List<ProductDetailCouponBean>) getArguments().getSerializable("couponLists");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_product_coupon, null);
        unbinder = ButterKnife.bind(this, view);
        // A new adapter is made on every view creation, so setList's append starts from an empty
        // list and the rows are not doubled when the view is rebuilt.
        couponDialogAdapter = new CouponDialogAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycleSku.setLayoutManager(manager);
        couponDialogAdapter.setList(couponLists);
        recycleSku.setAdapter(couponDialogAdapter);
        relSkuAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public class CouponDialogAdapter extends RecyclerView.Adapter {


        /**
         * Holds the position of the most recent tap, read from the holder at click time. It is
         * NO_POSITION until the first tap.
         */
        private int mposition = RecyclerView.NO_POSITION;
        private List<ProductDetailCouponBean> alist = new ArrayList<>();

        /**
         * Appends rather than replaces: calling it twice with the same three coupons gives six
         * rows. Callers must notify the adapter themselves.
         */
        void setList(List<ProductDetailCouponBean> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_red, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvCouponStatus.setText(alist.get(i).getName());
            // Concatenating an empty string hands setText text. The int overload would treat the
            // number as a string resource id.
            holder.tvCouponPrice.setText(alist.get(i).getAmount() + "");
            // The minimum spend goes between the two literal fragments, so a minPoint of 100
            // yields 满100可使用.
            holder.tvCouponGz.setText("满" + alist.get(i).getMinPoint() + "可使用");
            holder.tvCouponTime.setText(AppUtils.GTMToLocal(alist.get(i).getStartTime()) + "-" + AppUtils.GTMToLocal(alist.get(i).getEndTime()));
            // Only receiveStatus 0 counts as unclaimed. Any other value shows the claimed label,
            // and the click handler below tests the same way.
            if (alist.get(i).getReceiveStatus() == 0) {
                holder.tvCouponSflq.setText("立即领取");
            } else {
                holder.tvCouponSflq.setText("已领取");
            }
            // Binding again replaces the listener, so a recycled holder does not keep the handler
            // of an earlier row.
            holder.relCouponGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than taken from the bound i, because
                    // rows can move after binding. NO_POSITION, returned for example while the
                    // data set is being redrawn, makes the tap do nothing.
                    mposition = holder.getAdapterPosition();
                    if (mposition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (alist.get(mposition).getReceiveStatus() == 0) {
                        // The tapped coupon is kept here: mposition moves on with the next tap
                        // before this claim's reply arrives.
                        final ProductDetailCouponBean coupon = alist.get(mposition);
                        String couponid = alist.get(mposition).getId() + "";
                        // The request goes through the inherited addDisposable, and its result is
                        // delivered on the main thread, where the adapter and toasts may be
                        // touched.
                        addDisposable(Api.getInstanceGson().couponAdd(couponid)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((BaseEntity entity) -> {
                                    // Only code 200 marks the coupon. Any other code leaves it
                                    // unclaimed and just shows the reply's message.
                                    if (entity.getCode() == 200) {
                                        coupon.setReceiveStatus(1);
                                        // Every row is rebound, which switches this row's label to
                                        // the claimed text.
                                        notifyDataSetChanged();
                                        ToastUtils.show(entity.getMessage());
                                    } else {
                                        ToastUtils.show(entity.getMessage());
                                    }
                                }, throwable -> {
                                    // A failure shows 出错了; the row stays unclaimed and can be
                                    // tapped again.
                                    Log.e("error", String.valueOf(throwable.getMessage()));
                                    ToastUtils.show("出错了");
                                }));
                    } else {
                        // A row already claimed, including one claimed earlier in this sheet, only
                        // shows a toast and sends nothing.
                        ToastUtils.show("已领取优惠券！");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind through the matching ViewBinding class, which
         * needs all six ids in item_coupon_red.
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

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
