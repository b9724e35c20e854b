/*
 * Holds mutable settings for a web popup window, such as its url, look, size, window type and
 * refresh behaviour. Each property getter logs its name, and each public setter logs its name and
 * the new value, before touching the backing field. Defaults are null for the strings, 0 for the
 * numbers, FullScreenWeb for the window type and true for refreshing.
 */
package evnodor

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.widget.webview.YYLoveWebWinType

class EvnoDorOptions {
  //弹窗url
  var url: String? = null
    get() {
      LogInjectManager.info(TAG, "getUrl")
      return field
    }
    set(url) {
      LogInjectManager.info(TAG, "setUrl", url)
      field = url
    }
  //背景色
  var bgColor: String? = null
    get() {
      LogInjectManager.info(TAG, "getBgColor")
      return field
    }
    /**
     * Private setter: outside code can read bgColor but cannot assign it.
     */
    private set
  //webView 圆角度数
  var radio = 0f
    get() {
      LogInjectManager.info(TAG, "getRadio")
      return field
    }
    set(radio) {
      LogInjectManager.info(TAG, "setRadio", radio)
      field = radio
    }
  //窗口类型
  var winType = YYLoveWebWinType.FullScreenWeb
    get() {
      LogInjectManager.info(TAG, "getWinType")
      return field
    }
    set(winType) {
      LogInjectManager.info(TAG, "setWinType", winType)
      field = winType
    }
  //宽度
  var width = 0f
    get() {
      LogInjectManager.info(TAG, "getWidth")
      return field
    }
    /**
     * Like height below, width can only be assigned from inside this class.
     */
    private set
  //高度
  var height = 0f
    get() {
      LogInjectManager.info(TAG, "getHeight")
      return field
    }
    private set
  //是否刷新页面
  var enableRefresh = true
    get() {
      LogInjectManager.info(TAG, "getEnableRefresh")
      return field
    }
    set(enableRefresh) {
      LogInjectManager.info(TAG, "setEnableRefresh", enableRefresh)
      field = enableRefresh
    }
  //点击返回键是否关闭弹窗
  private var enableBackKey = true

  companion object {
    private const val TAG = "Inject_EvnoDorOptions"
  }
}
