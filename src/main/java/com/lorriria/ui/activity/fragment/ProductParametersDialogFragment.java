/*
 * Shows a product's attribute name/value pairs as a list in a transparent bottom sheet. The host
 * calls newInstance with the list, which is also stored in the arguments so that onCreate can read
 * it back. onCreateView binds the views, builds a CouponDialogAdapter, copies the list into it and
 * attaches it to the RecyclerView. Each row's holder binds a name and a value text view, which
 * onBindViewHolder fills from the list entry at that position. Tapping the bottom bar only
 * dismisses the sheet.
 */
package com.lorriria.ui.activity.fragment;

import android.os.Bundle;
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
import com.lorriria.bean.ProductDetailBean;
import com.lorriria.common.base.BaseBottomSheetDialogFragment;
import com.lorriria.ui.activity.ProductDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductParametersDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Holds the binding that onCreateView makes for the three view fields below.
     */
    Unbinder unbinder;

    @BindView(R.id.recycle_sku)
    RecyclerView recycleSku;

    @BindView(R.id.view_sku_bottom)
    View viewSkuBottom;

    @BindView(R.id.rel_sku_addcart)
    RelativeLayout relSkuAddcart;

    private ProductDetailActivity context;
    /**
     * Holds the attribute rows to display. newInstance sets it, and onCreate replaces it with the
     * copy kept in the arguments.
     */
    private List<ProductDetailBean.Data.ProductAttributeVtoList> attributeVtoLists;

    private CouponDialogAdapter couponDialogAdapter;

    /**
     * Stores the host and the attribute list and creates nothing; the list also goes into the
     * arguments, which onCreate reads back, so a dialog the system recreates shows it too. Call it
     * before the dialog is shown, since onCreateView passes the list to addAll, which needs it
     * non-null.
     */
    public void newInstance(ProductDetailActivity context,List<ProductDetailBean.Data.ProductAttributeVtoList> attributeVtoLists) {
        this.context=context;
        this.attributeVtoLists=attributeVtoLists;
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponLists", (Serializable) attributeVtoLists);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明底部dialog
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        if (getArguments() != null) {
            // This is an unchecked cast back to the list type. The key must match the one
            // newInstance writes.
            attributeVtoLists = (List<ProductDetailBean.Data.ProductAttributeVtoList>) getArguments().getSerializable("couponLists");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout attributes from XML are not
        // applied.
        View view = inflater.inflate(R.layout.dialog_product_parameters, null);
        unbinder = ButterKnife.bind(this, view);
        // A fresh adapter is built on every view creation, so rows are copied from
        // attributeVtoLists each time rather than piling up across rebuilds.
        couponDialogAdapter=new CouponDialogAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleSku.setLayoutManager(layoutManager);
        couponDialogAdapter.setList(attributeVtoLists);
        recycleSku.setAdapter(couponDialogAdapter);
        relSkuAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom bar only closes the sheet.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * A read-only adapter of name/value rows. It keeps its own list, which setList fills.
     */
    public class CouponDialogAdapter extends RecyclerView.Adapter {

        private int mposition=RecyclerView.NO_POSITION;
        private List<ProductDetailBean.Data.ProductAttributeVtoList> alist=new ArrayList<>();

        /**
         * Appends rather than replaces: two calls with a 3-item list give 6 rows. A null list
         * makes addAll throw NullPointerException.
         */
        void setList(List<ProductDetailBean.Data.ProductAttributeVtoList> list){
            alist.addAll(list);
        }

        /**
         * Empties the rows. The RecyclerView shows the change only after a notify call.
         */
        void remove(){
            alist.clear();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With no parent on inflate, the row gets no layout params from XML, so full-width
            // params are set by hand on the next line.
            View view= LayoutInflater.from(getContext()).inflate(R.layout.item_parameter,null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewHolder viewHolder=new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder= (ViewHolder) holder;
            viewHolder.name.setText(alist.get(position).name);
            // Concatenating with "" turns the value into text whatever its type. A null reference
            // shows as the text null.
            viewHolder.value.setText("" + alist.get(position).value);
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Binds its two text fields through ButterKnife, once for each inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.value)
            TextView value;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

}
