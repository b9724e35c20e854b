/*
 * Maps a source type to a cached FinallySender. 14 gets a PuzzleFinallySender, 10086 gets a
 * SealGiftSender, and 0, 13 and any other value share one NormalGiftSender. Each sender is built
 * on its first request and reused after that.
 */
package com.cydemex.mobile.gift.process.sender;

import app.seal.SealGiftSender;
import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class SenderFactory {
  public static final SenderFactory INSTANCE = new SenderFactory();
  
  /**
   * This field is shared by the default branch and by cases 0 and 13, so all of them return the
   * same instance.
   */
  private static FinallySender defaultSender;
  
  private static FinallySender cachedSender10086;
  
  private static FinallySender cachedSender14;
  
  private SenderFactory() {}
  
  public static FinallySender getSender(int srcType) {
    LogInjectManager.info("Inject_SenderFactory", new Object[]{"getSender", new Integer(srcType)});
    FinallySender sender;
      switch(srcType) {
        // The default label comes first in the switch, but matching cases are still chosen by
        // value. Only values other than 0, 13, 14 and 10086 land here.
        default:
          sender = defaultSender;
          if (sender == null) {
            sender = new NormalGiftSender();
            defaultSender = sender;
          } 
          return sender;



        case 0:
        case 13:
          sender = defaultSender;
          if (sender == null) {
            sender = new NormalGiftSender();
            defaultSender = sender;
          } 
          return sender;

        // For example, getSender(14) called twice builds one PuzzleFinallySender and returns that
        // same object both times.
        case 14:
          sender = cachedSender14;
          if (sender == null) {
            sender = new PuzzleFinallySender();
            cachedSender14 = sender;
          } 
          return sender;

        case 10086:
          sender = cachedSender10086;
          if (sender == null) {
            sender = new SealGiftSender();
            cachedSender10086 = sender;
          } 
          return sender;
      } 
 }
}
