/*
 * Lets the user pick one refusal reason for a task and submit it. onCreate restores infoId from
 * the arguments. onCreateView binds the views and attaches an empty TaskDialogAdapter, and
 * onActivityCreated then fetches the reason list and fills the adapter. Tapping a row marks it and
 * stores its code in the fragment's code field; the submit bar sends that code with infoId through
 * refuseDelivery. A 200 reply shows the server message and finishes the host activity, while any
 * other code only shows the message.
 */
package com.lorriria.ui.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lorriria.bean.TaskRefuseBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BaseBottomSheetDialogFragment;
import com.lorriria.ui.activity.mine.TaskMyInfoActivity;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择并提交拒绝原因的Dialog
 */

public class TaskDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Holds the binding that onCreateView makes for the six view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.recycle_sku)
    RecyclerView recycleSku;

    @BindView(R.id.view_sku_bottom)
    View viewSkuBottom;

    @BindView(R.id.tv_dialog_cancle)
    TextView tvDialogCancle;

    @BindView(R.id.rel_sku_addcart)
    RelativeLayout relSkuAddcart;

    @BindView(R.id.rel_sku_top)
    RelativeLayout relSkuTop;

    @BindView(R.id.rel_sku_top2)
    View relSkuTop2;

    /**
     * Set only through newInstance. Inflation, the layout manager and finishing the host after a
     * successful refusal use the fragment's own context and activity, which a recreated dialog
     * has too.
     */
    private TaskMyInfoActivity context;
    /**
     * The task being refused. onCreate restores it from the arguments.
     */
    private String infoId;
    /**
     * Code of the tapped reason, written by the adapter's row click handler. It stays null until a
     * row is tapped.
     */
    private String code;

    /**
     * Created in onCreateView and filled in onActivityCreated, which runs after it, so the
     * response handler finds it non-null.
     */
    private TaskDialogAdapter taskDialogAdapter;

    /**
     * Stores fields and keeps infoId in the arguments, which onCreate reads back, so a dialog the
     * system recreates submits for the same task; call it before showing.
     */
    public void newInstance(TaskMyInfoActivity context, String infoId) {
        this.context = context;
        this.infoId=infoId;
        Bundle bundle = new Bundle();
        bundle.putString("infoId", infoId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明底部dialog
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        if (getArguments() != null) {
            infoId = getArguments().getString("infoId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's XML layout attributes are not
        // applied.
        View view = inflater.inflate(R.layout.dialog_taskcause, null);
        unbinder = ButterKnife.bind(this, view);
        taskDialogAdapter = new TaskDialogAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleSku.setLayoutManager(layoutManager);
        // The adapter is attached while empty; rows appear once the reason request succeeds.
        recycleSku.setAdapter(taskDialogAdapter);
        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDialogFragment.this.dismiss();
            }
        });
        relSkuAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new request with the current code. The response is handled on
                // the main thread, and the subscription is handed to the base class through
                // addDisposable.
                addDisposable(Api.getInstanceGson()
                        .refuseDelivery(code,infoId,"")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            // Only code 200 counts as success, and it closes the whole host
                            // screen, not just the sheet. requireActivity throws if the fragment
                            // is no longer attached.
                            if (entity.getCode() == 200) {
                                ToastUtils.show(entity.getMessage());
                                requireActivity().finish();
                            } else {
                                ToastUtils.show(entity.getMessage());
                            }
                        }, error -> {
                            // A failure shows 出错了 and keeps the dialog open.
                            Log.e("error", String.valueOf(error.getMessage()));
                            ToastUtils.show("出错了");
                        }));
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the reasons after the view exists, so taskDialogAdapter is already built when
        // the reply arrives.
        addDisposable(Api.getInstanceGson()
                .getRefuseReason()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // setList appends, so the server list goes after any rows already held.
                        // notifyDataSetChanged then redraws every row.
                        taskDialogAdapter.setList(bean.data);
                        taskDialogAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, error -> {
                    Log.e("error", String.valueOf(error.getMessage()));
                    ToastUtils.show("出错了");
                }));
    }

    /**
     * A single-choice list: mposition marks the chosen row, and each bind draws the checked or
     * unchecked icon from it.
     */
    public class TaskDialogAdapter extends RecyclerView.Adapter {

        /**
         * Index of the selected row; NO_POSITION means none, so every row starts unchecked.
         */
        private int mposition = RecyclerView.NO_POSITION;
        private List<TaskRefuseBean.Data> alist = new ArrayList<>();


        /**
         * Appends without notifying, so the caller must call notifyDataSetChanged afterwards, as
         * onActivityCreated does.
         */
        void setList(List<TaskRefuseBean.Data> list) {
            alist.addAll(list);
        }

        /**
         * Clears the rows but keeps mposition, so a later list would show the same index as
         * checked.
         */
        void remove() {
            alist.clear();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With no parent on inflate, full-width layout params are set by hand on the next
            // line.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_taskrefuse, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTaskName.setText(alist.get(position).value);

            // The icon is set on every bind because a recycled holder still shows the icon of the
            // row it last displayed.
            if (position == mposition) {
                viewHolder.imageTaskCheck.setBackgroundResource(R.mipmap.ic_check);
            } else {
                viewHolder.imageTaskCheck.setBackgroundResource(R.mipmap.ic_uncheck);
            }
            viewHolder.relTaskItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is being removed or not yet laid out has no adapter position.
                    // Ignoring the tap keeps alist from being indexed with -1.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position is read at tap time rather than captured at bind, so it stays
                    // correct if rows have shifted.
                    mposition = viewHolder.getAdapterPosition();
                    code=alist.get(mposition).code;
                    viewHolder.imageTaskCheck.setVisibility(View.VISIBLE);
                    // Rebinding every row moves the check mark. For example, with row 0 chosen,
                    // tapping row 2 sets mposition from 0 to 2, so row 0 rebinds with ic_uncheck
                    // and row 2 with ic_check.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Holds one row's label, check icon and tappable container, bound through ButterKnife when
         * the holder is created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_task_name)
            TextView tvTaskName;
            @BindView(R.id.image_task_check)
            ImageView imageTaskCheck;
            @BindView(R.id.rel_task_item)
            RelativeLayout relTaskItem;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
