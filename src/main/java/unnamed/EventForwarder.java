/*
 * Adapts the EventListener callback to a static EventOwner handler. The stored owner, request
 * state and listener info are passed with each event, and the flag and code are moved ahead of the
 * tag and detail.
 */
package unnamed;

public final class EventForwarder implements EventListener {

  public final EventOwner moduleSupport;
  public final RequestState request;
  public final ListenerInfo listenerInfo;

  public EventForwarder(
      EventOwner moduleSupport, RequestState request, ListenerInfo listenerInfo) {
    this.moduleSupport = moduleSupport;
    this.request = request;
    this.listenerInfo = listenerInfo;
  }

  @Override
  public final void onEvent(String tag, int code, String detail, boolean flag) {
    EventOwner.handleEvent(moduleSupport, request, listenerInfo, flag, code, tag, detail);
  }
}
