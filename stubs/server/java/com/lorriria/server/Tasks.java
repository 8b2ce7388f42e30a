// The shop server stand-in for the app's back end, which can't be had here: delivery tasks.
package com.lorriria.server;

import static com.lorriria.server.Reply.blank;
import static com.lorriria.server.Reply.conflict;
import static com.lorriria.server.Reply.id;
import static com.lorriria.server.Reply.notFound;
import static com.lorriria.server.Reply.obj;
import static com.lorriria.server.Reply.ok;
import static com.lorriria.server.Reply.page;

import com.lorriria.server.Model.Item;
import com.lorriria.server.Model.Member;
import com.lorriria.server.Model.Product;
import com.lorriria.server.Model.Reason;
import com.lorriria.server.Model.Sku;
import com.lorriria.server.Model.Task;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The task hall and the member's deliveries. A task taken from the hall becomes a delivery with
 * its own id (infoId) and moves 待取件 → 运输中 → 已完成, or, refused by the customer,
 * 运输中 → 退货中 → 退货完成.
 */
final class Tasks {
    static final List<String> STATUS_NAMES = List.of("待取件", "运输中", "已完成", "退货中", "退货完成");

    private final Model m;

    Tasks(Model model) {
        this.m = model;
    }

    Object hall(int pageNum, int pageSize) {
        List<Task> open = m.tasks.stream().filter(t -> t.takenBy == null).collect(Collectors.toList());
        return ok(page(open, pageNum, pageSize, this::taskRow));
    }

    Object hallDetail(String taskId) {
        Task task = open(taskId);
        Map<String, Object> row = taskRow(task);
        row.put("taskId", String.valueOf(task.id));
        row.put("orderDetails", orderDetails(task));
        return ok(row);
    }

    Object take(Member member, String taskId) {
        Task task = open(taskId);
        task.takenBy = member.id;
        task.infoId = m.newId();
        task.status = 0;
        task.receiveOrderTime = System.currentTimeMillis();
        return ok("接单成功", null);
    }

    /** The member's deliveries, the latest taken first; each row's id is its infoId. */
    Object mine(Member member) {
        return ok(m.tasks.stream()
                .filter(t -> t.takenBy != null && t.takenBy == member.id)
                .sorted(Comparator.comparingLong((Task t) -> t.receiveOrderTime).reversed())
                .map(t -> {
                    Map<String, Object> row = taskRow(t);
                    row.put("id", t.infoId);
                    row.put("taskId", t.id);
                    row.put("status", t.status);
                    row.put("statusName", STATUS_NAMES.get(t.status));
                    row.put("createTime", t.receiveOrderTime);
                    return row;
                })
                .collect(Collectors.toList()));
    }

    /** One of the member's deliveries by its task id; it has no completeTime until it ends. */
    Object mineDetail(Member member, String taskId) {
        int id = id(taskId, "任务");
        Task task = m.tasks.stream().filter(t -> t.id == id && t.takenBy != null && t.takenBy == member.id)
                .findFirst().orElseThrow(() -> notFound("任务不存在"));
        Map<String, Object> row = taskRow(task);
        row.remove("id");
        row.put("infoId", task.infoId);
        row.put("infoStatus", task.status);
        row.put("infoStatusName", STATUS_NAMES.get(task.status));
        row.put("no", "PS" + task.infoId);
        row.put("remark", task.remark != null ? task.remark : task.note);
        row.put("receiveOrderTime", task.receiveOrderTime);
        row.put("completeTime", task.completeTime == 0 ? null : task.completeTime);
        row.put("orderDetails", orderDetails(task));
        return ok(row);
    }

    Object pickUp(Member member, String infoId) {
        move(delivery(member, infoId), 0, 1, "取件");
        return ok("已取件", null);
    }

    Object complete(Member member, String infoId) {
        Task task = delivery(member, infoId);
        move(task, 1, 2, "送达");
        task.completeTime = System.currentTimeMillis();
        return ok("已送达", null);
    }

    /** The customer refused the goods on delivery: the reason is recorded and they go back. */
    Object refuse(Member member, String code, String infoId, String remark) {
        Task task = delivery(member, infoId);
        if (blank(code)) {
            throw Reply.bad("请选择拒收原因");
        }
        Reason reason = m.refuseReasons.stream().filter(r -> r.code.equals(code.trim())).findFirst()
                .orElseThrow(() -> notFound("拒收原因不存在"));
        move(task, 1, 3, "拒收");
        task.refuseCode = reason.code;
        task.remark = "客户拒收：" + reason.value + (blank(remark) ? "" : "，" + remark.trim());
        return ok("已登记拒收", null);
    }

    Object refuseComplete(Member member, String infoId) {
        Task task = delivery(member, infoId);
        move(task, 3, 4, "完成退货");
        task.completeTime = System.currentTimeMillis();
        return ok("退货完成", null);
    }

    private Map<String, Object> taskRow(Task t) {
        Map<String, Object> receiver = obj("receiverName", t.receiver.name, "receiverPhone", t.receiver.phoneNumber,
                "receiverProvince", t.receiver.province, "receiverCity", t.receiver.city,
                "receiverRegion", t.receiver.region, "receiverDetailAddress", t.receiver.detailAddress);
        return obj("id", t.id, "sendName", t.sendName, "sendPhone", t.sendPhone, "sendProvince", t.sendProvince,
                "sendCity", t.sendCity, "sendRegion", t.sendRegion, "sendDetailAddress", t.sendDetailAddress,
                "addressList", List.of(receiver), "carryMoney", t.carryMoney, "taskOrderTime", t.taskOrderTime,
                "deliveryLimitTime", t.deliveryLimitTime);
    }

    private List<Object> orderDetails(Task t) {
        List<Object> items = t.items.stream().map((Item i) -> {
            Product p = m.product(i.productId);
            Sku sku = p.sku(i.skuId);
            return obj("id", i.id, "productName", p.name, "productPic", p.pictures.get(0),
                    "productSkuId", sku.id, "productSkuCode", sku.code, "productQuantity", i.quantity,
                    "productAttr", sku.name());
        }).collect(Collectors.toList());
        return List.of(obj("id", t.orderId, "orderSn", t.orderSn, "memberId", 0, "integration", 0, "orderItemList", items));
    }

    private Task open(String taskId) {
        int id = id(taskId, "任务");
        return m.tasks.stream().filter(t -> t.id == id && t.takenBy == null).findFirst()
                .orElseThrow(() -> notFound("任务不存在或已被领取"));
    }

    private Task delivery(Member member, String infoId) {
        int id = id(infoId, "配送任务");
        return m.tasks.stream().filter(t -> t.takenBy != null && t.takenBy == member.id && t.infoId == id)
                .findFirst().orElseThrow(() -> notFound("配送任务不存在"));
    }

    private static void move(Task task, int from, int to, String action) {
        if (task.status != from) {
            throw conflict("任务" + STATUS_NAMES.get(task.status) + "，不能" + action);
        }
        task.status = to;
    }
}
