/*
 * Wraps one FloatWebConfig in a public field.
 */
package app.event.args;

import com.cydemex.mobile.config.FloatWebConfig;

public class ResizeFloatWebEventArgs {

  public ResizeFloatWebEventArgs(FloatWebConfig floatWebConfig) {
    this.floatWebConfig = floatWebConfig;
  }

  public FloatWebConfig floatWebConfig;

  /**
   * Embeds whatever FloatWebConfig.toString returns for the held config.
   */
  @Override
  public String toString() {
    return "IYYLoveCallback_resizeFloatWeb_EventArgs{" +
            "floatWebConfig=" + floatWebConfig +
            '}';
  }
}
