/*
 * Protocol-buffer lite message holding an int size and three long fields, with a single default
 * instance registered when the class loads. dynamicMethod maps a method code to an index and
 * answers with a byte of 1, raw message info, a new message, a builder, the default instance or a
 * lazily created shared parser.
 */
package unnamed;

public final class LongStatsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final LongStatsMessage DEFAULT_INSTANCE;
   private int sizeBytes_;
   private long timeMillis_;
   private long count_;
   private long maxValue_;
   /**
    * Volatile so that the double-checked creation below publishes a fully built parser to other
    * threads.
    */
   private static volatile ProtoParser parser;

   static {
      LongStatsMessage defaultInstance = new LongStatsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(LongStatsMessage.class, defaultInstance);
   }

   public static LongStatsMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite other) {
      // The code is first turned into an index; indices 0 and 2 through 6 are handled, while index
      // 1 falls through every branch to the throw.
      int index = IllegalStateKt.toMethodIndex(method);
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index == 6) {
                        ProtoParser result = parser;
                        if (result == null) {
                           // Double-checked lazy creation of the shared parser.
                           synchronized (LongStatsMessage.class) {
                              result = parser;
                              if (result == null) {
                                 result = new ProtoParserImpl();
                                 parser = result;
                              }
                           }
                        }

                        return result;
                     } else {
                        // Unhandled indices end here, and throwing null raises a
                        // NullPointerException.
                        throw null;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new LongStatsMessageBuilder(null);
               }
            } else {
               return new LongStatsMessage();
            }
         } else {
            Object[] infoObjects = new Object[]{"", "", "", ""};
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", infoObjects);
         }
      } else {
         // Index 0 answers with the byte value 1.
         return (byte)1;
      }
   }
}
