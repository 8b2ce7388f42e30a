/*
 * Shows the signed-in user's profile page and routes its taps. On the first lazy load, or on
 * pull-to-refresh, initDate fetches the user record, and only when that succeeds does getRemind
 * fetch the counts for the text views and the payment badge. Taps go through one onClick switch
 * that opens other screens, shows a toast, opens the share dialog built in initView, or starts the
 * avatar flow. That flow runs from the photo popup through a permission check to the gallery or
 * camera; onActivityResult turns the result into a file path, and displayImage uploads it, saves
 * the returned URL to the profile and then passes it to the Hyphenate IM profile through uploadHx.
 * The camera launch and its result handler share the fixed cache file output_image.jpg, and every
 * RxJava subscription is handed to addDisposable.
 */
package com.lorriria.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.util.EMLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lorriria.R;
import com.lorriria.bean.RemindBean;
import com.lorriria.bean.UserInfoBean;
import com.lorriria.common.Api;
import com.lorriria.common.BaseEntity;
import com.lorriria.common.base.BasePresenterFragment;
import com.lorriria.im.PreferenceManager;
import com.lorriria.ui.activity.MyOrderActivity;
import com.lorriria.ui.activity.fragment.ShareDialogFragment;
import com.lorriria.ui.activity.mine.AddressForListActivity;
import com.lorriria.ui.activity.mine.ApplyAssistantActivity;
import com.lorriria.ui.activity.mine.ApplyShopActivity;
import com.lorriria.ui.activity.mine.CollectProductActivity;
import com.lorriria.ui.activity.mine.CollectStoreActivity;
import com.lorriria.ui.activity.mine.CouponActivity;
import com.lorriria.ui.activity.mine.FeedBackActivity;
import com.lorriria.ui.activity.mine.FootPrintActivity;
import com.lorriria.ui.activity.mine.SettingActivity;
import com.lorriria.ui.activity.mine.TaskAllActivity;
import com.lorriria.ui.activity.mine.TaskMyActivity;
import com.lorriria.utils.BitmapUtils;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.LoadingUtils;
import com.lorriria.utils.OssFileLoadUtils;
import com.lorriria.utils.StringUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.PhotoPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The BindView fields are null until ButterKnife.bind runs in onCreateView, and initView
 * dereferences many of them, so it must run only after the view has been created.
 */
public class MineFragment extends BasePresenterFragment implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult. onActivityResult switches on these two values, and
     * they differ from the permission request codes 200 and 300 used in showPhotoView.
     */
    public static final int TAKE_CAMERA = 101;
    public static final int PICK_PHOTO = 102;
    /**
     * Kept in a field so the anonymous listeners passed to its own constructor can dismiss it.
     * Each avatar tap replaces it with a new popup.
     */
    private PhotoPopupWindow mPhotoPopupWindow;
    /**
     * Set only by the camera branch of showPhotoView and passed to the camera app as EXTRA_OUTPUT.
     * The result handler does not read it; it rebuilds the file path instead.
     */
    private Uri imageUri;
    /**
     * Created once in initView and reused for every share tap. The listener attached there does
     * the sharing.
     */
    private ShareDialogFragment dialogFragment;
    private UMImage shareImage;
    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.image_mine_avatar)
    CircleImageView imageMineAvatar;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_dp_num)
    TextView tvMineDpNum;
    @BindView(R.id.tv_mine_sp_num)
    TextView tvMineSpNum;
    @BindView(R.id.tv_mine_yhq_num)
    TextView tvMineYhqNum;
    @BindView(R.id.tv_my_xyf)
    TextView tvMyXyf;
    @BindView(R.id.tv_mine_xz)
    TextView tvMineXz;
    @BindView(R.id.lin_mine_top)
    LinearLayout linMineTop;
    @BindView(R.id.tv_num_after_sale)
    TextView tvNumAfterSale;
    @BindView(R.id.iv_icon_after_sale)
    ImageView ivIconAfterSale;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.tv_num_after_sale1)
    TextView tvNumAfterSale1;
    @BindView(R.id.iv_icon_after_sale1)
    ImageView ivIconAfterSale1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tv_num_after_sale2)
    TextView tvNumAfterSale2;
    @BindView(R.id.iv_icon_after_sale2)
    ImageView ivIconAfterSale2;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    @BindView(R.id.tv_num_after_sale3)
    TextView tvNumAfterSale3;
    @BindView(R.id.iv_icon_after_sale3)
    ImageView ivIconAfterSale3;
    @BindView(R.id.tab4)
    LinearLayout tab4;
    @BindView(R.id.tv_num_after_sale4)
    TextView tvNumAfterSale4;
    @BindView(R.id.iv_icon_after_sale4)
    ImageView ivIconAfterSale4;
    @BindView(R.id.tab5)
    LinearLayout tab5;
    @BindView(R.id.lin_my_wlxx)
    LinearLayout linMyWlxx;
    @BindView(R.id.rel_mine_rwdt)
    RelativeLayout relMineRwdt;
    @BindView(R.id.rel_mine_wdrw)
    RelativeLayout relMineWdrw;
    @BindView(R.id.rel_mine_sytj)
    RelativeLayout relMineSytj;
    @BindView(R.id.rel_mine_xddj)
    RelativeLayout relMineXddj;
    @BindView(R.id.rel_mine_cgs)
    RelativeLayout relMineCgs;
    @BindView(R.id.rel_mine_address)
    RelativeLayout relMineAddress;
    @BindView(R.id.rel_mine_yjfk)
    RelativeLayout relMineYjfk;
    @BindView(R.id.rel_mine_xdy)
    RelativeLayout relMineXdy;
    @BindView(R.id.rel_mine_fxyl)
    RelativeLayout relMineFxyl;
    @BindView(R.id.tab6)
    LinearLayout tab6;
    @BindView(R.id.rel_mine_set)
    RelativeLayout relMineSet;
    @BindView(R.id.rel_mine_xx)
    RelativeLayout relMineXx;
    @BindView(R.id.lin_mine_dpsc)
    RelativeLayout linMineDpsc;
    @BindView(R.id.lin_mine_spsc)
    RelativeLayout linMineSpsc;
    @BindView(R.id.lin_mine_zj)
    RelativeLayout linMineZj;
    @BindView(R.id.lin_mine_hbkq)
    RelativeLayout linMineHbkq;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Creates the fragment with no arguments bundle. Everything it shows is fetched later.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initView() {
        dialogFragment = ShareDialogFragment.newInstance();
        // The refresh reruns initDate and ends the spinner at once. The requests are asynchronous,
        // so the views update after the spinner has already stopped.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initDate();
                refreshlayout.finishRefresh();
            }
        });
        // mutate() gives this view its own copy of the background drawable, so the alpha change
        // does not spread to other views that share the same drawable state. An alpha of 25 out of
        // 255 is about 10 percent opacity.
        tvMyXyf.getBackground().mutate().setAlpha(25);
        tvMineXz.getBackground().mutate().setAlpha(25);
        // Every view wired here sends its taps to the single onClick below, and each has a
        // matching case there. A view added here without a case would do nothing.
        imageMineAvatar.setOnClickListener(this::onClick);
        relMineSet.setOnClickListener(this::onClick);
        relMineXx.setOnClickListener(this::onClick);
        linMineDpsc.setOnClickListener(this::onClick);
        linMineSpsc.setOnClickListener(this::onClick);
        linMineZj.setOnClickListener(this::onClick);
        linMineHbkq.setOnClickListener(this::onClick);
        tab1.setOnClickListener(this::onClick);
        tab2.setOnClickListener(this::onClick);
        tab3.setOnClickListener(this::onClick);
        tab4.setOnClickListener(this::onClick);
        tab5.setOnClickListener(this::onClick);
        linMyWlxx.setOnClickListener(this::onClick);
        relMineRwdt.setOnClickListener(this::onClick);
        relMineWdrw.setOnClickListener(this::onClick);
        relMineSytj.setOnClickListener(this::onClick);
        relMineXddj.setOnClickListener(this::onClick);
        relMineCgs.setOnClickListener(this::onClick);
        relMineAddress.setOnClickListener(this::onClick);
        relMineYjfk.setOnClickListener(this::onClick);
        relMineXdy.setOnClickListener(this::onClick);
        relMineFxyl.setOnClickListener(this::onClick);
        // Each platform choice in the dialog builds a fresh share: fixed text, and a web link with
        // a title, a description and the app logo as thumbnail. It is sent to the chosen platform,
        // and shareListener reports the outcome.
        dialogFragment.setShareEventListener(new ShareDialogFragment.ShareEventListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                ShareAction share_action = new ShareAction(getActivity());
                share_action.withText("示例超市");
                UMWeb web = new UMWeb("http://shop.example:9001/");
                web.setTitle("示例超市品牌周，注册享好礼！");
                shareImage = new UMImage(getCurrentActivity(), R.mipmap.logo);
                web.setThumb(shareImage);
                web.setDescription("汇聚知名品牌，提高产品销量，服务线下客服，拓宽销售渠道！");
                share_action.withMedia(web);
                share_action.setPlatform(share_media).setCallback(shareListener).share();
            }
        });
    }

    /**
     * Shows the loading indicator once for the first lazy load. The user-info callbacks hide it
     * again on success, on a non-200 reply and on error.
     */
    @Override
    protected void onLazyLoadData() {
        LoadingUtils.show(getActivity());
        initDate();
    }

    /**
     * Fetches the user record by login name. On code 200 it fills the name from the phone field
     * and stores the id as a string (id 42 becomes "42"). It then calls getRemind, so the counts
     * are requested only after a successful user load. Any other code shows the server message as
     * a toast.
     */
    private void initDate() {
        addDisposable(Api.getInstanceGson()
                .getUseInfo(FastDataUtils.getUserLoginName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserInfoBean bean) -> {
                    LoadingUtils.hide();
                    if (bean.code == 200) {
                        tvMineName.setText(bean.data.phone);
                        // displayImage later reads this stored id for the profile update body, so
                        // it must be saved before any avatar upload.
                        FastDataUtils.setUserId(bean.data.id + "");
                        // An empty icon leaves both the stored head image and the shown avatar
                        // unchanged.
                        if (!StringUtils.isEmpty(bean.data.icon)) {
                            FastDataUtils.setHead_image(bean.data.icon);
                            ImageUtils.displayImage(8, bean.data.icon, imageMineAvatar);
                        }
                        getRemind();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    LoadingUtils.hide();
                    ToastUtils.show("出错了");
                }));
    }

    /**
     * Fills the three counts by string concatenation (a count of 3 shows "3"). Like initDate, it
     * toasts the server message on a non-200 code and a generic error on failure, and it hides the
     * loader on every outcome.
     */
    private void getRemind() {
        addDisposable(Api.getInstanceGson()
                .remind()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RemindBean bean) -> {
                    if (bean.code == 200) {
                        tvMineDpNum.setText(bean.data.memberAttention + "");
                        tvMineSpNum.setText(bean.data.memberProductCollection + "");
                        tvMineYhqNum.setText(bean.data.couponQuantity + "");
                        // The badge is made visible and given text only for a positive
                        // preparePayment. For zero or less, the badge keeps its current visibility
                        // and text.
                        if (bean.data.preparePayment > 0) {
                            tvNumAfterSale2.setVisibility(View.VISIBLE);
                            tvNumAfterSale2.setText(bean.data.preparePayment + "");
                        }
                    } else {
                        ToastUtils.show(bean.message);
                    }
                    LoadingUtils.hide();
                }, e -> {
                    LoadingUtils.hide();
                    ToastUtils.show("出错了");
                }));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Ids not listed fall through the switch with no
        // effect.
        switch (v.getId()) {
            case R.id.image_mine_avatar:
                showPhotoView();
                break;
            case R.id.rel_mine_set:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rel_mine_xx:
                ToastUtils.show("消息");
                break;
            case R.id.lin_mine_dpsc:
                startActivity(new Intent(getActivity(), CollectStoreActivity.class));
                break;
            case R.id.lin_mine_spsc:
                startActivity(new Intent(getActivity(), CollectProductActivity.class));
                break;
            case R.id.lin_mine_zj:
                startActivity(new Intent(getActivity(), FootPrintActivity.class));
                break;
            case R.id.lin_mine_hbkq:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.lin_my_wlxx:
                ToastUtils.show("功能正在完善中……");
                break;
            case R.id.rel_mine_rwdt:
                startActivity(new Intent(getActivity(), TaskAllActivity.class));
                break;
            case R.id.rel_mine_wdrw:
                startActivity(new Intent(getActivity(), TaskMyActivity.class));
                break;
            case R.id.rel_mine_sytj:
                ToastUtils.show("功能正在完善中……");
                break;
            case R.id.rel_mine_xddj:
                ToastUtils.show("功能正在完善中……");
                break;
            case R.id.rel_mine_cgs:
                startActivity(new Intent(getActivity(), ApplyShopActivity.class));
                break;
            case R.id.rel_mine_address:
                startActivity(new Intent(getActivity(), AddressForListActivity.class));
                break;
            case R.id.rel_mine_yjfk:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.rel_mine_xdy:
                startActivity(new Intent(getActivity(), ApplyAssistantActivity.class));
                break;
            case R.id.rel_mine_fxyl:
                // The dialog is shown with an empty tag. The share itself is built in the listener
                // set in initView.
                dialogFragment.show(getActivity().getSupportFragmentManager(), "");
                break;
            // The five order tabs open the same order screen and differ only in the "status"
            // extra: tab1 sends 0, up to tab5 sending 4. The braces give each case its own intent
            // variable.
            case R.id.tab1: {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("status", 0);
                startActivity(intent);
            }
            break;
            case R.id.tab2: {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("status", 1);
                startActivity(intent);
            }
            break;
            case R.id.tab3: {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("status", 2);
                startActivity(intent);
            }
            break;
            case R.id.tab4: {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("status", 3);
                startActivity(intent);
            }
            break;
            case R.id.tab5: {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("status", 4);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Builds the avatar popup with two click handlers: the first opens the gallery and the second
     * the camera, and each dismisses the popup before acting. Neither handler changes the avatar
     * itself; that happens in onActivityResult.
     */
    private void showPhotoView() {
        mPhotoPopupWindow = new PhotoPopupWindow(getActivity(), new View.OnClickListener() {
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                // Without storage permission, this branch only asks for it under request code 200
                // and does not open the gallery.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    mPhotoPopupWindow.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // resolveActivity returns null when no installed app handles ACTION_PICK for
                    // images. Starting the intent then would throw, so a toast is shown instead.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(intent, PICK_PHOTO);
                    } else {
                        ToastUtils.show("未找到图片查看器");
                    }
                }
            }
        }
                , new View.OnClickListener() {
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                // The camera branch needs both camera and storage permission. If either is
                // missing, it asks for both together under request code 300 and does not launch
                // the camera.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                } else {
                    //创建File对象，用于存储拍照后的图片
                    mPhotoPopupWindow.dismiss();
                    // This file name must match the one onActivityResult rebuilds for TAKE_CAMERA,
                    // because that handler reads the image from this path rather than from the
                    // result intent.
                    File outputImage = new File(getActivity().getExternalCacheDir(), "output_image.jpg");
                    try {
                        // Removing an earlier capture means the file read later comes from this
                        // capture.
                        if (outputImage.exists())
                            outputImage.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            imageUri = FileProvider.getUriForFile(getActivity(),
                                    "com.lorriria.fileprovider", outputImage);
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT set, the camera writes the full-size image to imageUri
                    // instead of returning a thumbnail in the result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, TAKE_CAMERA);
                }
            }
        }
        );
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        // Shows the popup at the bottom centre with no offsets.
        mPhotoPopupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Results other than RESULT_OK, such as a cancelled pick or capture, are ignored. Unknown
     * request codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    File outimg = new File(getActivity().getExternalCacheDir(), "output_image.jpg");
                    displayImage(outimg.getPath());
                }
                break;
            case PICK_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // KITKAT is API 19, the level from which picks can return DocumentsContract
                    // URIs that need the extra parsing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleImageOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns a picked URI into a file path, choosing by URI kind. A media document is looked up in
     * the images table by id, a downloads document by the form of its id, any other content URI by
     * querying it directly, and a file URI gives its path as is. Any other document authority or
     * scheme leaves the path null, which displayImage reports as a failure.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For a document id of "image:37", the split takes "37", giving the selection
                // "_id=37" against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are parsed as a long when they are a plain number. A
                // "raw:" id carries the file's path; other ids (e.g. "msf:123") are asked of the
                // picked uri itself.
                if (docId.startsWith("raw:")) {
                    // For "raw:/storage/emulated/0/Download/a.jpg", dropping the four characters
                    // of "raw:" leaves "/storage/emulated/0/Download/a.jpg".
                    imagePath = docId.substring(4);
                } else if (docId.matches("\\d+")) {
                    // An id of "123" is appended as the last path segment of the public downloads
                    // URI, which is then queried with no selection.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } else {
                    imagePath = getImagePath(uri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        displayImage(imagePath);
    }

    /**
     * Before KitKat, a picked image comes back as a plain content URI, which is queried for its
     * DATA column directly.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first row, or null when the query yields no cursor, no rows
     * or no DATA column. The cursor is closed on every path.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // A null projection returns all columns. The selection carries its value inline, so no
        // selection arguments are passed.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            // getColumnIndex returns -1 when the provider has no DATA column, and getString would
            // throw on that index, so both conditions are checked before reading.
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The compressed copy is decoded only for display, while the original path is what gets
     * uploaded. Nothing is saved unless the upload returns a non-empty string containing "http";
     * a failed upload, or an exception from it, shows the failure toast.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            // The bitmap is decoded on the calling thread before the upload starts. The callbacks
            // below hold it until the profile update succeeds.
            Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtils.compressImage(imagePath));
            // The upload result is observed on the main thread because the callbacks touch views
            // and show toasts.
            addDisposable(OssFileLoadUtils.uploadPortraitAsync(imagePath).observeOn(AndroidSchedulers.mainThread()).subscribe(headUrl -> {
                if (!StringUtils.isEmpty(headUrl) && headUrl.contains("http")) {
                    // The update body carries the id stored by initDate and the new icon URL.
                    // Nickname, gender and birthday are sent as empty strings.
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("id", FastDataUtils.getUserId());
                        jo.put("icon", headUrl);
                        jo.put("nickname", "");
                        jo.put("gender", "");
                        jo.put("birthday", "");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // The body is sent as JSON with a UTF-8 charset.
                    RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jo.toString());
                    addDisposable(Api.getInstanceGson()
                            .updateInfo(rb)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((BaseEntity entity) -> {
                                // The order matters: the URL is stored before uploadHx runs,
                                // because uploadHx reads it back from FastDataUtils rather than
                                // taking it as a parameter. A non-200 reply shows the server
                                // message as a toast and leaves the avatar as it was.
                                if (entity.getCode() == 200) {
                                    imageMineAvatar.setImageBitmap(bitmap);
                                    FastDataUtils.setHead_image(headUrl);
                                    uploadHx();
                                    ToastUtils.show(entity.getMessage());
                                } else {
                                    ToastUtils.show(entity.getMessage());
                                }
                            }, e -> ToastUtils.show("出错了")));
                } else {
                    ToastUtils.show("出错了");
                }
            }, throwable -> {
                throwable.getMessage();
                ToastUtils.show("出错了");
            }));
        } else {
            ToastUtils.show("获取图片失败");
        }
    }

    /**
     * Copies the stored head image URL into the Hyphenate IM user profile as its avatar URL. On
     * success, the same URL and a fixed nickname are written to the IM PreferenceManager. On
     * error, the code and message are logged and a failure toast is shown, while the avatar
     * already saved through updateInfo stays in place.
     */
    private void uploadHx() {
        EMClient.getInstance()
                .userInfoManager()
                .updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType.AVATAR_URL, FastDataUtils.getHead_image(), new EMValueCallBack<String>() {

                    @Override
                    public void onSuccess(String value) {
                        EMLog.d(TAG, "updateOwnInfoByAttribute :" + value);
                        PreferenceManager.getInstance().setCurrentUserAvatar(FastDataUtils.getHead_image());
                        PreferenceManager.getInstance().setCurrentUserNick("示例商户");
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        EMLog.d(TAG, "updateOwnInfoByAttribute  error:" + error + " errorMsg:" + errorMsg);
                        ToastUtils.show("头像修改失败");
                    }
                });
    }

    /**
     * Created with the fragment, so it exists before initView's share listener first uses it.
     * onStart does nothing, and the other three callbacks each show a toast for completion,
     * failure or cancellation.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show("分享完成");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.show("分享取消");
        }
    };
}
