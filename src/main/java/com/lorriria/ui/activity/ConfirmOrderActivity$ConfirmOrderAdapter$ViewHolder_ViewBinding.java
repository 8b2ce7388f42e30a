/*
 * Binds and unbinds the ten view fields of one row holder in the confirm-order product list. The
 * constructor takes the row's inflated view as source and assigns each field by id and type.
 * unbind clears the held holder, then each field, and throws if it is called a second time.
 * ButterKnife.bind(this, view) in the holder's constructor resolves this class by the holder's
 * name and creates it.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ConfirmOrderActivity$ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConfirmOrderActivity.ConfirmOrderAdapter.ViewHolder target;

    /**
     * Only a View-source constructor exists, since a row holder has no window of its own; source
     * is the row view passed to the holder.
     */
    public ConfirmOrderActivity$ConfirmOrderAdapter$ViewHolder_ViewBinding(ConfirmOrderActivity.ConfirmOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a mismatched type in the row layout makes this throw while the holder is
        // created, before any row is bound.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.flGood = Utils.findRequiredViewAsType(source, R.id.fl_good, "field 'flGood'", LinearLayout.class);
        target.tvNameShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_title, "field 'tvNameShopTitle'", AppCompatTextView.class);
        target.tvProductSkuname = Utils.findRequiredViewAsType(source, R.id.tv_product_skuname, "field 'tvProductSkuname'", TextView.class);
        target.tvCarReduce = Utils.findRequiredViewAsType(source, R.id.tv_car_reduce, "field 'tvCarReduce'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvShopPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_price2, "field 'tvShopPrice2'", TextView.class);
        target.linSkuMoneyText = Utils.findRequiredViewAsType(source, R.id.lin_sku_money_text, "field 'linSkuMoneyText'", LinearLayout.class);
        target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.llGoodInfo, "field 'llGoodInfo'", RelativeLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity.ConfirmOrderAdapter.ViewHolder target = this.target;
        // Clearing this.target before the fields means a repeated unbind hits this exception
        // rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set here mirrors one assignment in the constructor, so a newly bound view
        // needs a line in both places.
        target.ivGoods = null;
        target.flGood = null;
        target.tvNameShopTitle = null;
        target.tvProductSkuname = null;
        target.tvCarReduce = null;
        target.tvShopPrice = null;
        target.tvShopPrice2 = null;
        target.linSkuMoneyText = null;
        target.llGoodInfo = null;
        target.llItem = null;
    }
}
