/*
 * Two-method contract: record an event with active() and ask for a warning flag with errWarning().
 */
package com.duowan.cydemex.common.log.logger;

public interface ILogProtection {

    public void active();

    public boolean errWarning();

}
