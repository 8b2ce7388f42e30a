package com.lorriria.ui.activity.mine;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.common.Api;
import com.lorriria.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Seed: tasks 9001-9004 are in the hall; member 13800138000 delivers 9005 (运输中). */
@RunWith(RobolectricTestRunner.class)
public class TaskActivitiesTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private MainActivity main;

    @Before
    public void signInMember() {
        TestServer.start();
        signIn("13800138000", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row shown at the given place, once there are that many rows. */
    private static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the row from the given sender whose view `id` shows `shown`. */
    private static View rowFrom(RecyclerView list, String sender, int id, String shown) {
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (sender.equals(text(row, R.id.tv_ts_ps_from)) && shown.equals(text(row, id))) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
    }

    private ActivityController<TaskMyActivity> openMyTasks() {
        return Robolectric.buildActivity(TaskMyActivity.class, new Intent(main, TaskMyActivity.class)).setup();
    }

    @Test
    public void takenTaskLeavesTheHallForMyTasks() {
        TaskAllActivity hall = Robolectric.buildActivity(TaskAllActivity.class, new Intent(main, TaskAllActivity.class)).setup().get();
        RecyclerView list = hall.findViewById(R.id.recycleview_task_tk);
        View first = row(list, 0);
        assertEquals("果园直供杭州仓", text(first, R.id.tv_ts_ps_from));
        assertEquals("陈女士", text(first, R.id.tv_ts_ps_to));
        assertEquals(4, list.getAdapter().getItemCount());

        first.findViewById(R.id.tv_taskps_sure).performClick();
        confirm();

        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("洁家杭州仓", text(row(list, 0), R.id.tv_ts_ps_from));
        RecyclerView mine = openMyTasks().get().findViewById(R.id.recycleview_task_tk);
        View taken = rowFrom(mine, "果园直供杭州仓", R.id.tv_taskps_zt, "待取件");
        assertEquals("确认取件", text(taken, R.id.tv_taskps_sure));
    }

    @Test
    public void hallDetailShowsTheTaskAndTakesIt() {
        TaskAllInfoActivity detail = Robolectric.buildActivity(TaskAllInfoActivity.class,
                new Intent(main, TaskAllInfoActivity.class).putExtra("taskId", "9003")).setup().get();
        await(() -> "我要派送".equals(text(detail.getWindow().getDecorView(), R.id.tv_pi_smqj)));
        View page = detail.getWindow().getDecorView();
        assertEquals("山野良品杭州仓", text(page, R.id.tv_ts_ps_from));
        assertEquals("赵同学", text(page, R.id.tv_ts_ps_to));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals("￥6.00", text(page, R.id.tv_task_yf));
        assertTrue(text(page, R.id.tv_pi_djs).startsWith("倒计时：01:"));

        page.findViewById(R.id.tv_pi_smqj).performClick();
        confirm();

        await(detail::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherMembersTaskCannotBeTaken() {
        TaskAllActivity hall = Robolectric.buildActivity(TaskAllActivity.class, new Intent(main, TaskAllActivity.class)).setup().get();
        View first = row(hall.findViewById(R.id.recycleview_task_tk), 0);
        signIn("13900139000", "654321");
        Api.getInstanceGson().confirmTask("9001").blockingFirst();
        signIn("13800138000", "123456");

        first.findViewById(R.id.tv_taskps_sure).performClick();
        confirm();

        await(() -> "任务不存在或已被领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickUpInTheListThenDeliverFromTheDetailPage() {
        Api.getInstanceGson().confirmTask("9004").blockingFirst();
        ActivityController<TaskMyActivity> controller = openMyTasks();
        TaskMyActivity myTasks = controller.get();
        RecyclerView list = myTasks.findViewById(R.id.recycleview_task_tk);
        rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_sure, "确认取件").findViewById(R.id.tv_taskps_sure).performClick();
        confirm();

        View moved = rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_zt, "运输中");
        assertEquals("已取件", ShadowToast.getTextOfLatestToast());
        assertEquals("确认送达", text(moved, R.id.tv_taskps_sure));

        moved.findViewById(R.id.rel_task_item).performClick();
        TaskMyInfoActivity detail = next(myTasks, TaskMyInfoActivity.class);
        View page = detail.getWindow().getDecorView();
        await(() -> "运输中".equals(text(page, R.id.tv_ti_zt)));
        assertEquals("确认送达", text(page, R.id.tv_pi_smqj));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_pi_khjs).getVisibility());
        page.findViewById(R.id.tv_pi_smqj).performClick();
        confirm();

        await(detail::isFinishing);
        assertEquals("已送达", ShadowToast.getTextOfLatestToast());
        controller.stop().restart();
        rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_sure, "派送完成");
    }

    @Test
    public void refusalNeedsAReasonThenTheGoodsGoBack() {
        ActivityController<TaskMyActivity> controller = openMyTasks();
        TaskMyActivity myTasks = controller.get();
        RecyclerView list = myTasks.findViewById(R.id.recycleview_task_tk);
        rowFrom(list, "山野良品杭州仓", R.id.tv_taskps_zt, "运输中").findViewById(R.id.rel_task_item).performClick();
        TaskMyInfoActivity detail = next(myTasks, TaskMyInfoActivity.class);
        View page = detail.getWindow().getDecorView();
        await(() -> "运输中".equals(text(page, R.id.tv_ti_zt)));

        page.findViewById(R.id.tv_pi_khjs).performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView reasons = sheet.getView().findViewById(R.id.recycle_sku);
        sheet.getView().findViewById(R.id.rel_sku_addcart).performClick();
        await(() -> "请选择拒收原因".equals(ShadowToast.getTextOfLatestToast()));
        View reason = row(reasons, 1);
        assertEquals("收货人联系不上", text(reason, R.id.tv_task_name));
        reason.performClick();
        sheet.getView().findViewById(R.id.rel_sku_addcart).performClick();

        await(detail::isFinishing);
        assertEquals("已登记拒收", ShadowToast.getTextOfLatestToast());
        assertEquals("客户拒收：收货人联系不上", Api.getInstanceGson().deliveryInfoDetail("9005").blockingFirst().data.remark);
        controller.stop().restart();
        View back = rowFrom(list, "山野良品杭州仓", R.id.tv_taskps_zt, "退货中");
        assertEquals("等待退货", text(back, R.id.tv_taskps_sure));
        back.findViewById(R.id.tv_taskps_sure).performClick();
        confirm();
        rowFrom(list, "山野良品杭州仓", R.id.tv_taskps_sure, "退货完成");
    }

    @Test
    public void detailPageOfATaskNotYetPickedUpIsFilled() {
        Api.getInstanceGson().confirmTask("9002").blockingFirst();
        TaskMyInfoActivity detail = Robolectric.buildActivity(TaskMyInfoActivity.class,
                new Intent(main, TaskMyInfoActivity.class).putExtra("taskId", "9002")).setup().get();
        View page = detail.getWindow().getDecorView();

        await(() -> "待取件".equals(text(page, R.id.tv_ti_zt)));
        assertEquals("洁家杭州仓", text(page, R.id.tv_ts_ps_from));
        assertEquals("周先生", text(page, R.id.tv_ts_ps_to));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertTrue(text(page, R.id.tv_task_psdh).startsWith("PS"));
        assertTrue(text(page, R.id.tv_task_jdsj).startsWith("20"));
        assertEquals("", text(page, R.id.tv_task_wcsj));
        assertEquals("￥12.50", text(page, R.id.tv_task_yf));
        assertTrue(text(page, R.id.tv_pi_djs).startsWith("派送倒计时：02:"));
        assertEquals("确认取件", text(page, R.id.tv_pi_smqj));
        assertEquals(View.GONE, page.findViewById(R.id.tv_pi_khjs).getVisibility());
    }

    @Test
    public void refusalSheetKeepsItsTaskWhenRecreatedAndTakesAQuickSecondTap() {
        ActivityController<TaskMyInfoActivity> controller = Robolectric.buildActivity(TaskMyInfoActivity.class,
                new Intent(main, TaskMyInfoActivity.class).putExtra("taskId", "9005")).setup();
        await(() -> "运输中".equals(text(controller.get().getWindow().getDecorView(), R.id.tv_ti_zt)));
        controller.get().findViewById(R.id.tv_pi_khjs).performClick();
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("") != null);

        controller.recreate();

        TaskMyInfoActivity detail = controller.get();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("") != null);
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("")).getView();
        View reason = row(sheet.findViewById(R.id.recycle_sku), 1);
        reason.performClick();
        reason.performClick(); // before the list has laid its rows out again
        sheet.findViewById(R.id.rel_sku_addcart).performClick();

        await(detail::isFinishing);
        assertEquals("客户拒收：收货人联系不上", Api.getInstanceGson().deliveryInfoDetail("9005").blockingFirst().data.remark);
    }
}
