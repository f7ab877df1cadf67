package com.pelrorio.youtu.start;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.pelrorio.youtu.host.Host;
import com.pelrorio.youtu.me.bean.NoticeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The program's session under Robolectric: starts the server stand-in and the launcher activity,
 * then takes one action a line (screen, tap ID, taptext TEXT, type ID TEXT, item ID N, send ID, pull ID, rate ID N, back, shot FILE.png, quit)
 * and prints what a person would see after each. Not a test: Start runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        System.out.println("server stand-in on 127.0.0.1:" + host.server.port());
        // the device's gallery holds one photo
        Host.picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.jpg"));
        // what the push service delivered to 13800000001: a read and an unread system notice, a reply to a comment
        NoticeInfo read = Host.notice("n1", "u1", "1", "1700000000", "系统维护通知");
        read.setIsRead("1");
        Host.deliver(read, Host.notice("n2", "u1", "1", "1700003600", "新课程上线"), Host.replyNotice());
        host.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print(host.screen());
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        host.stop();
                        return;
                    case "tap":
                        host.tap(words[1]);
                        break;
                    case "taptext":
                        host.tapText(line.trim().substring(8).trim());
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "item":
                        host.item(words[1], Integer.parseInt(words[2]));
                        break;
                    case "send":
                        host.send(words[1]);
                        break;
                    case "pull":
                        host.pull(words[1]);
                        break;
                    case "rate":
                        host.rate(words[1], Integer.parseInt(words[2]));
                        break;
                    case "back":
                        host.back();
                        break;
                    case "shot":
                        shot(host.root(), words[1]);
                        break;
                    case "screen":
                    case "":
                        break;
                    default:
                        System.out.println("actions: screen, tap ID, taptext TEXT, type ID TEXT, item ID N, send ID, pull ID, rate ID N, back, shot FILE.png, quit");
                }
                settle(host);
            } catch (Throwable e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(host.screen());
        }
        host.stop();
    }

    /** Lets the requests the action sent come back, as a person would wait a moment. */
    private static void settle(Host host) throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            host.pass(40);
        }
    }

    private static void shot(View root, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
