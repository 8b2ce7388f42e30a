/*
 * Collects a purchaser sign-up form: a province/city/district picked from a wheel picker built
 * from the bundled city.json, ID and other photos taken or picked and uploaded, then everything
 * posted as JSON. initView loads the region lists and routes clicks to onClickListner, which
 * switches on the view id. An image click records a slot in whichPic and opens a gallery/camera
 * popup. The result comes back through onActivityResult, is resolved to a file path and passed to
 * displayImage, which uploads it and stores the returned URL in the field for that slot. Submit is
 * allowed only once the province and the three shown images have URLs.
 */
package com.lorriria.ui.activity.mine;

import android.Manifest;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.CarListBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.adapter.IViewHolder;
import com.lorriria.ui.citypick.bean.CityPickerBean;
import com.lorriria.ui.citypick.util.GsonUtil;
import com.lorriria.ui.citypick.util.ReadAssetsFileUtil;
import com.lorriria.utils.BitmapUtils;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.OssFileLoadUtils;
import com.lorriria.utils.StringUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.PhotoPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApplyShopActivity extends BasePresenterActivity implements IViewHolder.OnClickListener{

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.et_infomation_name)
    EditText etInfomationName;
    @BindView(R.id.et_infomation_infoadd)
    EditText etInfomationInfoadd;
    @BindView(R.id.tv_infomation_qy)
    TextView tvInfomationQy;
    @BindView(R.id.rel_infor_qy)
    RelativeLayout relInforQy;
    @BindView(R.id.image_card_a)
    ImageView imageCardA;
    @BindView(R.id.image_card_b)
    ImageView imageCardB;
    @BindView(R.id.image_card_e)
    ImageView imageCardE;
    @BindView(R.id.tv_address_ok)
    TextView tvAddressOk;
    /**
     * Replaced each time showPhotoView runs; both popup listeners dismiss it through this field.
     */
    private PhotoPopupWindow mPhotoPopupWindow;
    // 创建一个Uri实例
    private Uri imageUri;
    //获取图片的常量
    public static final int TAKE_CAMERA = 101;
    //获取图片的常量
    public static final int PICK_PHOTO = 102;
    /**
     * Rebuilt by every initOptionPicker call; the OK and Cancel handlers read this field, so show
     * must come after the build.
     */
    private OptionsPickerView mPickerView;
    private List<String> list;
    private List<String> carList;
    /**
     * 0 until an image is tapped, then 1, 2 or 5 for cards A, B and E. displayImage reads it when
     * the upload finishes, not when the pick started.
     */
    private int whichPic = 0;
    private List<CarListBean.Data> carListBeans;
    /**
     * The three region lists run in parallel: entry i of provinceBeanList belongs with
     * cityList.get(i) and districtList.get(i), and the picker's wheel indices index them directly.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    /**
     * Scratch lists used while initJsonData loops; each loop pass gives them a fresh list that the
     * outer lists then keep.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String >> districts;
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();//省市县集合

    /**
     * Empty until a region is confirmed; onOptionsSelect sets all three together.
     */
    private String provice = "";
    private String city = "";
    private String area = "";
    /**
     * Hold uploaded image URLs; displayImage fills image2, image3 and image6 for slots 1, 2 and 5,
     * and submit sends all five.
     */
    private String image2 = "";
    private String image3 = "";
    private String image4 = "";
    private String image5 = "";
    private String image6 = "";

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .statusBarDarkFont(true)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColor(R.color.ffffff)     //状态栏颜色，不写默认透明色
                .init();                         //必须调用方可应用以上配置
        // The back button closes the form, and nothing entered is kept.
        relTopBack.setOnClickListener(v -> {
            finish();
        });
        tvTopTitle.setText("采购商入驻");
        // The region lists must be filled before rel_infor_qy can open the picker, which reads
        // them.
        initJsonData();
        // Every click goes through onClickListner, which picks the action by view id.
        imageCardA.setOnClickListener(this::onClickListner);
        imageCardB.setOnClickListener(this::onClickListner);
        imageCardE.setOnClickListener(this::onClickListner);
        relInforQy.setOnClickListener(this::onClickListner);
        tvAddressOk.setOnClickListener(this::onClickListner);
    }

    private void initJsonData() {
        // Parses the asset into provinces, each with child cities, each with child districts.
        CityPickerBean bean = GsonUtil.getBean(ReadAssetsFileUtil.getJson(this, "city.json"), CityPickerBean.class);
        for (int i = 0; i < bean.data.areas.size(); i++) {//遍历省份
            provinceBeanList.add(bean.data.areas.get(i).name);//添加省份
            // A new list for every province (and every city below) is needed; reusing one list
            // would merge the entries of all provinces into one shared list.
            cities = new ArrayList<>();//该省的城市列表（第二级）
            districts = new ArrayList<>();
            for (int c = 0; c < bean.data.areas.get(i).children.size(); c++) {//遍历该省份的所有城市
                cities.add(bean.data.areas.get(i).children.get(c).name);//添加城市
                district = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据错位
                for (int d = 0; d < bean.data.areas.get(i).children.get(c).children.size(); d++) {//遍历该城市的所有地区
                    String areaName = bean.data.areas.get(i).children.get(c).children.get(d).name;
                    district.add(areaName);//添加该城市所有地区数据
                }
                districts.add(district);
            }
            // Both lists are appended in the same pass as the province name, which keeps index i
            // aligned across the three lists.
            districtList.add(districts);
            cityList.add(cities);
        }
    }

    /**
     * 创建省市区选择弹框，pickerType决定标题
     */
    private void initOptionPicker(final int pickerType) {
        //条件选择弹出框
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three wheel indices pick from the parallel lists; for example (2, 0, 3)
                // gives provinceBeanList[2], cityList[2][0] and districtList[2][0][3].
                provice = provinceBeanList.get(options1);
                city = cityList.get(options1).get(option2);
                area = districtList.get(options1).get(option2).get(options3);
                // The names are joined with no separator, so "A", "B" and "C" show as "ABC".
                tvInfomationQy.setText(provice+city+area);
            }
        }).setLayoutRes(R.layout.layout_pickview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button btnOk = v.findViewById(R.id.btnSubmit);
                TextView tvTitle = v.findViewById(R.id.tvTitle);
                // pickerType changes only the title text; setPicker below always loads the region
                // lists.
                if (pickerType==0){
                    tvTitle.setText("选择城市");
                }else if (pickerType==1){
                    tvTitle.setText("服务类型");
                }else {
                    tvTitle.setText("车辆类型");
                }
                final Button btnCancel = v.findViewById(R.id.btnCancel);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to onOptionsSelect before
                        // the picker closes. Cancel closes it without changing the stored region.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .setSelectOptions(0)
                .build();
        // Loads the three parallel lists; setSelectOptions(0) above starts the wheels on the first
        // province.
        mPickerView.setPicker(provinceBeanList, cityList, districtList);
    }

    @Override
    public void onClickListner(View view) {
        switch (view.getId()){
            case R.id.rel_infor_qy:
                initOptionPicker(0);
                mPickerView.show();
                break;
            case R.id.rel_infor_cllx:
                getCarList();
                break;
            case R.id.rel_infor_fwlx:
                getClassify();
                break;
            case R.id.image_card_a:
                // The slot is set before the popup opens because the upload callback reads it
                // later to decide which field and card to update.
                whichPic = 1;
                showPhotoView();
                break;
            case R.id.image_card_b:
                whichPic = 2;
                showPhotoView();
                break;
            case R.id.image_card_c:
                whichPic = 3;
                showPhotoView();
                break;
            case R.id.image_card_d:
                whichPic = 4;
                showPhotoView();
                break;
            case R.id.image_card_e:
                whichPic = 5;
                showPhotoView();
                break;
            case R.id.tv_address_ok:
                // Submits only when the province and the three image URLs are non-empty. City and
                // area need no separate check because onOptionsSelect sets them together with the
                // province.
                if (StringUtils.isEmpty(provice)||StringUtils.isEmpty(image2)||StringUtils.isEmpty(image3)||StringUtils.isEmpty(image6)){
                    ToastUtils.show("请将信息全部填写完整后再进行提交！");
                }else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // Builds the request: the icon comes from FastDataUtils, nation and haveCar are fixed
        // values, and the rest come from the picked region and the image fields.
        JSONObject object = new JSONObject();
        try {
            object.put("icon", FastDataUtils.getHead_image());
            object.put("province", provice);
            object.put("city", city);
            object.put("region", area);
            object.put("nation", "汉族");
            object.put("haveCar", "1");
            object.put("idImageFront", image2);
            object.put("idImageBack", image3);
            object.put("driverLicenseImage", image4);
            object.put("carLicenseImage", image5);
            object.put("carImage", image6);

        } catch (Exception e) {
            e.getMessage();
        }
        // Sends the object as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // On code 200 the activity finishes and shows the server message; other codes show the
        // message and keep the form open; a failed request shows a generic error toast.
        Api.getInstanceGson().submit(body).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() == 200) {
                finish();
                ToastUtils.show(bean.getMessage());
            } else {
                ToastUtils.show(bean.getMessage());
            }
        }, throwable -> {
            ToastUtils.show("出错了");
        });

    }

    /**
     * 分类选项
     */
    private void getClassify() {
        // On success it builds a list with a fixed first entry followed by the category names,
        // then opens the picker with the service-type title.
        addDisposable(Api.getInstanceGson().categoryTreeList().observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.code == 200){
                list = new ArrayList<>();
                list.add("全品类型");
                for (int i = 0;i<bean.data.size();i++){
                    list.add(bean.data.get(i).name);
                }
                initOptionPicker(1);
                mPickerView.show();
            }else {
                ToastUtils.show(bean.message);
            }
        }, throwable -> {
            ToastUtils.show("错误");
        }));
    }

    /**
     * 获取车辆信息
     */
    private void getCarList() {
        // Keeps the full car records and a parallel list of their names, then opens the picker
        // with the vehicle-type title.
        addDisposable(Api.getInstanceGson().carList().observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.code == 200){
                carListBeans = bean.data;
                carList = new ArrayList<>();
                for (int i = 0;i<bean.data.size();i++){
                    carList.add(bean.data.get(i).name);
                }
                initOptionPicker(2);
                mPickerView.show();
            }else {
                ToastUtils.show(bean.message);
            }
        }, throwable -> {
            ToastUtils.show("错误");
        }));
    }

    private void showPhotoView() {
        // The first listener opens the gallery and the second opens the camera. If a permission is
        // missing, the listener only requests it (codes 200 and 300), and that tap opens nothing.
        mPhotoPopupWindow = new PhotoPopupWindow(ApplyShopActivity.this, new View.OnClickListener() {

            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                //相册
                if (ContextCompat.checkSelfPermission(ApplyShopActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ApplyShopActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    mPhotoPopupWindow.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, PICK_PHOTO);
                    } else {
                        ToastUtils.show("未找到图片查看器");
                    }
                }
            }

        }, new View.OnClickListener() {

            public void onClick(View view) {
                mPhotoPopupWindow.dismiss();
                //拍照
                if (ContextCompat.checkSelfPermission(ApplyShopActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(ApplyShopActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ApplyShopActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                } else {
                    mPhotoPopupWindow.dismiss();
                    //创建File对象，用户存储拍照后的图片
                    File outImage = new File(getExternalCacheDir(), "output_image.jpg");

                    try {
                        // An old capture is deleted first, so the file shown later is the new one.
                        if (outImage.exists()) { //文件是否存在
                            outImage.delete();//删除文件
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //android7.0允许程序应用程序暴露File
                        try {
                            imageUri = FileProvider.getUriForFile(ApplyShopActivity.this, "com.lorriria.fileprovider", outImage);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        imageUri = Uri.fromFile(outImage);
                    }

                    //启动相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT set, the camera writes to imageUri and returns no image
                    // data in the intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, TAKE_CAMERA);
                }

            }
        });
        // The inflated layout only serves as the parent argument; the popup is shown at the
        // bottom, horizontally centred.
        View parent = LayoutInflater.from(ApplyShopActivity.this).inflate(R.layout.fragment_home, null);
        mPhotoPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with a code other than RESULT_OK, such as a cancel, are ignored.
        switch (requestCode) {
            case TAKE_CAMERA:
                if (resultCode == RESULT_OK) {
                    //将拍摄的照片显示出来
                    File image = new File(getExternalCacheDir(), "output_image.jpg");
                    displayImage(image.getPath());
                }
                break;
            case PICK_PHOTO:
                if (resultCode == RESULT_OK) {
                    //判断手机系统版本号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上系统使用这个方法处理图片
                        handleImageOnKitKat(data);
                    } else {
                        //4.4以下系统使用这个方法处理图片
                        handleImageBeforeKitKat(data);
                    }

                }
                break;
        }
    }

    /**
     * Turns the picked URI into a file path. Media documents carry ids like "image:42", which
     * gives the selection "_id=42". Download documents are either "raw:/path" (the part after the
     * first four characters), a numeric id looked up under public_downloads, or else queried
     * directly.
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri,则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Document URIs from other authorities leave imagePath null, so displayImage shows the
            // failure toast.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; //解析出数字格式的Id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else if (docId.matches("\\d+")) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } else {
                    imagePath = getImagePath(uri, null);
                }

            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri,则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的uri,直接获取图片路径即可
            imagePath = uri.getPath();
        }
        displayImage(imagePath);
    }

    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        // Before KitKat the picked URI is queried directly for its data column.
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first row, or null when the query yields no cursor, no rows
     * or no DATA column. The cursor is closed in each case.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    private void displayImage(String imagePath) {
        if (imagePath != null) {
            // The preview bitmap is decoded from the path returned by compressImage, while the
            // upload uses the original imagePath.
            Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtils.compressImage(imagePath));
            addDisposable(OssFileLoadUtils.uploadPortraitAsync(imagePath).observeOn(AndroidSchedulers.mainThread()).subscribe(url -> {
                // The URL is accepted only if it is non-empty and contains "http"; only slots 1, 2
                // and 5 update a field and card.
                if (!StringUtils.isEmpty(url)&&url.contains("http")){
                    if (whichPic==1){
                        image2 = url;
                        imageCardA.setImageBitmap(bitmap);
                    }else if (whichPic==2){
                        image3 = url;
                        imageCardB.setImageBitmap(bitmap);
                    }else if (whichPic==5){
                        image6 = url;
                        imageCardE.setImageBitmap(bitmap);
                    }
                }
            }, throwable -> {
                throwable.getMessage();
                ToastUtils.show("出错了");
            }));
        } else {
            // A null path means the URI could not be resolved to a file.
            ToastUtils.show("获取图片失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call binds them to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        // The layout that holds the views bound above.
        return R.layout.activity_applyshop;
    }
}
