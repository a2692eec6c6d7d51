/*
 * Task built on TaskUtils' default instance that also serves as an ApiListener.
 */
package unnamed;

public final class ClientTaskWrapper extends TaskBase implements ApiListener {
  public ClientTaskWrapper(ConfigOptions options) {
    super(TaskUtils.getDefaultInstance());
  }
}
