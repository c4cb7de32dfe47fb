/*
 * Stand-in for the map tile servers (OpenStreetMap, VirtualEarth), which cannot be reached from
 * here. The map client uses it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>)
 * and it answers every tile request with a generated 256x256 PNG: a grid with the tile's z/x/y
 * (or, for other URLs, the file name) written on it.
 * Run: java stubs/TileServerStub.java [port]   (listens on 127.0.0.1, port 8089 by default)
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

public class TileServerStub {

    private static final Pattern OSM_TILE = Pattern.compile("/(\\d+)/(\\d+)/(\\d+)\\.png$");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request line holds the whole tile URL; its path names the tile.
            String path = exchange.getRequestURI().getPath();
            Matcher m = OSM_TILE.matcher(path);
            String label = m.find() ? m.group(1) + "/" + m.group(2) + "/" + m.group(3) : path.substring(path.lastIndexOf('/') + 1);
            byte[] png = drawTile(label);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Tile server stand-in on 127.0.0.1:" + port);
    }

    private static byte[] drawTile(String label) throws IOException {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2E6));
        g.fillRect(0, 0, 256, 256);
        g.setColor(new Color(0xC8D0BC));
        for (int i = 0; i < 256; i += 32) {
            g.drawLine(i, 0, i, 255);
            g.drawLine(0, i, 255, i);
        }
        g.setColor(Color.GRAY);
        g.drawRect(0, 0, 255, 255);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
        g.drawString(label, 128 - g.getFontMetrics().stringWidth(label) / 2, 134);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
