/*
 * Builds a row of selectable spec tags from the comma-separated skuCode and records the chosen tag
 * text for each row position in skuList. After every change in choice, updataSelectSku rebuilds
 * the list of non-empty choices and reports it through EventBus and the SelectSkuInterface. On
 * bind, a choice held in the activity's static skuStrs is restored, and a lone tag is chosen
 * automatically. LableClickListener lets at most one tag per row be selected and finds the row's
 * tags through the array stored as each tag's view tag. setSelectSkuInterface has to run before
 * any bind or click reaches updataSelectSku, which calls the interface without a null check.
 */
package com.lorriria.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriria.R;
import com.lorriria.bean.ProductDetailBean;
import com.lorriria.event.SelectSkuEvent;
import com.lorriria.event.SelectSkuInterface;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.views.SKUViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProSkuAdapter extends RecyclerView.Adapter<ProSkuAdapter.MyViewHolder> {

    public ProductDetailActivity activity;
    String[] skuList = null;
    private SelectSkuEvent selectSkuEvent;
    /**
     * Index, within its row, of the most recently selected tag; it is sent with each update.
     */
    private int which = 0;
    /**
     * Number of stock entries in list, fixed at construction and passed on in every event.
     */
    private int skuCount;
    private SelectSkuInterface selectSkuInterface;

    List<ProductDetailBean.Data.SkuStockList> list;
    String skuCode;

    private List<String> myList = new ArrayList<>();

    public ProSkuAdapter(ProductDetailActivity activity, String skuCode, List<ProductDetailBean.Data.SkuStockList> list) {
        this.activity = activity;
        this.list = list;
        this.skuCode = skuCode;
        skuCount = list.size();
        skuList = new String[list.size()];
        // When the static array is non-empty, skuList becomes that same array, so writes to
        // skuList[position] also change ProductDetailActivity.skuStrs.
        if (ProductDetailActivity.skuStrs != null && ProductDetailActivity.skuStrs.length > 0) {
            skuList = ProductDetailActivity.skuStrs;
        }
    }

    public void setSelectSkuInterface(SelectSkuInterface selectSkuInterface) {
        this.selectSkuInterface = selectSkuInterface;
    }

    @Override
    public ProSkuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProSkuAdapter.MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_attribute, null, false));
    }

    @Override
    public void onBindViewHolder(ProSkuAdapter.MyViewHolder holder, int position) {
        holder.tvPropertyName.setText("请选择规格");
        // A rebound row drops the tags of its earlier bind before they are built again.
        holder.myviewgroup.removeAllViews();
        // Every bound row gets the same tags from skuCode; for example, "Red,Blue" yields two
        // tags, "Red" and "Blue".
        String[] mArr = skuCode.split(",");

        final TextView[] tvs = new TextView[mArr.length];

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 20, 20, 0);

        for (int i = 0; i < mArr.length; i++) {
            //为标签赋值
            TextView tv = new TextView(activity);
            tv.setGravity(Gravity.LEFT);
            tv.setPadding(36, 20, 36, 20);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(12);

            tvs[i] = tv;
            tvs[i].setBackgroundResource(R.drawable.bg_f8f8f8_175);
            tvs[i].setText(mArr[i]);
            tvs[i].setTag(i);
            tv.setLayoutParams(layoutParams);

            //在该SKUViewGroup中添加标签
            holder.myviewgroup.addView(tvs[i]);
        }


        // Each tag's view tag becomes the whole array, so a click on one tag can reach and reset
        // its siblings.
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTag(tvs);
            tvs[i].setOnClickListener(new LableClickListener(position));
        }

        // A single tag is recorded as chosen without a click. It gets red text, not white, so the
        // first click on it takes the select branch rather than clearing it.
        if (tvs.length == 1) {
            tvs[0].setTextColor(Color.parseColor("#FF2742"));
            skuList[position] = tvs[0].getText().toString();
            which = 0;
            updataSelectSku();
        }


        // Restores an earlier choice by matching tag text against skuStrs[position]. The matching
        // tag gets the selected white-on-red look, and each match triggers an update.
        if (ProductDetailActivity.skuStrs != null && ProductDetailActivity.skuStrs[position] != null) {
            for (int i = 0; i < holder.myviewgroup.getChildCount(); i++) {
                TextView child = (TextView) holder.myviewgroup.getChildAt(i);
                if (ProductDetailActivity.skuStrs[position].equals(child.getText().toString())) {
                    child.setTextColor(Color.parseColor("#FFFFFF"));
                    child.setBackgroundResource(R.drawable.bg_f64040_175);
                    skuList[position] = child.getText().toString();
                    which = i;
                    updataSelectSku();
                }
            }
        }
    }

    /**
     * position is the row index captured at bind time and is used as the slot in skuList.
     */
    class LableClickListener implements View.OnClickListener {
        private int position;

        public LableClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            TextView[] tvs = (TextView[]) view.getTag();
            TextView tv = (TextView) view;
            for (int i = 0; i < tvs.length; i++) {
                if (tv.equals(tvs[i])) {
                    // White text marks the selected tag, so clicking it again clears it and stores
                    // "" for the row, leaving which unchanged. Otherwise the tag is selected, and
                    // every other tag in the row is reset.
                    if (tvs[i].getCurrentTextColor() == Color.parseColor("#FFFFFF")) {
                        tvs[i].setTextColor(Color.parseColor("#333333"));
                        tvs[i].setBackgroundResource(R.drawable.bg_f8f8f8_175);
                        skuList[position] = "";
                    } else {
                        tvs[i].setTextColor(Color.parseColor("#FFFFFF"));
                        tvs[i].setBackgroundResource(R.drawable.bg_f64040_175);
                        skuList[position] = tvs[i].getText().toString();
                        which = i;
                    }
                } else {
                    tvs[i].setTextColor(Color.parseColor("#333333"));
                    tvs[i].setBackgroundResource(R.drawable.bg_f8f8f8_175);
                }
            }
            updataSelectSku();
        }
    }


    /**
     * Example: skuList {"Red", ""} gives myList ["Red"]. A fresh event then carries which,
     * skuCount, myList and the skuList array, and afterwards the interface receives which.
     */
    private void updataSelectSku() {
        myList.clear();
        for (int i = 0; i < skuList.length; i++) {
            Log.i("test", "已选的sku数组====" + i + "===" + skuList[i]);
            if (!TextUtils.isEmpty(skuList[i])) {
                myList.add(skuList[i]);
            }
        }
        selectSkuEvent = new SelectSkuEvent();
        selectSkuEvent.setWhichClick(which);
        selectSkuEvent.setSkuCount(skuCount);
        selectSkuEvent.setListSkuStr(myList);
        selectSkuEvent.setSku(skuList);
        EventBus.getDefault().post(selectSkuEvent);

        selectSkuInterface.setSku(which);
    }

    @Override
    public int getItemCount() {
        // Exactly one row exists, so only position 0 is ever bound, and skuList and skuStrs are
        // read and written at index 0.
        return 1;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_property_name)
        TextView tvPropertyName;
        @BindView(R.id.myviewgroup)
        SKUViewGroup myviewgroup;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
