/* Part of the company server's stand-in: login and password, checked against the "users" data. */
package tw.pelrolio.stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Login matches the username and password against the users rows and maps a fresh random token to
 * that name in data.tokens; the password update checks oldPwd, then overwrites the row in memory.
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(Routes r) {
        r.post("/prod-api/openapi/auth/login", (req, data) -> {
            JsonObject body = req.json();
            String name = body.has("username") ? body.get("username").getAsString() : "";
            String password = body.has("password") ? body.get("password").getAsString() : "";
            JsonObject user = data.first("users", "username", name);
            if (user == null || !password.equals(Data.text(user, "password"))) {
                throw new StubError(500, "用户不存在/密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            data.tokens.put(token, name);
            return token;
        });
        r.post("/prod-api/openapi/auth/password/update", (req, data) -> {
            String name = req.user();
            JsonObject body = req.json();
            JsonObject user = data.first("users", "username", name);
            if (!Data.text(body, "oldPwd").equals(Data.text(user, "password"))) {
                throw new StubError(500, "修改密码失败，旧密码错误");
            }
            user.addProperty("password", Data.text(body, "newPwd"));
            return null;
        });
    }
}
