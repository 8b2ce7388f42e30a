/*
 * Shows a bottom sheet for choosing a product SKU and quantity, then reports the choice through
 * EventBus. newInstance stores the SKU list, the starting price text and the image path, and
 * onCreate restores them from the arguments. onCreateView binds the views and quantity controls,
 * and onActivityCreated builds a ProSkuAdapter from the SKUs' spData values. When setSku is called
 * with a position, the price, stock and image switch to that SKU; add to cart posts SkuEvent type
 * 0 and buy now posts type 1, both with the quantity from count().
 */
package com.lorriria.ui.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriria.R;
import com.lorriria.bean.ProductDetailBean;
import com.lorriria.common.base.BaseBottomSheetDialogFragment;
import com.lorriria.event.SelectSkuInterface;
import com.lorriria.event.SkuEvent;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.ui.adapter.ProSkuAdapter;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 商品详情sku规格选择Dialog
 */
public class GoodSkuDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Each entry's spData holds a JSON array of objects with a value key, and setSku reads price,
     * stock and pic from it by position.
     */
    private List<ProductDetailBean.Data.SkuStockList> skuStockLists;
    private ProductDetailActivity context;
    /**
     * Banner is the initial image path and Price the initial price text, and both are shown before
     * any SKU is picked.
     */
    private String Banner;
    private String Price;
    private ProSkuAdapter proSkuAdapter;

    @BindView(R.id.sku_img)
    ImageView skuImg;
    @BindView(R.id.sku_fh)
    TextView skuFh;
    @BindView(R.id.rel_sku_top)
    RelativeLayout relSkuTop;
    @BindView(R.id.recycle_sku)
    RecyclerView recycleSku;
    @BindView(R.id.view_sku_bottom)
    View viewSkuBottom;
    @BindView(R.id.tv_dialog_cancle)
    TextView tvDialogCancle;
    @BindView(R.id.tv_sku_price)
    TextView tvSkuPrice;
    @BindView(R.id.tv_sku_number)
    TextView tvSkuNumber;
    @BindView(R.id.rel_sku_addcart)
    RelativeLayout relSkuAddcart;
    @BindView(R.id.rel_sku_buynow)
    RelativeLayout relSkuBuynow;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    Unbinder unbinder;


    /**
     * Stores the inputs, also in the arguments, which onCreate reads back so that a dialog the
     * system recreates shows the same SKUs; must run before the dialog is shown. skuStockLists is
     * read in onActivityCreated and by the selection callback.
     */
    public void newInstance(ProductDetailActivity context, String price, List<ProductDetailBean.Data.SkuStockList> skuStockLists, String Banner) {
        this.skuStockLists = skuStockLists;
        this.context = context;
        this.Banner = Banner;
        this.Price = price;
        Bundle bundle = new Bundle();
        bundle.putSerializable("skuStockLists", (Serializable) skuStockLists);
        bundle.putString("Banner", Banner);
        bundle.putString("Price", price);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        // The arguments override whatever newInstance put in the fields, and after recreation they
        // are the only source.
        if (getArguments() != null) {
            skuStockLists = (List<ProductDetailBean.Data.SkuStockList>) getArguments().getSerializable("skuStockLists");
            Banner = getArguments().getString("Banner");
            Price = getArguments().getString("Price");
        }
    }

    /**
     * The quantity field as a number; an empty or non-numeric field counts as 0.
     */
    private int count() {
        try {
            return Integer.parseInt(etCount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_goodsku, null);
        unbinder = ButterKnife.bind(this, view);
        ImageUtils.displayImage(8, Banner, skuImg);
        tvSkuPrice.setText(Price);

        // Cancel only dismisses; it posts nothing.
        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        relSkuAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 is add to cart, and the dialog stays open. A quantity under 1 (or an
                // empty field) is not sent.
                if (count() < 1) {
                    ToastUtils.show("购买数量不能小于1");
                    return;
                }
                EventBus.getDefault().post(new SkuEvent(0, count()));

            }
        });
        relSkuBuynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buy now checks the same minimum as add to cart, and it closes the sheet after
                // posting type 1.
                if (count() < 1) {
                    ToastUtils.show("购买数量不能小于1");
                    return;
                }
                EventBus.getDefault().post(new SkuEvent(1, count()));

                dismiss();
            }
        });
        tvSubtract.setOnClickListener(view1 -> {
            // A count of 1 or less (or an empty field) blocks the decrement. For example, "2"
            // becomes "1", and the next tap shows the toast.
            if (count() <= 1) {
                ToastUtils.show("购买数量不能小于1");
            } else {
                etCount.setText(count() - 1 + "");
            }
        });

        tvAdd.setOnClickListener(view1 -> {
            // No upper limit is applied when the count is increased; an empty field becomes 1.
            etCount.setText(count() + 1 + "");
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Collects every SKU's values: one SKU's values are concatenated with no separator, and
        // each SKU ends with a comma. For example, two SKUs whose spData values are red, L and
        // blue, M give "redL,blueM,".
        String strTxt = "";

        try {
            JSONArray arr = null;
            // This inner catch only logs: a malformed spData stops the loop at that SKU, and the
            // adapter is still built from what was collected so far.
            try {
                for (int i = 0; i < skuStockLists.size(); i++) {
                    arr = new JSONArray(skuStockLists.get(i).spData);
                    for (int j = 0; j < arr.length(); j++) {
                        strTxt += arr.getJSONObject(j).getString("value");

                    }
                    strTxt += ",";
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The substring drops the trailing comma. With an empty list strTxt is "",
            // substring(0, -1) throws, and the outer catch leaves the list without an adapter
            // and shows 出错了.
            proSkuAdapter = new ProSkuAdapter((ProductDetailActivity) getActivity(), (strTxt.substring(0, strTxt.length() - 1)), skuStockLists);

            recycleSku.setLayoutManager(new LinearLayoutManager(getContext()));
            recycleSku.setAdapter(proSkuAdapter);
            proSkuAdapter.setSelectSkuInterface(new getSelectSkuInterface());
        } catch (Exception e) {
            Log.e("error", String.valueOf(e.getMessage()));
            ToastUtils.show("出错了");
        }
    }

    /**
     * Callback given to ProSkuAdapter. setSku takes an index into skuStockLists, so the adapter's
     * positions must line up with that list: position 1 shows the second SKU's price through
     * AppUtils.getMoney, its stock after 库存, and its pic.
     */
    public class getSelectSkuInterface implements SelectSkuInterface {

        @Override
        public void setSku(int position) {
            tvSkuPrice.setText(AppUtils.getMoney(skuStockLists.get(position).price));
            tvSkuNumber.setText("库存" + skuStockLists.get(position).stock);
            ImageUtils.displayImage(8, skuStockLists.get(position).pic, skuImg);
        }
    }
}
