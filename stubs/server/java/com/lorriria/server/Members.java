// The shop server stand-in for the app's back end, which can't be had here: members.
package com.lorriria.server;

import static com.lorriria.server.Reply.bad;
import static com.lorriria.server.Reply.blank;
import static com.lorriria.server.Reply.conflict;
import static com.lorriria.server.Reply.id;
import static com.lorriria.server.Reply.iso;
import static com.lorriria.server.Reply.notFound;
import static com.lorriria.server.Reply.number;
import static com.lorriria.server.Reply.obj;
import static com.lorriria.server.Reply.ok;
import static com.lorriria.server.Reply.page;
import static com.lorriria.server.Reply.text;

import com.google.gson.JsonObject;
import com.lorriria.server.Model.Address;
import com.lorriria.server.Model.Brand;
import com.lorriria.server.Model.Coupon;
import com.lorriria.server.Model.Held;
import com.lorriria.server.Model.Member;
import com.lorriria.server.Model.Product;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * SMS codes and logins, the member's profile and addresses, collected products, followed
 * stores, coupons and applications.
 */
final class Members {
    private final Model m;
    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();

    Members(Model model, Catalog catalog) {
        this.m = model;
        this.catalog = catalog;
    }

    /** "Sends" a 6-digit code: keeps it for the phone and prints it to the log. */
    Object sendCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        m.pendingCodes.put(phone, code);
        m.sentCodes.put(phone, code);
        System.out.println("[shop-server] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    /** Logs in with a code; a phone with no member yet registers one (isRegister "1"). */
    Object loginByCode(String phone, String code) {
        checkPhone(phone);
        useCode(phone, code);
        Member member = m.memberByPhone(phone);
        boolean registered = member == null;
        if (registered) {
            member = new Member();
            member.id = m.newId();
            member.phone = phone;
            member.nickname = "用户" + phone.substring(7);
            member.icon = m.defaultIcon;
            member.createTime = iso(System.currentTimeMillis());
            m.members.add(member);
        }
        return loggedIn(member, registered);
    }

    Object login(String username, String password) {
        Member member = username == null ? null : m.memberByPhone(username.trim());
        if (member == null) {
            throw notFound("账号不存在");
        }
        if (member.password == null || !member.password.equals(password)) {
            throw bad("密码错误");
        }
        return loggedIn(member, false);
    }

    Object info(Member member, String username) {
        if (!blank(username) && !username.equals(member.phone)) {
            throw bad("用户名与登录账号不符");
        }
        return ok(obj("id", member.id, "username", member.phone, "phone", member.phone, "nickname", member.nickname,
                "icon", member.icon, "gender", member.gender, "birthday", member.birthday, "memberLevelId", 1,
                "status", 1, "createTime", member.createTime));
    }

    /** Changes the fields given (icon, nickname, gender, birthday); empty ones stay. */
    Object updateInfo(Member member, JsonObject body) {
        checkId(member, text(body, "id"));
        if (!blank(text(body, "icon"))) {
            member.icon = text(body, "icon");
        }
        if (!blank(text(body, "nickname"))) {
            member.nickname = text(body, "nickname");
        }
        if (!blank(text(body, "gender"))) {
            member.gender = number(body, "gender");
        }
        if (!blank(text(body, "birthday"))) {
            member.birthday = text(body, "birthday");
        }
        return ok("修改成功", null);
    }

    /** Moves the member to a new phone; the code is the one sent to the new phone. */
    Object updateTelephone(Member member, JsonObject body) {
        checkId(member, text(body, "id"));
        String phone = text(body, "newTelephone");
        checkPhone(phone);
        if (!member.phone.equals(text(body, "telephone"))) {
            throw bad("原手机号不正确");
        }
        if (m.memberByPhone(phone) != null) {
            throw conflict("该手机号已注册");
        }
        useCode(phone, text(body, "authCode"));
        member.phone = phone;
        return ok("手机号已修改，请重新登录", null);
    }

    Object remind(Member member) {
        long coupons = member.coupons.stream().filter(h -> h.useStatus == 0 && !m.coupon(h.couponId).expired()).count();
        long unpaid = member.orders.stream().filter(o -> o.status == 0).count();
        return ok(obj("memberAttention", member.followed.size(), "memberProductCollection", member.collected.size(),
                "couponQuantity", coupons, "preparePayment", unpaid, "memberReadHistory", 0));
    }

    /** The member's addresses, the default first. */
    Object addresses(Member member) {
        return ok(addressRows(member));
    }

    List<Object> addressRows(Member member) {
        return member.addresses.stream().sorted(Comparator.comparing((Address a) -> !a.isDefault))
                .map(a -> obj("id", a.id, "memberId", member.id, "name", a.name, "phoneNumber", a.phoneNumber,
                        "defaultStatus", a.isDefault ? 1 : 0, "postCode", a.postCode, "province", a.province,
                        "city", a.city, "region", a.region, "detailAddress", a.detailAddress))
                .collect(Collectors.toList());
    }

    /** The collection of a product, or null when it is not collected (or no one is logged in). */
    Object collected(Member member, String productId) {
        Product p = m.product(id(productId, "商品"));
        boolean yes = member != null && member.collected.contains(p.id);
        return ok(yes ? collectionRow(p) : null);
    }

    Object collect(Member member, JsonObject body) {
        Product p = m.product(id(text(body, "productId"), "商品"));
        if (member.collected.contains(p.id)) {
            throw conflict("已收藏该商品");
        }
        member.collected.add(0, p.id);
        return ok("收藏成功", null);
    }

    Object uncollect(Member member, String productId) {
        Product p = m.product(id(productId, "商品"));
        if (!member.collected.remove(Integer.valueOf(p.id))) {
            throw conflict("未收藏该商品");
        }
        return ok("已取消收藏", null);
    }

    Object collections(Member member, int pageNum, int pageSize) {
        List<Product> products = member.collected.stream().map(m::product).collect(Collectors.toList());
        return ok(page(products, pageNum, pageSize, this::collectionRow));
    }

    /** The follow of a store, or null when it is not followed (or no one is logged in). */
    Object followed(Member member, String brandId) {
        Brand b = m.brand(id(brandId, "店铺"));
        boolean yes = member != null && member.followed.contains(b.id);
        return ok(yes ? followRow(b) : null);
    }

    Object follow(Member member, JsonObject body) {
        Brand b = m.brand(id(text(body, "brandId"), "店铺"));
        if (member.followed.contains(b.id)) {
            throw conflict("已关注该店铺");
        }
        member.followed.add(0, b.id);
        return ok("关注成功", null);
    }

    Object unfollow(Member member, String brandId) {
        Brand b = m.brand(id(brandId, "店铺"));
        if (!member.followed.remove(Integer.valueOf(b.id))) {
            throw conflict("未关注该店铺");
        }
        return ok("已取消关注", null);
    }

    Object follows(Member member) {
        return ok(member.followed.stream().map(brandId -> followRow(m.brand(brandId))).collect(Collectors.toList()));
    }

    /** Receives a coupon: once per member, while it runs and while any are left. */
    Object receiveCoupon(Member member, String couponId) {
        Coupon c = m.coupon(id(couponId, "优惠券"));
        if (member.coupons.stream().anyMatch(h -> h.couponId == c.id)) {
            throw conflict("您已领取过该优惠券");
        }
        if (c.expired()) {
            throw conflict("优惠券已过期");
        }
        if (c.receiveCount >= c.publishCount) {
            throw conflict("优惠券已领完");
        }
        Held held = new Held();
        held.id = m.newId();
        held.couponId = c.id;
        held.createTime = iso(System.currentTimeMillis());
        member.coupons.add(0, held);
        c.receiveCount++;
        return ok("领取成功", null);
    }

    /** The member's coupons: "0" unused, "1" used, "2" expired unused. */
    Object coupons(Member member, String useStatus) {
        String status = useStatus == null ? "" : useStatus.trim();
        if (!List.of("0", "1", "2").contains(status)) {
            throw bad("useStatus 须为 0、1 或 2");
        }
        List<Object> rows = member.coupons.stream()
                .filter(h -> status.equals(couponState(h)))
                .map(h -> {
                    Map<String, Object> row = catalog.couponRow(m.coupon(h.couponId), member);
                    row.put("useStatus", h.useStatus);
                    return row;
                })
                .collect(Collectors.toList());
        return ok(rows);
    }

    /** Records an application as purchaser or store inspector; one waits for review at a time. */
    Object apply(Member member, JsonObject body) {
        if (blank(text(body, "province")) || blank(text(body, "city")) || blank(text(body, "region"))) {
            throw bad("请选择所在地区");
        }
        String car = text(body, "carTypeId");
        if (!blank(car) && m.cars.stream().noneMatch(c -> String.valueOf(c.id).equals(car))) {
            throw notFound("车辆类型不存在");
        }
        if (!member.applications.isEmpty()) {
            throw conflict("申请已提交，请等待审核");
        }
        JsonObject application = body.deepCopy();
        application.addProperty("memberId", member.id);
        application.addProperty("createTime", iso(System.currentTimeMillis()));
        member.applications.add(application);
        return ok("申请已提交", null);
    }

    private String couponState(Held held) {
        if (held.useStatus == 1) {
            return "1";
        }
        return m.coupon(held.couponId).expired() ? "2" : "0";
    }

    private Object loggedIn(Member member, boolean registered) {
        String token = UUID.randomUUID().toString().replace("-", "");
        m.tokens.put(token, member.id);
        return ok(registered ? "注册成功" : "登录成功",
                obj("isRegister", registered ? "1" : "0", "tokenHead", "Bearer ", "token", token));
    }

    private Map<String, Object> collectionRow(Product p) {
        return obj("productId", p.id, "productName", p.name, "productPic", p.pictures.get(0),
                "productPrice", p.price(), "productSubTitle", p.subTitle);
    }

    private Map<String, Object> followRow(Brand b) {
        return obj("brandId", b.id, "brandName", b.name, "brandLogo", b.logo);
    }

    private void useCode(String phone, String code) {
        String expected = m.pendingCodes.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw bad("验证码错误");
        }
        m.pendingCodes.remove(phone);
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw bad("手机号格式不正确");
        }
    }

    /** A body's member id, when given, must be the logged-in member's. */
    private static void checkId(Member member, String id) {
        if (!blank(id) && !id.equals(String.valueOf(member.id))) {
            throw bad("会员信息不符");
        }
    }
}
