/*
 * Covers the delivery task screens against the test server seeded as the class comment says:
 * taking tasks from the hall, pickup, delivery, refusal with a reason, returns, and the paging and
 * reloading of both task lists. signInMember starts the server, signs in 13800138000 and builds
 * MainActivity, the context for every intent here. Several tests first change server state through
 * Api calls such as confirmTask so that a screen opens with the task in the needed status. rowFrom
 * finds rows by sender and shown text instead of by position, and the paging test starts a second
 * server with fourteen hall tasks and points the api url property at a refusing port to force a
 * failed page.
 */
package com.lorriria.ui.activity.mine;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.awaitReplies;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.bean.TaskMyPSBean;
import com.lorriria.common.Api;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

import java.time.Duration;
import java.util.List;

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
        // findViewHolderForAdapterPosition returns null until that position is bound and laid out,
        // so the wait ends only once the row exists.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the row from the given sender whose view `id` shows `shown`. */
    private static View rowFrom(RecyclerView list, String sender, int id, String shown) {
        // A one-element array, because the lambda can only write through an effectively final
        // reference.
        View[] found = new View[1];
        await(() -> {
            // Only laid-out rows are scanned, and each poll rescans, so a row that appears after a
            // reload is still found.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Both must match, since rows from the same sender can show different statuses.
                if (sender.equals(text(row, R.id.tv_ts_ps_from)) && shown.equals(text(row, id))) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Accepts whatever dialog was shown last, so it must follow straight after the action that
     * opens the confirmation.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
    }

    /**
     * Returns the controller instead of the activity so tests can stop and restart it to make the
     * list load again.
     */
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
        // The four seeded hall tasks, 9001 to 9004.
        assertEquals(4, list.getAdapter().getItemCount());

        first.findViewById(R.id.tv_taskps_sure).performClick();
        confirm();

        // The taken task leaves the hall, three remain, and the next task moves to the top.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("洁家杭州仓", text(row(list, 0), R.id.tv_ts_ps_from));
        RecyclerView mine = openMyTasks().get().findViewById(R.id.recycleview_task_tk);
        // In my tasks the taken row waits for pickup and offers the pickup action.
        View taken = rowFrom(mine, "果园直供杭州仓", R.id.tv_taskps_zt, "待取件");
        assertEquals("确认取件", text(taken, R.id.tv_taskps_sure));
    }

    @Test
    public void hallDetailShowsTheTaskAndTakesIt() {
        TaskAllInfoActivity detail = Robolectric.buildActivity(TaskAllInfoActivity.class,
                new Intent(main, TaskAllInfoActivity.class).putExtra("taskId", "9003")).setup().get();
        // The action button's label appearing signals that the detail has loaded.
        await(() -> "我要派送".equals(text(detail.getWindow().getDecorView(), R.id.tv_pi_smqj)));
        View page = detail.getWindow().getDecorView();
        assertEquals("山野良品杭州仓", text(page, R.id.tv_ts_ps_from));
        assertEquals("赵同学", text(page, R.id.tv_ts_ps_to));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals("￥6.00", text(page, R.id.tv_task_yf));
        // The countdown text keeps changing, so only its start is compared.
        assertTrue(text(page, R.id.tv_pi_djs).startsWith("倒计时：01:"));

        page.findViewById(R.id.tv_pi_smqj).performClick();
        confirm();

        await(detail::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherMembersTaskCannotBeTaken() {
        TaskAllActivity hall = Robolectric.buildActivity(TaskAllActivity.class, new Intent(main, TaskAllActivity.class)).setup().get();
        // The row is captured before another member takes task 9001, so the screen still shows it.
        View first = row(hall.findViewById(R.id.recycleview_task_tk), 0);
        // Signs in the other member, takes 9001 directly through the Api, then signs the first
        // member back in.
        signIn("13900139000", "654321");
        Api.getInstanceGson().confirmTask("9001").blockingFirst();
        signIn("13800138000", "123456");

        first.findViewById(R.id.tv_taskps_sure).performClick();
        confirm();

        await(() -> "任务不存在或已被领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickUpInTheListThenDeliverFromTheDetailPage() {
        // Takes 9004 directly so my tasks open with it waiting for pickup.
        Api.getInstanceGson().confirmTask("9004").blockingFirst();
        ActivityController<TaskMyActivity> controller = openMyTasks();
        TaskMyActivity myTasks = controller.get();
        RecyclerView list = myTasks.findViewById(R.id.recycleview_task_tk);
        rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_sure, "确认取件").findViewById(R.id.tv_taskps_sure).performClick();
        confirm();

        // After pickup the row from the same sender shows 运输中 and the delivery action.
        View moved = rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_zt, "运输中");
        assertEquals("已取件", ShadowToast.getTextOfLatestToast());
        assertEquals("确认送达", text(moved, R.id.tv_taskps_sure));

        // Tapping the row body opens the detail page.
        moved.findViewById(R.id.rel_task_item).performClick();
        TaskMyInfoActivity detail = next(myTasks, TaskMyInfoActivity.class);
        View page = detail.getWindow().getDecorView();
        await(() -> "运输中".equals(text(page, R.id.tv_ti_zt)));
        assertEquals("确认送达", text(page, R.id.tv_pi_smqj));
        // The refusal entry is visible while in transit, whereas a task awaiting pickup hides it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_pi_khjs).getVisibility());
        page.findViewById(R.id.tv_pi_smqj).performClick();
        confirm();

        await(detail::isFinishing);
        assertEquals("已送达", ShadowToast.getTextOfLatestToast());
        // Stopping and restarting the list screen brings it back with the task finished.
        controller.stop().restart();
        rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_sure, "派送完成");
    }

    @Test
    public void refusalNeedsAReasonThenTheGoodsGoBack() {
        ActivityController<TaskMyActivity> controller = openMyTasks();
        TaskMyActivity myTasks = controller.get();
        RecyclerView list = myTasks.findViewById(R.id.recycleview_task_tk);
        // Task 9005 is seeded as in transit for this member.
        rowFrom(list, "山野良品杭州仓", R.id.tv_taskps_zt, "运输中").findViewById(R.id.rel_task_item).performClick();
        TaskMyInfoActivity detail = next(myTasks, TaskMyInfoActivity.class);
        View page = detail.getWindow().getDecorView();
        await(() -> "运输中".equals(text(page, R.id.tv_ti_zt)));

        page.findViewById(R.id.tv_pi_khjs).performClick();
        // The refusal sheet is a DialogFragment added under an empty-string tag.
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView reasons = sheet.getView().findViewById(R.id.recycle_sku);
        // Submitting before a reason is chosen is refused with a toast.
        sheet.getView().findViewById(R.id.rel_sku_addcart).performClick();
        await(() -> "请选择拒收原因".equals(ShadowToast.getTextOfLatestToast()));
        View reason = row(reasons, 1);
        assertEquals("收货人联系不上", text(reason, R.id.tv_task_name));
        reason.performClick();
        sheet.getView().findViewById(R.id.rel_sku_addcart).performClick();

        await(detail::isFinishing);
        assertEquals("已登记拒收", ShadowToast.getTextOfLatestToast());
        // The server keeps the refusal as a remark: 客户拒收： followed by the chosen reason.
        assertEquals("客户拒收：收货人联系不上", Api.getInstanceGson().deliveryInfoDetail("9005").blockingFirst().data.remark);
        controller.stop().restart();
        // After the reload, 9005 is being returned, and confirming its action completes the
        // return.
        View back = rowFrom(list, "山野良品杭州仓", R.id.tv_taskps_zt, "退货中");
        assertEquals("等待退货", text(back, R.id.tv_taskps_sure));
        back.findViewById(R.id.tv_taskps_sure).performClick();
        confirm();
        rowFrom(list, "山野良品杭州仓", R.id.tv_taskps_sure, "退货完成");
    }

    @Test
    public void detailPageOfATaskNotYetPickedUpIsFilled() {
        // Takes 9002 directly so its detail page shows a task still waiting for pickup.
        Api.getInstanceGson().confirmTask("9002").blockingFirst();
        TaskMyInfoActivity detail = Robolectric.buildActivity(TaskMyInfoActivity.class,
                new Intent(main, TaskMyInfoActivity.class).putExtra("taskId", "9002")).setup().get();
        View page = detail.getWindow().getDecorView();

        await(() -> "待取件".equals(text(page, R.id.tv_ti_zt)));
        assertEquals("洁家杭州仓", text(page, R.id.tv_ts_ps_from));
        assertEquals("周先生", text(page, R.id.tv_ts_ps_to));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        // Only prefixes of the number and the taken time are compared; the finish time stays empty
        // because nothing has been delivered.
        assertTrue(text(page, R.id.tv_task_psdh).startsWith("PS"));
        assertTrue(text(page, R.id.tv_task_jdsj).startsWith("20"));
        assertEquals("", text(page, R.id.tv_task_wcsj));
        assertEquals("￥12.50", text(page, R.id.tv_task_yf));
        assertTrue(text(page, R.id.tv_pi_djs).startsWith("派送倒计时：02:"));
        assertEquals("确认取件", text(page, R.id.tv_pi_smqj));
        // The refusal entry is hidden before pickup.
        assertEquals(View.GONE, page.findViewById(R.id.tv_pi_khjs).getVisibility());
    }

    @Test
    public void refusalSheetKeepsItsTaskWhenRecreatedAndTakesAQuickSecondTap() {
        ActivityController<TaskMyInfoActivity> controller = Robolectric.buildActivity(TaskMyInfoActivity.class,
                new Intent(main, TaskMyInfoActivity.class).putExtra("taskId", "9005")).setup();
        await(() -> "运输中".equals(text(controller.get().getWindow().getDecorView(), R.id.tv_ti_zt)));
        controller.get().findViewById(R.id.tv_pi_khjs).performClick();
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("") != null);

        // Recreation rebuilds the activity; the sheet must come back and still act for task 9005.
        controller.recreate();

        // controller.get() now returns the new instance, which is the one to use from here on.
        TaskMyInfoActivity detail = controller.get();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("") != null);
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("")).getView();
        View reason = row(sheet.findViewById(R.id.recycle_sku), 1);
        // Even after a double tap, the submitted reason must be 收货人联系不上, as the remark check below
        // shows.
        reason.performClick();
        reason.performClick(); // before the list has laid its rows out again
        sheet.findViewById(R.id.rel_sku_addcart).performClick();

        await(detail::isFinishing);
        assertEquals("客户拒收：收货人联系不上", Api.getInstanceGson().deliveryInfoDetail("9005").blockingFirst().data.remark);
    }

    /** The hall holds 14 tasks, 10 a page. */
    @Test
    public void hallListsFromTheFirstPageAfterAFailureAReturnOrATabSwitch() throws Exception {
        // Fourteen hall tasks make two pages: ten rows on the first, fourteen after loading more.
        ShopServer shop = hallOf14();
        try {
            // Kept to restore the api url after the forced failure.
            String api = "http://127.0.0.1:" + shop.port() + "/";
            signIn("13800138000", "123456");
            ActivityController<TaskAllActivity> controller = Robolectric.buildActivity(TaskAllActivity.class, new Intent(main, TaskAllActivity.class)).setup();
            TaskAllActivity hall = controller.get();
            RecyclerView list = hall.findViewById(R.id.recycleview_task_tk);
            SmartRefreshLayout refresh = hall.findViewById(R.id.refreshLayout);
            await(() -> list.getAdapter().getItemCount() == 10);
            // Nothing listens on port 1, so the second page fails with the 出错了 toast and is then
            // loaded from the restored server.
            System.setProperty("lorriria.api.url", "http://127.0.0.1:1/");
            loadMore(refresh);
            await(() -> "出错了".equals(ShadowToast.getTextOfLatestToast()));
            System.setProperty("lorriria.api.url", api);
            loadMore(refresh);
            await(() -> list.getAdapter().getItemCount() == 14);

            // Coming back to the screen must reload from page one: ten rows, not fourteen.
            controller.stop().restart();
            // Once the pending replies have arrived, the count is read; a stray second page would
            // show as fourteen.
            awaitReplies();
            assertEquals(10, list.getAdapter().getItemCount());

            loadMore(refresh);
            await(() -> list.getAdapter().getItemCount() == 14);
            // Switching to the other tab and back must also restart at page one.
            hall.findViewById(R.id.rel_ts_tg).performClick();
            hall.findViewById(R.id.rel_ts_ps).performClick();
            awaitReplies();
            assertEquals(10, list.getAdapter().getItemCount());
        } finally {
            shop.stop();
        }
    }

    private static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A second shop stand-in whose hall has ten more tasks. */
    private static ShopServer hallOf14() throws Exception {
        // Adds ten copies of the first seeded task with ids 9100 to 9109, which with the four
        // seeded hall tasks gives fourteen.
        return TestServer.startWith(seed -> {
            JsonArray tasks = seed.getAsJsonArray("tasks");
            for (int i = 0; i < 10; i++) {
                // Each copy is deep, so setting its id leaves the first task and the other copies
                // alone.
                JsonObject task = tasks.get(0).getAsJsonObject().deepCopy();
                task.addProperty("id", 9100 + i);
                tasks.add(task);
            }
        });
    }

    @Test
    public void rowsGoWithTheirTasksAfterAPickupThoughTheReloadFails() {
        Api.getInstanceGson().confirmTask("9004").blockingFirst();
        RecyclerView list = openMyTasks().get().findViewById(R.id.recycleview_task_tk);
        rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_sure, "确认取件").findViewById(R.id.tv_taskps_sure).performClick();
        confirm();
        // Points the api at a refusing port after the pickup is confirmed, so the reload that
        // follows fails.
        System.setProperty("lorriria.api.url", "http://127.0.0.1:1/");

        await(() -> "已取件".equals(ShadowToast.getTextOfLatestToast()));
        // Even with the reload failing, the list must end with no rows rather than keep old rows
        // on their tasks.
        await(() -> list.getChildCount() == 0);
    }

    @Test
    public void deliveryTabTappedTwiceListsEachTaskOnce() {
        TaskMyActivity myTasks = openMyTasks().get();
        RecyclerView list = myTasks.findViewById(R.id.recycleview_task_tk);
        rowFrom(list, "山野良品杭州仓", R.id.tv_taskps_zt, "运输中");

        // Two quick taps on the delivery tab must not add the same task twice; this member
        // delivers only 9005.
        myTasks.findViewById(R.id.rel_ts_ps).performClick();
        myTasks.findViewById(R.id.rel_ts_ps).performClick();

        awaitReplies();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A status the stand-in never gives, bound to the row of a task waiting for pickup. */
    @Test
    public void refusedTaskTakesNoActionFromTheRowItIsBoundTo() {
        Api.getInstanceGson().confirmTask("9004").blockingFirst();
        RecyclerView list = openMyTasks().get().findViewById(R.id.recycleview_task_tk);
        View row = rowFrom(list, "果园直供杭州仓", R.id.tv_taskps_sure, "确认取件");
        // The adapter is used directly to bind a status the server never sends.
        TaskMyActivity.TaskPSAdapter adapter = (TaskMyActivity.TaskPSAdapter) list.getAdapter();
        List<TaskMyPSBean.Data> tasks = Api.getInstanceGson().getTaskList().blockingFirst().data;
        // The first task's status text becomes 客户拒收 before the data is handed to the adapter.
        tasks.get(0).statusName = "客户拒收";
        // The adapter's data is replaced by the altered list before position 0 is rebound onto the
        // existing row view.
        adapter.remove();
        adapter.setList(tasks);

        // A direct bind shows the new status on this row without waiting for a layout pass.
        adapter.onBindViewHolder(list.getChildViewHolder(row), 0);

        assertEquals("客户拒收", text(row, R.id.tv_taskps_sure));
        row.findViewById(R.id.rel_task_item).performClick();
        // Tapping a refused task only shows a toast instead of acting on the task.
        await(() -> "此订单客户已拒绝签收，将退回给仓库！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
