package app.channel.micstate;

/**
 * 当权限改变的回调
 */
public interface PowerListener {

    /**
     * 权限改变回调
     *
     */
    public void onUpdatePower(boolean hasPower);

}
