/*
 * Value object that holds an activity, overlay, query ID and URI behind the OfflineUtilsParamsBase
 * getters, with equals, hashCode and toString over all four. Only activity is dereferenced
 * directly, so it must be non-null; the other three may be null and then compare equal only to
 * null.
 */
package unnamed;

import android.app.Activity;

public final class OfflineUtilsParams extends OfflineUtilsParamsBase {
    public final Activity activity;
    public final AdOverlay adOverlay;
    public final String gwsQueryId;
    public final String uri;

    public OfflineUtilsParams(final Activity activity, final AdOverlay adOverlay, final String gwsQueryId, final String uri, final OfflineUtilsParamsBuilder builder) {
        super();
        this.activity = activity;
        this.adOverlay = adOverlay;
        this.gwsQueryId = gwsQueryId;
        this.uri = uri;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final AdOverlay getAdOverlay() {
        return this.adOverlay;
    }

    @Override
    public final String getGwsQueryId() {
        return this.gwsQueryId;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares against any OfflineUtilsParamsBase through its getters, so another subclass
        // with the same four values counts as equal.
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineUtilsParamsBase) {
            OfflineUtilsParamsBase other = (OfflineUtilsParamsBase)obj;
            if (this.activity.equals(other.getActivity()) && ((this.adOverlay != null) ? this.adOverlay.equals(other.getAdOverlay()) : (other.getAdOverlay() == null)) && ((this.gwsQueryId != null) ? this.gwsQueryId.equals(other.getGwsQueryId()) : (other.getGwsQueryId() == null))) {
                return this.uri != null ? this.uri.equals(other.getUri()) : (other.getUri() == null);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003; 0xF4243 is 1000003 in hex,
        // so the first step matches XORing the activity hash into 1000003. Null fields add 0.
        final int hashCode = this.activity.hashCode() ^ 0xF4243;
        final AdOverlay adOverlay = this.adOverlay;
        final int n = (hashCode * 1000003 ^ (adOverlay == null ? 0 : adOverlay.hashCode())) * 1000003;
        final String gwsQueryId = this.gwsQueryId;
        final int n2 = (n ^ (gwsQueryId == null ? 0 : gwsQueryId.hashCode())) * 1000003;
        final String uri = this.uri;
        return n2 ^ (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces OfflineUtilsParams{activity=..., adOverlay=..., gwsQueryId=..., uri=...}; a
        // null overlay or query ID prints as null.
        return ComposeLayoutHelper.appendAll(SharedHelpers.newBuilder("OfflineUtilsParams{activity=", this.activity.toString(), ", adOverlay=",
                String.valueOf(this.adOverlay), ", gwsQueryId=").append(this.gwsQueryId).append(", uri="), this.uri, "}");
    }
}
