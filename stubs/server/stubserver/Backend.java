package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for the app's backend (not reachable here): points per device token, each token
 * with its own invitation code; points codes from backend/codes.txt ("code points" a line); the
 * remote config from backend/config.json. Answers {"errno":0,"data":{...}} or a non-zero errno.
 */
public class Backend {
    public static final int INVITATION_POINTS = 50;

    static class Account {
        int integral;
        String invitationCode;
        boolean invited;
        final Set<String> usedCodes = new HashSet<>();
        final List<String> records = new ArrayList<>();

        void add(String title, int num) {
            integral += num;
            records.add("{\"time\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                    + "\",\"title\":\"" + title + "\",\"num\":" + num + "}");
        }

        String json() {
            return "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"integral\":" + integral + ",\"invitationCode\":\""
                    + invitationCode + "\",\"records\":[" + String.join(",", records) + "]}}";
        }
    }

    private final StubServer server;
    private final Map<String, Account> accounts = new HashMap<>();

    Backend(StubServer server) {
        this.server = server;
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = StubServer.query(exchange);
        if (path.equals("/api/config")) {
            StubServer.send(exchange, 200, server.read("backend/config.json"));
            return;
        }
        String token = query.getOrDefault("token", "");
        if (token.isEmpty()) {
            StubServer.send(exchange, 200, error(1, "no token"));
            return;
        }
        Account account = account(token);
        String code = query.getOrDefault("code", "");
        switch (path) {
            case "/api/getintegra":
                StubServer.send(exchange, 200, account.json());
                break;
            case "/api/getgzhyqms":
                Integer points = pointsCodes().get(code);
                if (points == null || !account.usedCodes.add(code)) {
                    StubServer.send(exchange, 200, error(2, "wrong or used points code"));
                    return;
                }
                account.add("积分码兑换", points);
                StubServer.send(exchange, 200, account.json());
                break;
            case "/api/invitationcode":
                Account inviter = null;
                for (Account other : accounts.values()) {
                    if (other != account && other.invitationCode.equals(code)) inviter = other;
                }
                if (inviter == null || account.invited) {
                    StubServer.send(exchange, 200, error(3, "wrong invitation code, or one given before"));
                    return;
                }
                account.invited = true;
                account.add("填写邀请码", INVITATION_POINTS);
                inviter.add("邀请好友", INVITATION_POINTS);
                StubServer.send(exchange, 200, account.json());
                break;
            default:
                StubServer.send(exchange, 404, error(404, "not found"));
        }
    }

    private Account account(String token) {
        Account account = accounts.get(token);
        if (account == null) {
            account = new Account();
            account.invitationCode = String.format("%06d", accounts.size() + 100001);
            accounts.put(token, account);
        }
        return account;
    }

    private Map<String, Integer> pointsCodes() throws IOException {
        Map<String, Integer> codes = new HashMap<>();
        for (String line : Files.readAllLines(new File(StubServer.ROOT, "backend/codes.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2) codes.put(parts[0], Integer.parseInt(parts[1]));
        }
        return codes;
    }

    private static String error(int errno, String message) {
        return "{\"errno\":" + errno + ",\"errmsg\":\"" + message + "\"}";
    }
}
