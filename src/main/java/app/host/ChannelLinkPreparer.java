/*
 * Host hook with one call that prepares channel mic linking.
 */
package app.host;

public interface ChannelLinkPreparer {

    /**
     * 初始化渠道连麦
     */
    void initChannelLinkPrepare();

}
