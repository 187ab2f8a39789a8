/*
 * Stand-in of the mall server (test code, not the real server): the API methods. Each public method
 * taking a Req is one endpoint, named like the app's PelretiaService method (POST /<name>). Every
 * method works on its input and the Store; the answer is the envelope the app's
 * ResponseJsonDeserializer reads: {"status","count","data","msg"}:
 *   S = success (count = total rows before paging for lists); F + count 0 = error shown as a toast;
 *   F + count > 0 = failure with data (unmet activity conditions); E + data "LOGIN_N" = not logged in
 *   or unknown sid (-> L); E + data "LOGIN_Y" = logged in but not an enterprise user (-> R);
 *   NC = an invite code is needed.
 * "Y" in varUserId / varCustomerId stands for the user / customer of the session.
 * Tests may set the store value "autoApprove" to "Y" so a submitted delivery order is approved at once.
 */
package mallserver;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Reflection at class load maps each public, non-static method taking one MallServer.Req to the
 * endpoint of the same name. call runs that method and turns a thrown Answer into its envelope, so
 * helpers such as user, customer, header and activity can end a request from deep inside. The
 * endpoints read and change the Store's rows in place. page and copy hand callers deep copies of
 * those rows.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Api {
    private static final Map<String, Method> METHODS = new HashMap<>();

    static {
        for (Method m : Api.class.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0] == MallServer.Req.class) {
                METHODS.put(m.getName(), m);
            }
        }
    }

    private final Store store;
    private final Random random = new Random();

    Api(Store store) {
        this.store = store;
    }

    static boolean has(String name) {
        return METHODS.containsKey(name);
    }

    static Object call(Api api, String name, MallServer.Req req) throws Throwable {
        try {
            return MallServer.invoke(METHODS.get(name), api, req);
        } catch (Answer a) {
            return a.body;
        }
    }

    // ================================================================== envelope

    /** Thrown to answer at once (not logged in, not enterprise, bad input). */
    static class Answer extends RuntimeException {
        final Object body;

        Answer(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    static Map<String, Object> envelope(String status, int count, Object data, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("count", count);
        m.put("data", data);
        m.put("msg", msg == null ? "" : msg);
        return m;
    }

    static Map<String, Object> ok(Object data, String msg) {
        return envelope("S", data instanceof List ? ((List<?>) data).size() : 1, data, msg);
    }

    static Map<String, Object> ok(String msg) {
        return envelope("S", 1, "", msg);
    }

    /** A page of rows (pageIndex from 1, pageRows), count = all rows. */
    static Map<String, Object> page(List<? extends Map<String, Object>> rows, MallServer.Req r) {
        int page = Math.max(1, r.page()), size = Math.max(1, r.rows());
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(from, to)) {
            data.add(copy(row));
        }
        return envelope("S", rows.size(), data, "查询成功");
    }

    static Map<String, Object> fail(String msg) {
        return envelope("F", 0, "", msg);
    }

    static Answer failure(String msg) {
        return new Answer(fail(msg));
    }

    static Answer notLoggedIn() {
        return new Answer(envelope("E", 0, "LOGIN_N", "请先登录"));
    }

    static Answer notEnterprise() {
        return new Answer(envelope("E", 0, "LOGIN_Y", "非企业用户"));
    }

    // ================================================================== helpers

    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return o.toString();
    }

    static String s(Map<String, Object> m, String key) {
        return str(m.get(key));
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Amounts as strings: "12", "12.5", "12.35". */
    static String money(double d) {
        double r = Math.round(d * 100) / 100.0;
        if (r == Math.rint(r)) {
            return String.valueOf((long) r);
        }
        return String.valueOf(r);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Deep copy (maps and lists), so answers never share rows with the store. */
    static <T> T copy(T o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                m.put(e.getKey(), copy(e.getValue()));
            }
            return (T) m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                l.add(copy(x));
            }
            return (T) l;
        }
        return o;
    }

    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<Map<String, Object>>();
    }

    static void sortDesc(List<Map<String, Object>> rows, final String key) {
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return s(b, key).compareTo(s(a, key));
            }
        });
    }

    static boolean contains(String text, String part) {
        return empty(part) || (text != null && text.contains(part));
    }

    /** A date in one of the usual formats -> "yyyy-MM-dd", or null. */
    static String day(String s) {
        if (empty(s)) {
            return null;
        }
        for (String f : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"}) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(f);
                in.setLenient(false);
                Date d = in.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim());
                return new SimpleDateFormat("yyyy-MM-dd").format(d);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    static boolean inDays(String date, String from, String to) {
        String d = day(date), f = day(from), t = day(to);
        return d == null || ((f == null || d.compareTo(f) >= 0) && (t == null || d.compareTo(t) <= 0));
    }

    String mask(String mobile) {
        return mobile != null && mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    // ================================================================== session

    Map<String, Object> user(MallServer.Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            throw notLoggedIn();
        }
        return u;
    }

    static boolean isEnterprise(Map<String, Object> u) {
        String name = s(u, "CustomerName");
        return !empty(name) && !"-999999".equals(name) && !"-999999".equals(s(u, "CustomerId"));
    }

    /** The enterprise customer of the session (L without a session, R without a customer). */
    Map<String, Object> customer(MallServer.Req r) {
        Map<String, Object> u = user(r);
        Map<String, Object> c = isEnterprise(u) ? store.customer(s(u, "CustomerId")) : null;
        if (c == null) {
            throw notEnterprise();
        }
        return c;
    }

    /** The customer id a catalogue call prices for ("" when anonymous). */
    String customerIdOrEmpty(MallServer.Req r) {
        Map<String, Object> u = r.user();
        return u != null && isEnterprise(u) ? s(u, "CustomerId") : "";
    }

    // ================================================================== A. account & session

    static final String[] USER_INFO_KEYS = {"Sid", "UserId", "UserName", "CustomerId", "CustomerName",
            "CustRegisterFlag", "CustStatusName", "ResponsibilityId", "ResponsibilityKey", "OrgId",
            "MobileNumber", "YhbCusFlag"};

    public Object loginEcpUser(MallServer.Req r) {
        Map<String, Object> u = store.user(r.j("varQueryUserName"));
        if (u == null || !s(u, "EncrytedPassword").equalsIgnoreCase(r.j("varQueryEncrytedPassword"))) {
            return fail("用户名或密码错误");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("Sid", sid);
        session.put("UserId", s(u, "UserId"));
        session.put("Created", Store.now());
        store.table("sessions").add(session);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : USER_INFO_KEYS) {
            info.put(k, "Sid".equals(k) ? sid : s(u, k));
        }
        return ok(info, "登录成功");
    }

    public Object logout(MallServer.Req r) {
        Map<String, Object> session = store.find("sessions", "Sid", r.p("sid"));
        if (session != null) {
            store.table("sessions").remove(session);
        }
        return ok("已退出登录");
    }

    public Object checkUserName(MallServer.Req r) {
        Map<String, Object> u = store.user(r.j("varQueryUserName"));
        if (u != null) {
            rememberFoundUser(r, u);
            return fail("用户名已存在");
        }
        return ok("用户名可用");
    }

    private void rememberFoundUser(MallServer.Req r, Map<String, Object> u) {
        r.cookie.put("FoundUserId", s(u, "UserId"));
        store.setValue("lastFoundUserId", s(u, "UserId"));
    }

    /** The user found by checkUserName / getUserMobile in this cookie session (else the last one). */
    private Map<String, Object> foundUser(MallServer.Req r) {
        String id = str(r.cookie.get("FoundUserId"));
        if (empty(id)) {
            id = store.value("lastFoundUserId");
        }
        return store.find("users", "UserId", id);
    }

    public Object checkUserMobileNumber(MallServer.Req r) {
        if (store.find("users", "MobileNumber", r.j("varQueryMobileNumber")) != null) {
            return fail("该手机号已注册");
        }
        return ok("手机号可用");
    }

    /** Called for GET /imageValidate: a new 4-digit captcha for the cookie session. */
    String newCaptcha(Map<String, Object> cookie) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        synchronized (store.root()) {
            cookie.put("Captcha", code);
            store.setValue("lastCaptcha", code);
        }
        System.out.println("[mallserver] captcha " + code);
        return code;
    }

    private boolean captchaMatches(MallServer.Req r, String code) {
        String expected = str(r.cookie.get("Captcha"));
        if (empty(expected)) {
            expected = store.value("lastCaptcha");
        }
        return !empty(code) && code.trim().equalsIgnoreCase(expected);
    }

    public Object validateCaptcha(MallServer.Req r) {
        return captchaMatches(r, r.p("validateCode")) ? ok("验证码正确") : fail("验证码错误");
    }

    public Object sendMobileMsg(MallServer.Req r) {
        String captcha = r.p("validateCode");
        if (captcha != null && !captchaMatches(r, captcha)) {
            return fail("验证码错误");
        }
        String mobile = r.p("mobileNumber");
        if (empty(mobile)) {
            Map<String, Object> u = foundUser(r);
            if (u == null) {
                return fail("请先输入用户名");
            }
            mobile = s(u, "MobileNumber");
        }
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if ("Y".equals(r.p("regFlag")) && store.find("users", "MobileNumber", mobile) != null) {
            return fail("该手机号已注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Mobile", mobile);
        row.put("Code", code);
        row.put("Time", Store.now());
        store.table("smsCodes").add(row);
        r.cookie.put("SmsMobile", mobile);
        r.cookie.put("SmsCode", code);
        store.setValue("lastSmsMobile", mobile);
        // No text message leaves the process here. The six-digit code is only printed to standard
        // output and added to smsCodes, where createEcpUser, updateUserInfo and validateMobileMsg
        // look it up.
        System.out.println("[mallserver] SMS code for " + mobile + ": " + code);
        return ok("验证码已发送至" + mask(mobile));
    }

    /** The mobile and code of the last SMS of this cookie session (else the last one sent). */
    private String[] lastSms(MallServer.Req r) {
        String mobile = str(r.cookie.get("SmsMobile"));
        if (empty(mobile)) {
            mobile = store.value("lastSmsMobile");
        }
        return new String[]{mobile, store.smsCode(mobile)};
    }

    private boolean smsMatches(MallServer.Req r, String mobile, String code) {
        String expected = store.smsCode(mobile);
        return !empty(code) && code.trim().equals(expected);
    }

    public Object validateMobileMsg(MallServer.Req r) {
        String[] sms = lastSms(r);
        return sms[1] != null && sms[1].equals(str(r.p("smsCode")).trim()) ? ok("验证成功") : fail("短信验证码错误");
    }

    public Object getUserMobile(MallServer.Req r) {
        Map<String, Object> u = store.user(r.j("varQueryUserName"));
        if (u == null) {
            return fail("该用户名不存在");
        }
        rememberFoundUser(r, u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("MobileNumber", mask(s(u, "MobileNumber")));
        return ok(data, "查询成功");
    }

    public Object createEcpUser(MallServer.Req r) {
        String name = r.j("userName"), mobile = r.j("mobileNumber"), pwd = r.j("encrytedPassword");
        if (empty(name) || empty(mobile) || empty(pwd)) {
            return fail("注册信息不完整");
        }
        if (!smsMatches(r, mobile, r.p("smsCode"))) {
            return fail("短信验证码错误");
        }
        if (store.user(name) != null) {
            return fail("用户名已存在");
        }
        if (store.find("users", "MobileNumber", mobile) != null) {
            return fail("该手机号已注册");
        }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("UserId", store.nextId());
        u.put("UserName", name);
        u.put("EncrytedPassword", pwd.toLowerCase());
        u.put("MobileNumber", mobile);
        u.put("CustomerId", "-999999");
        u.put("CustomerName", "-999999");
        u.put("CustRegisterFlag", "N");
        u.put("CustStatusName", "未入网");
        u.put("YhbCusFlag", "N");
        u.put("OrgId", "81");
        u.put("UserFullName", "");
        u.put("PhoneNumber", "");
        u.put("QqNumber", "");
        u.put("EmailAddress", "");
        store.table("users").add(u);
        return ok("注册成功");
    }

    public Object updateUserInfo(MallServer.Req r) {
        String newPwd = r.j("newEncrytedPassword");
        String newMobile = r.j("newMobileNumber");
        if (!empty(newPwd)) {
            Map<String, Object> u = foundUser(r);
            if (u == null) {
                return fail("请先输入用户名");
            }
            if (!smsMatches(r, s(u, "MobileNumber"), r.p("smsCode"))) {
                return fail("短信验证码错误");
            }
            u.put("EncrytedPassword", newPwd.toLowerCase());
            return ok("密码修改成功");
        }
        if (!empty(newMobile)) {
            String old = r.j("mobileNumber");
            Map<String, Object> u = store.find("users", "MobileNumber", old);
            if (u == null) {
                return fail("原手机号不存在");
            }
            if (!smsMatches(r, old, r.p("smsCode"))) {
                return fail("短信验证码错误");
            }
            if (!newMobile.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (store.find("users", "MobileNumber", newMobile) != null) {
                return fail("该手机号已注册");
            }
            u.put("MobileNumber", newMobile);
            return ok("手机号修改成功");
        }
        return fail("没有要修改的信息");
    }

    public Object updateEcpUser(MallServer.Req r) {
        Map<String, Object> u = user(r);
        String[][] keys = {{"newUserFullName", "UserFullName"}, {"newPhoneNumber", "PhoneNumber"},
                {"newQqNumber", "QqNumber"}, {"newEmailAddress", "EmailAddress"}};
        for (String[] k : keys) {
            if (r.json().containsKey(k[0])) {
                u.put(k[1], r.j(k[0]));
            }
        }
        if (!empty(r.j("newEncrytedPassword"))) {
            u.put("EncrytedPassword", r.j("newEncrytedPassword").toLowerCase());
        }
        return ok("修改成功");
    }

    public Object searchExUsers(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> u = copy(user(r));
        u.remove("EncrytedPassword");
        List<Object> companies = new ArrayList<>();
        companies.add(copy(c));
        u.put("SearchExCustomerVO", companies);
        List<Object> data = new ArrayList<>();
        data.add(u);
        return ok(data, "查询成功");
    }

    public Object createExCustomer(MallServer.Req r) {
        Map<String, Object> u = user(r);
        if (empty(r.j("customerName")) || empty(r.j("commerceRegNo"))) {
            return fail("企业信息不完整");
        }
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("ApplicationId", store.nextId());
        app.put("UserId", s(u, "UserId"));
        for (Map.Entry<String, Object> e : r.json().entrySet()) {
            if (!e.getKey().startsWith("var")) {
                String k = e.getKey();
                app.put(Character.toUpperCase(k.charAt(0)) + k.substring(1), str(e.getValue()));
            }
        }
        app.put("Status", "SUBMIT");
        app.put("SubmitDate", Store.now());
        store.table("customerApplications").add(app);
        u.put("CustRegisterFlag", "Y");
        u.put("CustStatusName", "审核中");
        return ok("提交成功，请等待审核");
    }

    // ================================================================== other hosts

    /** GET /wsAction?name=getProductMiddleCategory (SearchActivity's category labels). */
    Object wsAction(String name) {
        synchronized (store.root()) {
            if ("getProductMiddleCategory".equals(name)) {
                List<Map<String, Object>> cats = store.table("categories");
                return envelope("S", cats.size(), copy(cats), "查询成功");
            }
            return fail("未知操作: " + name);
        }
    }

    /** GET /apps/latest/<token> of the fir.im stand-in: the latest published version. */
    Object firLatest() {
        // This answer comes from the store's "fir" map plus its firVersion value, whatever app is
        // asked for. fir.im's own API instead answers the release of the app named in its URL.
        synchronized (store.root()) {
            Map<String, Object> m = new LinkedHashMap<>();
            Object fir = store.root().get("fir");
            if (fir instanceof Map) {
                m.putAll((Map<String, Object>) copy(fir));
            }
            m.put("version", store.value("firVersion"));
            return m;
        }
    }

    // ================================================================== B. catalogue & home

    public Object managerFlash(MallServer.Req r) {
        if (!"getEnabledFileList".equals(r.p("name"))) {
            return fail("未知操作");
        }
        String now = Store.now();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ad : store.table("ads")) {
            if ((empty(r.j("varRefPage")) || r.j("varRefPage").equals(s(ad, "RefPage")))
                    && (empty(r.j("varAdArea")) || r.j("varAdArea").equals(s(ad, "AdArea")))
                    && "Y".equals(s(ad, "EnabledFlag"))
                    && s(ad, "StartDateActive").compareTo(now) <= 0
                    && (empty(s(ad, "EndDateActive")) || s(ad, "EndDateActive").compareTo(now) > 0)) {
                rows.add(ad);
            }
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(num(a.get("PictureSeq")), num(b.get("PictureSeq")));
            }
        });
        return page(rows, r);
    }

    /** News classes (varClassIdStr): 1 资讯, 2 原油, 3 成品油, 4 化工, 5 交通 (the tabs of NewsListActivity); "" = all. */
    public Object getNewsList(MallServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : store.table("news")) {
            if ((empty(r.j("varNewId")) || r.j("varNewId").equals(s(n, "LzNewId")))
                    && contains(s(n, "LzTitle"), r.j("varLzTitle"))
                    && contains(s(n, "LzKeyword"), r.j("varLzKeyword"))
                    && (empty(r.j("varClassIdStr")) || r.j("varClassIdStr").equals(s(n, "ClassIdStr")))
                    && contains(s(n, "ProductIdStr"), r.j("varProductIdStr"))) {
                rows.add(n);
            }
        }
        sortDesc(rows, "LzRq");
        return page(rows, r);
    }

    /** The product as a customer sees it (anonymous and personal users get no preferential price). */
    private Map<String, Object> productView(Map<String, Object> p, String customerId) {
        Map<String, Object> v = copy(p);
        v.remove("Recommended");
        v.remove("Sales");
        if (empty(customerId)) {
            v.remove("PreferentialPrice");
        }
        return v;
    }

    private Map<String, Object> productPage(List<Map<String, Object>> rows, MallServer.Req r) {
        Map<String, Object> answer = page(rows, r);
        String customerId = customerIdOrEmpty(r);
        List<Object> data = new ArrayList<>();
        for (Object p : (List<Object>) answer.get("data")) {
            data.add(productView((Map<String, Object>) p, customerId));
        }
        answer.put("data", data);
        return answer;
    }

    public Object getProductByRecommend(MallServer.Req r) {
        return productPage(store.all("products", "Recommended", "Y"), r);
    }

    public Object getProductBySales(MallServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>(store.table("products"));
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(num(b.get("Sales")), num(a.get("Sales")));
            }
        });
        return productPage(rows, r);
    }

    public Object getBigCategoryAndProduct(MallServer.Req r) {
        return productPage(store.all("products", "BigCategoryCode", r.j("varBigCategoryCode")), r);
    }

    public Object getProductInterface(MallServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : store.table("products")) {
            if (contains(s(p, "ProductName"), r.j("varKeyProductName"))
                    && (empty(r.j("varMiddleCategoryCode")) || r.j("varMiddleCategoryCode").equals(s(p, "MiddleCategoryCode")))
                    && (empty(r.j("varSmallCategoryCode")) || r.j("varSmallCategoryCode").equals(s(p, "SmallCategoryCode")))) {
                rows.add(p);
            }
        }
        return productPage(rows, r);
    }

    // ================================================================== C. cart (per user)

    public Object searchShoppingCartProduct(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        String userId = s(user(r), "UserId");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> line : store.all("carts", "UserId", userId)) {
            Map<String, Object> p = store.find("products", "ProductId", s(line, "ProductId"));
            if (p != null) {
                Map<String, Object> v = productView(p, s(c, "CustomerId"));
                v.put("ShoppingcartId", s(line, "ShoppingcartId"));
                data.add(v);
            }
        }
        return envelope("S", data.size(), data, "查询成功");
    }

    public Object createEcpExShoppingCart(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> u = user(r);
        Map<String, Object> p = store.find("products", "ProductId", r.j("productId"));
        if (p == null) {
            return fail("产品不存在");
        }
        if (!"Y".equals(s(p, "Attribute4"))) {
            return fail("该产品暂时无货");
        }
        for (Map<String, Object> line : store.all("carts", "UserId", s(u, "UserId"))) {
            if (s(p, "ProductId").equals(s(line, "ProductId"))) {
                return fail("产品已经加入过购物车");
            }
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("ShoppingcartId", store.nextId());
        line.put("CustomerId", s(c, "CustomerId"));
        line.put("UserId", s(u, "UserId"));
        line.put("ProductId", s(p, "ProductId"));
        line.put("CreationDate", Store.now());
        store.table("carts").add(line);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shoppingcartId", s(line, "ShoppingcartId"));
        return envelope("S", 1, data, "加入购物车成功");
    }

    /** The cart lines of this user named in allShoppingcartIds. */
    private List<Map<String, Object>> cartLines(MallServer.Req r) {
        String userId = s(user(r), "UserId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> id : list(r.json().get("allShoppingcartIds"))) {
            Map<String, Object> line = store.find("carts", "ShoppingcartId", s(id, "shoppingcartId"));
            if (line != null && userId.equals(s(line, "UserId"))) {
                out.add(line);
            }
        }
        return out;
    }

    public Object deleteShoppingCartProduct(MallServer.Req r) {
        customer(r);
        List<Map<String, Object>> lines = cartLines(r);
        if (lines.isEmpty()) {
            return fail("请选择要删除的产品");
        }
        store.table("carts").removeAll(lines);
        return ok("删除成功");
    }

    public Object makeDeliveryFromShoppingCart(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> lines = cartLines(r);
        if (lines.isEmpty()) {
            return fail("请选择要提货的产品");
        }
        Map<String, Object> h = newHeader(user(r), c);
        List<Map<String, Object>> dl = list(h.get("SearchEcpExDeliveryLinesVO"));
        for (Map<String, Object> line : lines) {
            Map<String, Object> p = store.find("products", "ProductId", s(line, "ProductId"));
            dl.add(newLine(h, p, s(p, "UnitPrice"), s(p, "PreferentialPrice")));
        }
        store.table("carts").removeAll(lines);
        store.table("deliveries").add(h);
        return envelope("S", 1, "", s(h, "DeliveryHeaderId"));
    }

    // ================================================================== D. delivery orders

    static final Map<String, String> MEANING = new HashMap<>();

    static {
        String[][] m = {{"MAKING", "制单中"}, {"SUBMIT", "已提交"}, {"APPROVED", "已审核"}, {"EFFECT", "已生效"},
                {"CLOSED", "已关闭"}, {"CANCELLED", "已取消"}, {"DELETED", "已删除"}, {"MERGE", "已合并"}};
        for (String[] x : m) {
            MEANING.put(x[0], x[1]);
        }
    }

    private Map<String, Object> newHeader(Map<String, Object> u, Map<String, Object> c) {
        String id = store.nextId();
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("DeliveryHeaderId", id);
        h.put("DeliveryNumber", "TH" + id);
        h.put("OrderNumber", "");
        h.put("AccountMethod", "汽运");
        h.put("TransportMethod", "汽运");
        h.put("TransportMode", "");
        h.put("EliveryMode", "");
        h.put("LoadingType", "");
        h.put("LoadingTypeName", "");
        h.put("SrcProvince", "浙江省");
        h.put("SrcCity", "宁波市");
        h.put("SrcCounty", "镇海区");
        h.put("DstProvince", s(c, "Province"));
        h.put("DstCity", s(c, "City"));
        h.put("DstCounty", s(c, "County"));
        h.put("ShipAddress", s(c, "ShipTo"));
        h.put("DeliveryDate", "");
        h.put("CreationDate", Store.now());
        h.put("CommitDate", "");
        h.put("LastUpdateDate", Store.now());
        h.put("UserId", s(u, "UserId"));
        h.put("SiteId", "");
        h.put("CustomerId", s(c, "CustomerId"));
        h.put("CustomerName", s(c, "CustomerName"));
        h.put("OrderHeadersBalance", "0");
        h.put("Attribute2", "N");
        h.put("Attribute4", "");
        h.put("Attribute5", "");
        h.put("Attribute7", "");
        h.put("Attribute8", "");
        h.put("SearchEcpExDeliveryLinesVO", new ArrayList<Map<String, Object>>());
        h.put("SearchEcpExDeliveryTransLinesVO", new ArrayList<Map<String, Object>>());
        setStatus(h, "MAKING");
        sums(h);
        return h;
    }

    private Map<String, Object> newLine(Map<String, Object> h, Map<String, Object> p, String unitPrice, String price) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("DeliveryLineId", store.nextId());
        l.put("DeliveryHeaderId", s(h, "DeliveryHeaderId"));
        l.put("ProductId", s(p, "ProductId"));
        l.put("ProductName", s(p, "ProductName"));
        l.put("MiddleCategory", s(p, "MiddleCategoryCode"));
        l.put("UnitPrice", unitPrice);
        l.put("PreferentialPrice", price);
        l.put("ExecutionPrice", price);
        l.put("TransportCost", "0");
        l.put("DeliveryQuantity", "");
        l.put("ApprovedQuantity", "");
        l.put("UomCode", s(p, "UomCode"));
        l.put("UomName", s(p, "UomName"));
        l.put("PolicyName", "");
        l.put("Attribute11", "");
        l.put("Status", s(h, "Status"));
        l.put("StatusMeaning", s(h, "StatusMeaning"));
        l.put("OrderHeaderId", "");
        l.put("OrganizationId", "81");
        l.put("ShortPicUrl", s(p, "ShortPicUrl"));
        l.put("DetailPicUrl", s(p, "DetailPicUrl"));
        return l;
    }

    private static void setStatus(Map<String, Object> h, String status) {
        h.put("Status", status);
        h.put("StatusMeaning", MEANING.get(status));
        h.put("LastUpdateDate", Store.now());
        for (Map<String, Object> l : list(h.get("SearchEcpExDeliveryLinesVO"))) {
            l.put("Status", status);
            l.put("StatusMeaning", MEANING.get(status));
        }
    }

    /** Header sums from the lines. */
    private static void sums(Map<String, Object> h) {
        double qty = 0, exec = 0, unit = 0, approved = 0;
        for (Map<String, Object> l : list(h.get("SearchEcpExDeliveryLinesVO"))) {
            double q = num(l.get("DeliveryQuantity"));
            qty += q;
            approved += num(l.get("ApprovedQuantity"));
            exec += q * num(l.get("ExecutionPrice"));
            unit += q * num(l.get("UnitPrice"));
        }
        h.put("SumDeliveryQuantity", money(qty));
        h.put("SumApprovedQuantity", money(approved));
        h.put("SumExecutionPrice", money(exec));
        h.put("SumUnitPrice", money(unit));
        h.put("SumTransportCost", "0");
        if (!h.containsKey("SumPaymentAmount")) {
            h.put("SumPaymentAmount", "0");
        }
    }

    /** The customer's delivery header, or a failure. */
    private Map<String, Object> header(Map<String, Object> c, String id) {
        Map<String, Object> h = store.find("deliveries", "DeliveryHeaderId", id);
        if (h == null || !s(c, "CustomerId").equals(s(h, "CustomerId"))) {
            throw failure("提货单不存在");
        }
        return h;
    }

    private static Map<String, Object> lineOf(Map<String, Object> h, String lineId) {
        for (Map<String, Object> l : list(h.get("SearchEcpExDeliveryLinesVO"))) {
            if (s(l, "DeliveryLineId").equals(lineId)) {
                return l;
            }
        }
        return null;
    }

    public Object searchEcpExDeliveryHeaders(MallServer.Req r) {
        Map<String, Object> h = header(customer(r), r.j("varQueryDeliveryHeadId"));
        List<Object> data = new ArrayList<>();
        data.add(copy(h));
        return ok(data, "查询成功");
    }

    public Object searchEcpExDeliveryHeadersList(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        String status = r.j("varQueryStatus");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> h : store.all("deliveries", "CustomerId", s(c, "CustomerId"))) {
            if ((empty(status) ? !"DELETED".equals(s(h, "Status")) : status.equals(s(h, "Status")))
                    && inDays(s(h, "CreationDate"), r.j("varQueryDateStart"), r.j("varQueryDateEnd"))) {
                rows.add(h);
            }
        }
        sortDesc(rows, "CreationDate");
        Map<String, Object> answer = page(rows, r);
        for (Object o : (List<Object>) answer.get("data")) {
            Map<String, Object> h = (Map<String, Object>) o;
            Map<String, Object> sum = new LinkedHashMap<>();
            for (String k : new String[]{"DeliveryHeaderId", "SumDeliveryQuantity", "SumTransportCost", "SumUnitPrice",
                    "SumApprovedQuantity", "SumExecutionPrice"}) {
                sum.put(k, s(h, k));
            }
            List<Object> sums = new ArrayList<>();
            sums.add(sum);
            h.put("EcpExDeliveryLinesSumVO", sums);
            h.put("CreationDateF", day(s(h, "CreationDate")));
        }
        return answer;
    }

    public Object makeDeliveryFromOrder(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> pr = store.find("protocols", "OrderHeaderId", r.j("orderHeaderId"));
        if (pr == null || !s(c, "CustomerId").equals(s(pr, "CustomerId"))) {
            return fail("协议不存在");
        }
        if (!"VALID".equals(s(pr, "Status"))) {
            return fail("协议不在有效期内");
        }
        Map<String, Object> h = newHeader(user(r), c);
        h.put("Attribute5", s(pr, "OrderHeaderId"));
        h.put("OrderNumber", s(pr, "OrderNumber"));
        h.put("Attribute2", "Y");
        h.put("OrderHeadersBalance", s(pr, "OrderQtyBalance"));
        List<Map<String, Object>> dl = list(h.get("SearchEcpExDeliveryLinesVO"));
        for (Map<String, Object> id : list(r.json().get("allOrderlinesId"))) {
            for (Map<String, Object> ol : list(pr.get("EcpExSearchOrderLineVO"))) {
                if (s(ol, "OrderLineId").equals(s(id, "orderlineId"))) {
                    Map<String, Object> p = store.find("products", "ProductId", s(ol, "ProductId"));
                    Map<String, Object> l = newLine(h, p, s(ol, "UnitPrice"), s(ol, "AgreementUnitPrice"));
                    l.put("OrderHeaderId", s(pr, "OrderHeaderId"));
                    dl.add(l);
                }
            }
        }
        if (dl.isEmpty()) {
            return fail("请选择协议产品");
        }
        store.table("deliveries").add(h);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("DeliveryHeaderId", s(h, "DeliveryHeaderId"));
        return envelope("S", 1, data, "提货单已生成");
    }

    /** The policy group (of the seed's "policies") with this id, or null. */
    private Map<String, Object> policyGroup(String id) {
        return empty(id) ? null : store.find("policies", "PolicyGroupHeaderId", id);
    }

    /** Per-unit discount of a chosen group, as the app's OrderDetailFragment.countPreferentialPrice. */
    private static double discount(Map<String, Object> group, String policyLineId, double qty) {
        double d = 0;
        for (Map<String, Object> gl : list(group.get("EcpPolicyGroupLineTempVO"))) {
            String type = s(gl, "PolicyType");
            for (Map<String, Object> pl : list(gl.get("EcpPolicyLineTempVO"))) {
                double x = num(pl.get("ProductDiscount"));
                if ("NORMAL".equals(type) || "FREQUENCY".equals(type)) {
                    d += x;
                } else if ("PAY".equals(type)) {
                    if (s(pl, "PolicyLineId").equals(policyLineId)) {
                        d += x;
                    }
                } else if ("SINGLE".equals(type)) {
                    String from = s(pl, "TotalProductFrom"), to = s(pl, "TotalProductTo");
                    if ((empty(from) || num(from) <= qty) && (empty(to) || qty < num(to))) {
                        d += x;
                    }
                }
            }
        }
        return d;
    }

    public Object writeDeliveryInformation(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> h = header(c, r.j("deliveryHeaderId"));
        if (!"MAKING".equals(s(h, "Status"))) {
            return fail("提货单已提交");
        }
        List<Map<String, Object>> in = list(r.json().get("allDeliveryLines"));
        double total = 0;
        for (Map<String, Object> x : in) {
            Map<String, Object> l = lineOf(h, s(x, "DeliveryLineId"));
            if (l == null) {
                return fail("提货单行不存在");
            }
            double q = num(x.get("DeliveryQuantity"));
            if (q <= 0) {
                return fail(s(l, "ProductName") + " 提货数量必须大于0");
            }
            total += q;
        }
        if ("Y".equals(s(h, "Attribute2")) && total > num(h.get("OrderHeadersBalance"))) {
            return fail("提货数量超过协议剩余量");
        }
        for (Map<String, Object> x : in) {
            Map<String, Object> l = lineOf(h, s(x, "DeliveryLineId"));
            double q = num(x.get("DeliveryQuantity"));
            l.put("DeliveryQuantity", money(q));
            l.put("ApprovedQuantity", money(q));
            Map<String, Object> group = policyGroup(s(x, "PolicyGroupHeaderId"));
            if (group != null && empty(s(h, "Attribute5")) && empty(s(h, "Attribute7")) && empty(s(h, "Attribute8"))) {
                double price = num(l.get("UnitPrice")) - discount(group, s(x, "PolicyLineId"), q);
                l.put("PreferentialPrice", money(price));
                l.put("ExecutionPrice", money(price));
                l.put("PolicyName", s(group, "PolicyGroupName"));
            }
        }
        h.put("DeliveryDate", r.j("deliveryDate"));
        h.put("SiteId", r.j("siteId"));
        if (!empty(r.j("shipAddress"))) {
            h.put("ShipAddress", r.j("shipAddress"));
        }
        h.put("EliveryMode", r.j("eliveryMode"));
        h.put("TransportMode", r.j("transportMode"));
        h.put("CommitDate", Store.now());
        sums(h);
        setStatus(h, "Y".equals(store.value("autoApprove")) ? "APPROVED" : "SUBMIT");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ReturnStatus", "S");
        return envelope("S", 1, data, "提货单提交成功");
    }

    public Object commitDelivery(MallServer.Req r) {
        Map<String, Object> h = header(customer(r), r.j("varDeliveryHeaderId"));
        String action = r.j("action"), status = s(h, "Status");
        boolean allowed = ("DELETED".equals(action) && "MAKING".equals(status))
                || ("CANCELLED".equals(action) && ("SUBMIT".equals(status) || "APPROVED".equals(status)))
                || ("CLOSED".equals(action) && "EFFECT".equals(status));
        if (!allowed) {
            return fail("提货单" + s(h, "StatusMeaning") + "，不能" + MEANING.get(action).substring(1));
        }
        setStatus(h, action);
        return ok("操作成功");
    }

    public Object getEcpNewPolicyByItem(MallServer.Req r) {
        customer(r);
        String productId = r.j("varProductId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : store.table("policies")) {
            if (((List<Object>) g.get("ProductIds")).contains(productId)) {
                Map<String, Object> v = copy(g);
                v.remove("ProductIds");
                rows.add(v);
            }
        }
        Map<String, Object> answer = page(rows, r);
        if (rows.isEmpty()) {
            answer.put("msg", "该产品没有可用的优惠政策");
        }
        return answer;
    }

    /** 惜售奖励: SUBMIT answers the customer's reward balance (data); REDUCE uses it on a line. */
    public Object getFLData(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        double balance = num(c.get("FLBalance"));
        if ("REDUCE".equals(r.j("varType"))) {
            Map<String, Object> h = header(c, r.j("varDeliveryHeaderId"));
            Map<String, Object> l = lineOf(h, r.j("varDeliveryLineId"));
            double amount = num(r.j("varFLDiscount"));
            if (l == null || !"APPROVED".equals(s(h, "Status"))) {
                return fail("该提货单不能使用惜售奖励");
            }
            if (amount <= 0 || amount > balance) {
                return fail("惜售奖励不足");
            }
            double q = num(l.get("DeliveryQuantity"));
            c.put("FLBalance", money(balance - amount));
            l.put("Attribute11", money(num(l.get("Attribute11")) + amount));
            if (q > 0) {
                l.put("ExecutionPrice", money(num(l.get("ExecutionPrice")) - amount / q));
            }
            sums(h);
            return envelope("S", 1, money(balance - amount), "惜售奖励使用成功");
        }
        if (!empty(r.j("varDeliveryHeaderId"))) {
            header(c, r.j("varDeliveryHeaderId"));
        }
        return envelope("S", 1, balance > 0 ? money(balance) : "", "查询成功");
    }

    public Object editDeliveryTransLines(MallServer.Req r) {
        Map<String, Object> h = header(customer(r), r.j("deliveryHeaderId"));
        if (!"EFFECT".equals(s(h, "Status"))) {
            return fail("提货单未生效，不能维护车辆");
        }
        List<Map<String, Object>> trans = list(h.get("SearchEcpExDeliveryTransLinesVO"));
        String type = r.j("editType");
        Map<String, Object> t = null;
        if (!"NEW".equals(type)) {
            for (Map<String, Object> x : trans) {
                if (s(x, "DeliveryTransLineId").equals(r.j("deliveryTransLineId"))) {
                    t = x;
                }
            }
            if (t == null) {
                return fail("车辆信息不存在");
            }
            if ("PRINTED".equals(s(t, "Status"))) {
                return fail("已打印的车辆信息不能修改");
            }
        }
        if ("DELETE".equals(type)) {
            trans.remove(t);
            return ok("删除成功");
        }
        String productId = r.j("productId");
        Map<String, Object> line = null;
        for (Map<String, Object> l : list(h.get("SearchEcpExDeliveryLinesVO"))) {
            if (s(l, "ProductId").equals(productId)) {
                line = l;
            }
        }
        if (line == null) {
            return fail("请选择提货产品");
        }
        double packed = num(r.j("packQuantity"));
        for (Map<String, Object> x : trans) {
            if (x != t && productId.equals(s(x, "ProductId"))) {
                packed += num(x.get("PackQuantity"));
            }
        }
        if (num(r.j("packQuantity")) <= 0 || packed > num(line.get("DeliveryQuantity"))) {
            return fail("装车数量超过提货数量");
        }
        if (t == null) {
            t = new LinkedHashMap<>();
            t.put("DeliveryTransLineId", store.nextId());
            t.put("DeliveryHeaderId", s(h, "DeliveryHeaderId"));
            t.put("Status", "MAKING");
            t.put("StatusMeaning", "未打印");
            t.put("OrganizationId", "81");
            t.put("CarId", "");
            trans.add(t);
        }
        String[][] keys = {{"productId", "ProductId"}, {"productName", "ProductName"}, {"plateNumber", "PlateNumber"},
                {"driverName", "DriverName"}, {"idCardNumber", "IdCardNumber"}, {"phoneNumber", "PhoneNumber"},
                {"description", "Description"}, {"tankVolume", "TankVolume"}, {"uomCode", "UomCode"}, {"uomName", "UomName"},
                {"firstTankQuantity", "FirstTankQuantity"}, {"secondTankQuantity", "SecondTankQuantity"},
                {"thirdTankQuantity", "ThirdTankQuantity"}, {"lastTankQuantity", "LastTankQuantity"},
                {"packQuantity", "PackQuantity"}};
        for (String[] k : keys) {
            t.put(k[1], r.j(k[0]));
        }
        t.put("UnitPrice", s(line, "ExecutionPrice"));
        t.put("Amount", money(num(r.j("packQuantity")) * num(line.get("ExecutionPrice"))));
        return ok("保存成功");
    }

    /** Activity delivery orders of the customer that can still be merged, one batch per activity. */
    public Object getActivityDeliveryMerge(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Map<String, Object>> batches = new LinkedHashMap<>();
        for (Map<String, Object> h : store.all("deliveries", "CustomerId", s(c, "CustomerId"))) {
            String aid = s(h, "Attribute7");
            if (empty(aid) || !("SUBMIT".equals(s(h, "Status")) || "APPROVED".equals(s(h, "Status")))) {
                continue;
            }
            Map<String, Object> a = store.find("activities", "ActivityId", aid);
            Map<String, Object> b = batches.get(aid);
            if (b == null) {
                b = new LinkedHashMap<>();
                b.put("BatchName", a == null ? aid : s(a, "ActivityName"));
                b.put("BatchNumber", a == null ? aid : s(a, "ActivityNo"));
                b.put("CustomerId", s(c, "CustomerId"));
                b.put("ActivityType", a == null ? "" : s(a, "ActivityType"));
                b.put("ecpActivityDeliveryMergeVOList", new ArrayList<Object>());
                batches.put(aid, b);
            }
            for (Map<String, Object> l : list(h.get("SearchEcpExDeliveryLinesVO"))) {
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("DeliveryHeaderId", s(h, "DeliveryHeaderId"));
                vo.put("DeliveryLineId", s(l, "DeliveryLineId"));
                vo.put("DeliveryNumber", s(h, "DeliveryNumber"));
                for (String k : new String[]{"ProductId", "ProductName", "ExecutionPrice", "UnitPrice", "DeliveryQuantity",
                        "ApprovedQuantity", "UomName", "StatusMeaning"}) {
                    vo.put(k, s(l, k));
                }
                vo.put("DeliveryDate", s(h, "DeliveryDate"));
                vo.put("CreationDate", s(h, "CreationDate"));
                vo.put("BatchNumber", s(b, "BatchNumber"));
                vo.put("CustomerId", s(c, "CustomerId"));
                vo.put("Description", "");
                ((List<Object>) b.get("ecpActivityDeliveryMergeVOList")).add(vo);
            }
        }
        return page(new ArrayList<>(batches.values()), r);
    }

    /** Merges activity delivery lines (same product and price) into one new order; count = lines merged. */
    public Object mergeActivityDelivery(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> ids = list(r.json().get("allMergeActivityDelivery"));
        if (ids.size() < 2) {
            return fail("请至少选择两个提货单");
        }
        List<Map<String, Object>> headers = new ArrayList<>();
        Map<String, Object> first = null;
        double qty = 0;
        for (Map<String, Object> id : ids) {
            Map<String, Object> h = header(c, s(id, "DeliverHeaderId"));
            Map<String, Object> l = lineOf(h, s(id, "DeliveryLineId"));
            if (l == null || empty(s(h, "Attribute7")) || !("SUBMIT".equals(s(h, "Status")) || "APPROVED".equals(s(h, "Status")))) {
                return fail("提货单 " + s(h, "DeliveryNumber") + " 不能合并");
            }
            if (first == null) {
                first = l;
            } else if (!s(first, "ProductId").equals(s(l, "ProductId")) || num(first.get("ExecutionPrice")) != num(l.get("ExecutionPrice"))) {
                return fail("只能合并产品和价格相同的提货单");
            }
            qty += num(l.get("DeliveryQuantity"));
            if (!headers.contains(h)) {
                headers.add(h);
            }
        }
        Map<String, Object> src = headers.get(0);
        Map<String, Object> h = newHeader(user(r), c);
        h.put("Attribute7", s(src, "Attribute7"));
        Map<String, Object> p = store.find("products", "ProductId", s(first, "ProductId"));
        Map<String, Object> l = newLine(h, p, s(first, "UnitPrice"), s(first, "ExecutionPrice"));
        l.put("DeliveryQuantity", money(qty));
        l.put("ApprovedQuantity", money(qty));
        list(h.get("SearchEcpExDeliveryLinesVO")).add(l);
        setStatus(h, s(src, "Status"));
        h.put("CommitDate", Store.now());
        sums(h);
        for (Map<String, Object> x : headers) {
            setStatus(x, "MERGE");
        }
        store.table("deliveries").add(h);
        return envelope("S", ids.size(), "", "合并成功，新提货单号 " + s(h, "DeliveryNumber"));
    }

    // ================================================================== E. payments & finance

    private static Map<String, Object> accountOf(Map<String, Object> c) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (String k : new String[]{"CustomerId", "CustAmount", "ValidAmount", "InfactoryAmount", "OnlineEffectable",
                "Lockbalance", "SumAdvanceAmount", "SumYfbAmount", "SumPaymentAmount", "SumIncomeAmount", "CreditAmount"}) {
            a.put(k, s(c, k));
        }
        return a;
    }

    /** Takes an amount from the customer's balance and books a payment record. */
    private void pay(Map<String, Object> c, double amount, String summary, String usage) {
        for (String k : new String[]{"OnlineEffectable", "ValidAmount", "CustAmount"}) {
            c.put(k, money(num(c.get(k)) - amount));
        }
        c.put("SumPaymentAmount", money(num(c.get("SumPaymentAmount")) + amount));
        Map<String, Object> p = new LinkedHashMap<>();
        String id = store.nextId();
        p.put("ArReceiptsId", id);
        p.put("ReceiptNumber", "FK" + id);
        p.put("ReceiptDate", Store.today());
        p.put("CreationDate", Store.now());
        p.put("Amount", money(amount));
        p.put("CustomerBankAccountNum", "");
        p.put("CustomerBankAccountName", s(c, "CustomerName"));
        p.put("Attribute2", summary);
        p.put("Attribute3", usage);
        p.put("Attribute4", "");
        p.put("CustomerId", s(c, "CustomerId"));
        p.put("CustomerName", s(c, "CustomerName"));
        p.put("CurrencyCode", "CNY");
        p.put("Status", "APPROVED");
        store.table("payments").add(p);
    }

    public Object getEcpExPaymentSumInfo(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        if (!empty(r.j("varQueryHeaderId"))) {
            header(c, r.j("varQueryHeaderId"));
        }
        List<Object> data = new ArrayList<>();
        data.add(accountOf(c));
        return ok(data, "查询成功");
    }

    public Object createEcpExDeliveryPaymentLines(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> h = header(c, r.j("deliveryHeaderId"));
        if (!"APPROVED".equals(s(h, "Status"))) {
            return fail("提货单" + s(h, "StatusMeaning") + "，不能付款");
        }
        double total = num(h.get("SumExecutionPrice"));
        if (num(c.get("OnlineEffectable")) < total) {
            return fail("可用余额不足");
        }
        pay(c, total, "提货单付款 " + s(h, "DeliveryNumber"), "提货");
        h.put("SumPaymentAmount", money(total));
        setStatus(h, "EFFECT");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deliveryHeaderId", Long.parseLong(s(h, "DeliveryHeaderId")));
        data.put("paymentAmount", Math.round(total));
        data.put("lockedAmount", Math.round(total));
        return envelope("S", 1, data, "付款成功，提货单已生效");
    }

    public Object getEcpPaymentRecord(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> rows = store.all("payments", "CustomerId", s(c, "CustomerId"));
        sortDesc(rows, "CreationDate");
        return page(rows, r);
    }

    public Object getYhbCustSumIncome(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> y = new LinkedHashMap<>();
        for (String k : new String[]{"CustomerId", "DayAmount", "IncomeAmount", "AvailableAmount"}) {
            y.put(k, s(c, k));
        }
        List<Object> data = new ArrayList<>();
        data.add(y);
        return ok(data, "查询成功");
    }

    public Object commitYhbCustInOutCome(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        double amount = num(r.j("varCusOutcome"));
        if (amount <= 0) {
            return fail("请输入转出金额");
        }
        if (amount > num(c.get("AvailableAmount"))) {
            return fail("转出金额超过可用余额");
        }
        c.put("AvailableAmount", money(num(c.get("AvailableAmount")) - amount));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("CustomerId", s(c, "CustomerId"));
        t.put("Action", "转出");
        t.put("Amount", money(-amount));
        t.put("ActionDate", Store.today());
        t.put("ActionMonth", Store.today().substring(0, 7));
        store.table("yhbRecords").add(t);
        return ok("转出成功");
    }

    public Object getYhbTradeRecord(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> rows = store.all("yhbRecords", "CustomerId", s(c, "CustomerId"));
        sortDesc(rows, "ActionDate");
        return page(rows, r);
    }

    // ================================================================== protocols, notifications

    /** varStatus: VALID | INVALID | TO_VALID | CLOSE ("" = all). */
    public Object getProtocolList(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : store.all("protocols", "CustomerId", s(c, "CustomerId"))) {
            if (empty(r.j("varStatus")) || r.j("varStatus").equals(s(p, "Status"))) {
                rows.add(p);
            }
        }
        sortDesc(rows, "StartDateActive");
        return page(rows, r);
    }

    /** varNotificationType: SYSTEM | ORDER | ACTIVITY ("" = all); deleted ones are left out. */
    public Object getEcpNotification(MallServer.Req r) {
        Map<String, Object> u = user(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : store.all("notifications", "UserId", s(u, "UserId"))) {
            if (!"DELETE".equals(s(n, "Status"))
                    && (empty(r.j("varNotificationType")) || r.j("varNotificationType").equals(s(n, "NotificationType")))) {
                rows.add(n);
            }
        }
        sortDesc(rows, "CreationDate");
        return page(rows, r);
    }

    public Object chgEcpNotificationStatus(MallServer.Req r) {
        Map<String, Object> u = user(r);
        Map<String, Object> n = store.find("notifications", "HistoryId", r.j("varHistoryId"));
        if (n == null || !s(u, "UserId").equals(s(n, "UserId"))) {
            return fail("消息不存在");
        }
        String st = r.j("varChgStatus");
        String name = "READ".equals(st) ? "已读" : "UNREAD".equals(st) ? "未读" : "DELETE".equals(st) ? "已删除" : null;
        if (name == null) {
            return fail("未知操作");
        }
        n.put("Status", st);
        n.put("StatusName", name);
        return ok("DELETE".equals(st) ? "删除成功" : "操作成功");
    }

    // ================================================================== G. cars

    public Object getExCustomerDriver(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> car : store.all("cars", "CustomerId", s(c, "CustomerId"))) {
            if (empty(r.j("varCarId")) || r.j("varCarId").equals(s(car, "CarId"))) {
                rows.add(car);
            }
        }
        return page(rows, r);
    }

    public Object alterCustomerCar(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        String id = r.j("varCarId");
        Map<String, Object> car = empty(id) ? null : store.find("cars", "CarId", id);
        if (car != null && !s(c, "CustomerId").equals(s(car, "CustomerId"))) {
            car = null;
        }
        if ("delete".equals(r.j("action"))) {
            if (car == null) {
                return fail("车辆不存在");
            }
            store.table("cars").remove(car);
            return ok("删除成功");
        }
        if (!"add".equals(r.j("action"))) {
            return fail("未知操作");
        }
        String plate = r.j("varPlateNumber");
        if (empty(plate) || empty(r.j("varDriverName"))) {
            return fail("请填写车牌号和司机姓名");
        }
        if (!empty(id) && car == null) {
            return fail("车辆不存在");
        }
        if (car == null) {
            for (Map<String, Object> x : store.all("cars", "CustomerId", s(c, "CustomerId"))) {
                if (plate.equalsIgnoreCase(s(x, "PlateNumber"))) {
                    car = x;
                }
            }
        }
        if (car == null) {
            car = new LinkedHashMap<>();
            car.put("CarId", store.nextId());
            car.put("CustomerId", s(c, "CustomerId"));
            car.put("UserId", s(user(r), "UserId"));
            store.table("cars").add(car);
        }
        car.put("PlateNumber", plate);
        car.put("DriverName", r.j("varDriverName"));
        car.put("IdCardNumber", r.j("varIdCardNumber"));
        car.put("PhoneNumber", r.j("varPhoneNumber"));
        car.put("Description", r.j("varDescription"));
        return ok("保存成功");
    }

    // ================================================================== F. activities, auctions, invite codes

    /** Now | NoStart | End of an activity by its dates. */
    static String phase(Map<String, Object> a) {
        String now = Store.now();
        if (s(a, "StartDateActive").compareTo(now) > 0) {
            return "NoStart";
        }
        return s(a, "EndDateActive").compareTo(now) > 0 ? "Now" : "End";
    }

    private static final String[] BASE_KEYS = {"ActivityId", "ActivityContentId", "ActivityContentType", "ActivityContentData",
            "ActivetyContentDes", "Remark", "EnabledFlag", "OrgId", "StartDateActive", "EndDateActive"};
    private static final String[] VO_KEYS = {"ActivityId", "ActivityNo", "ActivityName", "ActivityType", "StartDateActive",
            "EndDateActive", "Remark", "AllQuantity", "AuctionMargin", "ParticipationType", "ParticipationData",
            "DeliverySourceType", "EnabledFlag", "OrgId"};

    /** An activity as EcpActivity (list: product VO as a string) or EcpActivityAuction (detail: product array). */
    private static Map<String, Object> activityView(Map<String, Object> a, boolean detail) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : BASE_KEYS) {
            v.put(k, s(a, k));
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        for (String k : VO_KEYS) {
            vo.put(k, s(a, k));
        }
        vo.put("PolicyHeaderId", "");
        if (detail) {
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> p : list(a.get("Products"))) {
                Map<String, Object> x = new LinkedHashMap<>();
                for (String k : new String[]{"ProductId", "ProductName", "UnitPrice", "ProductPrice", "UomCode", "UomCodeName",
                        "PolicyHeaderId", "PolicyLineId"}) {
                    x.put(k, s(p, k));
                }
                products.add(x);
            }
            vo.put("EcpAuctionActivityProductVO", products);
        } else {
            vo.put("EcpAuctionActivityProductVO", "");
        }
        List<Object> vos = new ArrayList<>();
        vos.add(vo);
        v.put("EcpActivityVO", vos);
        return v;
    }

    private Map<String, Object> activity(String id) {
        Map<String, Object> a = store.find("activities", "ActivityId", id);
        if (a == null || !"Y".equals(s(a, "EnabledFlag"))) {
            throw failure("活动不存在");
        }
        return a;
    }

    public Object getActivitySection(MallServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> sct : store.table("sections")) {
            if (empty(r.j("varActivityType")) || r.j("varActivityType").equals(s(sct, "ActivitySectionType"))) {
                rows.add(sct);
            }
        }
        return page(rows, r);
    }

    /** Activities of a section type; varActivityStatus Now | NoStart | End (running, coming, ended), "" = all. */
    public Object getActNormalList(MallServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.table("activities")) {
            if ("Y".equals(s(a, "EnabledFlag"))
                    && (empty(r.j("varActivityType")) || r.j("varActivityType").equals(s(a, "ActivityType")))
                    && (empty(r.j("varActivityStatus")) || r.j("varActivityStatus").equals(phase(a)))) {
                rows.add(activityView(a, false));
            }
        }
        return page(rows, r);
    }

    private Object detail(MallServer.Req r) {
        Map<String, Object> a = store.find("activities", "ActivityId", r.j("varActivityId"));
        List<Object> data = new ArrayList<>();
        if (a != null && "Y".equals(s(a, "EnabledFlag"))) {
            data.add(activityView(a, true));
        }
        return envelope("S", data.size(), data, data.isEmpty() ? "活动不存在" : "查询成功");
    }

    public Object getActivityDetail(MallServer.Req r) {
        return detail(r);
    }

    public Object getAuctionDetail(MallServer.Req r) {
        return detail(r);
    }

    private List<Map<String, Object>> actProducts(Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list(a.get("Products"))) {
            Map<String, Object> x = copy(p);
            x.put("StartDateActive", s(a, "StartDateActive"));
            x.put("EndDateActive", s(a, "EndDateActive"));
            out.add(x);
        }
        return out;
    }

    public Object getSatisfyStatus(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> a = activity(r.j("varActivityId"));
        if (!"Now".equals(phase(a))) {
            return fail("NoStart".equals(phase(a)) ? "活动尚未开始" : "活动已结束");
        }
        if ("Y".equals(s(a, "NeedInvite")) && findUse(c, a) == null) {
            return envelope("NC", 0, new ArrayList<Object>(), "该活动需要邀请码");
        }
        List<Object> unmet = new ArrayList<>();
        for (Map<String, Object> cond : list(a.get("Conditions"))) {
            boolean met = !"MIN_BALANCE".equals(s(cond, "Type")) || num(c.get("OnlineEffectable")) >= num(cond.get("Value"));
            if (!met) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("ConditionName", s(cond, "ConditionName"));
                x.put("ConditionContent", s(cond, "ConditionContent"));
                x.put("ConditionReason", "当前可用余额 " + s(c, "OnlineEffectable") + " 元");
                x.put("ConditionFlag", "N");
                unmet.add(x);
            }
        }
        if (!unmet.isEmpty()) {
            return envelope("F", unmet.size(), unmet, "不满足活动条件");
        }
        List<Map<String, Object>> products = actProducts(a);
        return envelope("S", products.size(), products, "满足活动条件");
    }

    private Map<String, Object> findUse(Map<String, Object> c, Map<String, Object> a) {
        for (Map<String, Object> u : store.all("inviteUses", "CustomerId", s(c, "CustomerId"))) {
            if (s(a, "ActivityId").equals(s(u, "ActivityId"))) {
                return u;
            }
        }
        return null;
    }

    public Object useInviteCode(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> a = activity(r.j("varActivityId"));
        Map<String, Object> code = store.find("inviteCodes", "InviteCode", r.j("varInviteCode").trim());
        if (code == null) {
            return fail("邀请码不存在");
        }
        if (s(c, "CustomerId").equals(s(code, "CodeProducer"))) {
            return fail("不能使用自己的邀请码");
        }
        if (!empty(s(code, "CodeUser"))) {
            return fail("邀请码已被使用");
        }
        code.put("CodeUser", s(c, "CustomerId"));
        Map<String, Object> use = new LinkedHashMap<>();
        use.put("CustomerId", s(c, "CustomerId"));
        use.put("ActivityId", s(a, "ActivityId"));
        use.put("InviteCode", s(code, "InviteCode"));
        store.table("inviteUses").add(use);
        List<Map<String, Object>> products = actProducts(a);
        return envelope("S", products.size(), products, "邀请码使用成功");
    }

    public Object makeDeliveryByActivity(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> a = activity(r.j("varActivityId"));
        if (!"Now".equals(phase(a))) {
            return fail("活动不在进行中");
        }
        List<Map<String, Object>> items = list(r.json().get("varItemQtys"));
        List<Object[]> chosen = new ArrayList<>();
        for (Map<String, Object> it : items) {
            double q = num(it.get("varQty"));
            if (q <= 0) {
                continue;
            }
            Map<String, Object> p = null;
            for (Map<String, Object> x : list(a.get("Products"))) {
                if (s(x, "ActivityProdId").equals(s(it, "varProdId"))) {
                    p = x;
                }
            }
            if (p == null) {
                return fail("活动产品不存在");
            }
            String from = s(p, "ActivitySingleQuantityF"), to = s(p, "ActivitySingleQuantityT");
            if ((!empty(from) && q < num(from)) || (!empty(to) && q > num(to))) {
                return fail(s(p, "ProductName") + " 单次数量须在 " + from + " 至 " + to + " 之间");
            }
            if (q > num(p.get("Attribute1"))) {
                return fail(s(p, "ProductName") + " 剩余数量不足");
            }
            chosen.add(new Object[]{p, q});
        }
        if (chosen.isEmpty()) {
            return fail("请输入数量");
        }
        Map<String, Object> h = newHeader(user(r), c);
        h.put("Attribute7", s(a, "ActivityId"));
        for (Object[] x : chosen) {
            Map<String, Object> ap = (Map<String, Object>) x[0];
            double q = (Double) x[1];
            Map<String, Object> p = store.find("products", "ProductId", s(ap, "ProductId"));
            Map<String, Object> l = newLine(h, p, s(ap, "UnitPrice"), s(ap, "PreferencePrice"));
            l.put("DeliveryQuantity", money(q));
            l.put("ApprovedQuantity", money(q));
            list(h.get("SearchEcpExDeliveryLinesVO")).add(l);
            ap.put("Attribute1", money(num(ap.get("Attribute1")) - q));
        }
        h.put("CommitDate", Store.now());
        setStatus(h, "SUBMIT");
        sums(h);
        store.table("deliveries").add(h);
        return envelope("S", 1, s(h, "DeliveryHeaderId"), "下单成功，提货单号 " + s(h, "DeliveryNumber"));
    }

    private List<Map<String, Object>> bids(String activityId) {
        List<Map<String, Object>> rows = store.all("bids", "ActivityId", activityId);
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(num(b.get("Price")), num(a.get("Price")));
            }
        });
        return rows;
    }

    public Object getActAutionMaxPrice(MallServer.Req r) {
        user(r);
        List<Object> data = new ArrayList<>();
        List<Map<String, Object>> rows = bids(r.j("varActivityId"));
        if (!rows.isEmpty()) {
            Map<String, Object> b = rows.get(0);
            Map<String, Object> x = new LinkedHashMap<>();
            for (String k : new String[]{"ActivityId", "Price", "UserName", "UserId", "MobileNumber"}) {
                x.put(k, s(b, k));
            }
            data.add(x);
        }
        return ok(data, "查询成功");
    }

    private Map<String, Object> margin(Map<String, Object> c, String activityId) {
        for (Map<String, Object> m : store.all("margins", "CustomerId", s(c, "CustomerId"))) {
            if (activityId.equals(s(m, "ActivityId"))) {
                return m;
            }
        }
        return null;
    }

    /** S when the customer paid this auction's deposit, else F "没交" (the app shows no toast for it). */
    public Object getActAutionJudgeMargin(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        return margin(c, r.j("varActivityId")) != null ? ok("已缴纳保证金") : fail("没交");
    }

    public Object createActAutionMargin(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> a = activity(r.j("varActivityId"));
        if (!"AUCTION".equals(s(a, "ActivityType"))) {
            return fail("该活动不是竞拍");
        }
        if ("End".equals(phase(a))) {
            return fail("竞拍已结束");
        }
        if (margin(c, s(a, "ActivityId")) != null) {
            return fail("已缴纳保证金");
        }
        double amount = num(a.get("ParticipationData"));
        if (num(c.get("OnlineEffectable")) < amount) {
            return fail("可用余额不足，无法缴纳保证金");
        }
        pay(c, amount, "竞拍保证金 " + s(a, "ActivityName"), "保证金");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CustomerId", s(c, "CustomerId"));
        m.put("ActivityId", s(a, "ActivityId"));
        m.put("Amount", money(amount));
        m.put("CreationDate", Store.now());
        store.table("margins").add(m);
        return ok("保证金缴纳成功");
    }

    public Object createActAution(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> u = user(r);
        Map<String, Object> a = activity(r.j("varActivityId"));
        if (margin(c, s(a, "ActivityId")) == null) {
            return fail("请先缴纳保证金");
        }
        if (!"Now".equals(phase(a))) {
            return fail("竞拍不在进行中");
        }
        double price = num(r.j("varPrice"));
        List<Map<String, Object>> rows = bids(s(a, "ActivityId"));
        List<Map<String, Object>> products = list(a.get("Products"));
        double start = products.isEmpty() ? 0 : num(products.get(0).get("ProductPrice"));
        double step = num(a.get("AuctionMargin"));
        double base = rows.isEmpty() ? start : num(rows.get(0).get("Price"));
        if (price < base + step) {
            return fail("出价不能低于 " + money(base + step));
        }
        for (Map<String, Object> b : rows) {
            b.put("AuctionStatusName", "已被超越");
        }
        Map<String, Object> b = new LinkedHashMap<>();
        String id = store.nextId();
        b.put("AcutionNumber", "JP" + id);
        b.put("ActivityId", s(a, "ActivityId"));
        b.put("CustomerId", s(c, "CustomerId"));
        b.put("UserId", s(u, "UserId"));
        b.put("UserName", s(u, "UserName"));
        b.put("MobileNumber", s(u, "MobileNumber"));
        b.put("Price", money(price));
        b.put("CreationDate", Store.now());
        b.put("AuctionStatusName", "领先");
        b.put("ActivityName", s(a, "ActivityName"));
        b.put("ProductName", products.isEmpty() ? "" : s(products.get(0), "ProductName"));
        b.put("Quantity", s(a, "AllQuantity"));
        store.table("bids").add(b);
        return ok("出价成功，当前最高价 " + money(price));
    }

    /** The bids of one auction (varActivityId), highest first. */
    public Object getActAutionList(MallServer.Req r) {
        user(r);
        return page(bids(r.j("varActivityId")), r);
    }

    /** The bids of the session's user, newest first. */
    public Object getUserActAution(MallServer.Req r) {
        List<Map<String, Object>> rows = store.all("bids", "UserId", s(user(r), "UserId"));
        sortDesc(rows, "CreationDate");
        return page(rows, r);
    }

    public Object queryProduceInviteCode(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        return page(store.all("inviteCodes", "CodeProducer", s(c, "CustomerId")), r);
    }

    public Object produceInviteCode(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        for (Map<String, Object> code : store.all("inviteCodes", "CodeProducer", s(c, "CustomerId"))) {
            if (empty(s(code, "CodeUser"))) {
                return envelope("S", 1, copy(code), "邀请码已生成");
            }
        }
        Map<String, Object> code = new LinkedHashMap<>();
        String value;
        do {
            value = "YQ" + (100000 + random.nextInt(900000));
        } while (store.find("inviteCodes", "InviteCode", value) != null);
        code.put("InviteCode", value);
        code.put("CodeProducer", s(c, "CustomerId"));
        code.put("CodeUser", "");
        code.put("CreationDate", Store.now());
        store.table("inviteCodes").add(code);
        return envelope("S", 1, copy(code), "邀请码已生成");
    }

    // ================================================================== H. point shop

    /** An item as ExchangeProduct(Detail) (pictures under ShopItemMainlPic) or IntegralProduct (…PicVO). */
    private static Map<String, Object> itemView(Map<String, Object> it, boolean integral) {
        Map<String, Object> v = copy(it);
        v.remove("Recommended");
        if (integral) {
            v.put("ShopItemMainlPicVO", v.remove("ShopItemMainlPic"));
            v.put("ShopItemDetailPicVO", v.remove("ShopItemDetailPic"));
            v.remove("SyscategoryPropsVO");
        }
        return v;
    }

    private List<Map<String, Object>> items(List<Map<String, Object>> rows, boolean integral) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : rows) {
            out.add(itemView(it, integral));
        }
        return out;
    }

    public Object getPointShopMemberAccount(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("AvailablePoint", s(c, "AvailablePoint"));
        a.put("MemberLevName", s(c, "MemberLevName"));
        List<Object> data = new ArrayList<>();
        data.add(a);
        return ok(data, "查询成功");
    }

    public Object searchSysNewRecommendedItem(MallServer.Req r) {
        return page(items(store.all("items", "Recommended", "Y"), true), r);
    }

    public Object searchSysItem(MallServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String key = r.j("varKeyName");
        for (Map<String, Object> it : store.table("items")) {
            if ((contains(s(it, "ItemName"), key) || contains(s(it, "Title"), key))
                    && (empty(r.j("varCatId")) || r.j("varCatId").equals(s(it, "CatId")))
                    && (empty(r.j("varItemId")) || r.j("varItemId").equals(s(it, "ItemId")))) {
                rows.add(it);
            }
        }
        return page(items(rows, false), r);
    }

    public Object searchSysItemDetail(MallServer.Req r) {
        return page(items(store.all("items", "ItemId", r.j("varItemId")), false), r);
    }

    public Object getSkuDetail(MallServer.Req r) {
        List<Map<String, Object>> rows = store.all("skus", "ItemId", r.j("varItemId"));
        return envelope("S", rows.size(), copy(rows), "查询成功");
    }

    public Object getPointShopDeliveryAddrList(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        return page(store.all("addresses", "CustomerId", s(c, "CustomerId")), r);
    }

    private void onlyDefault(Map<String, Object> c, Map<String, Object> addr) {
        if ("Y".equals(s(addr, "DefAddr"))) {
            for (Map<String, Object> x : store.all("addresses", "CustomerId", s(c, "CustomerId"))) {
                if (x != addr) {
                    x.put("DefAddr", "N");
                }
            }
        }
    }

    public Object addPointShopDeliveryAddr(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        if (empty(r.j("varName")) || empty(r.j("varAddr")) || empty(r.j("varMobile"))) {
            return fail("请填写收货人、地址和手机号");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("AddrId", store.nextId());
        a.put("CustomerId", s(c, "CustomerId"));
        String[][] keys = {{"varName", "Name"}, {"varState", "State"}, {"varCity", "City"}, {"varArea", "Area"},
                {"varAddr", "Addr"}, {"varZip", "Zip"}, {"varTel", "Tel"}, {"varMobile", "Mobile"}};
        for (String[] k : keys) {
            a.put(k[1], r.j(k[0]));
        }
        boolean first = store.all("addresses", "CustomerId", s(c, "CustomerId")).isEmpty();
        a.put("DefAddr", first || "Y".equals(r.j("varDefAddr")) ? "Y" : "N");
        store.table("addresses").add(a);
        onlyDefault(c, a);
        return ok("地址添加成功");
    }

    private Map<String, Object> address(Map<String, Object> c, String id) {
        Map<String, Object> a = store.find("addresses", "AddrId", id);
        if (a == null || !s(c, "CustomerId").equals(s(a, "CustomerId"))) {
            throw failure("地址不存在");
        }
        return a;
    }

    public Object updatePointShopDeliveryAddr(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> a = address(c, r.j("varAddrId"));
        String[][] keys = {{"varNewName", "Name"}, {"varNewState", "State"}, {"varNewCity", "City"},
                {"varNewArea", "Area"}, {"varNewAddr", "Addr"}, {"varNewZip", "Zip"}, {"varNewTel", "Tel"},
                {"varNewMobile", "Mobile"}, {"varNewDefAddr", "DefAddr"}};
        for (String[] k : keys) {
            // a region not picked again comes without state/city and with an empty area: keep the old one
            boolean region = k[1].equals("State") || k[1].equals("City") || k[1].equals("Area");
            if (r.json().containsKey(k[0]) && !(region && empty(r.j(k[0])))) {
                a.put(k[1], r.j(k[0]));
            }
        }
        onlyDefault(c, a);
        return ok("地址修改成功");
    }

    public Object delPointShopDeliveryAddr(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> del = new ArrayList<>();
        for (Map<String, Object> id : list(r.json().get("allAddrId"))) {
            Map<String, Object> a = address(c, s(id, "addrId"));
            if ("Y".equals(s(a, "DefAddr"))) {
                return fail("默认地址不能删除");
            }
            del.add(a);
        }
        if (del.isEmpty()) {
            return fail("请选择地址");
        }
        store.table("addresses").removeAll(del);
        return ok("地址删除成功");
    }

    private void pointRecord(Map<String, Object> c, String integral, String text, String user) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("CustomerId", s(c, "CustomerId"));
        rec.put("Integral", integral);
        rec.put("Describtion", text);
        rec.put("ActionDate", Store.now());
        rec.put("Status", "VALID");
        rec.put("CommitUserName", user);
        store.table("pointRecords").add(rec);
    }

    public Object writePointExchangeOrder(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> u = user(r);
        Map<String, Object> it = store.find("items", "ItemId", r.j("varItemId"));
        if (it == null) {
            return fail("商品不存在");
        }
        int count = (int) num(r.j("varExchCount"));
        if (count <= 0) {
            return fail("请选择兑换数量");
        }
        Map<String, Object> sku = null;
        if (!empty(r.j("varSkuId"))) {
            sku = store.find("skus", "SkuId", r.j("varSkuId"));
            if (sku == null || !s(sku, "ItemId").equals(s(it, "ItemId"))) {
                return fail("请选择商品规格");
            }
        } else if (!store.all("skus", "ItemId", s(it, "ItemId")).isEmpty()) {
            return fail("请选择商品规格");
        }
        int price = (int) num((sku != null ? sku : it).get("Price"));
        int store0 = (int) num(sku != null ? sku.get("SkuStore") : it.get("Stores"));
        if (count > store0) {
            return fail("库存不足");
        }
        int cost = price * count;
        int points = (int) num(c.get("AvailablePoint"));
        if (cost > points) {
            return fail("积分不足");
        }
        if (empty(r.j("varReceiverName")) || empty(r.j("varReceiverMobile"))) {
            return fail("请选择收货地址");
        }
        c.put("AvailablePoint", String.valueOf(points - cost));
        if (sku != null) {
            sku.put("SkuStore", String.valueOf((int) num(sku.get("SkuStore")) - count));
        }
        it.put("Stores", String.valueOf(Math.max(0, (int) num(it.get("Stores")) - count)));
        it.put("SoldQuantity", String.valueOf((int) num(it.get("SoldQuantity")) + count));
        String tid = store.nextId();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("Tid", tid);
        o.put("TOrderCode", "JF" + tid);
        o.put("Status", "WAIT_SELLER_SEND_GOODS");
        o.put("StatusName", "待发货");
        o.put("CommitUserName", s(u, "UserName"));
        o.put("CustomerId", s(c, "CustomerId"));
        o.put("UserId", s(u, "UserId"));
        String[][] keys = {{"varReceiverName", "ReceiverName"}, {"varReceiverState", "ReceiverState"},
                {"varReceiverCity", "ReceiverCity"}, {"varReceiverDistrict", "ReceiverDistrict"},
                {"varReceiverAddress", "ReceiverAddress"}, {"varReceiverZip", "ReceiverZip"},
                {"varReceiverMobile", "ReceiverMobile"}, {"varReceiverPhone", "ReceiverPhone"}};
        for (String[] k : keys) {
            o.put(k[1], r.j(k[0]));
        }
        o.put("TotalFee", String.valueOf(cost));
        o.put("Payment", String.valueOf(cost));
        o.put("ConsumePointFee", String.valueOf(cost));
        o.put("CreatedTime", Store.now());
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("Oid", store.nextId());
        line.put("Tid", tid);
        line.put("ItemId", s(it, "ItemId"));
        line.put("SkuId", sku == null ? "" : s(sku, "SkuId"));
        line.put("ItemName", s(it, "ItemName"));
        line.put("Title", s(it, "Title"));
        line.put("Num", String.valueOf(count));
        line.put("Price", String.valueOf(price));
        line.put("MktPrice", s(sku != null ? sku : it, "MktPrice"));
        line.put("Bn", sku != null ? s(sku, "Bn") : s(it, "Bn"));
        line.put("SkuPropertiesName", sku == null ? "" : s(sku, "Properties"));
        line.put("Status", "WAIT_SELLER_SEND_GOODS");
        line.put("StatusName", "待发货");
        List<Map<String, Object>> pics = list(it.get("ShopItemMainlPic"));
        line.put("ShopItemMainlPicVO", copy(pics.isEmpty() ? pics : pics.subList(0, 1)));
        List<Object> lines = new ArrayList<>();
        lines.add(line);
        o.put("PointShopSystradeOrderVO", lines);
        store.table("exOrders").add(o);
        pointRecord(c, "-" + cost, "兑换 " + s(it, "ItemName"), s(u, "UserName"));
        return ok("兑换成功");
    }

    public Object getPointGrowthHis(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> rows = store.all("pointRecords", "CustomerId", s(c, "CustomerId"));
        sortDesc(rows, "ActionDate");
        return page(rows, r);
    }

    /** Point orders of the customer: varStatus "" = all, else the order status; varDateForm/varDateEnd limit CreatedTime. */
    public Object searchPointShopSystrade(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : store.all("exOrders", "CustomerId", s(c, "CustomerId"))) {
            if ((empty(r.j("varStatus")) || r.j("varStatus").equals(s(o, "Status")))
                    && inDays(s(o, "CreatedTime"), r.j("varDateForm"), r.j("varDateEnd"))) {
                rows.add(o);
            }
        }
        sortDesc(rows, "CreatedTime");
        return page(rows, r);
    }

    /** action TRADE_FINISHED (confirm receipt of a sent order) or TRADE_CLOSED (cancel before sending; points back). */
    public Object updateSystradeTradeStatus(MallServer.Req r) {
        Map<String, Object> c = customer(r);
        Map<String, Object> o = store.find("exOrders", "Tid", r.j("varTid"));
        if (o == null || !s(c, "CustomerId").equals(s(o, "CustomerId"))) {
            return fail("订单不存在");
        }
        String action = r.j("action"), status = s(o, "Status");
        String name;
        if ("TRADE_FINISHED".equals(action) && "WAIT_BUYER_CONFIRM_GOODS".equals(status)) {
            name = "已完成";
        } else if ("TRADE_CLOSED".equals(action) && ("TRADE_SUBMIT".equals(status) || "WAIT_SELLER_SEND_GOODS".equals(status))) {
            name = "已关闭";
            int fee = (int) num(o.get("ConsumePointFee"));
            c.put("AvailablePoint", String.valueOf((int) num(c.get("AvailablePoint")) + fee));
            pointRecord(c, String.valueOf(fee), "取消兑换 " + s(o, "TOrderCode"), s(user(r), "UserName"));
        } else {
            return fail("订单" + s(o, "StatusName") + "，不能执行该操作");
        }
        o.put("Status", action);
        o.put("StatusName", name);
        for (Map<String, Object> l : list(o.get("PointShopSystradeOrderVO"))) {
            l.put("Status", action);
            l.put("StatusName", name);
        }
        return ok("TRADE_FINISHED".equals(action) ? "已确认收货" : "订单已取消");
    }
}
