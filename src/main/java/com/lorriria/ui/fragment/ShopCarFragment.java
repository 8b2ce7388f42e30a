/*
 * Shows the cart as groups of items, keeps a running count of checked items and their total price,
 * and sends the checked item ids either to a delete request or to the order confirmation screen.
 * Data comes in through initDate, which runs on every resume and on lazy load and hands the server
 * list to ShopCartAdapter. notDate then recomputes shopCount, the total, the select-all icon, the
 * bottom bar mode and the empty state from the adapter's list. Item clicks, adapter edits and the
 * select-all row all call notDate, and shopCount from its last run gates the settle and delete
 * buttons. isEdit switches the bottom bar between settle and delete modes.
 */
package com.lorriria.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;
import com.lorriria.bean.ShopCarDetailBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterFragment;
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.ui.activity.ConfirmOrderActivity;
import com.lorriria.ui.adapter.ShopCartAdapter;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.LoadingUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>description: </b>
 * 购物车界面
 */

public class ShopCarFragment extends BasePresenterFragment {


    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.expandableListView)
    RecyclerView expandableListView;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.rel_quanxuan)
    RelativeLayout relQuanxuan;
    @BindView(R.id.btnSettle)
    TextView btnSettle;
    @BindView(R.id.btnSettleDel)
    TextView btnSettleDel;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.fragment_shop_cart_rel)
    RelativeLayout fragmentShopCartRel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tohome)
    TextView tvTohome;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;
    @BindView(R.id.ll_count)
    LinearLayout llCount;

    /**
     * Returned by ButterKnife.bind in onCreateView; the BindView fields stay null until that call.
     */
    Unbinder unbinder;

    /**
     * Owns the list that notDate, the select-all handler and getProductId all read; setDate
     * replaces it.
     */
    private ShopCartAdapter shopCartAdapter;

    /**
     * Set by notDate to true only when every group is checked; the select-all click flips all
     * groups and items to the opposite of this value.
     */
    private boolean isCheck = false;//是否全选
    /**
     * True is settle mode (settle button and total shown), false is delete mode; the screen starts
     * in settle mode.
     */
    private boolean isEdit = true;

    /**
     * Rebuilt on each getProductId call and holds the ids of the checked items.
     */
    private ArrayList<String> ids;

    public static ShopCarFragment newInstance() {
        return new ShopCarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned root
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_shopcar, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {

        relTopBack.setVisibility(View.INVISIBLE);
        relTopRight.setVisibility(View.VISIBLE);
        // This label lasts only until the first notDate, which replaces it with 编辑 or 删除 according
        // to isEdit.
        topTvRight.setText("管理");

        tvTopTitle.setText("进货单");
        //设置不能滚动
        expandableListView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        // The lambda parameter shadows the field. The spinner closes at once and the reload runs
        // afterwards; load-more is off, so pull-down is the only gesture.
        refreshLayout.setOnRefreshListener((refreshLayout)->{
            refreshLayout.finishRefresh();
            initDate();
        });
        shopCartAdapter = new ShopCartAdapter(getActivity());
        expandableListView.setAdapter(shopCartAdapter);

        // Each tap flips the mode. From the start (isEdit true), one tap gives isEdit false, the
        // label 删除, the delete button shown and the settle button and money hidden; a second tap
        // restores settle mode.
        relTopRight.setOnClickListener((view)->{
            isEdit = !isEdit;
            topTvRight.setText(isEdit ? "编辑" : "删除");
            if (isEdit) {
                btnSettle.setVisibility(View.VISIBLE);
                llMoney.setVisibility(View.VISIBLE);
                btnSettleDel.setVisibility(View.GONE);
            } else {
                btnSettle.setVisibility(View.GONE);
                llMoney.setVisibility(View.INVISIBLE);
                btnSettleDel.setVisibility(View.VISIBLE);
            }
        });

        // With an empty list there is nothing to toggle. Otherwise every group and item is set to
        // !isCheck: if 2 of 3 groups are checked, isCheck is false and all become checked. notDate
        // then recounts and sets isCheck again.
        relQuanxuan.setOnClickListener((view)->{
            if (shopCartAdapter.getList().size()==0){
                return;
            }
            for (int i = 0; i < shopCartAdapter.getList().size(); i++) {
                shopCartAdapter.getList().get(i).setCheck(!isCheck);
                for (int j = 0; j < shopCartAdapter.getList().get(i).getCartItems().size(); j++) {
                    shopCartAdapter.getList().get(i).getCartItems().get(j).setCheck(!isCheck);
                }
            }
            shopCartAdapter.notifyDataSetChanged();
            notDate();
        });

        shopCartAdapter.setOnClickItemListener(()->{
            notDate();
        });

        shopCartAdapter.setOnCarEditListener(()->{
            notDate();
            shopCartAdapter.notifyDataSetChanged();
        });

        // shopCount is the value from the most recent notDate; zero checked items only shows a
        // toast.
        btnSettleDel.setOnClickListener((v)->{
                if (shopCount > 0) {
                    getProductId("删除");
                } else {
                    ToastUtils.show("请选择商品");
                }
            });
        // Posts a SetCheckTabEvent with index 0 for whichever subscriber switches tabs.
        tvTohome.setOnClickListener((v)->{
            SetCheckTabEvent event = new SetCheckTabEvent();
            event.setIndex(0);
            EventBus.getDefault().post(event);
        });

        btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCount > 0) {
                    getProductId("结算");
                } else {
                    ToastUtils.show("请选择商品");
                }
            }
        });
    }

    /**
     * Refetches on every return to the foreground, without the loading dialog that onLazyLoadData
     * shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDate();
    }

    @Override
    protected void onLazyLoadData() {
        LoadingUtils.show(getActivity());
        initDate();
    }

    /**
     * Results are handled on the main thread because they touch views. Code 200 replaces the
     * adapter data and recounts; any other code shows the server message. The loading dialog is
     * hidden on every outcome, including errors.
     */
    private void initDate(){
        addDisposable(
                Api.getInstanceGson().cartList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            if (entity.getCode() == 200) {
                                List<ShopCarDetailBean> list = entity.getData();
                                shopCartAdapter.setDate(list);
                                shopCartAdapter.notifyDataSetChanged();
                                notDate();
                            } else {
                                ToastUtils.show(entity.getMessage());
                            }
                            LoadingUtils.hide();
                        }, throwable -> {
                            LoadingUtils.hide();
                            ToastUtils.show("出错了");
                        })
        );

    }

    /**
     * 计算结构
     */
    private int shopCount = 0;
    /**
     * Example: group A checked, with an item of price "10.5" and quantity 2 checked; group B
     * unchecked, with an item of price "3" and quantity 1 checked. This gives count 1, shopCount 2
     * and total 10.5*2+3 = 24.0. Since count is not 2, the select-all icon is unchecked and the
     * button reads 结算(2). A price string Double.valueOf can't parse throws NumberFormatException.
     */
    public void notDate() {
        shopCount = 0;
        int count = 0;
        double totalMoney = 0;
        for (int i = 0; i < shopCartAdapter.getList().size(); i++) {
            if (shopCartAdapter.getList().get(i).isCheck()) {
                count++;
            }
            for (int j = 0; j < shopCartAdapter.getList().get(i).getCartItems().size(); j++) {

                if (shopCartAdapter.getList().get(i).getCartItems().get(j).isCheck()) {
                    shopCount++;
                    totalMoney += Double.valueOf(shopCartAdapter.getList().get(i).getCartItems().get(j).getPrice())
                            * shopCartAdapter.getList().get(i).getCartItems().get(j).getQuantity();
                }

            }
        }

        // Requiring count > 0 keeps an empty cart from showing select-all as checked.
        if (count == shopCartAdapter.getList().size() && count > 0) {
            ivSelectAll.setImageResource(R.mipmap.ic_check);
            isCheck = true;
        } else {
            ivSelectAll.setImageResource(R.mipmap.ic_uncheck);
            isCheck = false;
        }
        btnSettle.setText("结算" + "(" + shopCount + ")");
        tvCarMoney.setText(AppUtils.spannableString(12, totalMoney));
        topTvRight.setText(isEdit ? "编辑" : "删除");

        // In delete mode the delete button is left as the header toggle set it.
        if (isEdit) {
            btnSettle.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            btnSettleDel.setVisibility(View.GONE);
        } else {
            btnSettle.setVisibility(View.GONE);
            llMoney.setVisibility(View.INVISIBLE);
        }
        //为空状态
        if (shopCartAdapter.getList().size() > 0){
            refreshLayout.setVisibility(View.VISIBLE);
            relativelayoutNull.setVisibility(View.GONE);
            rlBottomBar.setVisibility(View.VISIBLE);
        }else {
            refreshLayout.setVisibility(View.GONE);
            relativelayoutNull.setVisibility(View.VISIBLE);
            rlBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * 获取选中的商品id
     * @param type
     */
    private void getProductId(String type) {
        // Splits the cart: checked item ids go into ids, and unchecked items are kept per group,
        // dropping groups left with none. A group with a (checked) and b keeps only b and adds a
        // to ids; a group whose items are all checked disappears. The result is the list the cart
        // would show after deletion.
        List<ShopCarDetailBean> shopCartList = new ArrayList<>();
        ids = new ArrayList<>();

        for (int i = 0; i < shopCartAdapter.getList().size(); i++) {
            List<ShopCarDetailBean.CartItems> productsList = new ArrayList<>();
            for (int j = 0; j < shopCartAdapter.getList().get(i).getCartItems().size(); j++) {
                if (!shopCartAdapter.getList().get(i).getCartItems().get(j).isCheck()) {
                    productsList.add(shopCartAdapter.getList().get(i).getCartItems().get(j));
                } else {
                    ids.add(shopCartAdapter.getList().get(i).getCartItems().get(j).getId());
                }
            }
            if (productsList.size()>0){
                shopCartList.add(new ShopCarDetailBean(shopCartAdapter.getList().get(i).getId(), shopCartAdapter.getList().get(i).getName(), productsList));
            }
        }
        //删除
        if (type.equals("删除")){
            catRemove(shopCartList,ids);
        }else {
            //结算
            Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
            // Only the ids travel to the confirmation screen; the rebuilt group list is not
            // passed.
            intent.putStringArrayListExtra("ids",ids);
            startActivity(intent);
        }
    }

    /**
     * 根据id删除
     */
    public void catRemove(List<ShopCarDetailBean> list,List<String> ids) {
        // On success the screen shows the precomputed remaining list instead of refetching, so it
        // assumes the server removed exactly these ids.
        addDisposable(
                Api.getInstanceGson().delete(ids)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            if (entity.getCode() == 200) {
                                shopCartAdapter.setDate(list);
                                notDate();
                                shopCartAdapter.notifyDataSetChanged();
                                ToastUtils.show("删除成功");
                            } else {
                                ToastUtils.show(entity.getMessage());
                            }
                        }, throwable -> {
                            // Failures are only logged, with no toast; String.valueOf keeps a null
                            // message from breaking the log call.
                            Log.e("error",String.valueOf(throwable.getMessage()));
                        })
        );
    }



}
