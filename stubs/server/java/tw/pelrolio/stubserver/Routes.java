/*
 * Part of the company server's stand-in: the one handler table. Each area adds its endpoints in its
 * own <Area>Routes class and one line in registerAll. A pattern segment "*" matches any one segment
 * (read it from Request.segments).
 */
package tw.pelrolio.stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Routes {
    private final List<String[]> patterns = new ArrayList<>();
    private final List<StubServer.Handler> handlers = new ArrayList<>();

    static void registerAll(Routes r) {
        AuthRoutes.register(r);
        StartRoutes.register(r);
        InfoWebRoutes.register(r);
        ArrearsRoutes.register(r);
        MeterSearchRoutes.register(r);
        FeeInputRoutes.register(r);
        QualityRoutes.register(r);
        EquipmentRoutes.register(r);
        RoutesRoutes.register(r);
        MiscRoutes.register(r);
        ReportRoutes.register(r);
        UserLineRoutes.register(r);
    }

    public void get(String path, StubServer.Handler h) {
        add("GET", path, h);
    }

    public void post(String path, StubServer.Handler h) {
        add("POST", path, h);
    }

    /** Any method. */
    public void any(String path, StubServer.Handler h) {
        add("*", path, h);
    }

    private void add(String method, String path, StubServer.Handler h) {
        String[] p = (method + path).split("/");
        patterns.add(p);
        handlers.add(h);
    }

    Object dispatch(Request req) {
        String[] want = (req.method + req.path).split("/");
        for (int i = 0; i < patterns.size(); i++) {
            if (matches(patterns.get(i), want)) {
                return handlers.get(i).handle(req, StubServer.start().data());
            }
        }
        throw new StubError(404, "接口不存在: " + req.method + " " + req.path, 404);
    }

    private static boolean matches(String[] pattern, String[] want) {
        if (pattern.length != want.length) {
            return false;
        }
        if (!pattern[0].equals("*") && !pattern[0].equals(want[0])) {
            return false;
        }
        for (int i = 1; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(want[i])) {
                return false;
            }
        }
        return true;
    }
}
