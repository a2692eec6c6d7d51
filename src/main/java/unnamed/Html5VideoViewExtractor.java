/*
 * Acts as an async transform step that checks that the incoming request state carries a video view
 * and then returns the future given at construction. A null state, or one without a view, fails
 * with error code 1.
 */
package unnamed;

public final class Html5VideoViewExtractor implements AsyncTransform
{
    public final ListenableFuture videoView;
	
	public Html5VideoViewExtractor(final ListenableFuture videoView) {
        this.videoView = videoView;
    }
	
	@Override
    public final ListenableFuture extractVideoView(final Object o) throws AdRequestException {
		final RequestState requestState = (RequestState)o;
		if (requestState == null || requestState.getVideoView() == null) {
			throw new AdRequestException(1, "Retrieve video view in html5 ad response failed.");
		}
		return videoView;
    }
}
