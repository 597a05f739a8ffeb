/* Stand-in for the app's backend (part of the loopback server stand-in): the app-upgrade information
 * that UpgradeManager asks for (DataLoader2.loadUpgradeInfo), computed from the server's newest
 * version (StubData) and the version the request names. */
package stubserver;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class UpgradeApi {

    private UpgradeApi() {
    }

    static void register() {
        StubServer.route(UpgradeApi::upgradeInfo, "/mobile/v2/app/upgrade");
    }

    /** A version name as a version number: "5.15.0" is 51500. */
    static int versionId(String version) {
        int id = 0;
        for (String part : (version + ".0.0").split("\\.", -1)) {
            if (id >= 10000) {
                break;
            }
            id = id * 100 + (part.matches("\\d+") ? Integer.parseInt(part) : 0);
        }
        return id;
    }

    /** The newest version; notes and a forced update only for a request from an older version. */
    private static Object upgradeInfo(StubServer.Call call) {
        StubData data = StubServer.data();
        int latest = versionId(data.latestVersion);
        long asked = call.getLong(latest, "versionId");
        boolean newer = asked < latest;
        String host = call.headers.getOrDefault("host", "127.0.0.1");
        return ok(obj("versionId", latest, "version", data.latestVersion,
                "updateInfo", newer ? data.latestVersionNotes : "",
                "force", newer && asked < versionId(data.minimumVersion) ? 1 : 0,
                "downloadUrl", "http://" + host + "/apk/tiku_" + data.latestVersion + ".apk",
                "md5", "", "apkSize", 0));
    }
}
