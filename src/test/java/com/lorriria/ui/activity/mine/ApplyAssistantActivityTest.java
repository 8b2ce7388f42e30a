package com.lorriria.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorriria.R;
import com.lorriria.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyAssistantActivityTest {

    @Test
    public void regionPickerIsFilledFromCityJson() {
        ApplyAssistantActivity activity = open();
        activity.findViewById(R.id.rel_infor_qy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("选择城市", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ListView provinces = activity.findViewById(R.id.options1);
        ListView cities = activity.findViewById(R.id.options2);
        ListView districts = activity.findViewById(R.id.options3);
        assertEquals(4, provinces.getAdapter().getCount());
        assertEquals("北京市", provinces.getAdapter().getItem(0));
        shadowOf(provinces).performItemClick(2);
        assertEquals("深圳市", cities.getAdapter().getItem(1));
        shadowOf(cities).performItemClick(1);
        shadowOf(districts).performItemClick(2);
        activity.findViewById(R.id.btnSubmit).performClick();

        assertEquals("广东省深圳市南山区", ((TextView) activity.findViewById(R.id.tv_infomation_qy)).getText().toString());
        assertNull(activity.findViewById(R.id.tvTitle));
    }

    @Test
    public void submitIsRefusedWhileAFieldIsEmpty() {
        ApplyAssistantActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_infomation_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_infomation_sfz)).setText("110101199001011234");
        ((EditText) activity.findViewById(R.id.et_infomation_zy)).setText("司机");
        ((EditText) activity.findViewById(R.id.et_infomation_cphm)).setText("京A12345");
        activity.findViewById(R.id.rel_infor_qy).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();

        activity.findViewById(R.id.tv_address_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请将信息全部填写完整后再进行提交！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static ApplyAssistantActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, ApplyAssistantActivity.class));
        ApplyAssistantActivity activity = Robolectric.buildActivity(ApplyAssistantActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
