package com.seldetix.haoxingyun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.InetAddresses;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garmebex.imsdk.beans.message.BaseMessage;
import com.orm.SugarRecord;
import com.seldetix.haoxingyun.ui.activity.IMActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.adapter.IMAdapter;

import net.arvin.selector.uis.SelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ImServer;

/** Jobs IM1-IM3: the customer-service chat over the IM stand-in (HTTP, websocket, object store). */
@Config(shadows = ChatTest.NumericAddresses.class)
public class ChatTest extends AppTest {
    /**
     * Robolectric counts every host name that resolves as a numeric address, so the OSS SDK would take the
     * object store's "localhost" endpoint for an IP (which needs an extra Host setting); a device does not.
     */
    @Implements(InetAddresses.class)
    public static class NumericAddresses {
        @Implementation
        public static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    /** Opens the chat as the tab's 在线客服 row does, and waits until it is connected and shows page 1 of its history. */
    private IMActivity openChat(Activity home, int tab, int row, String newest) {
        home.findViewById(tab).performClick();
        waitFor(() -> home.findViewById(row) != null);
        home.findViewById(row).performClick();
        Intent chat = nextStarted(home);
        assertEquals(IMActivity.class.getName(), chat.getComponent().getClassName());
        return open(chat, newest);
    }

    private IMActivity open(Intent chat, String newest) {
        String token = chat.getStringExtra("IMToken");
        IMActivity im = Robolectric.buildActivity(IMActivity.class, chat).setup().get();
        waitFor(() -> ImServer.get().connected(token) && shown(im).contains(newest));
        return im;
    }

    /** The chat of driver U1001 with a token as api/im/getUserToken hands it out. */
    private IMActivity driverChat() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("token", "im-U1001");
        row.put("role", "driver");
        row.put("userCode", "U1001");
        server.rows("imTokens").add(row);
        return open(new Intent().putExtra("IMToken", "im-U1001"), "一般5分钟内到账，请稍后查看余额。");
    }

    private static List<String> shown(IMActivity im) {
        return texts(im.findViewById(R.id.rv_im));
    }

    private Map<String, Object> lastMessage() {
        List<Map<String, Object>> rows = server.rows("imMessages");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void im1OpensTheSessionHistoryForDriverAndLeader() {
        IMActivity im = driverChat(); // the Mine tab's way to the chat: d17OnlineServiceOpensTheChatWithAnImToken
        assertTrue(shown(im).containsAll(List.of("您好，这里是在线客服，请问有什么可以帮您？", "加油卡充值后多久到账？")));
        // Newest first: with the reversed layout, the newest message sits at the bottom.
        assertEquals("一般5分钟内到账，请稍后查看余额。", ((IMAdapter) ((RecyclerView) im.findViewById(R.id.rv_im)).getAdapter()).getData().get(0).getMsgBody());

        // L38: the leader's online service, from the enterprise tab.
        loginLeader("E1000", "3");
        im = openChat(Robolectric.buildActivity(LeaderHomeActivity.class).setup().get(),
                R.id.rl_leader_home_navigation_enterprise_info, R.id.rl_fm_enterprise_information_online_service, "您好，企业发票可在财务管理中申请。");
        assertFalse(shown(im).contains("加油卡充值后多久到账？"));
    }

    @Test
    public void im2SendsTextAndShowsTheDesksReply() {
        IMActivity im = driverChat();
        ((EditText) im.findViewById(R.id.et_message)).setText("我的加油卡被锁了");
        long before = System.currentTimeMillis();
        im.findViewById(R.id.tv_send).performClick();
        // Acked: the stored message is settled and sendSuccess reloads the history, which now holds it.
        waitFor(() -> shown(im).contains("我的加油卡被锁了"));
        assertEquals("我的加油卡被锁了", lastMessage().get("msgBody"));
        assertEquals("3001", lastMessage().get("fromUserId"));
        BaseMessage sent = SugarRecord.find(BaseMessage.class, "MSG_BODY = ?", "我的加油卡被锁了").get(0);
        assertEquals(4, sent.sendStatus);
        // Stored with the wall-clock time of the send, as the server's messages are.
        assertTrue(sent.sendTime >= before && sent.sendTime <= System.currentTimeMillis());
        assertEquals("", ((EditText) im.findViewById(R.id.et_message)).getText().toString());

        // The first text pushed after the send reloads, though the send's own reload came first.
        ImServer.get().deskReply("5001", "已为您解锁，请重试。");
        waitFor(() -> shown(im).contains("已为您解锁，请重试。"));

        im.findViewById(R.id.tv_send).performClick();
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void im3UploadsAPickedImageAndSendsItsUrl() throws Exception {
        IMActivity im = driverChat();
        File picture = new File(im.getCacheDir(), "car.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        im.findViewById(R.id.iv_send_image).performClick();
        Intent pick = nextStarted(im);
        assertEquals(SelectorActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(im).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_back_pictures", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // The upload reports completion 300 ms after the PUT, so the main looper's clock has to move on.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "image".equals(lastMessage().get("msgType"));
        });
        String url = (String) lastMessage().get("msgBody");
        assertTrue(url, url.startsWith(System.getProperty("im.url") + "chat-images/chat/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
