/*
 * Loads the member's receiving addresses into a list that refreshes on pull, then returns the
 * tapped one through an AddressPeopleEvent and closes. getAddresses fills the shared addresses
 * list, and the inner adapter reads that list for its count and rows. The list is therefore
 * refilled in place, not replaced. An empty reply shows the relativelayoutNull view.
 */
package com.lorriria.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.ConfirmOrderBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.AddressPeopleEvent;
import com.lorriria.ui.adapter.IViewHolder;
import com.lorriria.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 类描述：收货地址。Choosing an address hands it to the screen below and closes this one.
 **/
public class AddressForListActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.recycleview_address)
    RecyclerView recycleviewAddress;
    @BindView(R.id.tv_address_add)
    TextView tvAddressAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;

    /**
     * Final, and read directly by AddressAdapter, so updates go through clear and addAll on this
     * same instance.
     */
    private final List<ConfirmOrderBean.Data.MemberReceiveAddressList> addresses = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("收货地址");
        relTopBack.setOnClickListener(v -> finish());
        recycleviewAddress.setLayoutManager(new LinearLayoutManager(this));
        recycleviewAddress.setAdapter(new AddressAdapter());
        // Load-more is off. Pull-to-refresh reloads the whole list through the same request as the
        // first load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getAddresses());
        getAddresses();
    }

    private void getAddresses() {
        addDisposable(Api.getInstanceGson().addressList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // finishRefresh runs on success, on a server error and on failure alike, so
                    // the pull spinner stops in every case.
                    refreshLayout.finishRefresh();
                    if (entity.getCode() == 200) {
                        // The list is replaced only on code 200. On other codes and on failure,
                        // the previous rows and the empty view stay as they were.
                        addresses.clear();
                        addresses.addAll(entity.getData());
                        recycleviewAddress.getAdapter().notifyDataSetChanged();
                        relativelayoutNull.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, throwable -> {
                    refreshLayout.finishRefresh();
                    ToastUtils.show("出错了");
                }));
    }

    /**
     * An inner class, so it reads addresses directly and can call the activity's finish.
     */
    private class AddressAdapter extends RecyclerView.Adapter<IViewHolder> {
        @NonNull
        @Override
        public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
            return new IViewHolder(view, parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull IViewHolder holder, int position) {
            ConfirmOrderBean.Data.MemberReceiveAddressList address = addresses.get(position);
            // Joins the four parts with no separator. By Java string concatenation, a null part
            // appears as the text null.
            String place = address.province + address.city + address.region + address.detailAddress;
            holder.setText(R.id.tv_address_name, address.name);
            holder.setText(R.id.tv_address_phone, address.phoneNumber);
            holder.setText(R.id.tv_address_detail, place);
            holder.getItemView().setOnClickListener(v -> {
                // The id is sent as a string, made by adding an empty string to it. The event is
                // posted before finish, so the screen below receives the choice while this one
                // closes.
                EventBus.getDefault().post(new AddressPeopleEvent(address.id + "", address.name, address.phoneNumber, place));
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }
}
