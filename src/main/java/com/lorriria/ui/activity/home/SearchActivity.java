/*
 * Runs a product search screen: a keyword box, fixed suggestion labels, a saved keyword history
 * and a paged result list with pull-to-refresh and load-more. The search button's listener saves
 * the keyword via onClick(View), returns to page 1 and calls searchProducts. That method reads the
 * box, asks Api for one page in the current sort and fills PopularityAdapter. Suggestion labels
 * take the same path by clicking that button. pageNum, pageTotal and sort are shared by the
 * refresh, load-more, tab-event and reply handlers. History is one comma-joined preference string
 * that save and cleanHistory rewrite and initSearchHistory redraws.
 */
package com.lorriria.ui.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorriria.R;
import com.lorriria.bean.SearchBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.ClickTabEvent;
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.GoodListActivityUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.FlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BasePresenterActivity implements View.OnClickListener {
    @BindView(R.id.line_1)
    View line_1;
    @BindView(R.id.line_2)
    View line_2;
    @BindView(R.id.line_3)
    View line_3;
    @BindView(R.id.tv_synthesize)
    TextView tv_synthesize;
    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.contentTextView)
    TextView contentTextView;
    @BindView(R.id.flowlayout1)
    FlowLayout flowlayout1;
    @BindView(R.id.search_history_ll)
    LinearLayout searchHistoryLl;
    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.layout_goods)
    LinearLayout layoutGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Intent extra keys read in initHistoryView: the keyword fills the box, and the type is stored
     * in mType.
     */
    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";
    public static final String EXTRA_KEY_TYPE = "extra_key_type";
    /**
     * Preference key of the history string, a comma-joined list of keywords with the newest first.
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    private FlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    /**
     * Fixed suggestion labels; each is drawn in the first FlowLayout and searches for its own text
     * when tapped.
     */
    private String[] mVals = {"零食", "德芙", "三只松鼠", "达利园", "白酒", "洗发水", "母婴", "儿童食品"};
    /**
     * btn_search and input are found by the same ids as btnSearch and etInput, so they refer to
     * the same views.
     */
    private TextView btn_search;

    private EditText input;

    private SharedPreferences mPref;
    private List<String> mHistoryKeywords;
    private String mType;

    private PopularityAdapter popularityAdapter;
    /**
     * pageNum is the last page asked for or loaded. pageTotal is the page count from the latest
     * non-empty reply; it is 0 until then, so load-more stops at once. pageSize is the number of
     * rows asked for per page.
     */
    private int pageTotal;
    private int pageNum=1;
    private int pageSize=20;
    /**
     * Sort code sent with each search; onEvent(ClickTabEvent) sets it to a value from 1 to 6.
     */
    private int sort=1;
    private String search="";//搜索关键词

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        relTopBack.setOnClickListener(view -> finish());

        // initFlowView must run first because it sets mInflater, which initSearchHistory (reached
        // through initHistoryView) also uses to build the history labels.
        initFlowView();
        initHistoryView();

        popularityAdapter = new PopularityAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(popularityAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1, so the list is replaced rather than added to.
                pageNum = 1;
                searchProducts();

                // finishRefresh runs right after the request is sent, so the spinner ends before
                // the reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // Worked case: after page 2 of 3 has loaded, pageNum is 2 and pageTotal is 3, so
                // page 3 is asked for. Once pageNum reaches 3, the footer switches to no more
                // data.
                if (pageNum < pageTotal) {
                    pageNum++;
                    searchProducts();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }
        });

        // A view keeps a single click listener, so this one, set after initHistoryView, is the one
        // that runs for the search button; it passes the click on to onClick(View), which saves the
        // keyword. It restarts at page 1 so results for the new keyword replace the old ones.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.this.onClick(view);
                pageNum=1;
                // Clears a no-more-data state left from the last keyword so load-more works again.
                refreshLayout.setNoMoreData(false);
                searchProducts();
            }
        });

        // The three order headers pass 1, 2 or 3 to GoodListActivityUtils.click, together with all
        // the header views and their underlines.
        tv_synthesize.setOnClickListener(view -> GoodListActivityUtils.click(1, SearchActivity.this, tv_synthesize, tv_sales_volume, tv_price, ll_sales_volume, ll_price, line_1, line_2, line_3));
        ll_sales_volume.setOnClickListener(view -> GoodListActivityUtils.click(2, SearchActivity.this, tv_synthesize, tv_sales_volume, tv_price, ll_sales_volume, ll_price, line_1, line_2, line_3));
        ll_price.setOnClickListener(view -> GoodListActivityUtils.click(3, SearchActivity.this, tv_synthesize, tv_sales_volume, tv_price, ll_sales_volume, ll_price, line_1, line_2, line_3));

    }

    private void initFlowView() {
        // mInflater is kept in a field because initSearchHistory inflates the history labels with
        // it as well.
        mInflater = LayoutInflater.from(this);
        //获取到FlowLayout
        mFlowLayout = findViewById(R.id.flowlayout);
        initData();
    }

    private void initData() {
        //填充数据源
        for (int i = 0; i < mVals.length; i++) {
            // With attachToRoot false, the FlowLayout only supplies layout params; the label is
            // attached by addView below.
            TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv,
                    mFlowLayout, false);
            tv.setText(mVals[i]);
            // The text is copied into a final local so that each listener searches for its own
            // label.
            final String text = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etInput.setText(text);
                    // performClick runs the search button's listener, so tapping a label saves the
                    // keyword to history and loads page 1, just as typing it and pressing search
                    // would.
                    btnSearch.performClick();
                }
            });

            mFlowLayout.addView(tv);
        }
    }

    /**
     * 初始化之前内容
     */
    private void initHistoryView() {
        input = findViewById(R.id.et_input);
        btn_search = findViewById(R.id.btn_search);
        // This listener is replaced when initView later sets its own on the same button; that one
        // calls onClick(View) directly.
        btn_search.setOnClickListener(this);
        contentTextView.setOnClickListener(view -> cleanHistory());

        mPref = getSharedPreferences("input", MODE_PRIVATE);
        mType = getIntent().getStringExtra(EXTRA_KEY_TYPE);
        String keyword = getIntent().getStringExtra(EXTRA_KEY_KEYWORD);
        // A keyword passed in the intent is shown only when non-empty. The next searchProducts
        // call sends it.
        if (!TextUtils.isEmpty(keyword)) {
            input.setText(keyword);
        }

        // The list must exist before initSearchHistory clears and fills it.
        mHistoryKeywords = new ArrayList<>();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //2.历史搜索内容
        initSearchHistory();
    }

    private void searchProducts() {
        // The box is read on every call, so refresh and load-more use whatever text is there now,
        // not the last keyword searched.
        search = etInput.getText().toString().trim();
        // The page asked for is captured, so the reply is handled against this request even if
        // pageNum changes before it arrives.
        int page = pageNum;
        // Replies are handled on the main thread, where the views below are changed.
        addDisposable(Api.getInstanceGson().search(search, pageNum, pageSize, sort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        layoutNotice.setVisibility(View.GONE);
                        layoutGoods.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            // Page 1 replaces the list: rows left from an earlier keyword or order
                            // are dropped before the new ones are added.
                            popularityAdapter.remove();
                        }
                        if (bean.data.list.size() > 0) {
                            layoutNotice.setVisibility(View.GONE);
                            layoutGoods.setVisibility(View.VISIBLE);
                            // The server's page number and page count replace the local ones, and
                            // load-more compares them.
                            pageNum = bean.data.pageNum;
                            pageTotal = bean.data.totalPage;
                            // setList appends, so after page 2 of 20 rows each the adapter holds
                            // 40 rows.
                            popularityAdapter.setList(bean.data.list);
                            popularityAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page, whether first or later, shows the notice and hides
                            // the goods block.
                            layoutNotice.setVisibility(View.VISIBLE);
                            layoutGoods.setVisibility(View.GONE);
                        }
                    } else {
                        // A code other than 200 leaves the list and paging as they were and shows
                        // the server's message.
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    // Failures are logged and shown, and a failed load-more asks for its page
                    // again next time; valueOf turns a null message into "null" instead of
                    // throwing.
                    Log.e("error", String.valueOf(e.getMessage()));
                    ToastUtils.show("出错了");
                    if (pageNum > 1) pageNum--;
                }));

    }

    /**
     * Shows the saved keywords, newest first; the history block is hidden while there are none.
     */
    public void initSearchHistory() {
        // The empty default means a missing key reads as no history.
        String history = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        mHistoryKeywords.clear();
        if (!TextUtils.isEmpty(history)) {
            // Example: "b,a" splits into [b, a], and the labels are shown in that order.
            mHistoryKeywords.addAll(Arrays.asList(history.split(",")));
        }
        // Labels are rebuilt from scratch each time, so repeated calls do not duplicate them.
        flowlayout1.removeAllViews();
        for (String keyword : mHistoryKeywords) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, flowlayout1, false);
            tv.setText(keyword);
            flowlayout1.addView(tv);
        }
        searchHistoryLl.setVisibility(mHistoryKeywords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the keyword in the box at the front of the history, once.
     */
    public void save() {
        String keyword = input.getText().toString().trim();
        // Removing first keeps each keyword only once: with history [b, a], saving a gives [a, b].
        mHistoryKeywords.remove(keyword);
        mHistoryKeywords.add(0, keyword);
        // apply updates the in-memory preferences at once and writes the file later, so the redraw
        // just below already reads the new string.
        mPref.edit().putString(KEY_SEARCH_HISTORY_KEYWORD, TextUtils.join(",", mHistoryKeywords)).apply();
        initSearchHistory();
    }

    public void cleanHistory() {
        // With the key removed, initSearchHistory reads the empty default and hides the history
        // block.
        mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).apply();
        initSearchHistory();
    }

    @Override
    public void onClick(View v) {
        // Only the search button's id is handled; any other view does nothing here.
        switch (v.getId()) {
            case R.id.btn_search:
                // A blank box (empty or only spaces) is not saved.
                if (TextUtils.isEmpty(input.getText().toString().trim())) return;
                save();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickTabEvent bean) {
        // Every tab event restarts at page 1. T maps to sort T + 1, so T 3 (sales descending) sends
        // sort 4. An unmatched T resets the page without fetching. The new order has its later
        // pages to load again.
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        switch (bean.getT()) {
            case 0://第一次加载
                sort = 1;
                searchProducts();
                break;
            case 1://综合
                sort = 2;
                searchProducts();
                break;
            case 2://销量
                sort = 3;
                searchProducts();
                break;
            case 3://价格升序
                sort = 4;
                searchProducts();
                break;
            case 4://价格降序
                sort = 5;
                searchProducts();
                break;
            case 5:
                sort = 6;
                searchProducts();
                break;
        }
    }

    //关闭当前页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent bean) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up every @BindView id in the window and throws if one is missing, so the
        // content view must already be in place when it runs.
        ButterKnife.bind(this);
    }

    /**
     * Holds the rows of every loaded page in alist. setList appends a page and remove clears them
     * all. Each bound row opens the shop or product of the item it shows at click time.
     */
    public class PopularityAdapter extends RecyclerView.Adapter {
        private List<SearchBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<SearchBean.Data.Lists> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so it gets no layout params from the
            // RecyclerView; the next line gives it full width and content height.
            View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_home_popularity, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_home_product)
            ImageView imageHomeProduct;
            @BindView(R.id.tv_home_name)
            TextView tvHomeName;
            @BindView(R.id.image)
            TextView image;
            @BindView(R.id.tv_home_price)
            TextView tvHomePrice;
            @BindView(R.id.tv_home_price_one) //原价
            TextView tvHomePriceOne;
            @BindView(R.id.tv_home_shop)
            TextView tvHomeShop;
            @BindView(R.id.tv_home_ys)  //已售
            TextView tvHomeYs;
            @BindView(R.id.rel_item)
            RelativeLayout relItem;

            public ViewHolder(View view) {
                super(view);
                // Fills the fields above by id from the row view; a missing id throws here.
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PopularityAdapter.ViewHolder viewHolder = (PopularityAdapter.ViewHolder) holder;
            ImageUtils.displayImage(8, alist.get(position).pic, viewHolder.imageHomeProduct);
            viewHolder.tvHomeName.setText(alist.get(position).name);
            // A zero price shows the placeholder instead of a formatted amount.
            if (alist.get(position).price.doubleValue() == 0.0) {
                viewHolder.tvHomePrice.setText("￥ ?");
            } else {
                viewHolder.tvHomePrice.setText(AppUtils.spannableString(10, alist.get(position).price));
            }

            viewHolder.tvHomeShop.setText(alist.get(position).brandName);
            // The original price is hidden on every row.
            viewHolder.tvHomePriceOne.setVisibility(View.GONE);
            // The sold text is 已售 followed directly by sale and then unit, with no spaces between
            // them.
            viewHolder.tvHomeYs.setText("已售" + alist.get(position).sale + alist.get(position).unit);
            viewHolder.tvHomeShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so a moved
                    // row opens its current item. NO_POSITION, returned while the item is being
                    // removed or the data has just changed, makes the click do nothing.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(SearchActivity.this, ShopDetailActivity.class);
                    // The item's brandId is passed as the shopId extra.
                    intent.putExtra("shopId",alist.get(viewHolder.getAdapterPosition()).brandId);
                    startActivity(intent);
                }
            });
            viewHolder.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The numeric id is turned into a string by concatenation.
                    ProductDetailActivity.open(SearchActivity.this, alist.get(viewHolder.getAdapterPosition()).id + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }
    }
}
