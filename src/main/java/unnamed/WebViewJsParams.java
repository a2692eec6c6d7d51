/*
 * Holds the inputs for a script-type session. create passes them to
 * OmidSessionFactory.createSession with a fixed vendor name, the "javascript" type string and an
 * empty string argument.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewJsParams implements SessionParamsSupplier {
    public final String partnerName;
    public final OwnerType ownerType;
    public final String customReferenceData;
    public final WebView webView;
    public final String contentUrl;
    public final OmidSessionParams omidParams;

    public WebViewJsParams(final String vendorKey, final String partnerName, final String tag, final OwnerType ownerType, final String customReferenceData, final WebView webView,
                    final String contentUrl, final String verificationScript, final OmidSessionParams omidParams) {
        super();
        this.partnerName = partnerName;
        this.ownerType = ownerType;
        this.customReferenceData = customReferenceData;
        this.webView = webView;
        this.contentUrl = contentUrl;
        this.omidParams = omidParams;
    }

    /**
     * Each call creates a new session, passing the stored web view, content URL and session
     * params.
     */
    @Override
    public final Object create() {
        final OmidSessionParams omidParams = this.omidParams;
        return OmidSessionFactory.createSession("Google", this.partnerName, "javascript", this.ownerType, this.customReferenceData, this.webView, this.contentUrl, "", omidParams);
    }
}
