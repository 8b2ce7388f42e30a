package com.lorriria.ui.activity.fragment;

import android.os.Bundle;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 商品详情sku规格选择Dialog
 */
public class GoodSkuDialogFragment extends BaseBottomSheetDialogFragment {

    private List<ProductDetailBean.Data.SkuStockList> skuStockLists;
    private ProductDetailActivity context;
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
     * Stores the inputs only, and must run before the dialog is shown. skuStockLists is read in
     * onActivityCreated and by the selection callback.
     */
    public void newInstance(ProductDetailActivity context, String price, List<ProductDetailBean.Data.SkuStockList> skuStockLists, String Banner) {
        this.skuStockLists = skuStockLists;
        this.context = context;
        this.Banner = Banner;
        this.Price = price;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_goodsku, null);
        unbinder = ButterKnife.bind(this, view);
        ImageUtils.displayImage(8, Banner, skuImg);
        tvSkuPrice.setText(Price);

        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        relSkuAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 is add to cart, and the dialog stays open. Integer.valueOf throws
                // NumberFormatException if the field is empty or not numeric.
                EventBus.getDefault().post(new SkuEvent(0, Integer.valueOf(etCount.getText().toString().trim())));

            }
        });
        relSkuBuynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 is buy now, which also closes the dialog.
                EventBus.getDefault().post(new SkuEvent(1, Integer.valueOf(etCount.getText().toString().trim())));

                dismiss();
            }
        });
        tvSubtract.setOnClickListener(view1 -> {
            // Only the exact text "1" blocks the decrement. For example, "2" becomes "1", and the
            // next tap shows the toast.
            if (etCount.getText().toString().trim().equals("1")) {
                ToastUtils.show("购买数量不能小于1");
            } else {
                etCount.setText(Integer.parseInt(etCount.getText().toString().trim()) - 1 + "");
            }
        });

        tvAdd.setOnClickListener(view1 -> {
            // No upper limit is applied when the count is increased.
            etCount.setText(Integer.parseInt(etCount.getText().toString().trim()) + 1 + "");
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Per SKU, the "value" entries of spData are joined with no separator and each SKU ends in
        // a comma. Example: [{"value":"Red"},{"value":"XL"}] and [{"value":"Blue"},{"value":"L"}]
        // give "RedXL,BlueL,".
        String strTxt = "";

        try {
            JSONArray arr = null;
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
            // substring(0, -1) throws, and the outer catch leaves the list without an adapter.
            proSkuAdapter = new ProSkuAdapter(context, (strTxt.substring(0, strTxt.length() - 1)), skuStockLists);

            recycleSku.setLayoutManager(new LinearLayoutManager(context));
            recycleSku.setAdapter(proSkuAdapter);
            proSkuAdapter.setSelectSkuInterface(new getSelectSkuInterface());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The callback from ProSkuAdapter uses position as an index into skuStockLists to show that
     * SKU's price, stock and picture.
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
