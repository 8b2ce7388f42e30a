/*
 * Fills in and submits the assistant application form through its views, with a member signed in
 * against the test server. openForm starts the server, signs in PHONE, builds MainActivity and has
 * it start the form, which next() then returns. Text fields are set directly, pickers are opened
 * and confirmed by pick, and each photo card is filled through TestApp's camera or gallery
 * helpers. After submission the test reads back what the server stored for PHONE, including photo
 * URLs that it fetches to check they serve content.
 */
package com.lorriria.ui.activity.mine;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.downloadedPicture;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.pickFromGallery;
import static com.lorriria.TestApp.signIn;
import static com.lorriria.TestApp.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ApplyAssistantActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    /**
     * The signed-in member's phone, and the key used to read that member's applications back from
     * the server.
     */
    private static final String PHONE = "13800138000";
    private ShopServer server;
    private ApplyAssistantActivity form;

    @Before
    public void openForm() {
        // Kept so the tests can read submitted applications from it.
        server = TestServer.start();
        signIn(PHONE, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, ApplyAssistantActivity.class));
        form = next(main, ApplyAssistantActivity.class);
    }

    @Test
    public void completeApplicationReachesTheServerWithItsPhotos() throws Exception {
        fillTexts();
        // First-column rows 0, 1 and 2 of the three pickers; the assertions below expect 北京市东城区,
        // 食品饮料 and car type id 3 from these choices.
        pick(R.id.rel_infor_qy, 0);
        pick(R.id.rel_infor_fwlx, 1);
        pick(R.id.rel_infor_cllx, 2);
        int[] cards = {R.id.image_card_a, R.id.image_card_b, R.id.image_card_c, R.id.image_card_d, R.id.image_card_e};
        for (int i = 0; i < cards.length; i++) {
            ImageView card = form.findViewById(cards[i]);
            card.performClick();
            // Each card passes a different value to takePhoto: 0x204060 times 1 through 5.
            takePhoto(form, 0x204060 * (i + 1));
            // The card must show its image before the next card is tapped.
            await(() -> card.getDrawable() != null);
        }

        form.findViewById(R.id.tv_address_ok).performClick();

        // The form finishing is what marks the submission as accepted.
        await(form::isFinishing);
        JsonObject sent = server.applications(PHONE).get(0);
        assertEquals("110101199001011234", sent.get("idNumber").getAsString());
        // City and region are stored separately and joined here for the comparison.
        assertEquals("北京市东城区", sent.get("city").getAsString() + sent.get("region").getAsString());
        assertEquals("食品饮料", sent.get("productType").getAsString());
        assertEquals("3", sent.get("carTypeId").getAsString());
        Set<String> urls = new HashSet<>();
        for (String photo : new String[]{"idImageFront", "idImageBack", "driverLicenseImage", "carLicenseImage", "carImage"}) {
            String url = sent.get(photo).getAsString();
            // Each photo URL must answer with a non-empty body, so the upload reached the server
            // and is served back.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
            urls.add(url);
        }
        // Five distinct URLs: no two cards ended up with the same upload.
        assertEquals(5, urls.size());
    }

    @Test
    public void submitIsRefusedWhileAFieldIsEmpty() {
        fillTexts();
        // Only the first picker is chosen, leaving the other two pickers and all photos empty.
        pick(R.id.rel_infor_qy, 0);

        form.findViewById(R.id.tv_address_ok).performClick();
        // Runs the main looper so the toast posted by the click exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请将信息全部填写完整后再进行提交！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void regionPickerIsFilledFromCityJson() {
        // Opens the region picker with its three linked columns.
        form.findViewById(R.id.rel_infor_qy).performClick();

        assertEquals("选择城市", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        ListView provinces = form.findViewById(R.id.options1);
        ListView cities = form.findViewById(R.id.options2);
        assertEquals(4, provinces.getAdapter().getCount());
        assertEquals("北京市", provinces.getAdapter().getItem(0));
        // Province index 2 makes 深圳市 the second city; district index 2 then gives 南山区.
        shadowOf(provinces).performItemClick(2);
        assertEquals("深圳市", cities.getAdapter().getItem(1));
        shadowOf(cities).performItemClick(1);
        shadowOf((ListView) form.findViewById(R.id.options3)).performItemClick(2);
        // Confirming writes province, city and district joined without separators and dismisses
        // the picker, so tvTitle can no longer be found.
        form.findViewById(R.id.btnSubmit).performClick();

        assertEquals("广东省深圳市南山区", ((TextView) form.findViewById(R.id.tv_infomation_qy)).getText().toString());
        assertNull(form.findViewById(R.id.tvTitle));
    }

    @Test
    public void pictureFromDownloadsFillsItsCard() throws Exception {
        ImageView card = form.findViewById(R.id.image_card_a);
        card.performClick();

        // Returns the URI from downloadedPicture as the gallery's result for the tapped card.
        pickFromGallery(form, downloadedPicture(form));

        await(() -> card.getDrawable() != null);
    }

    @Test
    public void pictureWithoutAFilePathIsRefused() {
        // Registers TestApp.PathlessPictures for the cloud.pictures authority, so the URI below
        // resolves to it and the form must answer with its failure toast.
        Robolectric.setupContentProvider(TestApp.PathlessPictures.class, "cloud.pictures");
        form.findViewById(R.id.image_card_a).performClick();

        pickFromGallery(form, Uri.parse("content://cloud.pictures/7"));

        await(() -> "获取图片失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sets the four text fields; the second holds the ID number the server is expected to receive.
     */
    private void fillTexts() {
        ((EditText) form.findViewById(R.id.et_infomation_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_infomation_sfz)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_infomation_zy)).setText("司机");
        ((EditText) form.findViewById(R.id.et_infomation_cphm)).setText("京A12345");
    }

    /** Opens a picker (its list may come from the server) and confirms the given first-column row. */
    private void pick(int row, int option) {
        form.findViewById(row).performClick();
        // The picker may wait for a server reply before it appears, so its title is awaited rather
        // than assumed.
        await(() -> form.findViewById(R.id.tvTitle) != null);
        // Selects a row in the first column only, leaving later columns at their defaults.
        shadowOf((ListView) form.findViewById(R.id.options1)).performItemClick(option);
        form.findViewById(R.id.btnSubmit).performClick();
    }
}
