/*
 * Stand-in for the ad aggregator's config server, which can't be had; not the real server.
 * AdsConfigLoader posts {"app": "<package>", "sdkVersion": "..."}; this answers with the file
 * <dir>/<package>.json, or 404 when there is no config for that app.
 * Start: java stubs/com/sydedex/ads/configserver/ConfigServer.java <port> <dir>
 */
package com.sydedex.ads.configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigServer {

    private static final Pattern APP = Pattern.compile("\"app\"\\s*:\\s*\"([\\w.]+)\"");

    private final HttpServer server;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    public static ConfigServer start(int port, final File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config", exchange -> answer(exchange, dir));
        server.start();
        return new ConfigServer(server);
    }

    private static void answer(HttpExchange exchange, File dir) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher matcher = APP.matcher(request);
        File config = matcher.find() ? new File(dir, matcher.group(1) + ".json") : null;
        byte[] body;
        if (config != null && config.isFile()) {
            body = Files.readAllBytes(config.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        } else {
            body = ("no config for " + request).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        }
        System.out.println("config server: " + request + " -> " + exchange.getResponseCode());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("config server on port " + args[0] + ", configs in " + args[1]);
    }
}
