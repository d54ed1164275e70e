package com.ixdenix.imageloader;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteSVGLoaderTest {

    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\">"
            + "<rect width=\"24\" height=\"24\" fill=\"#00aa55\"/></svg>";

    private static Drawable load(String path, HttpServer server) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView);
        ColorDrawable placeholder = new ColorDrawable(Color.GRAY);
        ColorDrawable error = new ColorDrawable(Color.RED);
        RemoteSVGLoader.loadSvg(activity, imageView,
                "http://127.0.0.1:" + server.getAddress().getPort() + path, placeholder, error);
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable != placeholder) {
                return drawable;
            }
            Thread.sleep(50);
        }
        return imageView.getDrawable();
    }

    @Test
    public void anSvgFromTheServerIsShownAsAPictureAndABadOneAsTheErrorDrawable() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/icon.svg", exchange -> {
            byte[] body = SVG.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "image/svg+xml");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken.svg", exchange -> {
            byte[] body = "not svg".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            assertTrue(load("/icon.svg", server) instanceof PictureDrawable);
            Drawable failed = load("/broken.svg", server);
            assertTrue(failed instanceof ColorDrawable
                    && ((ColorDrawable) failed).getColor() == Color.RED);
        } finally {
            server.stop(0);
        }
    }
}
