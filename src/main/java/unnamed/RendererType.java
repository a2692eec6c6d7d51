/*
 * Renderer kinds whose toString returns the lower-case value given to each constant, so HTML
 * prints as html.
 */
package unnamed;

public enum RendererType
{
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    
    public final String value;
    
    private RendererType(final String value) {
        this.value = value;
    }
    
    @Override
    public final String toString() {
        return this.value;
    }
}
