/*
 * Runs an application form that combines typed text, three option pickers and five uploaded
 * photos, then posts all of it as one JSON body. The region picker reads a bundled city.json asset
 * at startup. The service-type and car-type pickers are built only after their network lists
 * arrive. Tapping a photo card records its slot in whichPic and opens a gallery-or-camera popup;
 * the chosen image goes through onActivityResult and displayImage, is uploaded, and the returned
 * URL is stored in the matching image2..image6 field. Submitting checks that every required value
 * is non-empty before sending, and finishes the activity when the server answers with code 200.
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

public class ApplyAssistantActivity extends BasePresenterActivity implements IViewHolder.OnClickListener {
    /**
     * Scratch lists that initJsonData replaces with fresh instances for each province and city, so
     * lists already added to cityList and districtList are never shared or overwritten.
     */
    ArrayList<String> cities;
    ArrayList<List<String>> districts;
    ArrayList<String> district;
    @BindView(R.id.et_infomation_cphm)
    EditText etInfomationCphm;
    @BindView(R.id.et_infomation_name)
    EditText etInfomationName;
    @BindView(R.id.et_infomation_sfz)
    EditText etInfomationSfz;
    @BindView(R.id.et_infomation_zy)
    EditText etInfomationZy;
    @BindView(R.id.image_card_a)
    ImageView imageCardA;
    @BindView(R.id.image_card_b)
    ImageView imageCardB;
    @BindView(R.id.image_card_c)
    ImageView imageCardC;
    @BindView(R.id.image_card_d)
    ImageView imageCardD;
    @BindView(R.id.image_card_e)
    ImageView imageCardE;
    @BindView(R.id.rel_infor_cllx)
    RelativeLayout relInforCllx;
    @BindView(R.id.rel_infor_fwlx)
    RelativeLayout relInforFwlx;
    @BindView(R.id.rel_infor_qy)
    RelativeLayout relInforQy;
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.tv_address_ok)
    TextView tvAddressOk;
    @BindView(R.id.tv_infomation_cllx)
    TextView tvInfomationCllx;
    @BindView(R.id.tv_infomation_fwlx)
    TextView tvInfomationFwlx;
    @BindView(R.id.tv_infomation_qy)
    TextView tvInfomationQy;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;


    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    public static final int TAKE_CAMERA = 101;
    public static final int PICK_PHOTO = 102;

    /**
     * Output Uri handed to the camera intent; onActivityResult reads the capture back through the
     * fixed cache file path, not through this field.
     */
    private Uri imageUri;

    private PhotoPopupWindow mPhotoPopupWindow;

    /**
     * Photo slot 1 to 5 (cards A to E) that the next finished upload is written to; set on each
     * card tap and read in displayImage, and 0 before any tap, which matches no slot.
     */
    private int whichPic = 0;

    //城市列表
    ArrayList<String> provinceBeanList = new ArrayList<>();
    /**
     * Index-aligned with provinceBeanList: cityList.get(i) holds the cities of province i, and
     * districtList.get(i).get(j) holds the districts of city j in province i; the three-column
     * picker depends on this alignment.
     */
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    private OptionsPickerView mPickerView;

    /**
     * Set together by the region picker and empty until a region is chosen; the submit check tests
     * only provice.
     */
    private String provice = "";
    private String city = "";
    private String area = "";
    private String dqzy = "";
    private String idcard = "";

    /**
     * list holds service-type labels, with a fixed first entry followed by the server categories;
     * carList holds car names at the same indexes as carListBeans so that one picker position
     * gives both the name and the id.
     */
    private List<String> list;
    private List<String> carList;
    private List<CarListBean.Data> carListBeans;

    private String carNumber = "";
    private String productType = "";
    /**
     * Remains null until a car type is picked, and is then sent as carTypeId.
     */
    private String carId;

    /**
     * Uploaded URLs for cards A to E, in order; each stays empty until that card's upload returns
     * a URL, and all five must be non-empty to submit.
     */
    private String image2 = "";
    private String image3 = "";
    private String image4 = "";
    private String image5 = "";
    private String image6 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_applyassistant;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        relTopBack.setOnClickListener(v -> finish());
        tvTopTitle.setText("申请巡店员");

        // Region data is loaded once here, so picker type 0 can be built straight away on any
        // later tap without another read.
        initJsonData();

        // All nine clickable views share onClickListner, which branches on the view id.
        imageCardA.setOnClickListener(this::onClickListner);
        imageCardB.setOnClickListener(this::onClickListner);
        imageCardC.setOnClickListener(this::onClickListner);
        imageCardD.setOnClickListener(this::onClickListner);
        imageCardE.setOnClickListener(this::onClickListner);

        relInforQy.setOnClickListener(this::onClickListner);
        relInforFwlx.setOnClickListener(this::onClickListner);
        relInforCllx.setOnClickListener(this::onClickListner);
        tvAddressOk.setOnClickListener(this::onClickListner);

    }

    /**
     * Flattens the asset's nested areas into three aligned lists: for each top-level area its name
     * goes to provinceBeanList, its children's names to a city list, and each child's own
     * children's names to a district list. For example, one area with two children that have 3 and
     * 1 children gives provinceBeanList size 1, cityList.get(0) size 2, and districtList.get(0)
     * with sizes 3 and 1.
     */
    private void initJsonData() {
        //获取城市
        String cityJson = ReadAssetsFileUtil.getJson(this, "city.json");
        CityPickerBean cityPickerBean = GsonUtil.getBean(cityJson, CityPickerBean.class);

        for (int i = 0; i < cityPickerBean.data.areas.size(); i++) {
            provinceBeanList.add(cityPickerBean.data.areas.get(i).name);
            cities = new ArrayList<>();
            districts = new ArrayList<>();
            for (int j = 0; j < cityPickerBean.data.areas.get(i).children.size(); j++) {
                cities.add(cityPickerBean.data.areas.get(i).children.get(j).name);
                district = new ArrayList<>();
                for (int k = 0; k < cityPickerBean.data.areas.get(i).children.get(j).children.size(); k++) {
                    district.add(cityPickerBean.data.areas.get(i).children.get(j).children.get(k).name);
                }
                districts.add(district);
            }
            // districtList and cityList are appended in the same iteration as provinceBeanList,
            // which keeps index i pointing to the same province in all three.
            districtList.add(districts);
            cityList.add(cities);
        }
    }

    /**
     * Builds a new picker on every call and replaces mPickerView. pickerType 0 selects region, 1
     * selects service type, and any other value is treated as car type. Callers must call show()
     * themselves, and for types 1 and 2 the list or carList must already be filled.
     */
    private void initOptionPicker(final int pickerType) {
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 to options3 index into the lists passed to setPicker below; for types 1
                // and 2 only options1 is used.
                if (pickerType == 0) {
                    //返回的分别是三个级别的选中位置
                    provice = provinceBeanList.get(options1);
                    city = cityList.get(options1).get(options2);
                    area = districtList.get(options1).get(options2).get(options3);

                    // The three names are shown joined with no separator, while provice, city and
                    // area are kept apart for the request.
                    tvInfomationQy.setText(provice + city + area);
                } else if (pickerType == 1) {
                    // Only the label is set here; submit reads this text back as productType, so
                    // the shown label is the value sent.
                    tvInfomationFwlx.setText(list.get(options1));
                } else {
                    // The same index works in both lists because getCarList builds carList from
                    // bean.data in order.
                    carId = carListBeans.get(options1).id + "";
                    tvInfomationCllx.setText(carList.get(options1));
                }

            }
        })
                .setLayoutRes(R.layout.layout_pickview_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);
                        if (pickerType == 0) {
                            tvTitle.setText("选择城市");
                        } else if (pickerType == 1) {
                            tvTitle.setText("服务类型");
                        } else {
                            tvTitle.setText("车辆类型");
                        }
                        Button btnCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() passes the current wheel positions to
                                // onOptionsSelect before the picker closes. Cancel only closes it
                                // and leaves earlier selections untouched. Because outside taps
                                // are disabled below, these two buttons are the only way to close
                                // it.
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
                .setLineSpacingMultiplier(2.0f)//设置相邻两项间距倍数，1：标准间距。
                .isDialog(false)//默认false，是否是弹框模式
                .setSelectOptions(0)
                .build();

        // Data is attached after build(); for type 0 the three linked lists make columns two and
        // three follow the selected province.
        if (pickerType == 0) {
            mPickerView.setPicker(provinceBeanList, cityList, districtList);
        } else if (pickerType == 1) {
            mPickerView.setPicker(list);
        } else {
            mPickerView.setPicker(carList);
        }
    }

    @Override
    public void onClickListner(View v) {
        switch (v.getId()) {
            case R.id.image_card_a:
                // Each card stores its slot number before the chooser opens; the slot is used only
                // when the upload finishes.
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
            case R.id.rel_infor_qy:
                // The region picker is built synchronously from local data, whereas the service
                // and car pickers below appear only after their requests succeed.
                initOptionPicker(0);
                mPickerView.show();
                break;
            case R.id.rel_infor_fwlx:
                getClassify();

                break;
            case R.id.rel_infor_cllx:
                getCarList();
                break;
            case R.id.tv_address_ok:
                // productType comes from the picker label rather than from a field, and the region
                // is checked only through provice.
                dqzy = etInfomationZy.getText().toString().trim();
                idcard = etInfomationSfz.getText().toString().trim();
                carNumber = etInfomationCphm.getText().toString().trim();
                productType = tvInfomationFwlx.getText().toString().trim();

                // Requires eleven values (four texts, carId, provice and five image URLs); if any
                // is empty, a toast is shown and nothing is sent.
                if (!StringUtils.isEmpty(dqzy) && !StringUtils.isEmpty(idcard) && !StringUtils.isEmpty(carNumber) && !StringUtils.isEmpty(productType)
                        && !StringUtils.isEmpty(carId) && !StringUtils.isEmpty(provice) && !StringUtils.isEmpty(image2)
                        && !StringUtils.isEmpty(image3) && !StringUtils.isEmpty(image4) && !StringUtils.isEmpty(image5) && !StringUtils.isEmpty(image6)) {
                    submit();
                } else {
                    ToastUtils.show("请将信息全部填写完整后再进行提交！");
                }
                break;
        }
    }

    /**
     * Fetches the category list on every tap. Code 200 rebuilds list, with the fixed first entry
     * followed by each name, and shows picker type 1; any other code shows the server message, and
     * a request error shows a generic toast.
     */
    private void getClassify() {
        addDisposable(Api.getInstanceGson().categoryTreeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        list = new ArrayList<>();
                        list.add("全品类型");
                        for (int i = 0; i < bean.data.size(); i++) {
                            list.add(bean.data.get(i).name);
                        }
                        initOptionPicker(1);
                        mPickerView.show();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> {
                    ToastUtils.show("错误");
                }));
    }

    /**
     * Follows the same pattern as getClassify, but also keeps the full beans so that the chosen
     * position can be mapped to an id.
     */
    private void getCarList() {
        addDisposable(Api.getInstanceGson().carList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        carListBeans = bean.data;
                        carList = new ArrayList<>();
                        for (int i = 0; i < bean.data.size(); i++) {
                            carList.add(bean.data.get(i).name);
                        }
                        initOptionPicker(2);
                        mPickerView.show();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> {
                    ToastUtils.show("错误");
                }));
    }

    /**
     * 提交
     */
    private void submit() {
        // Builds the request body from the validated fields, the stored head image from
        // FastDataUtils, and the fixed values for nation and haveCar.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("icon", FastDataUtils.getHead_image());

            jsonObject.put("idNumber", idcard);
            jsonObject.put("job", dqzy);
            jsonObject.put("carNumber", carNumber);
            jsonObject.put("province", provice);
            jsonObject.put("city", city);
            jsonObject.put("region", area);
            jsonObject.put("nation", "汉族");
            jsonObject.put("productType", productType);
            jsonObject.put("carTypeId", carId);
            jsonObject.put("haveCar", "1");

            jsonObject.put("idImageFront", image2);
            jsonObject.put("idImageBack", image3);
            jsonObject.put("driverLicenseImage", image4);
            jsonObject.put("carLicenseImage", image5);
            jsonObject.put("carImage", image6);

        } catch (Exception e) {
            e.getMessage();
        }
        // The body is sent as UTF-8 JSON. On code 200 the activity finishes and the server message
        // is shown; on any other code the message is shown and the form stays open.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Api.getInstanceGson().submit(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        finish();
                        ToastUtils.show(entity.getMessage());
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, throwable -> {
                    ToastUtils.show("出错了");
                });
    }

    /**
     * 底部图片弹窗
     */
    private void showPhotoView() {
        // The popup gets two listeners: the first opens the gallery picker and the second opens
        // the camera. Each closes the popup before doing anything else.
        mPhotoPopupWindow = new PhotoPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPhotoPopupWindow.dismiss();

                // If storage permission is missing, the first listener requests it with code 200
                // and opens nothing, so the gallery opens only on a later tap after the permission
                // is granted.
                if (ContextCompat.checkSelfPermission(ApplyAssistantActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ApplyAssistantActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    mPhotoPopupWindow.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // resolveActivity returns null when no installed app handles ACTION_PICK for
                    // images; in that case a toast is shown instead of starting the activity.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, PICK_PHOTO);
                    } else {
                        ToastUtils.show("未找到图片查看器");
                    }
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(ApplyAssistantActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ApplyAssistantActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The camera path needs both CAMERA and storage permissions and requests them
                    // together with code 300; no capture starts on this tap.
                    ActivityCompat.requestPermissions(ApplyAssistantActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);

                } else {
                    mPhotoPopupWindow.dismiss();
                    // Every capture uses the same file in the external cache, and any earlier copy
                    // is deleted first so that the camera writes a fresh file.
                    File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
                    try {
                        if (outputImage.exists()) {
                            outputImage.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            imageUri = FileProvider.getUriForFile(ApplyAssistantActivity.this, "com.lorriria.fileprovider", outputImage);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, TAKE_CAMERA);
                }
            }
        });
        // The popup is placed at the bottom centre of the screen with no offset.
        mPhotoPopupWindow.showAtLocation(LayoutInflater.from(ApplyAssistantActivity.this).inflate(R.layout.fragment_home, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Only results with RESULT_OK are handled: a camera result is read from the fixed cache file,
     * and a gallery result is turned into a file path by a method chosen by SDK level. Cancelled
     * results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_CAMERA:
                if (resultCode == RESULT_OK) {
                    displayImage(new File(getExternalCacheDir(), "output_image.jpg").getPath());
                }
                break;
            case PICK_PHOTO:
                if (resultCode == RESULT_OK) {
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
     * Turns the picked Uri into a file path. Media documents are looked up by row id in the images
     * table, downloads follow the rules below, and plain content or file Uris are resolved
     * directly. Any other authority leaves the path null, which makes displayImage show a failure
     * toast.
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:id; for example "image:42" gives the
                // selection _ID=42.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;

                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Numeric download document ids are appended to the public downloads Uri. A "raw:"
                // id carries the file path itself, and any other id is looked up through the
                // picked Uri.
                if (docId.startsWith("raw:")) {
                    // Drops the four-character "raw:" prefix, so "raw:/storage/a.jpg" becomes
                    // "/storage/a.jpg".
                    imagePath = docId.substring(4);
                } else if (docId.matches("\\d+")) {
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
     * Before KitKat the picked Uri is queried directly, and no document-id handling is needed.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);

        displayImage(imagePath);
    }

    /**
     * Returns null when the provider gives no cursor, no rows or no DATA column. Otherwise it
     * returns the DATA column of the first row.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not a path was found.
            cursor.close();
        }
        return path;
    }

    /**
     * A null path shows a failure toast and nothing else. Otherwise a compressed copy is decoded
     * for the preview, while the original path is uploaded asynchronously.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            Bitmap photoBmp = BitmapFactory.decodeFile(BitmapUtils.compressImage(imagePath));
            // The upload subscription is registered through addDisposable; errors only show a
            // toast, and the slot's URL and preview are left unchanged.
            addDisposable(OssFileLoadUtils.uploadPortraitAsync(imagePath).observeOn(AndroidSchedulers.mainThread()).subscribe(iconUrl -> {

                // A result that is empty or does not contain "http" is ignored without any
                // message, so the slot stays unfilled and submit will still refuse.
                if (!StringUtils.isEmpty(iconUrl)) {
                    if (iconUrl.contains("http")) {
                        // whichPic is read when the upload completes: slots 1 to 5 map to
                        // image2..image6 and cards A to E, and the URL and the preview are updated
                        // together.
                        if (whichPic == 1) {
                            image2 = iconUrl;
                            imageCardA.setImageBitmap(photoBmp);
                        } else if (whichPic == 2) {
                            image3 = iconUrl;
                            imageCardB.setImageBitmap(photoBmp);
                        } else if (whichPic == 3) {
                            image4 = iconUrl;
                            imageCardC.setImageBitmap(photoBmp);
                        } else if (whichPic == 4) {
                            image5 = iconUrl;
                            imageCardD.setImageBitmap(photoBmp);
                        } else if (whichPic == 5) {
                            image6 = iconUrl;
                            imageCardE.setImageBitmap(photoBmp);
                        }
                    }
                }

            }, throwable -> {
                throwable.getMessage();
                ToastUtils.show("出错了");
            }));
        } else {
            ToastUtils.show("获取图片失败");
        }
    }
}
