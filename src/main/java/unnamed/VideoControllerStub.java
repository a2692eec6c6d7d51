/*
 * Binder stub that answers video-controller calls by transaction code, treating itself as a
 * VideoStub to reach its video holder and media content. Each handled code writes a no-exception
 * marker and then any result: aspect ratio, current time, duration, video info, media content, or
 * whether video info or a player exists. Code 3 stores incoming media content and code 9 installs
 * a media-content listener. Unknown codes return false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends BinderBase implements VideoControllerInterface {
	public VideoControllerStub(String descriptor) {
		super(descriptor);
	}
	
	@Override
	public final boolean onTransact(int token, Parcel data, Parcel reply) throws RemoteException {
		boolean or = false;
		switch (token) {
			// The aspect ratio is taken from the first source that applies: a nonzero ratio in the
			// holder, the video info's own ratio, the stored media content, then width over height
			// from the video metrics, with the metrics' media content as a fallback. For example,
			// metrics of 1920 by 1080 give about 1.78.
			case 2:
				float quot;
				VideoStub vs = (VideoStub) this;
				synchronized (vs.videoHolder) {
					quot = vs.videoHolder.ratio;
				}
				if (quot != 0F) {
					synchronized (vs.videoHolder) {
						quot = vs.videoHolder.ratio;
					}
				/* Video info */
				} else if (vs.videoHolder.getVideoInfo() != null) {
					try {
						quot = vs.videoHolder.getVideoInfo().getAspectRatio();
					} catch (RemoteException ex) {
						int level = ClientLogger.level;
						LogUtil.error("Remote exception getting video controller aspect ratio.", ex);
						quot = 0;
					}
				/* Media content */
				} else if (vs.mediaContent != null) {
					quot = VideoStub.getAspectRatioFor(vs.mediaContent);
				/* Video Metrics */
				} else {
					VideoMetrics videoMetrics = vs.videoHolder.getVideoMetrics();
					if (videoMetrics != null) {
						// A width or height of -1 gives 0, which passes the lookup on to the
						// metrics' media content.
						if (videoMetrics.getWidth() == -1 || videoMetrics.getHeight() == -1) {
							quot = 00;
						} else {
							quot = (float) videoMetrics.getWidth() / videoMetrics.getHeight();
						}
						if (quot == 0) {
							quot = VideoStub.getAspectRatioFor(videoMetrics.getMediaContent());
						}
					} else {
						quot = 0;
					}
				}
				reply.writeNoException();
				reply.writeFloat(quot);
				return true;
			case 3:
				((VideoStub) this).mediaContent = BooleanHashCombiner.readMediaContent(data, data);
				reply.writeNoException();
				return true;
			case 4:
				MediaContent mc = ((VideoStub) this).getMediaContent();
				reply.writeNoException();
				ParcelUtil.writeParcelable(reply, mc);
				return true;
			case 5:
				float f = 0;
				if (((VideoStub) this).videoHolder.getVideoInfo() != null) {
					f = ((VideoStub) this).videoHolder.getVideoInfo().getCurrentTime();
				}
				reply.writeNoException();
				reply.writeFloat(f);
				return true;
			case 6:
				float f2 = 0;
				if (((VideoStub) this).videoHolder.getVideoInfo() != null) {
					f2 = ((VideoStub) this).videoHolder.getVideoInfo().getDuration();
				}
				reply.writeNoException();
				reply.writeFloat(f2);
				return true;
			case 7:
				VideoInfo sec = ((VideoStub) this).videoHolder.getVideoInfo();
				reply.writeNoException();
				ParcelUtil.writeParcelable(reply, sec);
				return true;
			case 8:
				// Booleans go into the reply as int 1 or 0.
				if (((VideoStub) this).videoHolder.getVideoInfo() != null) {
					or = true;
				}
				reply.writeNoException();
				ClassLoader loader = ParcelUtil.classLoader;
				reply.writeInt(or ? 1 : 0);
				return true;
			case 9:
				// A null binder yields a null listener; a local interface of the proxy type is
				// used as is, and any other binder is wrapped in a new proxy.
				IBinder strongBin = data.readStrongBinder();
				MediaListenerProxy listener;
				if (strongBin == null) {
					listener = null;
				} else {
					IInterface pt = strongBin.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
					if (pt instanceof MediaListenerProxy) {
						listener = (MediaListenerProxy) pt;
					} else {
						listener = new MediaListenerProxy(strongBin, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
					}
				}
				ParcelUtil.enforceInterface(data);
				VideoHolder holder = ((VideoStub) this).videoHolder;
				// The listener is stored, under the player's lock, only when the video info is a
				// VideoPlayer; otherwise the call still replies with success and changes nothing.
				if (holder.getVideoInfo() instanceof VideoPlayer) {
					VideoPlayer vp = (VideoPlayer) holder.getVideoInfo();
					Object obj = vp.lock;
					synchronized (obj) {
						vp.mediaListener = listener;
					}
				}
				reply.writeNoException();
				return true;
			case 10:
				VideoHolder holder2 = ((VideoStub) this).videoHolder;
				synchronized (holder2) { or = holder2.videoPlayer != null; }
				reply.writeNoException();
				ClassLoader loader2 = ParcelUtil.classLoader;
				reply.writeInt(or ? 1 : 0);
				return true;
			default:
				return false;
		}
	}
}
