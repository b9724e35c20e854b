// Stand-in for the host app's common settings API (com.yy.mobile.dreamer.baseapi.common), which the
// host program hands to its plug-ins: the service domains of the test and product environments and
// the market the app was published to. The domains are this program's own placeholder hosts.
package com.yy.mobile.dreamer.baseapi.common;

public class CommonApi {
    private static final CommonApi sInstance = new CommonApi();

    public static CommonApi getInstance() {
        return sInstance;
    }

    public String hGameDomainTest() {
        return "hgame-test.app.example";
    }

    public String hGameDomainProduct() {
        return "hgame.app.example";
    }

    public String appTest() {
        return "app-test.app.example";
    }

    public String appProduct() {
        return "app.app.example";
    }

    public String market() {
        return "official";
    }
}
