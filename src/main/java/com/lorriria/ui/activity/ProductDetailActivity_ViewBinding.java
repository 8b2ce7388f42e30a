/*
 * Binds forty views of the product detail screen, from the top-bar tabs and banner down to the
 * recommendation views and sale count, into ProductDetailActivity's fields, and releases them in
 * unbind. Binding is all-or-nothing in effect: lookups run in order, and the first id that is
 * absent or of the wrong class throws, leaving the fields before it set and the rest untouched.
 * unbind nulls the same forty fields and may run only once.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lorriria.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view covers the whole window, so this form suits binding straight to an activity
    // once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // The string argument is used only in the exception message when a lookup fails.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.cdTvCommodity = Utils.findRequiredViewAsType(source, R.id.cd_tv_commodity, "field 'cdTvCommodity'", TextView.class);
    target.cdTvComment = Utils.findRequiredViewAsType(source, R.id.cd_tv_comment, "field 'cdTvComment'", TextView.class);
    target.cdTvDetails = Utils.findRequiredViewAsType(source, R.id.cd_tv_details, "field 'cdTvDetails'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.cdLl = Utils.findRequiredViewAsType(source, R.id.cd_ll, "field 'cdLl'", LinearLayout.class);
    // Banner comes from the com.youth.banner library; the view in the layout must be that class or
    // a subclass, or the lookup throws.
    target.cdBanner = Utils.findRequiredViewAsType(source, R.id.cd_banner, "field 'cdBanner'", Banner.class);
    target.tvPdCcb = Utils.findRequiredViewAsType(source, R.id.tv_pd_ccb, "field 'tvPdCcb'", TextView.class);
    target.tvPdYhq = Utils.findRequiredViewAsType(source, R.id.tv_pd_yhq, "field 'tvPdYhq'", TextView.class);
    // The scroll container is bound as NestedScrollView, so the layout must use that class or a
    // subclass for this id.
    target.cdSv = Utils.findRequiredViewAsType(source, R.id.cd_sv, "field 'cdSv'", NestedScrollView.class);
    // Both purchase buttons are bound as TextView, so any TextView subclass in the layout, Button
    // included, passes the type check.
    target.btAddShopping = Utils.findRequiredViewAsType(source, R.id.bt_addShopping, "field 'btAddShopping'", TextView.class);
    target.btPurchase = Utils.findRequiredViewAsType(source, R.id.bt_purchase, "field 'btPurchase'", TextView.class);
    target.linPdBottom = Utils.findRequiredViewAsType(source, R.id.lin_pd_bottom, "field 'linPdBottom'", LinearLayout.class);
    target.linPdPj = Utils.findRequiredViewAsType(source, R.id.lin_pd_pj, "field 'linPdPj'", LinearLayout.class);
    target.tvPdYhpj = Utils.findRequiredViewAsType(source, R.id.tv_pd_yhpj, "field 'tvPdYhpj'", TextView.class);
    target.relPdXq = Utils.findRequiredViewAsType(source, R.id.rel_pd_xq, "field 'relPdXq'", RelativeLayout.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_good_price_one, "field 'tvGoodPriceOne'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvPdSku = Utils.findRequiredViewAsType(source, R.id.tv_pd_sku, "field 'tvPdSku'", TextView.class);
    target.tvPdCollect = Utils.findRequiredViewAsType(source, R.id.tv_pd_collect, "field 'tvPdCollect'", TextView.class);
    target.relPdCollect = Utils.findRequiredViewAsType(source, R.id.rel_pd_collect, "field 'relPdCollect'", RelativeLayout.class);
    target.relPdFx = Utils.findRequiredViewAsType(source, R.id.rel_pd_fx, "field 'relPdFx'", RelativeLayout.class);
    target.relPdGwc = Utils.findRequiredViewAsType(source, R.id.rel_pd_gwc, "field 'relPdGwc'", RelativeLayout.class);
    target.tvPdIntoshop = Utils.findRequiredViewAsType(source, R.id.tv_pd_intoshop, "field 'tvPdIntoshop'", TextView.class);
    target.tvPdCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pd_coupon, "field 'tvPdCoupon'", TextView.class);
    target.imagePdSdLogo = Utils.findRequiredViewAsType(source, R.id.image_pd_sd_logo, "field 'imagePdSdLogo'", ImageView.class);
    target.tvPdSdName = Utils.findRequiredViewAsType(source, R.id.tv_pd_sd_name, "field 'tvPdSdName'", TextView.class);
    // Bound as RatingBar, which gives the activity the rating methods for this view.
    target.rbPdSd = Utils.findRequiredViewAsType(source, R.id.rb_pd_sd, "field 'rbPdSd'", RatingBar.class);
    target.imagePdTop = Utils.findRequiredViewAsType(source, R.id.image_pd_top, "field 'imagePdTop'", ImageView.class);
    // The field htmlview is typed RecyclerView, so its content must be supplied through an
    // adapter.
    target.htmlview = Utils.findRequiredViewAsType(source, R.id.htmlview, "field 'htmlview'", RecyclerView.class);
    target.relCanshu = Utils.findRequiredViewAsType(source, R.id.rel_canshu, "field 'relCanshu'", RelativeLayout.class);
    target.relPdSku = Utils.findRequiredViewAsType(source, R.id.rel_pd_sku, "field 'relPdSku'", RelativeLayout.class);
    target.relKefu = Utils.findRequiredViewAsType(source, R.id.rel_kefu, "field 'relKefu'", RelativeLayout.class);
    target.relDianpu = Utils.findRequiredViewAsType(source, R.id.rel_dianpu, "field 'relDianpu'", RelativeLayout.class);
    target.tvPdTjsp = Utils.findRequiredViewAsType(source, R.id.tv_pd_tjsp, "field 'tvPdTjsp'", TextView.class);
    target.tvTjBiao = Utils.findRequiredViewAsType(source, R.id.tv_tj_biao, "field 'tvTjBiao'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    // Last lookup; reaching the end of the constructor means all forty fields are non-null.
    target.tvGoodSale = Utils.findRequiredViewAsType(source, R.id.tv_good_sale, "field 'tvGoodSale'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Checked before anything is nulled, so a repeated unbind fails without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity while the
    // fields below are reset.
    this.target = null;

    // Every field bound in the constructor needs a matching reset here, or its view stays
    // reachable from the activity after unbind.
    target.relTopBack = null;
    target.cdTvCommodity = null;
    target.cdTvComment = null;
    target.cdTvDetails = null;
    target.image1 = null;
    target.image = null;
    target.cdLl = null;
    target.cdBanner = null;
    target.tvPdCcb = null;
    target.tvPdYhq = null;
    target.cdSv = null;
    target.btAddShopping = null;
    target.btPurchase = null;
    target.linPdBottom = null;
    target.linPdPj = null;
    target.tvPdYhpj = null;
    target.relPdXq = null;
    target.tvGoodPrice = null;
    target.tvGoodPriceOne = null;
    target.tvGoodName = null;
    target.tvPdSku = null;
    target.tvPdCollect = null;
    target.relPdCollect = null;
    target.relPdFx = null;
    target.relPdGwc = null;
    target.tvPdIntoshop = null;
    target.tvPdCoupon = null;
    target.imagePdSdLogo = null;
    target.tvPdSdName = null;
    target.rbPdSd = null;
    target.imagePdTop = null;
    target.htmlview = null;
    target.relCanshu = null;
    target.relPdSku = null;
    target.relKefu = null;
    target.relDianpu = null;
    target.tvPdTjsp = null;
    target.tvTjBiao = null;
    target.tvQian = null;
    // After this line no view field of the activity points into the old view tree.
    target.tvGoodSale = null;
  }
}
