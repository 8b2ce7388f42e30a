/*
 * Checks the purchaser application form with a member signed in against the test server: text
 * fields, the region picker left at its default, three photo cards, and a submission the server
 * records. Each test starts the server and signs in itself, then has MainActivity start the form
 * and takes it with next. A second test fills one card from a downloaded picture through the
 * gallery helper.
 */
package com.lorriria.ui.activity.mine;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.downloadedPicture;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.pickFromGallery;
import static com.lorriria.TestApp.signIn;
import static com.lorriria.TestApp.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyShopActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    @Test
    public void purchaserApplicationReachesTheServer() {
        ShopServer server = TestServer.start();
        signIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, ApplyShopActivity.class));
        ApplyShopActivity form = next(main, ApplyShopActivity.class);
        ((EditText) form.findViewById(R.id.et_infomation_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_infomation_infoadd)).setText("文三路 90 号");
        // The region picker is confirmed untouched, so its first entry is used; the server record
        // must show 北京市.
        form.findViewById(R.id.rel_infor_qy).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        // Only these three cards are filled, and exactly their three photo fields are checked
        // below.
        int[] cards = {R.id.image_card_a, R.id.image_card_b, R.id.image_card_e};
        for (int i = 0; i < cards.length; i++) {
            ImageView card = form.findViewById(cards[i]);
            card.performClick();
            // Each card passes a different value to takePhoto: 0x406020 times 1, 2 and 3.
            takePhoto(form, 0x406020 * (i + 1));
            await(() -> card.getDrawable() != null);
        }

        form.findViewById(R.id.tv_address_ok).performClick();

        // Finishing marks the submission as accepted.
        await(form::isFinishing);
        JsonObject sent = server.applications("13800138000").get(0);
        assertEquals("北京市", sent.get("province").getAsString());
        for (String photo : new String[]{"idImageFront", "idImageBack", "carImage"}) {
            // Every photo URL must point at this server's own port, so the uploads went to it.
            assertTrue(sent.get(photo).getAsString().startsWith("http://127.0.0.1:" + server.port() + "/"));
        }
    }

    @Test
    public void pictureFromDownloadsFillsItsCard() throws Exception {
        TestServer.start();
        signIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, ApplyShopActivity.class));
        ApplyShopActivity form = next(main, ApplyShopActivity.class);
        ImageView card = form.findViewById(R.id.image_card_a);
        card.performClick();

        // Returns the downloaded picture's URI as the gallery's result for card a.
        pickFromGallery(form, downloadedPicture(form));

        await(() -> card.getDrawable() != null);
    }
}
