/*
 * Exercises the app's network client against the running Mall server. setUp starts the server and
 * initialises NetworkHelper. After that, each test either calls the PelretiaService API blocking
 * through toBlocking().first(), or subscribes a PelretiaObserver through call() and polls with
 * Mall.await until an AtomicReference is filled. Login, error toasts, session expiry, paging and a
 * cookie-held find-back session are each checked from both the client's replies and the server's
 * stored tables. The last test also talks to the server with a plain OkHttpClient that shares no
 * cookies with the app's client.
 */
package com.pelretia.cbmall.net;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.bean.LoginParams;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The client's network layer as the app sets it up (AppContext -> NetworkHelper.init ->
 * PelretiaService over OkHttp with CookiesManager) against the running server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @Before
    public void setUp() {
        Mall.start();
        // NetworkHelper.init builds the API client from the application, after the server is
        // already up.
        NetworkHelper.init(AppContext.getInstance());
    }

    /** Subscribes like the screens do (io thread, back on the main looper) and waits for the result. */
    private static <T extends ResponseWrapper> void call(Observable<T> request, PelretiaObserver<T> observer) {
        // The request runs on an io thread and the observer's callbacks are delivered on the main
        // looper, so tests poll for the outcome instead of asserting right after subscribing.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Test
    public void loginIsAnsweredWithASidThatLaterCallsCarry() {
        // The AtomicReference carries the result across threads and stays null until onSuccess
        // fires, which is what the wait below polls for.
        final AtomicReference<UserInfo> user = new AtomicReference<>();
        LoginParams params = new LoginParams("qiye", "qiye123");
        // encrypt() must run before toString(), because the serialised params are what
        // loginEcpUser sends.
        params.encrypt();
        call(NetworkHelper.getApi().loginEcpUser(params.toString()), new PelretiaObserver<ResponseWrapper<UserInfo>>("test") {
            @Override
            public void onSuccess(ResponseWrapper<UserInfo> response) {
                user.set(response.getData());
            }
        });
        Mall.await(new Callable<Boolean>() {
            public Boolean call() {
                return user.get() != null;
            }
        });
        String sid = user.get().getSid();
        // The sid is only required to be non-null and longer than ten characters, not to have any
        // exact value.
        assertTrue(sid != null && sid.length() > 10);
        assertEquals("2001", user.get().getCustomerId());
        assertEquals("Y", user.get().getYhbCusFlag());
        // The server records the new session under its Sid, which ties the client's value to a
        // stored login.
        assertNotNull(Mall.server().find("sessions", "Sid", sid));
        // the sid is honoured at once: the cart of this user answers S
        ResponseWrapper<List<Product>> cart = NetworkHelper.getApi()
                .searchShoppingCartProduct(sid, "{\"varUserId\":\"Y\"}").toBlocking().first();
        assertEquals("S", cart.getStatus());
    }

    @Test
    public void badPasswordIsReportedAsAToastByPelretiaObserver() {
        final AtomicReference<String> outcome = new AtomicReference<>();
        LoginParams params = new LoginParams("qiye", "wrong-password");
        params.encrypt();
        call(NetworkHelper.getApi().loginEcpUser(params.toString()), new PelretiaObserver<ResponseWrapper<UserInfo>>("test") {
            @Override
            public void onSuccess(ResponseWrapper<UserInfo> response) {
                outcome.set("success");
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so PelretiaObserver's own handling still happens; that
                // handling produces the toast checked below.
                super.onError(e);
                outcome.set("error: " + e.getMessage());
            }
        });
        Mall.await(new Callable<Boolean>() {
            public Boolean call() {
                return outcome.get() != null;
            }
        });
        // The server's message becomes the Throwable's message, and the toast shows the same text.
        assertEquals("error: 用户名或密码错误", outcome.get());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownSidEndsAsExpiredAndClearsTheStoredLogin() {
        Mall.loginEnterprise();
        // Dropping every server session makes the stored sid unknown, so the next call is answered
        // as expired.
        Mall.server().expireSessions();
        final AtomicReference<String> outcome = new AtomicReference<>();
        call(NetworkHelper.getApi().getEcpPaymentRecord(AppContext.getInstance().getUserInfo().getSid(), 1, 10),
                new PelretiaObserver<ResponseWrapper<List<com.pelretia.cbmall.bean.EcpPaymentRecord>>>("test") {
                    @Override
                    public void onSuccess(ResponseWrapper<List<com.pelretia.cbmall.bean.EcpPaymentRecord>> response) {
                        outcome.set("S");
                    }

                    @Override
                    public void onExpire(ResponseWrapper<List<com.pelretia.cbmall.bean.EcpPaymentRecord>> response) {
                        // Calling super keeps PelretiaObserver's expiry handling, which clears the
                        // stored login as asserted at the end.
                        super.onExpire(response);
                        outcome.set("L");
                    }
                });
        Mall.await(new Callable<Boolean>() {
            public Boolean call() {
                return outcome.get() != null;
            }
        });
        assertEquals("L", outcome.get());
        assertEquals(false, AppContext.getInstance().getUserInfo().isHasLogin());
    }

    @Test
    public void pagingFollowsPageIndexAndRowsWithCountAsTheTotal() {
        String anon = "{\"varCustomerId\":\"Y\"}";
        // Pages are 1-based with 5 rows each, and an empty sid is sent.
        ResponseWrapper<List<Product>> first = NetworkHelper.getApi().getProductBySales("", anon, 1, 5).toBlocking().first();
        ResponseWrapper<List<Product>> last = NetworkHelper.getApi().getProductBySales("", anon, 3, 5).toBlocking().first();
        int total = Mall.server().table("products").size();
        // count carries the size of the whole products table, not of the page.
        assertEquals(total, first.getCount());
        assertEquals(5, first.getData().size());
        // Pages 1 and 2 take 10 rows, so page 3 holds total - 10; with 13 products, for example,
        // it has 3. This assertion holds only while the table has 11 to 15 products.
        assertEquals(total - 10, last.getData().size());
        // anonymous callers see no enterprise price
        assertEquals(null, first.getData().get(0).getPreferentialPrice());
    }

    @Test
    public void findBackSessionIsKeptByTheCookieJarAndTheCaptchaIsChecked() throws Exception {
        // the captcha image, from the captcha host (Glide fetches it through the app's client)
        okhttp3.OkHttpClient plain = new okhttp3.OkHttpClient();
        // This client has no cookie jar, unlike the app's, so nothing it does joins the app's
        // session.
        okhttp3.Response image = plain.newCall(new okhttp3.Request.Builder()
                .url("http://www.mall.example//imageValidate?d=1").build()).execute();
        assertEquals("image/png", image.header("Content-Type"));
        image.close();
        // The server keeps the last captcha it drew, which lets the test read the right answer.
        String captcha = Mall.server().value("lastCaptcha");
        PelretiaService api = NetworkHelper.getApi();
        // The wrong guess is built to differ from the real captcha: 1111 when the captcha is 0000,
        // else 0000.
        assertEquals("F", api.validateCaptcha("0000".equals(captcha) ? "1111" : "0000").toBlocking().first().getStatus());
        assertEquals("S", api.validateCaptcha(captcha).toBlocking().first().getStatus());

        // the app names the user; another client (no cookies) names someone else meanwhile
        assertEquals("F", api.checkUserName("{\"varQueryUserName\":\"geren\"}").toBlocking().first().getStatus());
        // Sent from the cookie-less client, this name check runs in a separate session and must
        // not replace the user named in the app's session.
        plain.newCall(new okhttp3.Request.Builder().url("http://www.mallhost.example/checkUserName")
                .post(new okhttp3.FormBody.Builder().add("varJSON", "{\"varQueryUserName\":\"qiye\"}").build())
                .build()).execute().close();
        // the SMS without a mobile goes to the user of the app's own cookie session
        ResponseWrapper<String> sent = api.sendMobileMsg(null, captcha, null).toBlocking().first();
        assertEquals("S", sent.getStatus());
        // The reply names the mobile the code went to; its ending 0002 matches the number whose
        // code is read next.
        assertTrue(sent.getMsg().endsWith("0002"));
        String code = Mall.server().smsCode("13800000002");
        // The same trick gives a guaranteed wrong code: 888888 when the real code is 999999, else
        // 999999.
        assertEquals("F", api.validateMobileMsg(code.equals("999999") ? "888888" : "999999").toBlocking().first().getStatus());
        assertEquals("S", api.validateMobileMsg(code).toBlocking().first().getStatus());
    }
}
