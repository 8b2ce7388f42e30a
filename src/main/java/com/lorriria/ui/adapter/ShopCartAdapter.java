/*
 * Shows a shopping cart in two levels. The outer adapter draws one row per ShopCarDetailBean
 * group: a select-all mark, a title, and a nested list fed by ShopCartItemAdapter from that
 * group's CartItems. Both adapters share the same bean objects, and check state lives on those
 * beans. The outer adapter flips a group and all of its items, and it also handles item clicks
 * sent up from the inner adapter. Quantity changes go to the quantity API, and only a 200 reply
 * updates the bean and calls the static onCarEditListener. Both listeners must be set before any
 * click or update, because the handlers call them directly.
 */
package com.lorriria.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriria.R;
import com.lorriria.bean.ShopCarDetailBean;
import com.lorriria.common.Api;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.StringUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ViewHolder> {

    /**
     * The groups being shown. setDate stores the caller's list itself, and getList returns it, so
     * the caller and the adapter share one list object.
     */
    List<ShopCarDetailBean> list = new ArrayList<>();
    private Activity activity;

    public ShopCartAdapter(Activity activity) {
        this.activity = activity;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so no root layout params are kept. They are set
        // explicitly next: the full width and the content's height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, null);
        // Without this, a view inflated with a null parent has no layout params from its root
        // element.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
    /**
     * Static, so the static nested ShopCartItemAdapter can reach it without an outer instance. All
     * instances share it, and the listener set last wins.
     */
    public static  OnCarEditListener onCarEditListener;


    public  void setOnCarEditListener(OnCarEditListener listener) {
        onCarEditListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Turning off vertical scrolling makes the nested list lay out every item in place, and
        // the outer list does the scrolling. A fresh layout manager is made on each bind.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The view with id view shows only on the first group row.
        if (position == 0) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }

        if (!list.get(position).isCheck())
            holder.ivSelectAll.setImageResource(R.mipmap.ic_uncheck);
        else
            holder.ivSelectAll.setImageResource(R.mipmap.ic_check);


        // The tap flips the group's check and copies the new value to every item. For example, an
        // unchecked group with 3 items becomes checked, with all 3 items checked. The whole list
        // is then redrawn.
        holder.ivSelectAll.setOnClickListener(v -> {
            list.get(position).setCheck(!list.get(position).isCheck());
            for (int i = 0; i < this.list.get(position).getCartItems().size(); i++) {
                this.list.get(position).getCartItems().get(i).setCheck(this.list.get(position).isCheck());
            }
            onClickItemListener.onClick();
            notifyDataSetChanged();
        });
        // Each bind builds a new inner adapter over the group's own CartItems list. Changes made
        // through either adapter land on the same objects.
        ShopCartItemAdapter adapter = new ShopCartItemAdapter(list.get(position).getCartItems(), activity);
        // The inner adapter only reports which item was tapped, and the toggle happens here. The
        // group counts as checked only when every item is checked. For example, with 2 of 3 items
        // checked the group is unchecked, and checking the third makes 3 == 3, so the group
        // becomes checked.
        adapter.setOnClickItemListener(itemPosition -> {
            this.list.get(position).getCartItems().get(itemPosition).setCheck(!this.list.get(position).getCartItems().get(itemPosition).isCheck());

            int counts = 0;
            for (int i = 0; i < this.list.get(position).getCartItems().size(); i++) {
                if (this.list.get(position).getCartItems().get(i).isCheck())
                    counts++;
            }

            if (counts == this.list.get(position).getCartItems().size()) {
                list.get(position).setCheck(true);
            } else {
                list.get(position).setCheck(false);
            }
            // The listener is told first so it can read the new check state. notifyDataSetChanged
            // then redraws every group and rebuilds its inner adapter.
            onClickItemListener.onClick();
            notifyDataSetChanged();
        });

        holder.mRecyclerView.setAdapter(adapter);


        holder.tvNameTitle.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This only swaps the reference and does not notify. The caller must refresh the adapter after
     * it.
     */
    public void setDate(List<ShopCarDetailBean> date){
        this.list = date;
    }

    /**
     * This clears the list in place, so a list passed to setDate is emptied for its owner too. No
     * refresh is triggered.
     */
    public void remove(){
        list.clear();

    }

    public List<ShopCarDetailBean> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSelectAll)
        ImageView ivSelectAll;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_name_title)
        TextView tvNameTitle;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.lin_band)
        LinearLayout lin_band;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface OnClickItemListener {
        void onClick();
    }
    public interface OnCarEditListener{
        void onCarEdit();
    }
    /**
     * Lists the products of one group. Its rows read and change the CartItems objects held in the
     * outer group bean.
     */
    public static class ShopCartItemAdapter extends RecyclerView.Adapter<ShopCartItemAdapter.ViewItemHolder> {
        List<ShopCarDetailBean.CartItems> products = new ArrayList<>();
        private Activity activity;

        public ShopCartItemAdapter(List<ShopCarDetailBean.CartItems> products, Activity activity) {
            this.products = products;
            this.activity = activity;
        }

        @Override
        public ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_car_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewItemHolder(view);
        }

        private Spannable sp;

        @Override
        public void onBindViewHolder(ViewItemHolder holder, final int position) {
            if (!products.get(position).isCheck())
                holder.ivCheckGood.setImageResource(R.mipmap.ic_uncheck);
            else
                holder.ivCheckGood.setImageResource(R.mipmap.ic_check);


            // A tap on the check area only passes the bound position up. The outer adapter's
            // listener flips the item and recomputes the group check.
            holder.relivCheckGood.setOnClickListener(v -> {
                onClickItemListener.onClick(position);
            });
            holder.tv_name_shop_title.setText(products.get(position).getProductName());
            holder.tv_product_skuname.setText(products.get(position).getSkuName());//属性
            String str = products.get(position).getPrice();
            // The price string is split at the dot into an integer part and a fractional part,
            // shown in two views. For example, "12.50" shows as "12." and "50".
            String[] ss = str.split("\\.");
            holder.tv_shop_price.setText(ss[0] + ".");
            holder.tv_shop_price2.setText(ss[1]);
            holder.ed_count.setText(products.get(position).getQuantity() + "");
            ImageUtils.displayImage(8, products.get(position).getProductPic(), holder.ivGoods);

            // The count never goes below 1. With a quantity of 1, count drops to 0, is raised back
            // to 1, and a request for 1 is still sent. The shown number changes only after the
            // server accepts the update.
            holder.tv_car_reduce.setOnClickListener(v -> {
                int count = products.get(position).getQuantity();
                count--;
                if (count <= 0)
                    count = 1;
                updateQuantity(products.get(position).getId(), count,position);
            });
            // No upper limit is applied here, so any larger count is sent to the server.
            holder.tv_car_add.setOnClickListener(v -> {
                int count = products.get(position).getQuantity();
                count++;
                updateQuantity(products.get(position).getId(), count,position);
            });

            holder.ed_count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action is handled. Empty input sets an error and keeps focus.
                    // Any other text is parsed and sent, and returning true marks the event as
                    // consumed.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (StringUtils.isEmpty(holder.ed_count.getText().toString().trim())) {
                            holder.ed_count.requestFocus();
                            holder.ed_count.setError("不能为空");

                        } else {
                            updateQuantity(products.get(position).getId(),
                                    Integer.valueOf(holder.ed_count.getText().toString().trim()),position);
                            holder.ed_count.clearFocus();
                        }
                        return true;// 消耗掉监听；
                    }
                    return false;
                }
            });

            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current adapter position at click time instead of the
                    // position captured when the row was bound.
                    ProductDetailActivity.open(activity,(products.get(holder.getAdapterPosition())).getProductId()+"");
                }
            });
        }
        public OnClickItemListener onClickItemListener;

        public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
            this.onClickItemListener = onClickItemListener;
        }

        class ViewItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rel_ivCheckGood)
            RelativeLayout relivCheckGood;
            @BindView(R.id.ivCheckGood)
            ImageView ivCheckGood;
            @BindView(R.id.ivGoods)
            ImageView ivGoods;
            @BindView(R.id.tv_name_shop_title)
            TextView tv_name_shop_title;
            @BindView(R.id.tv_shop_price)
            TextView tv_shop_price;//￥8.
            @BindView(R.id.tv_shop_price2)
            TextView tv_shop_price2;
            @BindView(R.id.tv_car_reduce)
            TextView tv_car_reduce;
            @BindView(R.id.tv_car_add)
            TextView tv_car_add;
            @BindView(R.id.ed_count)
            EditText ed_count;
            @BindView(R.id.ll_item)
            LinearLayout ll_item;
            @BindView(R.id.tv_product_skuname)
            TextView tv_product_skuname;

            public ViewItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        interface OnClickItemListener {
             void onClick(int position);
        }

        /**
         * Sends {"id": id, "quantity": counts} as a JSON body and observes the reply on the main
         * thread. If the JSON cannot be built, the exception is swallowed and whatever was put so
         * far is sent. On code 200 it shows the message, stores the count, redraws, and calls the
         * static onCarEditListener. Any other code only shows the message, and a failed call shows
         * a fixed error text, so in both cases the local count stays as it was.
         */
        public void updateQuantity(String id, int counts, int position) {

            JSONObject jo = new JSONObject();
            try {
                jo.put("id", id);
                jo.put("quantity", counts);
            } catch (Exception e) {
                e.getMessage();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());

            Api.getInstanceGson().quantity(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        if (entity.getCode() == 200) {
                            ToastUtils.show(entity.getMessage());
                            // position is the index captured when the row was bound, and it is
                            // used here to find which item gets the new count.
                            products.get(position).setQuantity(counts);
                            notifyDataSetChanged();
                            onCarEditListener.onCarEdit();
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }, throwable -> {
                        ToastUtils.show("出错了");
                    });

        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
