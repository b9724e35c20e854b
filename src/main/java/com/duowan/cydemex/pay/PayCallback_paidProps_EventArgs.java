/*
 * Event argument carrying a single mutable boolean set at construction.
 */
package com.duowan.cydemex.pay;

public class PayCallback_paidProps_EventArgs {

  public boolean paid;

  public PayCallback_paidProps_EventArgs(boolean paid) {
    this.paid = paid;
  }
}
