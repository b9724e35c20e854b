/*
 * Supplies IPrinter instances to code that does not construct printers itself.
 */
package com.duowan.cydemex.common.log.logger.printer;

public interface IPrinterFactory {
    public IPrinter getPrinter();
}
